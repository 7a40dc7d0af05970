/*
 * Shows a swipeable pager of photos for the URL list passed in the launching Intent. initView
 * builds one PhotoFragment per URL, gives the list to the pager adapter, and opens at the
 * requested index. The back area closes the activity, and the loading and error callbacks do
 * nothing.
 */
package com.welvarix.live.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpActivity;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.presenter.HomePresenter;
import com.welvarix.live.ui.adapter.PalyTabFragmentPagerAdapter;
import com.welvarix.live.ui.fragment.PhotoFragment;

import java.util.ArrayList;
import java.util.List;

public class PhotoInfoActivity extends BaseMvpActivity<HomePresenter> implements HomeContract.View {
    private PalyTabFragmentPagerAdapter palyTabFragmentPagerAdapter;
    private List<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.rl_back2)
    RelativeLayout backLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_info;
    }

    @Override
    protected void initView() {
        hideOther(true);
        hideTitle(true);
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        Intent intent = getIntent();
        ArrayList<String> data = (ArrayList<String>) intent.getSerializableExtra("data");
        // Without a "positions" extra, the pager opens on the first photo (index 0).
        int positions = intent.getIntExtra("positions", 0);
        // Each URL becomes the "url" argument of its own fragment, so page i shows data.get(i);
        // the list must be present, since data.size() is called directly.
        for (int i = 0; i < data.size(); i++) {
            PhotoFragment cardStyleFragment = new PhotoFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", data.get(i));
            cardStyleFragment.setArguments(bundle);
            mFragments.add(cardStyleFragment);
        }
        palyTabFragmentPagerAdapter = new PalyTabFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        // The limit equals the page count, so the pager keeps every photo page alive instead of
        // recreating pages as the user swipes. For example, 8 photos means 8 retained pages.
        viewPager.setOffscreenPageLimit(mFragments.size());
        viewPager.setAdapter(palyTabFragmentPagerAdapter);
        // This is called after setAdapter so the index is applied to pages that already exist.
        viewPager.setCurrentItem(positions);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoInfoActivity.this.finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showLoading() {

    }
}
