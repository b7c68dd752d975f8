/*
 * Connects Fra0Fragment to an inflated layout by assigning the points text and the two lists to
 * its fields. Six clickable views each get a debounced listener that forwards to onViewClicked.
 * Each clickable view is kept in its own field so unbind can remove its listener and drop the
 * reference. Only the constructor that takes an explicit source view exists, so the caller
 * supplies the root view to search.
 */
package com.galvanex.sino.ui.fra0;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanex.sino.R;

public class Fra0Fragment_ViewBinding implements Unbinder {
  private Fra0Fragment target;

  /**
   * Views that hold click listeners, one for each id handled in onViewClicked.
   */
  private View searchView;

  private View testView;

  private View classicView;

  private View poetryView;

  private View ancientView;

  private View perfectView;

  @UiThread
  public Fra0Fragment_ViewBinding(Fra0Fragment target, View source) {
    this.target = target;

    View view;
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.rvModule = Utils.findRequiredViewAsType(source, R.id.rv_module, "field 'rvModule'", RecyclerView.class);
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
    // These views are found but not assigned to the target, since only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    searchView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables them, so a
    // quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_test, "method 'onViewClicked'");
    testView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_classic, "method 'onViewClicked'");
    classicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_poetry, "method 'onViewClicked'");
    poetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_ancient, "method 'onViewClicked'");
    ancientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_perfect, "method 'onViewClicked'");
    perfectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fra0Fragment target = this.target;
    // Guards against a second unbind, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPoints = null;
    target.rvModule = null;
    target.rvCourse = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    searchView.setOnClickListener(null);
    searchView = null;
    testView.setOnClickListener(null);
    testView = null;
    classicView.setOnClickListener(null);
    classicView = null;
    poetryView.setOnClickListener(null);
    poetryView = null;
    ancientView.setOnClickListener(null);
    ancientView = null;
    perfectView.setOnClickListener(null);
    perfectView = null;
  }
}
