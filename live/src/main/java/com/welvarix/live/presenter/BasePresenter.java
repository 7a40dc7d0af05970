/*
 * Base presenter holding one view reference: attachView sets it, detachView clears it to null, and
 * isViewAttached reports whether it is currently set.
 */
package com.welvarix.live.presenter;

import com.welvarix.live.base.BaseView;

public class BasePresenter<V extends BaseView> {
    // View接口类型的引用
    protected V view;

    /**
     * 绑定view
     */
    public void attachView(V view) {
        this.view = view;
    }


    /**
     * 解除绑定
     */
    public void detachView() {
        this.view = null;
    }

    /**
     * 是否与View建立连接
     * 每次调用业务请求的时候都要出先调用方法检查是否与View建立连接
     */
    public boolean isViewAttached() {
        return view != null;
    }
}
