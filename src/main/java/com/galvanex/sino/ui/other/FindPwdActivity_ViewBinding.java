/*
 * Wires FindPwdActivity's views into its fields and sends clicks on the obtain-code button and the
 * commit button to onViewClicked; unbind undoes both. BaseActivity.bindViews finds this class by
 * its name and calls the (target, View) constructor after setContentView, and
 * BaseActivity.onDestroy calls unbind. Each lookup throws if its id is missing from the layout or
 * the view has another type, and the message names the field.
 */
package com.galvanex.sino.ui.other;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanex.sino.R;
import com.ma32767.custom.views.TimeButtonV1;

public class FindPwdActivity_ViewBinding implements Unbinder {
  private FindPwdActivity target;

  /**
   * Kept only so unbind can clear the listeners set on these two views; the commit button has no
   * field in the activity.
   */
  private View tbObtainCodeView;
  private View commitView;

  @UiThread
  public FindPwdActivity_ViewBinding(FindPwdActivity target) {
    // Binds against the window's decor view, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tBar = Utils.findRequiredViewAsType(source, R.id.t_bar, "field 'tBar'", Toolbar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", AppCompatEditText.class);
    // One view is both the tbObtainCode field and a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tb_obtain_code, "field 'tbObtainCode' and method 'onViewClicked'");
    target.tbObtainCode = Utils.castView(view, R.id.tb_obtain_code, "field 'tbObtainCode'", TimeButtonV1.class);
    tbObtainCodeView = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until the main thread
    // re-enables them, so a quick double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", AppCompatEditText.class);
    // Both listeners call the same onViewClicked, which tells the buttons apart by view id.
    view = Utils.findRequiredView(source, R.id.bt_commit, "method 'onViewClicked'");
    commitView = view;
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
    FindPwdActivity target = this.target;
    // A second unbind throws instead of clearing twice, and target is nulled first so that check
    // holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tBar = null;
    target.etPhone = null;
    target.etVerifyCode = null;
    target.tbObtainCode = null;
    target.etPwd = null;

    // The listeners capture the activity, so they are removed; otherwise a view kept alive
    // elsewhere would keep the activity too.
    tbObtainCodeView.setOnClickListener(null);
    tbObtainCodeView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
