package com.welvarix.live.model.entity;

import com.welvarix.live.ui.act.LoginActivity2;
import com.welvarix.live.util.MyUserInstance;
import com.welvarix.live.util.ToastUtils;
import com.nasinet.nasinet.utils.AppManager;
import com.orhanobut.hawk.Hawk;

import java.io.Serializable;

/**
 * Envelope around every payload: status decides success, data carries the result and total the
 * count.
 */
public class BaseResponse<T> implements Serializable {

    private int status;
    private String msg;
    private T data;
    private int total;

    public T getData() {
        return this.data;
    }

    public String getMsg() {
        return this.msg;
    }

    public int getStatus() {
        return this.status;
    }

    public int getTotal() {
        return this.total;
    }

    /**
     * Status 0 is success. Status 2 means the account signed in elsewhere: the stored and the
     * in-memory user are cleared and the login screen replaces every other one. Any other status
     * shows msg. Each call repeats these effects.
     */
    public boolean isSuccess() {
        switch (status) {
            case 0:
                return true;
            case 2:
                ToastUtils.showT("当前账号在其他地方登陆");
                Hawk.remove("USER_REGIST");
                MyUserInstance.getInstance().setUserInfo(null);
                AppManager.getAppManager().startActivity(LoginActivity2.class);
                AppManager.getAppManager().finishAllActivity();
                return false;
            default:
                if (msg != null) {
                    ToastUtils.showT(msg);
                }
                return false;
        }
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
