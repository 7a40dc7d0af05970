/*
 * Pages over a fixed list of fragments. Page i is fragments.get(i), and no titles are supplied.
 */
package com.gallalio.simple.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter whose page count is the size of the fragment list.
 */
public class PSimTextFragmentAdapter extends FragmentPagerAdapter {

    List<Fragment> fragments;

    public PSimTextFragmentAdapter(List<Fragment> fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // The list is read on every call, so it must not be null. Adding pages to it needs
        // notifyDataSetChanged on this adapter.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
