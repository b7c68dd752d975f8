/*
 * Attaches the views of MyDataActivity's layout to the activity's fields and sends clicks from
 * nine views to its one onViewClicked handler. The constructor finds each required view under
 * source, casts it to the field's type and assigns it. Each click source is also kept in a field
 * here, so that unbind can detach its listener. unbind is meant to run once: it nulls the
 * activity's view fields and removes every click listener, and a second call throws.
 */
package com.galvanex.sino.ui.fra3.myData;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanex.sino.R;

public class MyDataActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind and then serves as the
   * marker that the bindings are gone.
   */
  private MyDataActivity target;

  /**
   * These click-source views are kept here only so unbind can remove their listeners later.
   */
  private View viewIvAvatar;

  private View viewRelSchool;

  private View viewRelClass;

  private View viewRelAvatar;

  private View viewRelNick;

  private View viewRelRealname;

  private View viewRelProvince;

  private View viewRelCity;

  private View viewRelDistrict;

  /**
   * Uses the window's decor view as the search root, so every bound id must already be in the
   * window's hierarchy when this runs.
   */
  @UiThread
  public MyDataActivity_ViewBinding(MyDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDataActivity_ViewBinding(final MyDataActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tBar = Utils.findRequiredViewAsType(source, R.id.t_bar, "field 'tBar'", Toolbar.class);
    target.ivRightAvatar = Utils.findRequiredViewAsType(source, R.id.iv_right_avatar, "field 'ivRightAvatar'", ImageView.class);
    // The avatar view is both a field and a click source. It is looked up untyped once, kept for
    // unbind, and then cast for the field.
    viewIvAvatar = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(viewIvAvatar, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    // A debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a fast double tap reaches the handler only once.
    viewIvAvatar.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click source in this class calls the same handler, and the view v passed in is
        // what tells them apart.
        target.onViewClicked(v);
      }
    });
    target.ivRightNick = Utils.findRequiredViewAsType(source, R.id.iv_right_nick, "field 'ivRightNick'", ImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.ivRightRealname = Utils.findRequiredViewAsType(source, R.id.iv_right_realname, "field 'ivRightRealname'", ImageView.class);
    target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tvRealname'", TextView.class);
    // The radio buttons and the group are bound as fields only. No listener is attached here, so
    // selection changes never pass through this class.
    target.radioB0 = Utils.findRequiredViewAsType(source, R.id.radioB_0, "field 'radioB0'", RadioButton.class);
    target.radioB1 = Utils.findRequiredViewAsType(source, R.id.radioB_1, "field 'radioB1'", RadioButton.class);
    target.radioG = Utils.findRequiredViewAsType(source, R.id.radioG, "field 'radioG'", RadioGroup.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
    target.ivRightSchool = Utils.findRequiredViewAsType(source, R.id.iv_right_school, "field 'ivRightSchool'", ImageView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    viewRelSchool = Utils.findRequiredView(source, R.id.rel_school, "field 'relSchool' and method 'onViewClicked'");
    target.relSchool = Utils.castView(viewRelSchool, R.id.rel_school, "field 'relSchool'", RelativeLayout.class);
    viewRelSchool.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivRightClass = Utils.findRequiredViewAsType(source, R.id.iv_right_class, "field 'ivRightClass'", ImageView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    viewRelClass = Utils.findRequiredView(source, R.id.rel_class, "field 'relClass' and method 'onViewClicked'");
    target.relClass = Utils.castView(viewRelClass, R.id.rel_class, "field 'relClass'", RelativeLayout.class);
    viewRelClass.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The avatar, nick, real name, province, city and district rows are click sources only. They
    // have no activity field, which is why their descriptions mention just the method.
    viewRelAvatar = Utils.findRequiredView(source, R.id.rel_avatar, "method 'onViewClicked'");
    viewRelAvatar.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewRelNick = Utils.findRequiredView(source, R.id.rel_nick, "method 'onViewClicked'");
    viewRelNick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewRelRealname = Utils.findRequiredView(source, R.id.rel_realname, "method 'onViewClicked'");
    viewRelRealname.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewRelProvince = Utils.findRequiredView(source, R.id.rel_province, "method 'onViewClicked'");
    viewRelProvince.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewRelCity = Utils.findRequiredView(source, R.id.rel_city, "method 'onViewClicked'");
    viewRelCity.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewRelDistrict = Utils.findRequiredView(source, R.id.rel_district, "method 'onViewClicked'");
    viewRelDistrict.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDataActivity target = this.target;
    // Guards against a double unbind, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail at the guard above, even if the rest of this
    // method were interrupted.
    this.target = null;

    // Dropping these references lets the view tree be freed after unbind, even while the activity
    // object lives on.
    target.tvTitle = null;
    target.tBar = null;
    target.ivRightAvatar = null;
    target.ivAvatar = null;
    target.ivRightNick = null;
    target.tvNick = null;
    target.ivRightRealname = null;
    target.tvRealname = null;
    target.radioB0 = null;
    target.radioB1 = null;
    target.radioG = null;
    target.tvProvince = null;
    target.tvCity = null;
    target.tvDistrict = null;
    target.ivRightSchool = null;
    target.tvSchool = null;
    target.relSchool = null;
    target.ivRightClass = null;
    target.tvClass = null;
    target.relClass = null;

    // Each anonymous listener captures target, so removing the listeners breaks the link from the
    // views back to the activity.
    viewIvAvatar.setOnClickListener(null);
    viewIvAvatar = null;
    viewRelSchool.setOnClickListener(null);
    viewRelSchool = null;
    viewRelClass.setOnClickListener(null);
    viewRelClass = null;
    viewRelAvatar.setOnClickListener(null);
    viewRelAvatar = null;
    viewRelNick.setOnClickListener(null);
    viewRelNick = null;
    viewRelRealname.setOnClickListener(null);
    viewRelRealname = null;
    viewRelProvince.setOnClickListener(null);
    viewRelProvince = null;
    viewRelCity.setOnClickListener(null);
    viewRelCity = null;
    viewRelDistrict.setOnClickListener(null);
    viewRelDistrict = null;
  }
}
