/*
 * Connects the activity's views and its download-button click: the two-argument constructor looks
 * up four required views by id, assigns them to the activity's fields, and attaches a debouncing
 * listener that calls onViewClicked. unbind clears the fields and the listener, and may run only
 * once per binding.
 */
package com.galvanex.sino.ui.fra0.course.reviewModel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanex.sino.R;

public class ReviewModelActivity_ViewBinding implements Unbinder {
  private ReviewModelActivity target;

  private View view7f090495;

  @UiThread
  public ReviewModelActivity_ViewBinding(ReviewModelActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewModelActivity_ViewBinding(final ReviewModelActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tBar = Utils.findRequiredViewAsType(source, R.id.t_bar, "field 'tBar'", Toolbar.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_download, "method 'onViewClicked'");
    // Kept so unbind can detach the click listener from this view.
    view7f090495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewModelActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tBar = null;
    target.tvCourseName = null;
    target.rv = null;

    view7f090495.setOnClickListener(null);
    view7f090495 = null;
  }
}
