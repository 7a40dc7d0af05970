/*
 * Base fragment for MVP screens: it inflates the subclass layout, binds ButterKnife views to it,
 * then calls initView3. It supplies the same AutoDispose and login-check contract as the
 * activities, and onDestroy unbinds the views and detaches the presenter.
 */
package com.gallalio.simple.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gallalio.simple.presenter.PSimBasePresenter;
import com.gallalio.simple.ui.act.PSimPhoneLoginActivity;
import com.gallalio.simple.util.PsimUserInstance;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public abstract class PSimBaseMvpFragment<T extends PSimBasePresenter> extends Fragment implements PSimBaseCommonView {
    protected String className = this.getClass()
            .getSimpleName();//获取到类名
    private Unbinder psimUnBinder;
    protected T presenter;
    private View fragmentView;
    /**
     * Streams are disposed at the fragment's ON_DESTROY, which comes after its view is destroyed.
     */
    @Override
    public <T> AutoDisposeConverter<T> disposeAuto() {
        //android.arch.lifecycle.Lifecycle.Event.ON_DESTROY means only auto disposing when is activity destory
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    public boolean isFastClick() {
        return false;
    }

    @Override
    public boolean isAlreadyLogged(boolean isNeedToLogin) {
        boolean isLogin = !TextUtils.isEmpty(PsimUserInstance.getInstance()
                                                     .getUserinfo()
                                                     .getToken());
        if (!isLogin && isNeedToLogin) {
            // The login screen starts only while the host activity is attached and neither
            // finishing nor destroyed; otherwise the state is just returned.
            if(getActivity()!=null&&!getActivity().isFinishing()&&!getActivity().isDestroyed()){
                startActivity(new Intent(getActivity(), PSimPhoneLoginActivity.class));
            }


        }

        return isLogin;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected abstract void initView3(View view);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        //绑定butter
        fragmentView = inflater.inflate(getLayoutId(), container, false);
        // Views are bound before initView3 so annotated fields are usable there; the inflate does
        // not attach to the container because the fragment manager adds the returned view.
        psimUnBinder=ButterKnife.bind(this,fragmentView);
        initView3(fragmentView);
        Log.e("test","onCreateView");
        return fragmentView;
    }
    @Override
    public void onDestroy() {
        // Unbinder.EMPTY is skipped, and the field is cleared so unbind runs at most once.
        if(psimUnBinder!=null&&psimUnBinder!=Unbinder.EMPTY) {
            psimUnBinder.unbind();
            psimUnBinder=null;
        }
        // May be null if a subclass never sets it.
        if(presenter!=null){
            presenter.detachView();
        }
        super.onDestroy();
    }
}
