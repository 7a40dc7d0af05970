/*
 * Pages a fixed list of fragments without titles, taking the page count and each page straight
 * from the list passed in.
 */
package com.welvarix.live.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TextFragmentAdapter extends FragmentPagerAdapter {

    List<Fragment> fragments;

    public TextFragmentAdapter(List<Fragment> fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
