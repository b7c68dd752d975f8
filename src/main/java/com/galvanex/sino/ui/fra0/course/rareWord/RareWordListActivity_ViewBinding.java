/*
 * Binds RareWordListActivity's title, toolbar and pager fields to views in its window and nulls
 * them on unbind. It adds no click listeners, so unbind only clears fields. The one-argument
 * constructor searches from the window's decor view, so the content view must already be set.
 */
package com.galvanex.sino.ui.fra0.course.rareWord;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvanex.sino.R;
import com.ma32767.common.commonwidget.ViewPagerScrolled;

public class RareWordListActivity_ViewBinding implements Unbinder {
  private RareWordListActivity target;

  @UiThread
  public RareWordListActivity_ViewBinding(RareWordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RareWordListActivity_ViewBinding(RareWordListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tBar = Utils.findRequiredViewAsType(source, R.id.t_bar, "field 'tBar'", Toolbar.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPagerScrolled.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RareWordListActivity target = this.target;
    // A repeated unbind throws rather than clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tBar = null;
    target.vp = null;
  }
}
