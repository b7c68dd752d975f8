/*
 * Binds the recitation page's tips text, score, effects and record views, plus both arrows, into
 * ReciteSubject1Fragment, and sends arrow taps to its onViewClicked. Unlike the ReciteSubject0
 * binding, it has no title or fraAnim field. unbind clears every bound field and both listeners,
 * and may run only once.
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

public class ReciteSubject1Fragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind, which sets it to null so that a second unbind throws.
   */
  private ReciteSubject1Fragment fragment;

  private View backwardView;

  private View forwardView;

  @UiThread
  public ReciteSubject1Fragment_ViewBinding(ReciteSubject1Fragment fragment, View source) {
    this.fragment = fragment;
    // Each required lookup throws, naming the quoted field, if the layout lacks the id or the view
    // has a different type.
    fragment.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    fragment.scoreV = Utils.findRequiredViewAsType(source, R.id.score_v, "field 'scoreV'", ScoreView.class);
    fragment.effectsV = Utils.findRequiredViewAsType(source, R.id.effects_v, "field 'effectsV'", EffectsView.class);
    fragment.recordV = Utils.findRequiredViewAsType(source, R.id.record_v, "field 'recordV'", RecordView.class);
    View view;
    // A single lookup serves both the ivBackward field and the click listener; the same view is
    // kept in backwardView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_backward, "field 'ivBackward' and method 'onViewClicked'");
    fragment.ivBackward = Utils.castView(view, R.id.iv_backward, "field 'ivBackward'", ImageView.class);
    backwardView = view;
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
    ReciteSubject1Fragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so the guard above rejects any repeated unbind.
    this.fragment = null;
    fragment.tvTips = null;
    fragment.scoreV = null;
    fragment.effectsV = null;
    fragment.recordV = null;
    fragment.ivBackward = null;
    fragment.ivForward = null;

    // Detaching the listeners stops the arrow views from referencing the fragment through the
    // anonymous classes.
    backwardView.setOnClickListener(null);
    backwardView = null;
    forwardView.setOnClickListener(null);
    forwardView = null;
  }
}
