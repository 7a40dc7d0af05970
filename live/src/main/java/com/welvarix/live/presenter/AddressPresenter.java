/*
 * Turns address-book actions from the view into form-encoded requests on an AddressModel and sends
 * each result back to the attached view. Every method first checks that a view is attached, then
 * builds a FormBody that always carries platform "2" plus the uid and token read from the
 * MyUserInstance singleton's user info. That form goes to the model call of the same name. The
 * returned Flowable is composed with RxScheduler.Flo_io_main(), tied to the view through
 * bindAutoDispose(), and subscribed with two consumers. The success consumer hands the whole
 * BaseResponse to the view method of the same name, the error consumer calls onError, and both
 * then call hideLoading.
 */
package com.welvarix.live.presenter;

import com.welvarix.live.contract.AddressContract;
import com.welvarix.live.model.AddressModel;
import com.welvarix.live.model.entity.Address;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.net.RxScheduler;
import com.welvarix.live.util.MyUserInstance;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import okhttp3.FormBody;

public class AddressPresenter extends BasePresenter<AddressContract.View> implements AddressContract.Presenter {

    /**
     * Created with the presenter and kept for its whole lifetime; all five address requests go
     * through this one model instance.
     */
    private AddressContract.Model model = new AddressModel();

    @Override
    public void addAddress(Address address) {
        // With no view attached the method returns before touching the model, so no request is
        // sent and no view callback runs.
        if (!isViewAttached()) {
            return;
        }
        // Every Address field is sent as given; the isdefault value goes out under the form key
        // default, and platform is fixed at "2".
        model.addAddress(new FormBody.Builder()
                .add("province", address.getProvince())
                .add("city", address.getCity())
                .add("district", address.getDistrict())
                .add("address", address.getAddress())
                .add("mobile", address.getMobile())
                .add("name", address.getName())
                .add("default", address.getIsdefault())
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<Address>>() {
                    @Override
                    public void accept(BaseResponse<Address> response) {
                        // The response is passed on whole with no isSuccess check, so the view
                        // decides how to treat an unsuccessful reply.
                        view.addAddress(response);
                        // Called after the result callback in both branches, so the loading state
                        // ends whether the request returned or threw.
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void delAddress(String id) {
        if (!isViewAttached()) {
            return;
        }
        // Deletion needs only the address id besides the common platform, uid and token fields,
        // and its reply carries a String payload.
        model.delAddress(new FormBody.Builder()
                .add("id", id)
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<String>>() {
                    @Override
                    public void accept(BaseResponse<String> response) {
                        view.delAddress(response);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void editAddrsss(Address address) {
        if (!isViewAttached()) {
            return;
        }
        // Same form as addAddress plus the id read from the Address itself, so the object passed
        // in must already carry its id.
        model.editAddrsss(new FormBody.Builder()
                .add("id", address.getId())
                .add("province", address.getProvince())
                .add("city", address.getCity())
                .add("district", address.getDistrict())
                .add("address", address.getAddress())
                .add("mobile", address.getMobile())
                .add("name", address.getName())
                .add("default", address.getIsdefault())
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<Address>>() {
                    @Override
                    public void accept(BaseResponse<Address> response) {
                        view.editAddrsss(response);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void getUserAddress(String id) {
        if (!isViewAttached()) {
            return;
        }
        // Fetches one address: the id parameter goes into the form and the reply is a single
        // Address.
        model.getUserAddress(new FormBody.Builder()
                .add("id", id)
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<Address>>() {
                    @Override
                    public void accept(BaseResponse<Address> response) {
                        view.getUserAddress(response);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void getUserAddressList() {
        if (!isViewAttached()) {
            return;
        }
        // The list request carries nothing beyond the common platform, uid and token fields.
        model.getUserAddressList(new FormBody.Builder()
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ArrayList<Address>>>() {
                    @Override
                    public void accept(BaseResponse<ArrayList<Address>> response) {
                        // The ArrayList of addresses is forwarded inside the full response, like
                        // every other call here.
                        view.getUserAddressList(response);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }
}
