package com.welvarix.live.base;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvarix.live.presenter.BasePresenter;
import com.welvarix.live.ui.act.LoginActivity2;
import com.welvarix.live.util.MyUserInstance;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Subclasses supply the layout and initView. Bound fields are ready when initView runs. A
 * subclass keeps its presenter in mPresenter, presenter or mvpPresenter (all are in use); whichever
 * is set is detached in onDestroy.
 */
public abstract class BaseMvpFragment<T extends BasePresenter> extends Fragment implements BaseView {
    protected String TAG = this.getClass().getSimpleName();
    private Unbinder unbinder;
    protected T mPresenter;
    protected T presenter;
    protected T mvpPresenter;

    /**
     * The last click time, shared by every fragment, as BaseMvpActivity keeps its own.
     */
    private static long lastClickTime;
    private static final int MIN_DELAY_TIME = 1000;

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams bound with this converter are disposed at ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    /**
     * True when this call comes less than a second after the previous one.
     */
    public boolean isFastClick() {
        long currentClickTime = System.currentTimeMillis();
        boolean flag = (currentClickTime - lastClickTime) < MIN_DELAY_TIME;
        lastClickTime = currentClickTime;
        return flag;
    }

    @Override
    public boolean isLoggedIn(boolean withToast) {
        boolean isLoggedIn = !TextUtils.isEmpty(MyUserInstance.getInstance().getUserinfo().getToken());
        if (!isLoggedIn && withToast) {
            // The login screen is started only while the host activity is present and alive.
            if (getActivity() != null && !getActivity().isFinishing()) {
                startActivity(new Intent(getActivity(), LoginActivity2.class));
            }
        }
        return isLoggedIn;
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding comes before initView so bound views are usable inside it.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
            unbinder = null;
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (presenter != null) {
            presenter.detachView();
        }
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
        super.onDestroy();
    }
}
