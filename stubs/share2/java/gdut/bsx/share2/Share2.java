/* Stand-in for Share2 (gdut.bsx.share2.Share2): shares text through the system chooser
   (ACTION_SEND), for a result when a request code was set. */
package gdut.bsx.share2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

public class Share2 {

    private final Activity activity;
    private final String contentType;
    private final String title;
    private final String textContent;
    private final int requestCode;

    private Share2(Builder builder) {
        activity = builder.activity;
        contentType = builder.contentType;
        title = builder.title;
        textContent = builder.textContent;
        requestCode = builder.requestCode;
    }

    public void shareBySystem() {
        if (activity == null || TextUtils.isEmpty(textContent)) {
            Log.w("Share2", "nothing to share");
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType(TextUtils.isEmpty(contentType) ? "text/plain" : contentType);
        // Only the text goes into the intent: this stub has no way to attach a file or image Uri,
        // unlike the library, whose builder can also share files through the system chooser.
        send.putExtra(Intent.EXTRA_TEXT, textContent);
        if (!TextUtils.isEmpty(title)) send.putExtra(Intent.EXTRA_SUBJECT, title);
        Intent chooser = Intent.createChooser(send, title);
        try {
            if (requestCode != -1) {
                activity.startActivityForResult(chooser, requestCode);
            } else {
                activity.startActivity(chooser);
            }
        } catch (ActivityNotFoundException e) {
            Log.e("Share2", "no activity to share with", e);
        }
    }

    public static class Builder {

        private final Activity activity;
        private String contentType = "text/plain";
        private String title;
        private String textContent;
        private int requestCode = -1;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTextContent(String textContent) {
            this.textContent = textContent;
            return this;
        }

        public Builder setOnActivityResult(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Share2 build() {
            return new Share2(this);
        }
    }
}
