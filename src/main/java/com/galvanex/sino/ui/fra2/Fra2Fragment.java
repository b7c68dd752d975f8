/*
 * Hosts the moment tabs and the entry points for searching and posting. The tabs are built lazily:
 * the first time the page becomes visible, onHiddenChanged posts setupTabs. setupTabs creates four
 * FindTabFragment pages (hot, follow, city, recommend) and hands them to the SlidingTabLayout with
 * titles from find_tabs. The search button opens search, the upload button opens a media picker,
 * and the shoot button shows a photo/video choice dialog. Any picker result with CHOOSE_REQUEST
 * comes back through onActivityResult and opens PublishMomentActivity with the picked media.
 */
package com.galvanex.sino.ui.fra2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.galvanex.sino.R;
import com.galvanex.sino.base.BaseActivity2;
import com.galvanex.sino.ui.fra2.search.MomentSearchActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.dialog.PhotoItemSelectedDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.ma32767.common.pictureSelector.PictureSelectorUtils;
import com.ma32767.custom.base.BaseParamsActivity;

import java.util.ArrayList;

/**
 * 发现
 */

public class Fra2Fragment extends BaseActivity2 implements com.luck.picture.lib.listener.OnItemClickListener {

    @BindView(R.id.tabs)
    SlidingTabLayout tabs;
    @BindArray(R.array.find_tabs)
    String[] findArray;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Guards setupTabs so that the tabs and their pages are created once, on the first show only.
     */
    private boolean firstShow = true;
    private ArrayList<BaseParamsActivity> fragments;

    public static Fra2Fragment newInstance() {
        return new Fra2Fragment();
    }

    /**
     * 设置tab
     */
    private void setupTabs() {

        fragments = new ArrayList<>();
        // The list index equals the tab position, because onTabSelect looks pages up with
        // fragments.get(position); position 0 is the hot page that setCurrentTab(0) selects.
        fragments.add(FindTabFragment.newInstance(FindTabFragment.CATE_HOT));
        fragments.add(FindTabFragment.newInstance(FindTabFragment.CATE_FOLLOW));
        fragments.add(FindTabFragment.newInstance(FindTabFragment.CATE_CITY));
        fragments.add(FindTabFragment.newInstance(FindTabFragment.CATE_RECOMMEND));
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                fragments.get(position).handleBackPress();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // A copy of the list is passed, so the fragments field keeps its own list for the lookups
        // in onTabSelect.
        tabs.setViewPager(viewPager, findArray, getActivity(), new ArrayList<>(fragments));
        tabs.setCurrentTab(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_2;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful CHOOSE_REQUEST result is handled; cancelled picks and other request
        // codes go only to super.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            PublishMomentActivity.start(activity, (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (firstShow && !hidden) {
            firstShow = false;
            // Deferred with post so that setup runs later on the UI thread instead of inside this
            // visibility callback.
            tabs.post(() -> setupTabs());
        }
    }

    @Override
    public void onItemClick(View view, int index) {
        // Indexes 0 and 1 are the dialog's two items, photo and video; any other index does
        // nothing.
        switch (index) {
            case 0:
                PictureSelectorUtils.takePhotoFromFragment(this);
                break;
            case 1:
                PictureSelectorUtils.recordVideoFromFragment(this);
                break;
        }
    }

    @OnClick({R.id.tv_search, R.id.tv_upload, R.id.tv_pat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                MomentSearchActivity.start(activity);
                break;
            case R.id.tv_pat:
                PhotoItemSelectedDialog dialog = PhotoItemSelectedDialog.newInstance();
                dialog.setOnItemClickListener(this);
                FragmentManager fragmentManager = getFragmentManager();
                // getFragmentManager can be null when the page is not attached; in that case no
                // dialog is shown.
                if (null != fragmentManager) {
                    dialog.show(fragmentManager, "PhotoItemSelectedDialog");
                }
                break;
            case R.id.tv_upload:
                PictureSelectorUtils.pickAllMediaFromFragment(this, null);
                break;
        }
    }
}
