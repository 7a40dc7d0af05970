/*
 * Lets the user choose phone login or open the user agreement in the web page screen, closing this
 * chooser either way.
 */
package com.welvarix.live.ui.act;

import android.content.Intent;
import android.view.View;

import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpActivity;
import com.welvarix.live.net.APIService;

import butterknife.OnClick;

/**
 * The login chooser the splash leads to: phone login, or the user agreement page.
 */
public class LoginActivity extends BaseMvpActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        hideTitle(true);
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.phone_login, R.id.tv_rule})
    public void onClick(View view) {
        // Ignores a second tap that comes too quickly, so a double tap does not open two screens.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_rule:
                Intent intent = new Intent(this, WebShopActivity.class);
                intent.putExtra("jump_url", APIService.Privacy_1);
                startActivity(intent);
                // This chooser is finished too, so backing out of the agreement page does not
                // return here.
                finish();
                break;
            case R.id.phone_login:
                startActivity(new Intent(this, PhoneLoginActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void onError(Throwable throwable) {
    }
}
