/*
 * Fills AudioDetailActivity's annotated view fields from a root view and connects the collect
 * icon's clicks to onViewClicked through a debouncing listener. The one-argument constructor uses
 * the activity window's decor view as that root. unbind nulls the fields and detaches the listener
 * again, and it may run only once.
 */
package com.galvanex.sino.ui.fra2.detail;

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
import com.galvanex.sino.views.AudioView;

public class AudioDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the bindings as already released.
   */
  private AudioDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener it attached.
   */
  private View viewIvCollect;

  @UiThread
  public AudioDetailActivity_ViewBinding(AudioDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioDetailActivity_ViewBinding(final AudioDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tBar = Utils.findRequiredViewAsType(source, R.id.t_bar, "field 'tBar'", Toolbar.class);
    target.audioV = Utils.findRequiredViewAsType(source, R.id.audio_v, "field 'audioV'", AudioView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The collect view is looked up once and serves both as the field and as the click source; the
    // description names both uses for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    viewIvCollect = view;
    // The debouncing listener forwards a click to onViewClicked, so rapid repeated taps do not
    // each fire a favorite request.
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
    AudioDetailActivity target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tBar = null;
    target.audioV = null;
    target.tvTips = null;
    target.tvName = null;
    target.tvContent = null;
    target.ivCollect = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    viewIvCollect.setOnClickListener(null);
    viewIvCollect = null;
  }
}
