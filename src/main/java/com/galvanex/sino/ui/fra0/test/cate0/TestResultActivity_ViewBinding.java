/*
 * Binds the views of the test-result activity's layout to its fields and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the search root, so the
 * content view must already be set. Each lookup throws if the id is missing or the view has the
 * wrong type, and the error message names the field.
 */
package com.galvanex.sino.ui.fra0.test.cate0;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galvanex.sino.R;

public class TestResultActivity_ViewBinding implements Unbinder {
    private TestResultActivity target;

    @UiThread
    public TestResultActivity_ViewBinding(TestResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestResultActivity_ViewBinding(TestResultActivity target, View source) {
        this.target = target;

        target.tvGradual = Utils.findRequiredViewAsType(source, R.id.tv_gradual, "field 'tvGradual'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tBar = Utils.findRequiredViewAsType(source, R.id.t_bar, "field 'tBar'", Toolbar.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.irv = Utils.findRequiredViewAsType(source, R.id.irv, "field 'irv'", IRecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TestResultActivity target = this.target;
        // A second unbind fails here, because the first call cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.tvGradual = null;
        target.tvTitle = null;
        target.tBar = null;
        target.tvScore = null;
        target.tvTips = null;
        target.irv = null;
    }
}
