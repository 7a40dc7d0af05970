/*
 * Fetches the user config for the main screen through a MainModel and passes the reply to the
 * attached view.
 */
package com.welvarix.live.presenter;

import com.welvarix.live.contract.MainContract;
import com.welvarix.live.model.MainModel;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.UserConfig;
import com.welvarix.live.net.RxScheduler;

import io.reactivex.functions.Consumer;

import okhttp3.FormBody;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {
    private MainContract.Model model = new MainModel();

    /**
     * Returns silently when no view is attached. Otherwise it shows loading, posts platform "2",
     * and calls view.onSuccess or view.onError before hideLoading, passing errors on without
     * wrapping them.
     */
    @Override
    public void getUserConfig() {

        if (!isViewAttached()) {
            return;
        }
        view.showLoading();

        model.getUserConfig(new FormBody.Builder()
                .add("platform","2")
                .build()
        )
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<UserConfig>>() {
                               @Override
                               public void accept(BaseResponse<UserConfig> userConfigBaseResponse) {
                                   // The whole BaseResponse is handed over, so the view decides
                                   // what to do when the reply reports failure.
                                   view.onSuccess(userConfigBaseResponse);
                                   view.hideLoading();
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) {
                                   view.onError(throwable);
                                   view.hideLoading();
                               }
                          }
                        );

    }
}
