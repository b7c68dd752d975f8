/*
 * Simple screen that shows, in a toolbar, the title passed to start, and closes when the toolbar
 * navigation is tapped, hiding the keyboard as it goes.
 */
package com.galvanex.sino.ui.fra0;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.galvanex.sino.R;
import com.galvanex.sino.base.MyBaseActivity;
import com.ma32767.common.base.BaseActivity;
import com.ma32767.common.commonutils.ActivityUtil;

public class PlaceholderActivity extends MyBaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.t_bar)
    Toolbar tBar;

    public static void start(Context context, String title) {
        Bundle bundle=new Bundle();
        // The key "title" must match the one read in initToolbar.
        bundle.putString("title",title);
        BaseActivity.startActivityWithBundle(context,PlaceholderActivity.class,bundle);
    }

    private void initToolbar() {
        // getStringExtra returns null if the screen was launched without a "title" extra.
        tvTitle.setText(getIntent().getStringExtra("title"));
        tBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtil.finishAndHideKeybord(activity);
            }
        });
    }


    @Override
    public void initView() {
        initToolbar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_placeholder;
    }


}
