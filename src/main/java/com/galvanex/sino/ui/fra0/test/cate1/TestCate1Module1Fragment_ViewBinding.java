/*
 * Wires TestCate1Module1Fragment's views from an inflated layout. The constructor looks up the
 * title text and the record view and puts them into the fragment's fields. It also routes clicks
 * on the pass view, through a debouncing listener, to onViewClicked. unbind clears the target, the
 * fields and the click listener in one pass; calling it a second time throws, because the target
 * is already null.
 */
package com.galvanex.sino.ui.fra0.test.cate1;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanex.sino.R;
import com.galvanex.sino.views.RecordView;

public class TestCate1Module1Fragment_ViewBinding implements Unbinder {
    private TestCate1Module1Fragment target;

    private View passView;

    @UiThread
    public TestCate1Module1Fragment_ViewBinding(final TestCate1Module1Fragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recordV = Utils.findRequiredViewAsType(source, R.id.record_v, "field 'recordV'", RecordView.class);
        // Only the listener needs this view later, so it is kept here for unbind rather than
        // stored on the fragment.
        passView = Utils.findRequiredView(source, R.id.iv_pass, "method 'onViewClicked'");
        passView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TestCate1Module1Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recordV = null;

        passView.setOnClickListener(null);
        passView = null;
    }
}
