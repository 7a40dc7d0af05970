/*
 * The Presenter's getUserPage takes no arguments. The Model's getUserPage turns a FormBody into a
 * Flowable of BaseResponse<Banners>, while the View's onSuccess is typed for
 * BaseResponse<UserConfig>.
 */
package com.welvarix.live.contract;

import com.welvarix.live.base.BaseView;
import com.welvarix.live.model.entity.Banners;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.UserConfig;

import io.reactivex.Flowable;

import okhttp3.FormBody;

public interface UserInfoContract {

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
        void getUserPage();
    }

    interface Model {
        Flowable<BaseResponse<Banners>> getUserPage(FormBody params);
    }
}
