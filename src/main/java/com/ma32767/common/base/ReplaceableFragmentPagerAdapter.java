package com.ma32767.common.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.ma32767.common.commonutils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter whose fragment list can be swapped at runtime. destroyItem is overridden with an
 * empty body, so the inherited page teardown never runs.
 */
public class ReplaceableFragmentPagerAdapter extends FragmentPagerAdapter {

    List<? extends Fragment> fragments = new ArrayList<>();
    private List<String> titles;

    public ReplaceableFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public void replaceFragments(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        this.titles = titles;
        // Every fragment of the current list is removed in one batch, committed and executed
        // before the new list is stored. From the three-argument constructor the current list is
        // still the empty initial one.
        if (this.fragments != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : this.fragments) {
                ft.remove(f);
            }
            ft.commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        this.fragments = fragments;
        // Runs after the swap so getCount and getItem already see the new list.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // fragments must not be null here; the constructors store whatever list they are given.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A non-empty titles needs an entry for every position below getCount, or get throws
        // IndexOutOfBoundsException.
        return !CollectionUtils.isNullOrEmpty(titles) ? titles.get(position) : "";
    }

    // 页面不销毁
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

    public ReplaceableFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm);
        this.titles = titles;
        replaceFragments(fm, fragments, titles);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
