/*
 * Binds TestCate1Module0Fragment's title, record view and pass button to the inflated layout and
 * undoes this on unbind. The pass button's view is kept so unbind can remove its listener. unbind
 * nulls the fragment's fields and throws if called a second time.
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

public class TestCate1Module0Fragment_ViewBinding implements Unbinder {
    private TestCate1Module0Fragment target;

    private View passView;

    @UiThread
    public TestCate1Module0Fragment_ViewBinding(TestCate1Module0Fragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The layout must contain record_v as a RecordView, or the lookup fails.
        target.recordV = Utils.findRequiredViewAsType(source, R.id.record_v, "field 'recordV'", RecordView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_pass, "method 'onViewClicked'");
        passView = view;
        // Taps in quick succession are debounced, which limits repeated recordExam submits for the
        // same item.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onViewClicked takes no arguments, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        TestCate1Module0Fragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.recordV = null;

        // Removing the listener drops its reference to the fragment.
        passView.setOnClickListener(null);
        passView = null;
    }
}
