/*
 * Wires RareWordActivity's annotated view fields and its button click to views found in the
 * layout, and clears them again on unbind. The one-argument constructor uses the window's decor
 * view as the search root, so the content view must already be set. The button's view is kept
 * separately so that unbind can detach its listener.
 */
package com.galvanex.sino.ui.fra0.course.rareWord;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanex.sino.R;

public class RareWordActivity_ViewBinding implements Unbinder {
  private RareWordActivity target;

  private View viewFocusLearnWord;

  @UiThread
  public RareWordActivity_ViewBinding(RareWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RareWordActivity_ViewBinding(final RareWordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tBar = Utils.findRequiredViewAsType(source, R.id.t_bar, "field 'tBar'", Toolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // Looked up as a plain View first because the same view is both cast into the field and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.bt_focus_learn_word, "field 'btFocusLearnWord' and method 'onViewClicked'");
    target.btFocusLearnWord = Utils.castView(view, R.id.bt_focus_learn_word, "field 'btFocusLearnWord'", Button.class);
    viewFocusLearnWord = view;
    // DebouncingOnClickListener drops rapid repeat taps, so onViewClicked is not fired twice in
    // quick succession.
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
    RareWordActivity target = this.target;
    // A second unbind call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tBar = null;
    target.rv = null;
    target.tvTips = null;
    target.btFocusLearnWord = null;

    // Removing the listener stops the button from calling back into the activity after unbind.
    viewFocusLearnWord.setOnClickListener(null);
    viewFocusLearnWord = null;
  }
}
