/*
 * Butter Knife binding for CollectLessonFragment: the constructor assigns the list view found in
 * the root view to the fragment, and unbind sets it back to null.
 */
package com.galvanex.sino.ui.fra3.myCollect;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galvanex.sino.R;

public class CollectLessonFragment_ViewBinding implements Unbinder {
  private CollectLessonFragment target;

  @UiThread
  public CollectLessonFragment_ViewBinding(CollectLessonFragment target, View source) {
    this.target = target;

    // Throws, naming field 'irv', if the view with this id is missing or has another type.
    target.irv = Utils.findRequiredViewAsType(source, R.id.irv, "field 'irv'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectLessonFragment target = this.target;
    // Guards against unbinding twice: target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.irv = null;
  }
}
