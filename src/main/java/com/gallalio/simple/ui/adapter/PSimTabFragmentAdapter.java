/*
 * Backs a tabbed pager in which the page count and titles come from the category list and each
 * page is the fragment at the same index.
 */
package com.gallalio.simple.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import com.gallalio.simple.model.entity.PSimLiveCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter whose tab titles come from PSimLiveCategory entries.
 */
public class PSimTabFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    private ArrayList<PSimLiveCategory> mTitles;

    public PSimTabFragmentAdapter(List<Fragment> fragments, ArrayList<PSimLiveCategory> titles, FragmentManager fm){
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public int getCount() {
        // The count follows the titles, so the fragment list needs at least as many entries as
        // there are titles, or getItem fails on the missing index.
        return mTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position).getTitle();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);

    }
}
