/*
 * Butter Knife binding that finds the required IRecyclerView in the given root and assigns it to
 * the target's irv field, then clears that field on unbind.
 */
package com.galvanex.sino.ui.fra3.homepage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galvanex.sino.R;

public class HomepageVideoFragment_ViewBinding implements Unbinder {
  private HomepageVideoFragment target;

  @UiThread
  public HomepageVideoFragment_ViewBinding(HomepageVideoFragment target, View source) {
    this.target = target;

    // Fails with an exception if the layout has no view with this id or it is not an
    // IRecyclerView.
    target.irv = Utils.findRequiredViewAsType(source, R.id.irv, "field 'irv'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageVideoFragment target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.irv = null;
  }
}
