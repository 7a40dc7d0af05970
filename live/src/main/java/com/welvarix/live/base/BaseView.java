package com.welvarix.live.base;

import com.uber.autodispose.AutoDisposeConverter;

/**
 * What every MVP view offers its presenter: the loading dialog, error delivery, the login check
 * and a converter that ends subscriptions with the view's lifecycle.
 */
public interface BaseView {
    /**
     * 显示加载中
     */
    void showLoading();

    /**
     * 隐藏加载
     */
    void hideLoading();

    /**
     * 数据获取失败
     */
    void onError(Throwable throwable);

    /**
     * True when a user is logged in; with withToast the login screen is opened otherwise.
     */
    boolean isLoggedIn(boolean withToast);

    /**
     * 绑定Android生命周期 防止RxJava内存泄漏
     */
    <T> AutoDisposeConverter<T> bindAutoDispose();
}
