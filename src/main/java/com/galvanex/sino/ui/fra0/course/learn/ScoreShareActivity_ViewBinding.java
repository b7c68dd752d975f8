/*
 * Binds the share screen's toolbar, score text, avatar and nickname into ScoreShareActivity and
 * sends taps on the share button to its onViewClicked. The one-argument constructor binds against
 * the window's decor view, so the content view must already be set. unbind clears the fields and
 * the listener, and may run only once.
 */
package com.galvanex.sino.ui.fra0.course.learn;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanex.sino.R;

public class ScoreShareActivity_ViewBinding implements Unbinder {
  private ScoreShareActivity activity;

  /**
   * The share button has no field on the activity; it is kept here only so that unbind can detach
   * its listener.
   */
  private View shareButton;

  @UiThread
  public ScoreShareActivity_ViewBinding(ScoreShareActivity activity) {
    // Uses the decor view as the root, so every lookup searches the whole window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ScoreShareActivity_ViewBinding(ScoreShareActivity activity, View source) {
    this.activity = activity;
    activity.tBar = Utils.findRequiredViewAsType(source, R.id.t_bar, "field 'tBar'", Toolbar.class);
    activity.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    activity.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    activity.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    View view;
    // The error message names only the method, because no field receives this view.
    view = Utils.findRequiredView(source, R.id.bt_share, "method 'onViewClicked'");
    shareButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreShareActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so that a second unbind fails on the null check.
    this.activity = null;
    activity.tBar = null;
    activity.tvContent = null;
    activity.ivAvatar = null;
    activity.tvNick = null;

    // Detaching the listener drops the button's reference to the activity held by the anonymous
    // class.
    shareButton.setOnClickListener(null);
    shareButton = null;
  }
}
