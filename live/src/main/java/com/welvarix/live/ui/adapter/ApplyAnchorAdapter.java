/*
 * Serves a fixed list of fragments as pager pages, with the page count taken from the list's size.
 */
package com.welvarix.live.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class ApplyAnchorAdapter extends FragmentPagerAdapter {

    List<Fragment> fragments;
    public ApplyAnchorAdapter(@NonNull FragmentManager fm,List<Fragment> fragmentList) {
        super(fm);
        this.fragments = fragmentList;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
