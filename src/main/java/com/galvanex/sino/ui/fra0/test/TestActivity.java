/*
 * Entry screen of a test. It puts two category panels into the fl_cate0 and fl_cate1 containers,
 * adds a history action to the toolbar, and starts the test when the button is pressed. initView
 * wires the toolbar, then the button, then the panels. It then posts a call to the first panel so
 * that the call runs after the fragment transaction. Starting the test opens TestingActivity and
 * closes this screen.
 */
package com.galvanex.sino.ui.fra0.test;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.galvanex.sino.R;
import com.galvanex.sino.base.MyBaseActivity;
import com.galvanex.sino.ui.fra0.test.cate0.TestCate0Fragment;
import com.galvanex.sino.ui.fra0.test.cate0.TestingActivity;
import com.galvanex.sino.ui.fra0.test.cate1.TestCate1Fragment;
import com.ma32767.common.base.BaseActivity;
import com.ma32767.common.commonutils.ActivityUtil;
import com.ma32767.custom.base.BaseParamsActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class TestActivity extends MyBaseActivity {

    public static void start(Context context) {
        BaseActivity.startActivity2(context, TestActivity.class);
    }


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.t_bar)
    Toolbar tBar;
    @BindView(R.id.btn_start_test)
    Button btn_start_test;
    @BindView(R.id.ll_hint)
    LinearLayout ll_hint;
    /**
     * Index 0 goes into fl_cate0 and index 1 into fl_cate1. The posted call in initView relies on
     * index 0 being the first category panel.
     */
    private ArrayList<BaseParamsActivity> items;

    @Override
    public int getLayoutId() {
        return R.layout.act_test;
    }

    private void initToolbar() {
        tvTitle.setText(R.string.test);
        // Menu.NONE is 0, so the flags reduce to SHOW_AS_ACTION_ALWAYS and the item stays on the
        // bar. Returning false leaves the click unconsumed, so other menu handlers may still
        // receive it.
        tBar.getMenu().add(R.string.history).setShowAsActionFlags(Menu.NONE | MenuItem.SHOW_AS_ACTION_ALWAYS)
                .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        TestHistoryActivity.start(activity);
                        return false;
                    }
                });
        tBar.setNavigationOnClickListener(view -> ActivityUtil.finishAndHideKeybord(activity));
    }

    /**
     * Finishing right after the launch drops this screen from the back stack, so leaving
     * TestingActivity does not come back here.
     */
    private void startTest() {
        startActivity(new Intent(this, TestingActivity.class));
        finish();
    }


    @Override
    public void initView() {
        initToolbar();
        btn_start_test.setOnClickListener(view -> startTest());
        items = new ArrayList<>(Arrays.asList(TestCate0Fragment.newInstance(1), TestCate1Fragment.newInstance()));
        // commit() is asynchronous, so the panels' views do not exist yet when this line returns.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_cate0, items.get(0)).add(R.id.fl_cate1, items.get(1)).commit();
        // the course selector loads on its first handleBackPress, once its view stands
        tBar.post(() -> items.get(0).handleBackPress());
    }
}
