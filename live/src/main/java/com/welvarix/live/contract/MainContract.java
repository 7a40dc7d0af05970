/*
 * Declares one round trip: the Presenter's getUserConfig takes no arguments, the Model's
 * getUserConfig turns a FormBody into a Flowable of BaseResponse<UserConfig>, and the View's
 * onSuccess takes that same type.
 */
package com.welvarix.live.contract;

import com.welvarix.live.base.BaseView;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.UserConfig;

import io.reactivex.Flowable;

import okhttp3.FormBody;

public interface MainContract {

    interface View extends BaseView {
        @Override
        void showLoading();

        @Override
        void hideLoading();

        @Override
        void onError(Throwable throwable);

        void onSuccess(BaseResponse<UserConfig> data);
    }

    interface Presenter {
        void getUserConfig();
    }

    interface Model {
        Flowable<BaseResponse<UserConfig>> getUserConfig(FormBody params);
    }
}
