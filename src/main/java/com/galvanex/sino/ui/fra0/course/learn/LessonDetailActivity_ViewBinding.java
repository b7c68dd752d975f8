/*
 * Connects the lesson screen's layout to its fields and click handler. It looks up the progress
 * bar and the pager, and wires the pause, text-back and back views to onViewClicked. unbind clears
 * all of these again. The one-argument constructor searches the activity's whole window, while the
 * two-argument form searches a given view.
 */
package com.galvanex.sino.ui.fra0.course.learn;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanex.sino.R;
import com.ma32767.common.commonwidget.ViewPagerScrolled;

public class LessonDetailActivity_ViewBinding implements Unbinder {
  private LessonDetailActivity target;

  private View pauseView;
  private View backTextView;
  private View backView;

  @UiThread
  public LessonDetailActivity_ViewBinding(LessonDetailActivity target) {
    // The window's decor view holds the whole content, so any id in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LessonDetailActivity_ViewBinding(final LessonDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPagerScrolled.class);
    pauseView = Utils.findRequiredView(source, R.id.iv_pause, "method 'onViewClicked'");
    // Each listener drops repeat clicks until the current one is handled, so a quick double tap on
    // pause does not open the dialog twice.
    pauseView.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View clicked) {
      target.onViewClicked(clicked);
    }
  });
    backTextView = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    backTextView.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View clicked) {
      target.onViewClicked(clicked);
    }
  });
    backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View clicked) {
      target.onViewClicked(clicked);
    }
  });
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonDetailActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.vp = null;

    // Removing listeners drops the references the anonymous listeners hold to the activity.
    pauseView.setOnClickListener(null);
    pauseView = null;
    backTextView.setOnClickListener(null);
    backTextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
