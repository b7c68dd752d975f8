/*
 * Wires the views of a ReciteSubject0Fragment layout into the fragment's fields and sends taps on
 * the backward and forward arrows to the fragment's onViewClicked. The constructor looks up every
 * required view in the source view. After that, unbind must be called once to clear those fields
 * and detach both click listeners; a second call throws.
 */
package com.galvanex.sino.ui.fra0.course.learn;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanex.sino.R;
import com.galvanex.sino.views.EffectsView;
import com.galvanex.sino.views.RecordView;
import com.galvanex.sino.views.ScoreView;

public class ReciteSubject0Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which clears it so that a repeated unbind
   * can be detected.
   */
  private ReciteSubject0Fragment fragment;

  /**
   * Kept only so that unbind can remove the listener set on the backward arrow, which has no other
   * reference here.
   */
  private View backwardView;

  private View forwardView;

  @UiThread
  public ReciteSubject0Fragment_ViewBinding(ReciteSubject0Fragment fragment, View source) {
    this.fragment = fragment;
    // If the id is absent from the layout or the view is of another type, the lookup fails and its
    // message names the quoted field.
    fragment.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    fragment.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    fragment.scoreV = Utils.findRequiredViewAsType(source, R.id.score_v, "field 'scoreV'", ScoreView.class);
    fragment.effectsV = Utils.findRequiredViewAsType(source, R.id.effects_v, "field 'effectsV'", EffectsView.class);
    fragment.recordV = Utils.findRequiredViewAsType(source, R.id.record_v, "field 'recordV'", RecordView.class);
    // fraAnim is bound as a plain View, so any view type under that id is accepted.
    fragment.fraAnim = Utils.findRequiredView(source, R.id.fra_anim, "field 'fraAnim'");
    View view;
    view = Utils.findRequiredView(source, R.id.iv_backward, "field 'ivBackward' and method 'onViewClicked'");
    fragment.ivBackward = Utils.castView(view, R.id.iv_backward, "field 'ivBackward'", ImageView.class);
    backwardView = view;
    // The debouncing listener filters rapid repeated taps, so one quick double tap calls
    // onViewClicked once and does not move two pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_forward, "field 'ivForward' and method 'onViewClicked'");
    fragment.ivForward = Utils.castView(view, R.id.iv_forward, "field 'ivForward'", ImageView.class);
    forwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReciteSubject0Fragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before anything else, so any later call to unbind hits the null check above and
    // throws.
    this.fragment = null;
    fragment.tvTips = null;
    fragment.tvTitle = null;
    fragment.scoreV = null;
    fragment.effectsV = null;
    fragment.recordV = null;
    fragment.fraAnim = null;
    fragment.ivBackward = null;
    fragment.ivForward = null;

    // Removing the listener drops the view's reference to the anonymous class, which captures the
    // fragment.
    backwardView.setOnClickListener(null);
    backwardView = null;
    forwardView.setOnClickListener(null);
    forwardView = null;
  }
}
