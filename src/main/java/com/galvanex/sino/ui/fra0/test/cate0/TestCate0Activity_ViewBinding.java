/*
 * Binds TestCate0Activity's eight view fields by id and routes clicks on the start-test button to
 * onViewClicked. unbind clears the fields and the listener, and it may be called only once.
 */
package com.galvanex.sino.ui.fra0.test.cate0;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanex.sino.R;

public class TestCate0Activity_ViewBinding implements Unbinder {
  private TestCate0Activity target;

  private View startTestView;

  @UiThread
  public TestCate0Activity_ViewBinding(TestCate0Activity target) {
    // The activity form searches from the window's decor view, which contains the whole activity
    // layout, then defers to the two-argument constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestCate0Activity_ViewBinding(final TestCate0Activity target, View source) {
    this.target = target;

    View view;
    target.tvGradual = Utils.findRequiredViewAsType(source, R.id.tv_gradual, "field 'tvGradual'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tBar = Utils.findRequiredViewAsType(source, R.id.t_bar, "field 'tBar'", Toolbar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSelectSubjectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_subject_count, "field 'tvSelectSubjectCount'", TextView.class);
    target.tvReadSubjectCount = Utils.findRequiredViewAsType(source, R.id.tv_read_subject_count, "field 'tvReadSubjectCount'", TextView.class);
    target.tvReciteSubjectCount = Utils.findRequiredViewAsType(source, R.id.tv_recite_subject_count, "field 'tvReciteSubjectCount'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    // The description names the method rather than a field, so if the button is missing the error
    // points at onViewClicked.
    view = Utils.findRequiredView(source, R.id.bt_start_test, "method 'onViewClicked'");
    startTestView = view;
    // Debounced so that a quick double tap reaches onViewClicked only once and does not send two
    // start requests together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestCate0Activity target = this.target;
    // A second unbind finds target null and throws before reaching any of the field assignments.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGradual = null;
    target.tvTitle = null;
    target.tBar = null;
    target.tvName = null;
    target.tvSelectSubjectCount = null;
    target.tvReadSubjectCount = null;
    target.tvReciteSubjectCount = null;
    target.tvMinute = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    startTestView.setOnClickListener(null);
    startTestView = null;
  }
}
