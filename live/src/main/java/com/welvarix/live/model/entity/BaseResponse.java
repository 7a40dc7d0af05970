package com.welvarix.live.model.entity;

import com.welvarix.live.util.ToastUtils;

import java.io.Serializable;

/**
 * Envelope around every payload of the Retrofit calls ({status, msg, data}, Gson): status 0 is
 * success, data carries the result and total the count. isSuccess shows msg on a failure (not one
 * that names "参数"); the presenters themselves handle status 2 (the session ended elsewhere).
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

    // 是否成功
    public boolean isSuccess() {
        if (status != 0 && status != 2 && msg != null && !msg.contains("参数")) {
            ToastUtils.showT(msg);
        }
        return status == 0;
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
