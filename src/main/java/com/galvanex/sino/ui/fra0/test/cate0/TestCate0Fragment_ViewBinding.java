/*
 * Butter Knife binding for the course and exam screen: it looks up the course list and the exam
 * list by id, failing if either is missing or of the wrong type. unbind clears both fields, and a
 * second unbind throws.
 */
package com.galvanex.sino.ui.fra0.test.cate0;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galvanex.sino.R;

public class TestCate0Fragment_ViewBinding implements Unbinder {
  private TestCate0Fragment target;

  @UiThread
  public TestCate0Fragment_ViewBinding(TestCate0Fragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.irv = Utils.findRequiredViewAsType(source, R.id.irv, "field 'irv'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestCate0Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.irv = null;
  }
}
