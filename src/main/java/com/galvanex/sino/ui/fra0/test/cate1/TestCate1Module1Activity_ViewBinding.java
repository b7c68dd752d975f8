/*
 * Binds TestCate1Module1Activity's title and toolbar and clears them on unbind. The one-argument
 * form searches the window's decor view, while the other searches a given root. Both fail when
 * either view is missing or has the wrong type.
 */
package com.galvanex.sino.ui.fra0.test.cate1;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvanex.sino.R;

public class TestCate1Module1Activity_ViewBinding implements Unbinder {
    private TestCate1Module1Activity target;

    @UiThread
    public TestCate1Module1Activity_ViewBinding(TestCate1Module1Activity target) {
        // Every view in the activity's window sits under its decor view, so the lookups start from
        // there.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestCate1Module1Activity_ViewBinding(TestCate1Module1Activity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tBar = Utils.findRequiredViewAsType(source, R.id.t_bar, "field 'tBar'", Toolbar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TestCate1Module1Activity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tBar = null;
    }
}
