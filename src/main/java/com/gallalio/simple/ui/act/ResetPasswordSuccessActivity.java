/*
 * Confirmation screen shown after a password was set: it hides the base title and closes itself
 * when next is tapped. It implements PSimLoginContract.View like the reset screen, forwarding the
 * login, code, config and binding callbacks to PSimLoginResponseHandler and managing a single
 * loading dialog, but leaves userRegist and onErrOcurred empty.
 */
package com.gallalio.simple.ui.act;

import android.app.Dialog;
import android.view.View;

import butterknife.OnClick;

import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseActivity;
import com.gallalio.simple.contract.PSimLoginContract;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimUserRegist;
import com.gallalio.simple.presenter.PSimLoginPresenter;
import com.gallalio.simple.widget.PsimDialogs;

import dispatch.PSimLoginResponseHandler;

public class ResetPasswordSuccessActivity extends PSimBaseActivity<PSimLoginPresenter> implements PSimLoginContract.View {
    private Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password_success;
    }

    @Override
    protected void initData() {
        // Only the base title is hidden; this screen reads no Intent extras.
        super.hideBaseTitle(true);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void onErrOcurred(Throwable throwable) {

    }

    @OnClick({R.id.next_tv})
    public void onClick(View v){
        // Clicks flagged by the inherited isFastClick are ignored before the switch.
        if(this.isFastClick()) {
            return;
        }
        switch (v.getId()){
            case R.id.next_tv:
                // Finishing returns to the activity below; the reset form has already finished
                // itself right after starting this screen.
                finish();
                break;
        }
    }

    @Override
    public void bindPhone(PSimBaseResponse pSimUserResponse) {
        PSimLoginResponseHandler.bindPhone(this, pSimUserResponse);
    }

    @Override
    public void getCode(PSimBaseResponse pSimResponse) {
        PSimLoginResponseHandler.getCode(this, pSimResponse);
    }

    @Override
    public void getCommonConfig(PSimBaseResponse pSimResponse) {
        PSimLoginResponseHandler.getCommonConfig(this, pSimResponse);
    }

    @Override
    public void getMaintanceStatus(PSimBaseResponse pSimResponse) {
        PSimLoginResponseHandler.getMaintanceStatus(this, pSimResponse);
    }

    @Override
    public void hidePSimProgress() {
        if(dialog != null)
            dialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void popPSimProgress() {
        // Dismisses any previous dialog before replacing the reference, so repeated calls don't
        // leave an older dialog showing.
        hidePSimProgress();
        dialog = PsimDialogs.createLoadingDialog(this);
        dialog.show();
    }

    @Override
    public void thirdBindPhone(String b, String s, String phone, boolean z) {
        PSimLoginResponseHandler.thirdBindPhone(this, b, s, phone, z);
    }

    @Override
    public void userLogin(PSimBaseResponse pSimUserResponse) {
        PSimLoginResponseHandler.userLogin(this, pSimUserResponse);
    }

    @Override
    public void userRegist(PSimBaseResponse<PSimUserRegist> response) {

    }
}
