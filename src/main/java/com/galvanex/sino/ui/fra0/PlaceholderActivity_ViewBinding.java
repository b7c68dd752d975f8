/*
 * Assigns PlaceholderActivity's title text and toolbar from the layout, and unbind clears both;
 * the constructor that takes only the activity searches the window's decor view.
 */
package com.galvanex.sino.ui.fra0;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvanex.sino.R;

public class PlaceholderActivity_ViewBinding implements Unbinder {
  private PlaceholderActivity target;

  @UiThread
  public PlaceholderActivity_ViewBinding(PlaceholderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaceholderActivity_ViewBinding(PlaceholderActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tBar = Utils.findRequiredViewAsType(source, R.id.t_bar, "field 'tBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceholderActivity target = this.target;
    // Throws on a second unbind, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tBar = null;
  }
}
