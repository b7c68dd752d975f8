/*
 * Butter Knife binding for CollectImageTextFragment: it finds the list view in the supplied root,
 * assigns it to the fragment, and clears that field on unbind.
 */
package com.galvanex.sino.ui.fra3.myCollect;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galvanex.sino.R;

public class CollectImageTextFragment_ViewBinding implements Unbinder {
  private CollectImageTextFragment target;

  @UiThread
  public CollectImageTextFragment_ViewBinding(CollectImageTextFragment target, View source) {
    this.target = target;

    // Throws, naming field 'irv', if R.id.irv is absent from the source view or is not an
    // IRecyclerView.
    target.irv = Utils.findRequiredViewAsType(source, R.id.irv, "field 'irv'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectImageTextFragment target = this.target;
    // unbind is one-shot; target is nulled below, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.irv = null;
  }
}
