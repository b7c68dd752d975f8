/*
 * Connects TestCate1ModuleFragment0 to its inflated layout. The constructor finds the title, the
 * name, the ring progress view and the count label, and assigns each to the matching fragment
 * field; a missing view is reported by Utils.findRequiredViewAsType. unbind nulls those four
 * fields and the target. A second call throws IllegalStateException.
 */
package com.galvanex.sino.ui.fra0.test.cate1;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvanex.sino.R;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

public class TestCate1ModuleFragment0_ViewBinding implements Unbinder {
    private TestCate1ModuleFragment0 target;

    @UiThread
    public TestCate1ModuleFragment0_ViewBinding(TestCate1ModuleFragment0 target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ringProgressBar = Utils.findRequiredViewAsType(source, R.id.ring_progress_bar, "field 'ringProgressBar'", ColorfulRingProgressView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TestCate1ModuleFragment0 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvName = null;
        target.ringProgressBar = null;
        target.tvCount = null;
    }
}
