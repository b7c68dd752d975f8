/*
 * Pager adapter whose fragment list can be swapped at runtime. replaceFragments removes the old
 * fragments from the FragmentManager in one executed transaction, stores the new list and titles,
 * then notifies the pager. getItemPosition returns POSITION_NONE, so after a notify every page
 * counts as changed and is rebuilt from the new list.
 */
package com.ma32767.common.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.ma32767.common.commonutils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {

    /**
     * Starts empty rather than null; the two-argument constructor overwrites it directly without
     * any transaction.
     */
    List<? extends Fragment> fragments = new ArrayList<>();
    private List<String> titles;

    public FragmentListPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public void replaceFragments(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        this.titles = titles;
        // From the three-argument constructor this.fragments is still the empty initial list, so
        // nothing is removed.
        if (this.fragments != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : this.fragments) {
                ft.remove(f);
            }
            ft.commitAllowingStateLoss();
            // executePendingTransactions runs the removal immediately, so the old fragments are
            // gone before the pager asks getItem for new ones.
            fm.executePendingTransactions();
        }
        this.fragments = fragments;
        // Called after the swap so getCount and getItem see the new list.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop every current page on notifyDataSetChanged, so
        // replaced fragments do not stay at their old positions.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return !CollectionUtils.isNullOrEmpty(titles) ? titles.get(position) : "";
    }


    public FragmentListPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm);
        this.titles = titles;
        replaceFragments(fm, fragments, titles);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
