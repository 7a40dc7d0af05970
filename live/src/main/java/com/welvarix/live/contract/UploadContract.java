/*
 * Publishing contract: the Presenter takes a path, title and tag, the Model sends a RequestBody
 * and returns a Flowable of an untyped BaseResponse, and the View's publish, which is abstract
 * here, receives such a response.
 */
package com.welvarix.live.contract;

import com.welvarix.live.base.BaseView;
import com.welvarix.live.model.entity.BaseResponse;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

public interface UploadContract {
    interface View extends BaseView {
        @Override
        void showLoading();

        @Override
        void hideLoading();

        @Override
        void onError(Throwable throwable);

        void publish(BaseResponse data);
    }

    interface Presenter {
        void publish(String path, String title,String tag);
    }

    interface Model {
        Flowable<BaseResponse> publish(RequestBody params);
    }
}
