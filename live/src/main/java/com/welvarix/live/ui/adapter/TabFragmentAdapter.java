/*
 * Pages a list of fragments under tab titles taken from LiveCategory entries, pairing fragment i
 * with category i. getTabView inflates item_header for a custom tab that shows the same title as
 * getPageTitle.
 */
package com.welvarix.live.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welvarix.live.R;
import com.welvarix.live.model.entity.LiveCategory;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    private ArrayList<LiveCategory> mTitles;
    private Context mContext;

    public TabFragmentAdapter(List<Fragment> fragments, ArrayList<LiveCategory> titles, FragmentManager fm, Context context){
        super(fm);
        mContext = context;
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public int getCount() {
        // The page count comes from the titles, so fragments needs at least as many entries or
        // getItem throws for the extra positions.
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

    public View getTabView(int position) {
        // Inflated without a parent, so the caller attaches the returned view, such as to a tab,
        // itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_header, null);
        TextView tab = (TextView) view.findViewById(R.id.tv_header);
        tab.setText(mTitles.get(position).getTitle());
        return view;
    }



}
