package com.galvanex.sino.ui.other;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.galvanex.sino.R;
import com.galvanex.sino.base.MyBaseActivity;
import com.ma32767.common.base.BaseActivity;

import java.util.ArrayList;

/**
 * 登录/注册页面: two tabs, LoginFragment and RegisterFragment, in the order of login_tabs.
 */
public class LoginActivity extends MyBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.t_bar)
    Toolbar tBar;
    @BindView(R.id.tabs)
    SlidingTabLayout tabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindArray(R.array.login_tabs)
    String[] loginTabsArray;

    private ArrayList<Fragment> fragments;

    public static void start(Activity activity) {
        BaseActivity.startActivity2(activity, LoginActivity.class);
    }

    /**
     * Opens the login page as the only screen of a new task, so every screen of the session
     * (after logout) is closed.
     */
    public static void startClearTop(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tab_for_all;
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.app_name);
        fragments = new ArrayList<>();
        // Same order as login_tabs: login first, then register.
        fragments.add(LoginFragment.newInstance());
        fragments.add(RegisterFragment.newInstance());
        tabs.setViewPager(viewPager, loginTabsArray, activity, fragments);
        tabs.setCurrentTab(0);
    }
}
