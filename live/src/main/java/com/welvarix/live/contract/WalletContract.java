/*
 * Declares only the loading and error hooks for the View, and its Presenter and Model interfaces
 * have no methods.
 */
package com.welvarix.live.contract;

import com.welvarix.live.base.BaseView;

public interface WalletContract {
    interface View extends BaseView {
        @Override
        void showLoading();

        @Override
        void hideLoading();

        @Override
        void onError(Throwable throwable);
    }

    interface Presenter {

    }

    interface Model {

    }
}
