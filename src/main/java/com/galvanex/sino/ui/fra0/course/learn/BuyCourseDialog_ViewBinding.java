/*
 * Connects the purchase dialog's layout to its fields and click handler. The constructor looks up
 * tv_tips and line into the fragment's fields and wires the close, cancel and ok views to
 * onViewClicked. unbind clears all of these again. Binding happens once per created view, and
 * unbind may be called only once per binding.
 */
package com.galvanex.sino.ui.fra0.course.learn;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanex.sino.R;

public class BuyCourseDialog_ViewBinding implements Unbinder {
  private BuyCourseDialog target;

  private View closeView;
  private View cancelView;
  private View okView;

  @UiThread
  public BuyCourseDialog_ViewBinding(final BuyCourseDialog target, View view) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so the layout and the field types must agree.
    target.tvTips = Utils.findRequiredViewAsType(view, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.line = Utils.findRequiredViewAsType(view, R.id.line, "field 'line'", LinearLayout.class);
    closeView = Utils.findRequiredView(view, R.id.iv_close, "method 'onViewClicked'");
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap on ok yields one onViewClicked call.
    closeView.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View view) {
      target.onViewClicked(view);
    }
  });
    cancelView = Utils.findRequiredView(view, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View view) {
      target.onViewClicked(view);
    }
  });
    okView = Utils.findRequiredView(view, R.id.tv_ok, "method 'onViewClicked'");
    okView.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View view) {
      target.onViewClicked(view);
    }
  });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyCourseDialog target = this.target;
    // A second unbind throws. target is nulled before the fields, so the release happens exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.line = null;

    // Removing each listener drops the reference its anonymous class holds to the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
