/*
 * Binds the fragment's single list view from its layout and clears it in unbind, which may run
 * only once.
 */
package com.galvanex.sino.ui.fra3.homepage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galvanex.sino.R;

public class HomepageImageTextFragment_ViewBinding implements Unbinder {
  private HomepageImageTextFragment target;

  @UiThread
  public HomepageImageTextFragment_ViewBinding(HomepageImageTextFragment target, View source) {
    this.target = target;

    // Throws when the layout lacks an IRecyclerView with id irv.
    target.irv = Utils.findRequiredViewAsType(source, R.id.irv, "field 'irv'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageImageTextFragment target = this.target;
    // A repeat unbind is detected through the cleared target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.irv = null;
  }
}
