/*
 * Builds a two-tab screen, each tab a UserTrendsFragment, with a MagicIndicator title strip tied
 * to a ViewPager. initView fills the title and fragment lists in matching order and sets up the
 * pager adapter, then initTab builds the indicator, binds it to the pager and opens on the second
 * tab. The publish icon, only for a logged-in visitor, drops down a popup whose three rows each
 * start FabuTrendActivity with a different FLAG extra. paseVideo pauses the shared video player
 * unless the public action flag is set, and the presenter view callbacks do nothing.
 */
package com.welvarix.live.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dueeeke.videoplayer.player.VideoViewManager;
import com.example.zhouwei.library.CustomPopWindow;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpFragment;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.model.entity.LiveCategory;
import com.welvarix.live.presenter.HomePresenter;
import com.welvarix.live.ui.act.FabuTrendActivity;
import com.welvarix.live.ui.adapter.TabFragmentAdapter;
import com.welvarix.live.util.MyUserInstance;
import com.welvarix.live.util.WordUtil;
import com.welvarix.live.widget.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class HomeTrendsFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View, View.OnClickListener {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_fabu)
    ImageView ivFabu;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    /**
     * When true, paseVideo leaves playback running; nothing in this class sets it, so it must be
     * set by whoever holds the fragment.
     */
    public boolean action = false;
    private ProgressDialog mDownloadProgressDialog;
    private TabFragmentAdapter mTabFragmentAdapter;

    /**
     * Parallel to mFragments: index i of each list describes the same tab, so both must be filled
     * in the same order and keep the same size.
     */
    private ArrayList<LiveCategory> mTitles = new ArrayList<LiveCategory>();
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_trends;
    }

    @Override
    protected void initView(View view) {
        // Clearing first keeps a second initView call on the same instance from growing the lists
        // to four tabs.
        mTitles.clear();
        mFragments.clear();

        LiveCategory item = new LiveCategory();
        item.setTitle(WordUtil.getString(R.string.Follow));
        mTitles.add(item);
        LiveCategory item1 = new LiveCategory();
        item1.setTitle(WordUtil.getString(R.string.Hot));
        mTitles.add(item1);
        Fragment fragment1 = new UserTrendsFragment();
        Bundle bundle1 = new Bundle();
        // The "type" argument is the only thing that tells the two otherwise identical fragments
        // apart: 0 for the first tab, 2 for the second.
        bundle1.putInt("type", 0);
        fragment1.setArguments(bundle1);
        mFragments.add(fragment1);
        Fragment fragment2 = new UserTrendsFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 2);
        fragment2.setArguments(bundle2);
        mFragments.add(fragment2);
        mTabFragmentAdapter = new TabFragmentAdapter(mFragments, mTitles, getChildFragmentManager(), getActivity());
        // With the limit equal to the page count (2), neither page is torn down when the user
        // swipes to the other one.
        viewPager.setOffscreenPageLimit(mFragments.size());
        viewPager.setAdapter(mTabFragmentAdapter);
        mDownloadProgressDialog = new ProgressDialog(getActivity());
        mDownloadProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDownloadProgressDialog.setCancelable(false);
        mDownloadProgressDialog.setCanceledOnTouchOutside(false);
        initTab(view);
    }

    private void initTab(View view) {
        magicIndicator = (MagicIndicator) view.findViewById(R.id.magic_indicator);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null check returns 0 tabs, but mTitles is set at declaration, so in practice
                // this yields the list size, 2.
                return mTitles == null ? 0 : mTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 10dp width below, not stretched to
                // the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 10f));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setColors(getResources().getColor(R.color.color_319CFC));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setSelectedColor(Color.BLACK);
                titleView.setNormalColor(Color.parseColor("#000000"));
                titleView.setSelectedColor(Color.parseColor("#000000"));
                titleView.setTextSize(20f);
                titleView.setText(mTitles.get(index).getTitle());
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager; the binding made in initTab then
                        // carries the scroll back to the indicator.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding must come after setNavigator so the indicator has its titles when pager scroll
        // events arrive.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Starts on index 1, the second tab (type 2), rather than the first.
        viewPager.setCurrentItem(1);

    }

    @OnClick({R.id.iv_fabu})
    @Override
    public void onClick(View v) {
        // Repeated taps inside the base class's fast-click window are dropped, so only one popup
        // opens.
        if (isFastClick())
            return;
        switch (v.getId()) {
            case R.id.iv_fabu:

                // Visitors who are not logged in get no popup and no other response from this tap.
                if (MyUserInstance.getInstance().visitorIsLogin()) {
                    CustomPopWindow popWindow;
                    View contentView = LayoutInflater.from(getContext()).inflate(R.layout.custom_trends_popup, null);
                    popWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                            .setView(contentView)
                            .create()
                            .showAsDropDown(ivFabu, 0, 0, 3);
                    // Row listeners are attached to the same inflated view after the popup is
                    // already showing, and each listener holds that popup so it can close it.
                    InitPopWindow(contentView, popWindow);
                }

                break;
            default:

                break;
        }
    }

    private void InitPopWindow(final View contentView, final CustomPopWindow popWindow) {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismissing before startActivity keeps the popup from still covering the fragment
                // when the user comes back.
                if (popWindow != null) {
                    popWindow.dissmiss();
                }
                switch (v.getId()) {
                    case R.id.ll_1:
                        // Rows map one-to-one to FLAG strings: ll_1 gives "1", ll_2 gives "2",
                        // ll_3 gives "3"; taps on any other view only close the popup.
                        startActivity(new Intent(getContext(), FabuTrendActivity.class).putExtra("FLAG", "1"));
                        break;
                    case R.id.ll_2:
                        startActivity(new Intent(getContext(), FabuTrendActivity.class).putExtra("FLAG", "2"));
                        break;
                    case R.id.ll_3:
                        startActivity(new Intent(getContext(), FabuTrendActivity.class).putExtra("FLAG", "3"));
                        break;
                }
            }
        };
        contentView.findViewById(R.id.ll_1).setOnClickListener(clickListener);
        contentView.findViewById(R.id.ll_2).setOnClickListener(clickListener);
        contentView.findViewById(R.id.ll_3).setOnClickListener(clickListener);
    }

    public void paseVideo() {
        // Pauses the app-wide VideoViewManager instance, which may be playing a video in either
        // tab's list.
        if (!action)
            VideoViewManager.instance().pause();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }
}
