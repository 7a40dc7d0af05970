/*
 * Runs a search screen with two parts: a history panel while the text field is empty, and a
 * four-tab pager of result fragments shown after a search. initView adds the history fragment and
 * wires the text field. It then builds the tab titles and the result fragments into two lists in
 * the same order, and the pager adapter pairs them by index. A search, from the keyboard's search
 * key or from inputSearch, passes one key to every result fragment and to the history fragment,
 * then hides the soft keyboard. The fragment fields are set only in initView, so search depends on
 * it having run first.
 */
package com.welvarix.live.ui.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpActivity;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.model.entity.LiveCategory;
import com.welvarix.live.presenter.HomePresenter;
import com.welvarix.live.ui.adapter.TabFragmentAdapter;
import com.welvarix.live.ui.fragment.LiveListFragment;
import com.welvarix.live.ui.fragment.SearchAllFragment;
import com.welvarix.live.ui.fragment.SearchHistoryFragment;
import com.welvarix.live.ui.fragment.SearchMatchFragment;
import com.welvarix.live.ui.fragment.SearchUserFragment;
import com.welvarix.live.util.TextPagerTitleView;
import com.welvarix.live.util.ToastUtils;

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

public class SearchActivity extends BaseMvpActivity<HomePresenter> implements HomeContract.View {

    @BindView(R.id.et_search)
    EditText searchInput;
    @BindView(R.id.rl_null)
    RelativeLayout emptyLayout;
    @BindView(R.id.fl_history)
    FrameLayout historyContainer;
    @BindView(R.id.lin_content)
    LinearLayout contentLayout;
    //vp的布局
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    //指示器
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.iv_2)
    ImageView clearButton;
    @BindView(R.id.tv_cancel)
    TextView cancelButton;

    /**
     * The result fragments are kept in fields as well as in mFragments, so search can call each
     * one's search method directly.
     */
    SearchAllFragment allFragment;
    private TabFragmentAdapter mTabFragmentAdapter;
    SearchUserFragment userFragment;
    SearchMatchFragment matchFragment;
    LiveListFragment liveFragment;
    SearchHistoryFragment historyFragment;
    // 添加到指示器的数据
    private ArrayList<LiveCategory> mTitles = new ArrayList<>();
    // 添加到viewPager的数据
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * This is still empty when initFragments runs, because that happens in initView before any
     * search. Later keys reach the fragments through search, not through this field.
     */
    String keyword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.search_activity;
    }

    @Override
    protected void initData() {

    }

    /**
     * Builds the result fragments in tab order: all, user, match, live. This order must match the
     * titles added in initIndicator, because the adapter and the indicator pair the two lists by
     * position.
     */
    private void initFragments() {
        allFragment = new SearchAllFragment();
        allFragment.setKeyword(keyword);
        mFragments.add(allFragment);

        userFragment = SearchUserFragment.newInstance("3");
        userFragment.setKeyword(keyword);
        mFragments.add(userFragment);

        matchFragment = new SearchMatchFragment();
        Bundle bundle0 = new Bundle();
        bundle0.putInt("type", 13);
        matchFragment.setArguments(bundle0);
        matchFragment.setKeyword(keyword);
        mFragments.add(matchFragment);

        liveFragment = new LiveListFragment(2);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        liveFragment.setArguments(bundle);
        liveFragment.setKeyword(keyword);
        mFragments.add(liveFragment);
    }

    // 初始化顶部指示器
    private void initIndicator() {
        // There are four titles, one for each fragment in initFragments, in the same order.
        mTitles.add(new LiveCategory("全部"));
        mTitles.add(new LiveCategory("用户"));
        mTitles.add(new LiveCategory("赛程"));
        mTitles.add(new LiveCategory("直播"));

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mTitles == null ? 0 : mTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 22dp width set below rather than the
                // tab's width. The line is 3dp tall with 3dp rounded corners.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 22));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setColors(getResources().getColor(R.color.color_319CFC));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                TextPagerTitleView pagerTitleView = new TextPagerTitleView(context);

                pagerTitleView.setNormalColor(getResources().getColor(R.color.color_7F7F7F));
                pagerTitleView.setSelectedColor(getResources().getColor(R.color.color_319CFC));
                pagerTitleView.setNormalTextSize(15.0f);
                pagerTitleView.setSelectedTextSize(15.0f);
                // position indexes mTitles, and getCount keeps it within the list's size.
                pagerTitleView.setText(mTitles.get(position).getTitle());
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager. ViewPagerHelper.bind, below, carries
                        // swipes the other way so the indicator follows the pager.
                        viewPager.setCurrentItem(position);
                    }
                });
                return pagerTitleView;
            }
        });
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    @Override
    protected void initView() {
        hideTitle(true);
        historyFragment = new SearchHistoryFragment();
        // The history fragment sits in its own container outside the pager. Searches reach it only
        // through addKey.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_history, historyFragment).commit();
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field, whether cleared by typing or by the clear button, brings back
                // the history panel. Any edit also hides the results layout, and only search makes
                // it visible again.
                if (searchInput.getText().toString().length() == 0) {
                    historyContainer.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                } else {
                    historyContainer.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.GONE);
                }
            }
        });
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action starts a search. Returning false leaves the event
                // unconsumed, so default editor handling still runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    String text = searchInput.getText().toString();
                    search(text);
                }
                return false;
            }
        });
        // Titles and fragments are both built before the adapter is created, because the adapter
        // takes both lists.
        initIndicator();
        initFragments();
        mTabFragmentAdapter = new TabFragmentAdapter(mFragments, mTitles, getSupportFragmentManager(), this);
        // The limit equals the page count, here 4, so every result fragment stays alive while the
        // user switches tabs. None of their views are torn down between searches.
        viewPager.setOffscreenPageLimit(mFragments.size());

        viewPager.setAdapter(mTabFragmentAdapter);
        viewPager.setCurrentItem(0);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text fires afterTextChanged, which shows history again and hides
                // the results.
                searchInput.setText("");
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void inputSearch(String key) {
        // setText fires afterTextChanged first, which hides the results layout. search then makes
        // it visible, so this order leaves the results shown.
        searchInput.setText(key);
        search(key);
    }

    public void search(String key) {
        // Only the exact empty string is rejected, so a key made only of spaces still goes to
        // every fragment and into history.
        if (key.equals("")) {
            ToastUtils.showT("请输入要搜索的内容");
        } else {
            // Every result fragment gets the same key, so all tabs reflect one search. The key is
            // also recorded in history.
            contentLayout.setVisibility(View.VISIBLE);
            allFragment.search(key);
            matchFragment.search(key);
            liveFragment.search(key);
            userFragment.search(key);
            historyFragment.addKey(key);
        }
        // This runs for empty and non-empty keys alike. It hides the soft keyboard, and
        // HIDE_NOT_ALWAYS hides it when it was shown implicitly. A hidden keyboard stays hidden.
        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mInputMethodManager.isActive()) {
            mInputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onError(Throwable e) {

    }
}
