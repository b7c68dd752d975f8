/*
 * Butter Knife binding for CollectAudioFragment: the constructor looks up the list view in the
 * given root view and assigns it to the fragment, and unbind releases it.
 */
package com.galvanex.sino.ui.fra3.myCollect;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galvanex.sino.R;

public class CollectAudioFragment_ViewBinding implements Unbinder {
  private CollectAudioFragment target;

  @UiThread
  public CollectAudioFragment_ViewBinding(CollectAudioFragment target, View source) {
    this.target = target;

    // Fails with an exception naming field 'irv' if the layout has no view with that id or the
    // view is of another type.
    target.irv = Utils.findRequiredViewAsType(source, R.id.irv, "field 'irv'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectAudioFragment target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.irv = null;
  }
}
