/*
 * Binds TestCate1Fragment's two labels and two clickable views to the inflated layout, and later
 * releases them. The constructor looks up every view in the given source. It keeps the clickable
 * views so unbind can detach their listeners. unbind nulls the fragment's fields and works only
 * once.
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

public class TestCate1Fragment_ViewBinding implements Unbinder {
    private TestCate1Fragment target;

    private View startTestView;
    private View deepTestView;

    @UiThread
    public TestCate1Fragment_ViewBinding(TestCate1Fragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has another type, so the
        // layout must hold tv_0 and tv_1 as TextViews.
        target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv_0, "field 'tv0'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bt_start_test, "method 'onViewClicked'");
        startTestView = view;
        // Both clickable views forward to the same onViewClicked, which tells them apart by view
        // id. DebouncingOnClickListener ignores a second click that arrives in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_deep_test, "method 'onViewClicked'");
        deepTestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        TestCate1Fragment target = this.target;
        // The first unbind clears target, so a second call lands here and throws. Each binding
        // must be unbound exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv0 = null;
        target.tv1 = null;

        // Removing the listeners drops the anonymous classes' references to the fragment.
        startTestView.setOnClickListener(null);
        startTestView = null;
        deepTestView.setOnClickListener(null);
        deepTestView = null;
    }
}
