/*
 * Favorites screen with a sliding tab strip over a ViewPager holding four list tabs: lesson,
 * image-text, video and audio. initView sets the toolbar title and back action, then posts
 * initTabs to the pager's queue so the tabs are built after the current initialization pass.
 * initTabs creates the tab objects and connects the strip to the pager, using the labels from the
 * collect_tabs array. Selecting a tab calls handleBackPress on the tab object at that position.
 */
package com.galvanex.sino.ui.fra3.myCollect;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.galvanex.sino.R;
import com.galvanex.sino.base.MyBaseActivity;
import com.ma32767.common.base.BaseActivity;
import com.ma32767.common.commonutils.ActivityUtil;
import com.ma32767.custom.base.BaseParamsActivity;

import java.util.ArrayList;

/**
 * 我的收藏
 */

public class MyCollectActivity extends MyBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.t_bar)
    Toolbar tBar;
    @BindView(R.id.tabs)
    SlidingTabLayout tabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindArray(R.array.collect_tabs)
    String[] collectTabsArray;

    /**
     * Kept in the same order as the labels in collectTabsArray, because the tab select listener
     * indexes this list by tab position.
     */
    private ArrayList<BaseParamsActivity> fragments;


    public static void start(Context context) {
        BaseActivity.startActivity2(context, MyCollectActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tab_for_all;
    }

    @Override
    public void initView() {
        initToolbar();
        // Deferred with post rather than called directly, so initTabs runs only after initView has
        // returned.
        viewPager.post(() -> initTabs());
    }

    private void initTabs() {
        fragments = new ArrayList<>();
        fragments.add(CollectLessonFragment.newInstance());
        fragments.add(CollectImageTextFragment.newInstance());
        fragments.add(CollectVideoFragment.newInstance());
        fragments.add(CollectAudioFragment.newInstance());

        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The position from the strip is used as a list index here, so the tab count must
                // not exceed the size of this list.
                fragments.get(position).handleBackPress();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Gets a copy of the list; the listener above still reads the field, which holds the same
        // tab objects.
        tabs.setViewPager(viewPager, collectTabsArray, activity, new ArrayList<>(fragments));
        // Opens on position 0, the lesson tab.
        tabs.setCurrentTab(0);
    }

    private void initToolbar() {
        tvTitle.setText(R.string.my_collect);
        // Back navigation closes this activity and hides the keyboard.
        tBar.setNavigationOnClickListener(view -> ActivityUtil.finishAndHideKeybord(activity));
    }



}
