/*
 * Message settings screen. A static starter opens it, and view setup titles the toolbar, adds an
 * always-visible confirm action and makes the navigation icon close the screen. Its three switches
 * are bound from the layout, but no behaviour is attached to them here.
 */
package com.galvanex.sino.ui.fra3.setting;

import android.content.Context;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.galvanex.sino.R;
import com.galvanex.sino.base.MyBaseActivity;
import com.ma32767.common.base.BaseActivity;
import com.ma32767.common.commonutils.ActivityUtil;

public class MessageSetActivity extends MyBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.t_bar)
    Toolbar tBar;
    @BindView(R.id.switch_0)
    SwitchCompat switch0;
    @BindView(R.id.switch_1)
    SwitchCompat switch1;
    @BindView(R.id.switch_2)
    SwitchCompat switch2;

    public static void start(Context context) {
        BaseActivity.startActivity2(context, MessageSetActivity.class);
    }

    private void initToolbar() {
        tvTitle.setText(R.string.message_setting);
        MenuItem item = tBar.getMenu().add(R.string.ok);
        item.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // The listener returns false, so the click is reported as unhandled and nothing else
        // happens here.
        item.setOnMenuItemClickListener(item1 -> false);
        tBar.setNavigationOnClickListener(v -> ActivityUtil.finish(activity));
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_message_set;
    }

    @Override
    public void initView() {
        initToolbar();
    }
}
