/*
 * Backs a view pager with a caller-supplied list of fragments. The page count is the list size,
 * and each page position maps directly to the fragment at that index.
 */
package com.bravafen.jucent.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentViewPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;

    public FragmentViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Valid positions run from 0 to size minus 1. Any other position makes List.get throw.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
