/*
 * Shows a screen with a title and body text, both read from the launching Intent's "title" and
 * "content" string extras.
 */
package com.welvarix.live.ui.act;

import android.widget.TextView;

import butterknife.BindView;

import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpActivity;

public class TextActivity extends BaseMvpActivity {

    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void initData() {
        String title = getIntent().getStringExtra("title");
        // getStringExtra returns null when an extra is absent, and TextView.setText then shows
        // empty text.
        String content = getIntent().getStringExtra("content");
        setTitle(title);
        tvContent.setText(content);
    }

    @Override
    protected void initView() {
        hideOther(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text;
    }

    @Override
    public void onError(Throwable e) {

    }
}
