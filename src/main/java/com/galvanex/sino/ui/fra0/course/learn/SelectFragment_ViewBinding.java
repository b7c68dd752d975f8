/*
 * Connects a SelectFragment to its inflated layout. The constructor looks up each required view by
 * id, stores it in the fragment's fields, and routes clicks on the backward, forward and speak
 * buttons to onViewClicked. unbind undoes all of this once, leaving the fragment's view fields
 * null.
 */
package com.galvanex.sino.ui.fra0.course.learn;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanex.sino.R;
import com.galvanex.sino.views.EffectsView;

public class SelectFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the bindings were already released.
   */
  private SelectFragment target;

  /**
   * These keep the clickable views so unbind can remove their listeners. The speak button has no
   * fragment field, so ivSpeakView is its only reference.
   */
  private View ivBackwardView;
  private View ivForwardView;
  private View ivSpeakView;

  @UiThread
  public SelectFragment_ViewBinding(final SelectFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has the
    // wrong type, so the layout must contain every one of these views.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.effectsV = Utils.findRequiredViewAsType(source, R.id.effects_v, "field 'effectsV'", EffectsView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.fraAnim = Utils.findRequiredView(source, R.id.fra_anim, "field 'fraAnim'");
    View view;
    view = Utils.findRequiredView(source, R.id.iv_backward, "field 'ivBackward' and method 'onViewClicked'");
    target.ivBackward = Utils.castView(view, R.id.iv_backward, "field 'ivBackward'", ImageView.class);
    ivBackwardView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_forward, "field 'ivForward' and method 'onViewClicked'");
    target.ivForward = Utils.castView(view, R.id.iv_forward, "field 'ivForward'", ImageView.class);
    ivForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_speak, "method 'onViewClicked'");
    ivSpeakView = view;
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
    SelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.effectsV = null;
    target.tvTitle = null;
    target.fraAnim = null;
    target.ivBackward = null;
    target.ivForward = null;

    ivBackwardView.setOnClickListener(null);
    ivBackwardView = null;
    ivForwardView.setOnClickListener(null);
    ivForwardView = null;
    ivSpeakView.setOnClickListener(null);
    ivSpeakView = null;
  }
}
