/*
 * Assigns TestReportActivity's header back icon, title, word count and remark views from the
 * window's view tree. The one-argument constructor passes the activity's decor view to the
 * two-argument one, which does the lookups. unbind clears all four fields and the target; calling
 * it again throws because the target is already null.
 */
package com.galvanex.sino.ui.fra0.test.cate1;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvanex.sino.R;

public class TestReportActivity_ViewBinding implements Unbinder {
    private TestReportActivity target;

    @UiThread
    public TestReportActivity_ViewBinding(TestReportActivity activity) {
        // The decor view is the root of the activity window, so every view id in the content
        // layout can be found under it.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public TestReportActivity_ViewBinding(TestReportActivity target, View view) {
        this.target = target;
        target.iv_header_back = Utils.findRequiredViewAsType(view, R.id.iv_header_back, "field 'iv_header_back'", ImageView.class);
        target.tv_header_title = Utils.findRequiredViewAsType(view, R.id.tv_header_title, "field 'tv_header_title'", TextView.class);
        target.tv_world_count = Utils.findRequiredViewAsType(view, R.id.tv_word_count, "field 'tv_world_count'", TextView.class);
        target.tv_remark = Utils.findRequiredViewAsType(view, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TestReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_header_back = null;
        target.tv_header_title = null;
        target.tv_world_count = null;
        target.tv_remark = null;
    }
}
