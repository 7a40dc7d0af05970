/*
 * Fragment on the BaseMvpFragment base, typed to HomePresenter and implementing HomeContract.View,
 * that supplies the match index layout; its view setup, error and loading callbacks take no
 * action.
 */
package com.welvarix.live.ui.fragment;

import android.view.View;

import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpFragment;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.presenter.HomePresenter;

public class MatchIndexFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_index;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
