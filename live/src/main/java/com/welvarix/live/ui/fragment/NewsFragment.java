/*
 * Builds the news screen: a banner carousel on top and a tab strip over a ViewPager with one page
 * per news category. initView creates and attaches the presenter, sets up an empty banner, then
 * asks for scroll ads, recommendations and categories. The getNewsCategory callback fills the
 * parallel title and fragment lists, installs the pager adapter and only then builds the tab
 * strip, which reads those titles. setBanners swaps the banner to a list of image URLs and loads
 * each one with Glide.
 */
package com.welvarix.live.ui.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpFragment;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.model.entity.Banners;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.NewsCategory;
import com.welvarix.live.presenter.HomePresenter;
import com.welvarix.live.ui.adapter.BaseFragmentAdapter;
import com.welvarix.live.widget.BoldColorTransitionPagerTitleView;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 资讯界面
 */
public class NewsFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.xb_ad)
    XBanner xBanner;

    /**
     * Parallel to mFragments: title i labels page i, so both lists must keep the same length and
     * order.
     */
    private ArrayList<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();

    private BaseFragmentAdapter mTabFragmentAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initView(View view) {
        // The presenter must be attached before the requests below so that their callbacks reach
        // this view.
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        // The banner gets its layout, empty data and click listener before any ad response can
        // arrive.
        initBanner();
        mPresenter.getHomeScrollAd();
        mPresenter.getRecommendList(1);
        mPresenter.getNewsCategory();
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getHomeScrollAd(BaseResponse<ArrayList<Banners>> response) {

    }

    @Override
    public void getNewsCategory(BaseResponse<ArrayList<NewsCategory>> listBaseResponse) {
        // Clearing first means a repeated response rebuilds the tabs instead of appending
        // duplicates. With three categories the result is four tabs: "全部" at index 0 and the
        // categories at 1 to 3.
        mTitles.clear();
        mFragments.clear();
        mTitles.add("全部");
        mFragments.add(NewsMultipleFragment.newInstance());
        // The response data must be non-null, because size() is called on it directly.
        for (int i = 0; i < listBaseResponse.getData().size(); i++) {
            NewsCategory newsCategory = listBaseResponse.getData().get(i);
            mTitles.add(newsCategory.getName());
            mFragments.add(NewsSubFragment.newInstance(newsCategory.getCategory(), newsCategory.getName(), newsCategory.getApp_bg_img()));
        }
        mTabFragmentAdapter = new BaseFragmentAdapter(mFragments, mTitles, getChildFragmentManager());
        // A limit equal to the page count keeps every page alive once created; for example, four
        // pages give a limit of 4, so switching tabs never recreates them.
        viewPager.setOffscreenPageLimit(mFragments.size());
        viewPager.setAdapter(mTabFragmentAdapter);
        // Must run after the lists are filled, because the navigator's getCount reads mTitles.
        initTab();
    }

    /**
     * pos indexes mFragments, so 0 selects the "全部" page.
     */
    public void setCurrentItem(int pos) {
        viewPager.setCurrentItem(pos);
    }

    //初始化轮播图
    private void initBanner() {
        List<Banners> bannerList = new ArrayList<>();
        // Starts the banner with an empty list as a placeholder until URL data arrives in
        // setBanners.
        xBanner.setData(R.layout.image_fresco, bannerList, null);
        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                if (isFastClick()) {
                }
            }
        });
    }

    //初始化选项卡
    private void initTab() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title list yields zero tabs rather than an exception.
                return mTitles == null ? 0 : mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BoldColorTransitionPagerTitleView colorTransitionPagerTitleView = new BoldColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setSelectedColor(0xFF000000);
                // Titles blend from this normal color to black as a page is scrolled toward or
                // away from selection.
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color_979797));
                colorTransitionPagerTitleView.setSelectedColor(0xFF000000);
                colorTransitionPagerTitleView.setTextSize(15);
                colorTransitionPagerTitleView.setText(mTitles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title, so tapping a tab jumps straight to the page
                        // at the same position.
                        viewPager.setCurrentItem(index);

                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null supplies no indicator view, so only the title colors mark the
                // selected tab.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the highlighted
        // title follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    //设置轮播图
    private void setBanners(List<Banners> bannerList) {
        // URLs keep the banner order, so the position passed to loadBanner indexes this list
        // directly.
        final List<String> imageUrls = new ArrayList<>();
        for (Banners banners : bannerList) {
            imageUrls.add(banners.getImage_url());
        }

        xBanner.setData(R.layout.image_fresco_3, imageUrls, null);
        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Guards the empty case, where get(position) would throw.
                if (imageUrls.size() == 0)
                    return;
                ImageView imageView = (ImageView) view.findViewById(R.id.my_image_view);
                // Each image is center-cropped, and the placeholder is shown while it loads.
                Glide.with(getActivity())
                        .applyDefaultRequestOptions(new RequestOptions()
                                .centerCrop()
                                .placeholder(R.mipmap.zhanwei))
                        .load(imageUrls.get(position))
                        .into(imageView);
            }
        });
        // Autoplay starts only after the data and the image loader are both in place.
        xBanner.setAutoPlayAble(true);
        xBanner.startAutoPlay();
    }

}
