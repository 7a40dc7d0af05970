/*
 * Serves a fixed list of MyIncomeFragment pages and their tab titles to a ViewPager through
 * FragmentStatePagerAdapter.
 */
package com.welvarix.live.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.welvarix.live.ui.fragment.MyIncomeFragment;

import java.util.List;

public class MyIncomeViewPagerAdapter extends FragmentStatePagerAdapter {

    List<MyIncomeFragment> fragments;
    List<String> titles;

    public MyIncomeViewPagerAdapter(@NonNull FragmentManager fm, List<MyIncomeFragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    /**
     * The page count comes from fragments; titles is indexed by the same position, so it needs at
     * least as many entries.
     */
    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

}
