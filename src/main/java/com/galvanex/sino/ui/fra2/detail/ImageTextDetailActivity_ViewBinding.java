/*
 * Binds views from the image-text detail layout into the activity's fields by id, and routes taps
 * on six of them to the activity's single onViewClicked method. The constructor looks up every
 * view under the given root, and a missing view or a view of the wrong type stops binding with an
 * error. The six clickable views are also kept in this object's own fields so that unbind can
 * detach their listeners later. unbind clears both the activity fields and those listeners, and is
 * valid only once per binding.
 */
package com.galvanex.sino.ui.fra2.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.galvanex.sino.R;

/**
 * Holds the activity between construction and unbind, plus the clickable views that need their
 * listeners removed.
 */
public class ImageTextDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what makes a second unbind call fail.
   */
  private ImageTextDetailActivity target;

  /**
   * This field and the five like it below exist only so unbind can reach each clickable view and
   * remove its listener after the activity's own field has been nulled.
   */
  private View ivAvatarView;

  private View tvFollowView;

  private View tvCancelFollowView;

  private View tvTipsView;

  private View tvSendView;

  private View ivCollectView;

  @UiThread
  public ImageTextDetailActivity_ViewBinding(ImageTextDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageTextDetailActivity_ViewBinding(final ImageTextDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tBar = Utils.findRequiredViewAsType(source, R.id.t_bar, "field 'tBar'", Toolbar.class);
    // The description names both the field and the click method, so a failed lookup reports every
    // use of this id.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    // Each listener captures the final target and forwards to the same method, and the debouncing
    // base class suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through, which is the only thing telling the shared handler
        // which of the six views fired.
        target.onViewClicked(v);
      }
    });
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_follow, "field 'tvCancelFollow' and method 'onViewClicked'");
    target.tvCancelFollow = Utils.castView(view, R.id.tv_cancel_follow, "field 'tvCancelFollow'", TextView.class);
    tvCancelFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'ivArrowRight'", ImageView.class);
    target.expandTv = Utils.findRequiredViewAsType(source, R.id.expand_tv, "field 'expandTv'", ExpandableTextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.ivAvatar0 = Utils.findRequiredViewAsType(source, R.id.iv_avatar_0, "field 'ivAvatar0'", ImageView.class);
    // The tips text is one of the six clickable views, even though the comment-count and avatar
    // views around it are bound without listeners.
    view = Utils.findRequiredView(source, R.id.tv_tips, "field 'tvTips' and method 'onViewClicked'");
    target.tvTips = Utils.castView(view, R.id.tv_tips, "field 'tvTips'", TextView.class);
    tvTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.irv = Utils.findRequiredViewAsType(source, R.id.irv, "field 'irv'", IRecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
    target.line0 = Utils.findRequiredViewAsType(source, R.id.line_0, "field 'line0'", LinearLayout.class);
    target.nestedSv = Utils.findRequiredViewAsType(source, R.id.nested_sv, "field 'nestedSv'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageTextDetailActivity target = this.target;
    // A second unbind, or an unbind after clearing, throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so the binding drops its reference to the activity even though the
    // rest of this method still works on a local copy.
    this.target = null;

    target.tvTitle = null;
    target.tBar = null;
    target.ivAvatar = null;
    target.tvNick = null;
    target.tvDate = null;
    target.tvFollow = null;
    target.tvCancelFollow = null;
    target.ivArrowRight = null;
    target.expandTv = null;
    target.rv = null;
    target.rel = null;
    target.tvCommentCount = null;
    target.ivAvatar0 = null;
    target.tvTips = null;
    target.irv = null;
    target.etContent = null;
    target.tvSend = null;
    target.line = null;
    target.line0 = null;
    target.nestedSv = null;
    target.ivCollect = null;

    // The anonymous listeners hold the activity, so removing them stops the views from keeping it
    // reachable after unbind.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    tvCancelFollowView.setOnClickListener(null);
    tvCancelFollowView = null;
    tvTipsView.setOnClickListener(null);
    tvTipsView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
  }
}
