/*
 * Binds TestAct's three annotated fields to required views found by ID under a source view, and
 * clears them again on unbind. Each lookup goes through Utils.findRequiredViewAsType with the
 * field name, so a missing or wrongly typed view fails with a message naming that field.
 */
package com.ma32767.custom.other;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ma32767.custom.R;

public class TestAct_ViewBinding implements Unbinder {
  private TestAct target;

  @UiThread
  public TestAct_ViewBinding(TestAct target) {
    // Uses the window's decor view as the source, so views anywhere in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    TestAct target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tBar = null;
    target.fraContent = null;
  }

  @UiThread
  public TestAct_ViewBinding(TestAct target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tBar = Utils.findRequiredViewAsType(source, R.id.t_bar, "field 'tBar'", Toolbar.class);
    target.fraContent = Utils.findRequiredViewAsType(source, R.id.fra_content, "field 'fraContent'", FrameLayout.class);
  }
}
