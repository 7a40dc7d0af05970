/*
 * Holds the view a presenter reports to between attachView and detachView; isViewAttached tells
 * callbacks arriving after detach that no view is set.
 */
package com.gallalio.simple.presenter;

import com.gallalio.simple.base.PSimBaseCommonView;

public class PSimBasePresenter<V extends PSimBaseCommonView> {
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
     */
    public boolean isViewAttached() {
        return view != null;
    }
}
