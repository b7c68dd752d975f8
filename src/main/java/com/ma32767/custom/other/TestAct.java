/*
 * Opens the act_show_web layout with views bound by ButterKnife annotations, and sets a fixed
 * string as the title text.
 */
package com.ma32767.custom.other;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.ma32767.common.base.BaseActivity;
import com.ma32767.custom.R;

public class TestAct extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.t_bar)
    Toolbar tBar;
    @BindView(R.id.fra_content)
    FrameLayout fraContent;

    public static void start(Context context) {
        // Launches through BaseActivity's helper, so no extras are passed.
        BaseActivity.startActivity2(context, TestAct.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_show_web;
    }

    @Override
    public void initView() {
        // The bound fields are expected to be filled before initView runs.
        tvTitle.setText("dfsdfsafdsa");
    }

}
