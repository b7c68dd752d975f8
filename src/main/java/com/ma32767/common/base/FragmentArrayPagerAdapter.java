/*
 * Pager adapter over a fixed fragment list with optional titles. Page count and items come
 * straight from the list, and FragmentStatePagerAdapter handles saving and restoring each page's
 * state.
 */
package com.ma32767.common.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ma32767.common.commonutils.CollectionUtils;

import java.util.List;

public class FragmentArrayPagerAdapter extends FragmentStatePagerAdapter {

    private List<? extends Fragment> fragments;

    private List<String> titles;


    public FragmentArrayPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;

    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With titles null or empty, every page gets an empty title; otherwise titles needs an
        // entry for each page, or get throws for the missing positions.
        return !CollectionUtils.isNullOrEmpty(titles) ? titles.get(position) : "";
    }

    public FragmentArrayPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }
}
