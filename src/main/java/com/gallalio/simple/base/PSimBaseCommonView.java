package com.gallalio.simple.base;

import com.uber.autodispose.AutoDisposeConverter;

/**
 * What every MVP view offers its presenter: the loading dialog, error delivery, the login check
 * and a converter that ends subscriptions with the view's lifecycle.
 */
public interface PSimBaseCommonView {
    /**
     * 显示加载中
     */
    void popPSimProgress();

    /**
     * 隐藏加载
     */
    void hidePSimProgress();

    /**
     * 数据获取失败
     */
    void onErrOcurred(Throwable throwable);

    /**
     * True when a user is logged in; with isNeedToLogin the login screen is opened otherwise.
     */
    boolean isAlreadyLogged(boolean isNeedToLogin);

    /**
     * 绑定Android生命周期 防止RxJava内存泄漏
     */
    <T> AutoDisposeConverter<T> disposeAuto();
}
