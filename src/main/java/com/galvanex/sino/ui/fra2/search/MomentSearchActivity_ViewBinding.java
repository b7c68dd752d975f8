/*
 * Binds MomentSearchActivity's view fields and click handlers to its layout and undoes that
 * binding on unbind. Both click targets forward to onViewClicked through debouncing listeners. The
 * view holding each listener is kept so unbind can detach it.
 */
package com.galvanex.sino.ui.fra2.search;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanex.sino.R;

public class MomentSearchActivity_ViewBinding implements Unbinder {
    private MomentSearchActivity target;

    private View viewTvSearch;
    private View viewIvBack;

    @UiThread
    public MomentSearchActivity_ViewBinding(MomentSearchActivity target) {
        // Without an explicit root, views are looked up from the window's decor view, so the
        // activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MomentSearchActivity_ViewBinding(final MomentSearchActivity target, View source) {
        this.target = target;

        View view;
        target.searchV = Utils.findRequiredViewAsType(source, R.id.search_v, "field 'searchV'", SearchView.class);
        target.fra = Utils.findRequiredViewAsType(source, R.id.fra, "field 'fra'", FrameLayout.class);
        // The search label is both a bound field and a click target, so one lookup serves both,
        // with an error message naming the field and the method.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        viewTvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The back icon has no field; it is looked up only to attach its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MomentSearchActivity target = this.target;
        // Unbinding twice throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchV = null;
        target.fra = null;
        target.tvSearch = null;

        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
