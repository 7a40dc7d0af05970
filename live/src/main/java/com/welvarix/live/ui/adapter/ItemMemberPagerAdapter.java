/*
 * Gives a pager fixed lists of fragments and titles, matched by index. A null fragment list counts
 * as zero pages, and a missing title reads as an empty string.
 */
package com.welvarix.live.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments (membership tiers, rank lists) with a title each; a missing title is "".
 */
public class ItemMemberPagerAdapter extends FragmentPagerAdapter {

    /**
     * The lists are stored as given, not copied; changes made to them later reach the pager only
     * through its own refresh.
     */
    private final List<Fragment> fragments;
    private final List<String> titles;

    public ItemMemberPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions come from getCount, so they stay inside the fragment list.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list reports zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null title list, or one shorter than the fragment list, yields "" for the missing
        // positions.
        return titles == null || position >= titles.size() ? "" : titles.get(position);
    }
}
