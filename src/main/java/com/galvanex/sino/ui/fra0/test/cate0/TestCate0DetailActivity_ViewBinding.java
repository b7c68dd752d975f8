/*
 * Butter Knife binding for the exam activity: it looks up the progress bar and pager, and routes
 * taps on the pause, back-text and back-icon views to onViewClicked through debouncing listeners.
 * The click views are kept in fields so unbind can detach their listeners and drop every
 * reference.
 */
package com.galvanex.sino.ui.fra0.test.cate0;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanex.sino.R;
import com.ma32767.common.commonwidget.ViewPagerScrolled;

public class TestCate0DetailActivity_ViewBinding implements Unbinder {
  private TestCate0DetailActivity target;

  private View ivBackView;

  private View tvBackView;

  private View ivPauseView;

  @UiThread
  public TestCate0DetailActivity_ViewBinding(TestCate0DetailActivity target) {
    // Binds against the activity's decor view, so the views are found anywhere in its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestCate0DetailActivity_ViewBinding(final TestCate0DetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups fail if a view is missing or of another type; the quoted text names the
    // field in that error.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPagerScrolled.class);
    view = Utils.findRequiredView(source, R.id.iv_pause, "method 'onViewClicked'");
    ivPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestCate0DetailActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.vp = null;

    ivPauseView.setOnClickListener(null);
    ivPauseView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
