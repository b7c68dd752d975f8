/*
 * Binder for MySetting that assigns its five view fields and sends taps on six rows and buttons to
 * onViewClicked, which tells them apart by view id. Each clickable view is kept in its own field
 * so that unbind can remove its listener. Unbind then nulls the activity's fields and the target,
 * and a second call throws.
 */
package com.galvanex.sino.ui.fra3.setting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanex.sino.R;

public class MySetting_ViewBinding implements Unbinder {
  private MySetting target;

  /**
   * Clickable views are held here only so that unbind can detach their listeners.
   */
  private View logoutView;

  private View updatePwdView;

  private View messageSettingView;

  private View checkUpdateView;

  private View clearCacheView;

  private View protocolView;

  @UiThread
  public MySetting_ViewBinding(MySetting target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySetting_ViewBinding(final MySetting target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tBar = Utils.findRequiredViewAsType(source, R.id.t_bar, "field 'tBar'", Toolbar.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    // The logout button is both a bound field and a click source. It is found once as a plain view
    // and then cast, so the same object serves both roles.
    view = Utils.findRequiredView(source, R.id.bt_logout, "field 'btLogout' and method 'onViewClicked'");
    target.btLogout = Utils.castView(view, R.id.bt_logout, "field 'btLogout'", Button.class);
    logoutView = view;
    // The debouncing listener ignores a rapid second tap instead of letting it reach onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // Rows bound only for clicks are looked up but not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.rel_update_pwd, "method 'onViewClicked'");
    updatePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_message_setting, "method 'onViewClicked'");
    messageSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_check_update, "method 'onViewClicked'");
    checkUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_clear_cache, "method 'onViewClicked'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_protocol, "method 'onViewClicked'");
    protocolView = view;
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
    MySetting target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled so that the activity no longer holds its views through this binding.
    target.tvTitle = null;
    target.tBar = null;
    target.tvCache = null;
    target.btLogout = null;
    target.tvVersion = null;

    // Listeners are cleared before the references are dropped, so the views no longer call back
    // into the activity.
    logoutView.setOnClickListener(null);
    logoutView = null;
    updatePwdView.setOnClickListener(null);
    updatePwdView = null;
    messageSettingView.setOnClickListener(null);
    messageSettingView = null;
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;

    this.target = null;
  }
}
