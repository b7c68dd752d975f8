/*
 * Binds the irv list view from the layout into FindTabFragment and clears it on unbind. Because
 * target is nulled on the first unbind, a second call throws.
 */
package com.galvanex.sino.ui.fra2;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galvanex.sino.R;

public class FindTabFragment_ViewBinding implements Unbinder {
  private FindTabFragment target;

  @UiThread
  public FindTabFragment_ViewBinding(FindTabFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with id irv, or if that view is not an IRecyclerView.
    target.irv = Utils.findRequiredViewAsType(source, R.id.irv, "field 'irv'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.irv = null;
  }
}
