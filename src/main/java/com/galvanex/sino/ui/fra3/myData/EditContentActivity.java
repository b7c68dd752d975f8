/*
 * Lets the user edit one text value and hands it back through the shared rxManager event bus
 * rather than an activity result. start packs a type, a title and the current content into the
 * launch bundle, and initViews reads them back, shows the content and adds a Save menu item. Save
 * runs validateContent, which copies the edited text into contentBean. Only if the text passes
 * does Save post the bean under "edit_content_update" and close the screen; the handler that
 * applies it is in MyDataActivity.
 */
package com.galvanex.sino.ui.fra3.myData;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.galvanex.sino.R;
import com.galvanex.sino.base.MyBaseActivity;
import com.galvanex.sino.entity.fra3.ContentBean;
import com.ma32767.common.base.BaseActivity;
import com.ma32767.common.commonutils.ActivityUtil;
import com.ma32767.common.commonutils.FormatUtil;
import com.ma32767.custom.utils.ViewHelper;

public class EditContentActivity extends MyBaseActivity {
    /**
     * Length cap checked only for types 0 and 1, so an 11-character entry is rejected for those
     * types but accepted for type 2.
     */
    private final int maxLength = 10;
    @BindView(R.id.et_content)
    AppCompatEditText etContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.t_bar)
    Toolbar tBar;
    private ContentBean contentBean;
    private String originalContent;

    public static void start(Context context, int type, String title, String content) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("title", title);
        bundle.putString("content", content);
        BaseActivity.startActivityWithBundle(context, EditContentActivity.class, bundle);
    }

    private void initViews() {
        tvTitle.setText(getIntent().getStringExtra("title"));

        // The content starts as null and is set by validateContent on each save attempt; a missing
        // type extra falls back to 0.
        contentBean = new ContentBean(null, getIntent().getIntExtra("type", 0));

        // The launch value is kept in originalContent so that saving an unchanged entry can be
        // refused.
        etContent.setText(originalContent = getIntent().getStringExtra("content"));
        tBar.getMenu().add(R.string.save).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                .setOnMenuItemClickListener(item -> {
                    if (validateContent()) {
                        rxManager.post("edit_content_update", contentBean);
                        ActivityUtil.finishAndHideKeybord(activity);
                    }
                    // Returning false leaves the menu event unconsumed; the screen is closed
                    // explicitly above when validation passes.
                    return false;
                });
        tBar.setNavigationOnClickListener(view -> ActivityUtil.finishAndHideKeybord(activity));
    }

    private boolean validateContent() {
        contentBean.setContent(etContent.getText().toString());
        if (FormatUtil.stringIsEmpty(contentBean.getContent())) {
            ViewHelper.showError(etContent, getString(R.string.please_input_));
            return false;
        }
        if (contentBean.getContent().equals(originalContent)) {
            ViewHelper.showError(etContent, getString(R.string.content_not_change));
            return false;
        }
        switch (contentBean.getType()) {
            case 0:
            case 1:
                if (contentBean.getContent().length() > maxLength) {
                    ViewHelper.showError(etContent, getString(R.string.length_cannot, String.valueOf(maxLength)));
                    return false;
                }
                break;
        }

        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_edit_content;
    }

    @Override
    public void initView() {
        initViews();
    }
}
