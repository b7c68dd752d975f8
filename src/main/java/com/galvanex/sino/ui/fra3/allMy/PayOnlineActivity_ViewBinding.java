/*
 * Fills PayOnlineActivity's toolbar, text, button and radio fields with views found under a source
 * view, by default the decor view. It wires the pay button to target.onClick through a
 * DebouncingOnClickListener, which drops rapid repeat clicks. unbind clears every field and
 * detaches that listener.
 */
package com.galvanex.sino.ui.fra3.allMy;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanex.sino.R;

public class PayOnlineActivity_ViewBinding implements Unbinder {
  private PayOnlineActivity target;

  /**
   * The pay button view is kept here so unbind can remove its click listener after the field on
   * the target is nulled.
   */
  private View viewSurePay;

  @UiThread
  public PayOnlineActivity_ViewBinding(PayOnlineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOnlineActivity_ViewBinding(final PayOnlineActivity target, View source) {
    this.target = target;

    View view;
    target.t_bar = Utils.findRequiredViewAsType(source, R.id.t_bar, "field 't_bar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // The plain lookup is used because the same View is both cast into bt_sure_pay and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.bt_sure_pay, "field 'bt_sure_pay' and method 'onClick'");
    target.bt_sure_pay = Utils.castView(view, R.id.bt_sure_pay, "field 'bt_sure_pay'", Button.class);
    viewSurePay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rb_0 = Utils.findRequiredViewAsType(source, R.id.rb_0, "field 'rb_0'", RadioButton.class);
    target.rb_1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb_1'", RadioButton.class);
    target.rb_2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb_2'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayOnlineActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.t_bar = null;
    target.tv_title = null;
    target.tv_type = null;
    target.tv_content = null;
    target.bt_sure_pay = null;
    target.rb_0 = null;
    target.rb_1 = null;
    target.rb_2 = null;

    // Detaching the listener means a click arriving after unbind no longer calls onClick on the
    // released activity.
    viewSurePay.setOnClickListener(null);
    viewSurePay = null;
  }
}
