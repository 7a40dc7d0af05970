/*
 * Builds a three-tab screen in which each tab shows a UserTrendsFragment filtered by a different
 * status argument. initData finds the pager and indicator views. setupViewPager then fills the
 * titles and fragments lists, wraps them in BaseFragmentAdapter and attaches it to the pager
 * before initTab builds the tab strip bound to that pager. The two lists must keep the same length
 * and order, since tab i shows titles[i] and selects fragments[i].
 */
package com.welvarix.live.ui.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.welvarix.live.R;
import com.welvarix.live.base.OthrBase2Activity;
import com.welvarix.live.ui.adapter.BaseFragmentAdapter;
import com.welvarix.live.ui.fragment.UserTrendsFragment;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MyTrendActivity extends OthrBase2Activity {


  ViewPager viewPager;
  MagicIndicator magicIndicator;
  BaseFragmentAdapter fragmentAdapter;
  ArrayList<String> titles = new ArrayList<>();
  /**
   * Filled once by initFragment; each position must match the title at the same position in
   * titles.
   */
  List<Fragment> fragments = new ArrayList<>();

  /**
   * Each fragment gets its own Bundle with type 14 and a status string of "1", "0" or "2", added
   * in that order so they line up with the three titles.
   */
  private void initFragment() {
    Fragment curFragment;
    Bundle bundle;

//    已审核
    curFragment = new UserTrendsFragment();
    bundle = new Bundle();
    bundle.putInt("type", 14);
    bundle.putString("status", "1");
    curFragment.setArguments(bundle);
    fragments.add(curFragment);

//    待审核
    curFragment = new UserTrendsFragment();
    bundle = new Bundle();
    bundle.putInt("type", 14);
    bundle.putString("status", "0");
    curFragment.setArguments(bundle);
    fragments.add(curFragment);


//    未通过
    curFragment = new UserTrendsFragment();
    bundle = new Bundle();
    bundle.putInt("type", 14);
    bundle.putString("status", "2");
    curFragment.setArguments(bundle);
    fragments.add(curFragment);

  }

  private void initTab() {
    CommonNavigator commonNavigator = new CommonNavigator(this);
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        // After setupViewPager this returns 3, one tab per title.
        return titles == null ? 0 : titles.size();
      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY makes the underline use the fixed 22dp width set below rather than the
        // title's width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(UIUtil.dip2px(context, 22));
        indicator.setRoundRadius(UIUtil.dip2px(context, 3));
        indicator.setColors(getResources().getColor(R.color.color_319CFC));
        return indicator;
      }

      @Override
      public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
        simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_7F7F7F));
        simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_319CFC));
        simplePagerTitleView.setTextSize(15);
        // index is the tab position, so tapping tab 1 shows the second title and selects the
        // second fragment.
        simplePagerTitleView.setText(titles.get(index));
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            viewPager.setCurrentItem(index);
          }
        });
        return simplePagerTitleView;
      }
    });
    magicIndicator.setNavigator(commonNavigator);
    // Binding forwards pager scrolls and page changes to the indicator so swipes move the
    // underline, while taps reach the pager through the click listeners above.
    ViewPagerHelper.bind(magicIndicator, viewPager);
  }

  private void setupViewPager(ViewPager viewPager) {
    // The null check makes setup run only once, so a repeated call adds no duplicate titles or
    // fragments.
    if (fragmentAdapter == null) {
      setTitle("我的动态");
      titles.add("已审核");
      titles.add("待审核");
      titles.add("未通过");
      initFragment();
      fragmentAdapter = new BaseFragmentAdapter(fragments, titles, getSupportFragmentManager());
      viewPager.setAdapter(fragmentAdapter);
      initTab();
    }
  }

  @Override
  protected void initData() {
    viewPager = (ViewPager) findViewById(R.id.viewpager);
    magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
    // Must follow both findViewById calls, because initTab uses the viewPager and magicIndicator
    // fields.
    setupViewPager(viewPager);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.my_short_video_activity;
  }

}
