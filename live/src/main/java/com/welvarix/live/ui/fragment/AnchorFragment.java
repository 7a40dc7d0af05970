/*
 * Shows an anchor's page: initView takes the anchor and room id from the arguments, attaches a
 * presenter and asks it for the anchor's info by id, and the setAnchorInfo callback builds a
 * trends page from the reply and puts it in the view pager. The loading and error callbacks do
 * nothing.
 */
package com.welvarix.live.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpFragment;
import com.welvarix.live.contract.SuperPlayerContrat;
import com.welvarix.live.model.entity.Anchor;
import com.welvarix.live.model.entity.AnchorInfo;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.presenter.SuperPlayerPresenter;
import com.welvarix.live.ui.adapter.PalyTabFragmentPagerAdapter;
import com.welvarix.live.widget.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class AnchorFragment extends BaseMvpFragment<SuperPlayerPresenter> implements SuperPlayerContrat.View {

    @BindView(R.id.viewpager)
    MyViewPager viewPager;

    private List<Fragment> mFragments = new ArrayList<>();
    PalyTabFragmentPagerAdapter pagerAdapter;

    private Anchor anchorid;
    private String roomid;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_anchor;
    }

    @Override
    protected void initView(View view) {

        if (getArguments() != null) {
            anchorid = (Anchor) getArguments().getSerializable("anchor");
            roomid = getArguments().getString("roomid");
        }


        presenter = new SuperPlayerPresenter();
        presenter.attachView(this);
        // The reply comes back through setAnchorInfo, which fills the pager.
        presenter.getAnchorInfo(anchorid.getId());

    }
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void setAnchorInfo(BaseResponse<AnchorInfo> response) {
        // An unsuccessful response leaves the pager without an adapter.
        if (response.isSuccess()) {
            AnchorInfo authorInfo = response.getData();

            //个人动态
            UserTrendsFragment userSpaceFragment = new UserTrendsFragment();

            // The trends page gets the type value 15, the fetched info and the room id taken from
            // this fragment's own arguments.
            Bundle bundle = new Bundle();
            bundle.putInt("type", 15);
            bundle.putSerializable("authorInfo", authorInfo);
            bundle.putString("roomid",roomid);
            userSpaceFragment.setArguments(bundle);
            mFragments.add(userSpaceFragment);
            // The child fragment manager is used because the pages are nested inside this
            // fragment.
            pagerAdapter = new PalyTabFragmentPagerAdapter(getChildFragmentManager(), mFragments);
            // The limit equals the page count, so every page stays alive off screen.
            viewPager.setOffscreenPageLimit(mFragments.size());
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(0,false);
        }
    }
}
