// Stand-in for BGAPhotoPicker (cn.bingoogolapple.photopicker): shows up to nine given pictures.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the given pictures (paths or URLs) in a three-column grid, nine at most; a tap on one goes
 * to the delegate with its position and the whole list.
 */
public class BGANinePhotoLayout extends PhotoGridLayout {

    private static final int MAX = 9;

    private final ArrayList<String> data = new ArrayList<>();
    private Delegate delegate;

    public BGANinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGANinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BGANinePhotoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setData(List<String> photos) {
        data.clear();
        if (photos != null) {
            for (String photo : photos) {
                if (data.size() == MAX) {
                    break;
                }
                data.add(photo);
            }
        }
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            View photoView = newPhotoView(data.get(i));
            photoView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delegate != null) {
                        delegate.onClickNinePhotoItem(BGANinePhotoLayout.this, v, position, data.get(position), data);
                    }
                }
            });
            addView(photoView);
        }
        setVisibility(data.isEmpty() ? GONE : VISIBLE);
    }

    public interface Delegate {
        void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models);
    }
}
