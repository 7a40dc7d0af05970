/*
 * Generic wrapper for a server reply: a status code, a message, a typed data payload, a total
 * count, an sp_source value and optional ErrData. isSuccess does more than answer: depending on
 * the status it stores sp_source, forces a return to the login screen, shows a blocking update
 * dialog, or toasts the message.
 */
package com.gallalio.simple.model.entity;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.gallalio.common.model.ErrData;
import com.gallalio.common.tools.PsimActivityManager;
import com.gallalio.simple.dialog.PSimUpdateDialog;
import com.gallalio.simple.ui.act.PSimPhoneLoginActivity;
import com.gallalio.simple.util.PsimToastUtils;
import com.gallalio.simple.util.PsimUserInstance;

import java.io.Serializable;

public class PSimBaseResponse<T> implements Serializable {

    private int status;
    private String msg;
    private T data;
    private int total;
    private String sp_source;
    /**
     * Read only when status is 21, to supply the download URL and the update text for the dialog.
     */
    private ErrData errData;

    public T getData() {
        return this.data;
    }

    public ErrData getErrData() {
        return errData;
    }

    public String getMsg() {
        return this.msg;
    }

    public String getSp_source() {
        return this.sp_source;
    }

    public int getStatus() {
        return this.status;
    }

    public int getTotal() {
        return this.total;
    }

    // 是否成功
    public boolean isSuccess() {

        // Every call has side effects, so calling it twice on one response repeats the write,
        // toast or navigation; only status 0 yields true.
        switch (status) {
            case 0:
                // For status 0, sp_source is saved under psim_SP_SOURCE_API only when non-empty,
                // so an empty value leaves the earlier stored one in place.
                if (!TextUtils.isEmpty(sp_source)) {
                    SPUtils.getInstance().put("psim_SP_SOURCE_API", sp_source);
                }
                return true;
            case 2:
                //其他地方登入，用户退出，跳转到登入页面
                if (PsimActivityManager.getAppManager().currentActivity() != null
                        && TextUtils.equals(PsimActivityManager.getAppManager().currentActivity().getClass().getName(), PSimPhoneLoginActivity.class.getName())){
                    // Already on the login screen, so the toast and restart are skipped instead of
                    // reopening it.
                    return false;
                }
                PsimToastUtils.showT("当前账号在其他地方登陆");
                // The stored registration and the in-memory user are cleared before the login
                // screen starts, so it opens with no session.
                SPUtils.getInstance().remove("USER_REGIST");
                PsimUserInstance.getInstance().setUserInfo(null);
                PsimActivityManager.getAppManager().startActivity(PSimPhoneLoginActivity.class);
                PsimActivityManager.getAppManager().finishOthersActivity(PSimPhoneLoginActivity.class);
                return false;

            case 21:
                try {
                    if (errData == null) {
                        // Without ErrData or a current activity there is nothing to build the
                        // dialog with, so the status is only reported as failure.
                        return false;
                    }
                    if (PsimActivityManager.getAppManager().currentActivity() == null) {
                        return false;
                    }

                    // 显示更新弹窗
                    PSimUpdateDialog progressSeekdialog = new PSimUpdateDialog(PsimActivityManager.getAppManager().currentActivity(),
                            errData.getDl_android_url(),errData.getUpdate_info_android());
                    progressSeekdialog.setCanceledOnTouchOutside(false);
                    progressSeekdialog.setCancelable(false);
                    // The dialog ignores outside touches and cancel; its close action dismisses it
                    // and calls finishAllActivity.
                    progressSeekdialog.setClose(() -> {
                                progressSeekdialog.dismiss();
                                PsimActivityManager.getAppManager().finishAllActivity();
                            }
                    );
                    progressSeekdialog.show();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                return false;
            default:
                if (msg != null) {
                    // Messages that are null or contain 参数 are not toasted; all others are shown
                    // as they are.
                    if (!msg.contains("参数")) {
                        PsimToastUtils.showT(getMsg());
                    }
                }
                return false;
        }
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setErrData(ErrData errData) {
        this.errData = errData;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSp_source(String sp_source) {
        this.sp_source = sp_source;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
