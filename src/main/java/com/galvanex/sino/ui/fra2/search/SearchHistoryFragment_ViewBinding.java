/*
 * Assigns SearchHistoryFragment's two list views from a given root view and clears them again on
 * unbind.
 */
package com.galvanex.sino.ui.fra2.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvanex.sino.R;

public class SearchHistoryFragment_ViewBinding implements Unbinder {
    private SearchHistoryFragment target;

    @UiThread
    public SearchHistoryFragment_ViewBinding(SearchHistoryFragment target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent or holds another view type, so the layout must
        // contain both lists.
        target.rv0 = Utils.findRequiredViewAsType(source, R.id.rv_0, "field 'rv0'", RecyclerView.class);
        target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv_1, "field 'rv1'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchHistoryFragment target = this.target;
        // A second unbind throws, because the target reference is dropped on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv0 = null;
        target.rv1 = null;
    }
}
