/*
 * Connects MyIntegralActivity to its layout. The constructor looks up each annotated view under a
 * root view, casts it to the field's type and stores it in the activity. Each clickable view also
 * gets a debouncing listener that forwards to onViewClicked. Clickable views are kept in this
 * object's own fields as well, so unbind can later detach their listeners. unbind clears the
 * activity's view fields and those listeners and may run only once; a null target marks a binder
 * that has already been unbound.
 */
package com.galvanex.sino.ui.fra3.integral;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanex.sino.R;

public class MyIntegralActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; non-null from construction until unbind, which uses null as its
   * already-cleared marker.
   */
  private MyIntegralActivity target;

  /**
   * Each view* field holds a view that received a click listener and exists only so unbind can
   * remove that listener; all are set in the constructor and nulled in unbind.
   */
  private View viewLine0;

  private View viewLine1;

  private View viewFinish;

  private View viewLearnTimeGoLearn;

  private View viewAudioGoLearn;

  private View viewReviewReadGoLearn;

  private View viewSelectSubjectGoLearn;

  private View viewReadSubjectGoLearn;

  private View viewReciteSubjectGoLearn;

  private View viewGoShare;

  private View viewGoAuthentication;

  private View viewGoPublish;

  /**
   * line_2 has no matching activity field, so this reference is the only place the binding keeps
   * that view.
   */
  private View viewLine2;

  /**
   * Binds against the window's decor view, which contains the whole activity content, so the
   * content view must already be set or every required lookup fails.
   */
  @UiThread
  public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. Each required lookup throws IllegalStateException if the id is
   * missing under source or the view has the wrong type, and the description string names the
   * field or method in the message. A layout change that drops or retypes one of these ids
   * therefore fails here rather than leaving a null field.
   */
  @UiThread
  public MyIntegralActivity_ViewBinding(final MyIntegralActivity target, View source) {
    this.target = target;

    // A scratch variable reused for every view that needs both a field and a listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tBar = Utils.findRequiredViewAsType(source, R.id.t_bar, "field 'tBar'", Toolbar.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvTodayIntegral = Utils.findRequiredViewAsType(source, R.id.tv_today_integral, "field 'tvTodayIntegral'", TextView.class);
    // Click targets are looked up untyped first and then cast, because the same View object is
    // needed for the listener and the view* field as well as for the typed activity field.
    view = Utils.findRequiredView(source, R.id.line_0, "field 'line0' and method 'onViewClicked'");
    target.line0 = Utils.castView(view, R.id.line_0, "field 'line0'", LinearLayout.class);
    viewLine0 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // this one, so a fast double tap reaches onViewClicked once. The anonymous class captures
    // target, which is why unbind removes these listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the actual clicked view, so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_1, "field 'line1' and method 'onViewClicked'");
    target.line1 = Utils.castView(view, R.id.line_1, "field 'line1'", LinearLayout.class);
    viewLine1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvLoginCount = Utils.findRequiredViewAsType(source, R.id.tv_login_count, "field 'tvLoginCount'", TextView.class);
    // tv_finish gets a listener like the other click targets; what a tap does is decided entirely
    // in onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a listener go straight through findRequiredViewAsType and need no view* field.
    target.progressBarLogin = Utils.findRequiredViewAsType(source, R.id.progress_bar_login, "field 'progressBarLogin'", ProgressBar.class);
    target.tvLoginIntegral = Utils.findRequiredViewAsType(source, R.id.tv_login_integral, "field 'tvLoginIntegral'", TextView.class);
    target.tvLoginTips = Utils.findRequiredViewAsType(source, R.id.tv_login_tips, "field 'tvLoginTips'", TextView.class);
    target.tvLearnTime = Utils.findRequiredViewAsType(source, R.id.tv_learn_time, "field 'tvLearnTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_learn_time_go_learn, "field 'tvLearnTimeGoLearn' and method 'onViewClicked'");
    target.tvLearnTimeGoLearn = Utils.castView(view, R.id.tv_learn_time_go_learn, "field 'tvLearnTimeGoLearn'", TextView.class);
    viewLearnTimeGoLearn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.progressBarLearnTime = Utils.findRequiredViewAsType(source, R.id.progress_bar_learn_time, "field 'progressBarLearnTime'", ProgressBar.class);
    target.tvLearnTimeIntegral = Utils.findRequiredViewAsType(source, R.id.tv_learn_time_integral, "field 'tvLearnTimeIntegral'", TextView.class);
    target.tvLearnTimeTips = Utils.findRequiredViewAsType(source, R.id.tv_learn_time_tips, "field 'tvLearnTimeTips'", TextView.class);
    target.tvAudio = Utils.findRequiredViewAsType(source, R.id.tv_audio, "field 'tvAudio'", TextView.class);
    target.tvAudioCount = Utils.findRequiredViewAsType(source, R.id.tv_audio_count, "field 'tvAudioCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_audio_go_learn, "field 'tvAudioGoLearn' and method 'onViewClicked'");
    target.tvAudioGoLearn = Utils.castView(view, R.id.tv_audio_go_learn, "field 'tvAudioGoLearn'", TextView.class);
    viewAudioGoLearn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvReviewRead = Utils.findRequiredViewAsType(source, R.id.tv_review_read, "field 'tvReviewRead'", TextView.class);
    target.tvReviewReadCount = Utils.findRequiredViewAsType(source, R.id.tv_review_read_count, "field 'tvReviewReadCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_review_read_go_learn, "field 'tvReviewReadGoLearn' and method 'onViewClicked'");
    target.tvReviewReadGoLearn = Utils.castView(view, R.id.tv_review_read_go_learn, "field 'tvReviewReadGoLearn'", TextView.class);
    viewReviewReadGoLearn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSelectSubject = Utils.findRequiredViewAsType(source, R.id.tv_select_subject, "field 'tvSelectSubject'", TextView.class);
    target.tvSelectSubjectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_subject_count, "field 'tvSelectSubjectCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_subject_go_learn, "field 'tvSelectSubjectGoLearn' and method 'onViewClicked'");
    target.tvSelectSubjectGoLearn = Utils.castView(view, R.id.tv_select_subject_go_learn, "field 'tvSelectSubjectGoLearn'", TextView.class);
    viewSelectSubjectGoLearn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvReadSubject = Utils.findRequiredViewAsType(source, R.id.tv_read_subject, "field 'tvReadSubject'", TextView.class);
    target.tvReadSubjectCount = Utils.findRequiredViewAsType(source, R.id.tv_read_subject_count, "field 'tvReadSubjectCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_read_subject_go_learn, "field 'tvReadSubjectGoLearn' and method 'onViewClicked'");
    target.tvReadSubjectGoLearn = Utils.castView(view, R.id.tv_read_subject_go_learn, "field 'tvReadSubjectGoLearn'", TextView.class);
    viewReadSubjectGoLearn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvReciteSubject = Utils.findRequiredViewAsType(source, R.id.tv_recite_subject, "field 'tvReciteSubject'", TextView.class);
    target.tvReciteSubjectCount = Utils.findRequiredViewAsType(source, R.id.tv_recite_subject_count, "field 'tvReciteSubjectCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recite_subject_go_learn, "field 'tvReciteSubjectGoLearn' and method 'onViewClicked'");
    target.tvReciteSubjectGoLearn = Utils.castView(view, R.id.tv_recite_subject_go_learn, "field 'tvReciteSubjectGoLearn'", TextView.class);
    viewReciteSubjectGoLearn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    // The share, authentication and publish buttons follow the same look up, cast, store and
    // listen steps as line_0.
    view = Utils.findRequiredView(source, R.id.tv_go_share, "field 'tvGoShare' and method 'onViewClicked'");
    target.tvGoShare = Utils.castView(view, R.id.tv_go_share, "field 'tvGoShare'", TextView.class);
    viewGoShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvOfflineAuthentication is display-only; its clickable counterpart, tv_go_authentication, is
    // bound just below.
    target.tvOfflineAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_offline_authentication, "field 'tvOfflineAuthentication'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_authentication, "field 'tvGoAuthentication' and method 'onViewClicked'");
    target.tvGoAuthentication = Utils.castView(view, R.id.tv_go_authentication, "field 'tvGoAuthentication'", TextView.class);
    viewGoAuthentication = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_publish, "field 'tvGoPublish' and method 'onViewClicked'");
    target.tvGoPublish = Utils.castView(view, R.id.tv_go_publish, "field 'tvGoPublish'", TextView.class);
    viewGoPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.progressBarPublish = Utils.findRequiredViewAsType(source, R.id.progress_bar_publish, "field 'progressBarPublish'", ProgressBar.class);
    target.tvPublishIntegral = Utils.findRequiredViewAsType(source, R.id.tv_publish_integral, "field 'tvPublishIntegral'", TextView.class);
    target.tvPublishTips = Utils.findRequiredViewAsType(source, R.id.tv_publish_tips, "field 'tvPublishTips'", TextView.class);
    // The lookups here are independent of each other, so their order has no effect; they simply
    // follow the order of the activity's field declarations.
    target.progressBarShare = Utils.findRequiredViewAsType(source, R.id.progress_bar_share, "field 'progressBarShare'", ProgressBar.class);
    target.tvShareIntegral = Utils.findRequiredViewAsType(source, R.id.tv_share_integral, "field 'tvShareIntegral'", TextView.class);
    target.tvShareTips = Utils.findRequiredViewAsType(source, R.id.tv_share_tips, "field 'tvShareTips'", TextView.class);
    // line_2 is looked up only to receive the click listener; there is no activity field to
    // assign.
    view = Utils.findRequiredView(source, R.id.line_2, "method 'onViewClicked'");
    viewLine2 = view;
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
    // The field is copied to a local and cleared before anything else, so a second call sees null
    // and throws instead of touching views that were already released.
    MyIntegralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, every view field in MyIntegralActivity reads null, so code there must not
    // use its views once unbinding has happened.
    target.tvTitle = null;
    target.tBar = null;
    target.tvIntegral = null;
    target.tvTodayIntegral = null;
    target.line0 = null;
    target.line1 = null;
    target.tvLogin = null;
    target.tvLoginCount = null;
    target.tvFinish = null;
    target.progressBarLogin = null;
    target.tvLoginIntegral = null;
    target.tvLoginTips = null;
    target.tvLearnTime = null;
    target.tvLearnTimeGoLearn = null;
    target.progressBarLearnTime = null;
    target.tvLearnTimeIntegral = null;
    target.tvLearnTimeTips = null;
    target.tvAudio = null;
    target.tvAudioCount = null;
    target.tvAudioGoLearn = null;
    target.tvReviewRead = null;
    target.tvReviewReadCount = null;
    target.tvReviewReadGoLearn = null;
    target.tvSelectSubject = null;
    target.tvSelectSubjectCount = null;
    target.tvSelectSubjectGoLearn = null;
    target.tvReadSubject = null;
    target.tvReadSubjectCount = null;
    target.tvReadSubjectGoLearn = null;
    target.tvReciteSubject = null;
    target.tvReciteSubjectCount = null;
    target.tvReciteSubjectGoLearn = null;
    target.tvShare = null;
    target.tvGoShare = null;
    target.tvOfflineAuthentication = null;
    target.tvGoAuthentication = null;
    target.tvPublish = null;
    target.tvGoPublish = null;
    target.progressBarPublish = null;
    target.tvPublishIntegral = null;
    target.tvPublishTips = null;
    target.progressBarShare = null;
    target.tvShareIntegral = null;
    target.tvShareTips = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity
    // from views that may outlive it; the field is then nulled too.
    viewLine0.setOnClickListener(null);
    viewLine0 = null;
    viewLine1.setOnClickListener(null);
    viewLine1 = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewLearnTimeGoLearn.setOnClickListener(null);
    viewLearnTimeGoLearn = null;
    viewAudioGoLearn.setOnClickListener(null);
    viewAudioGoLearn = null;
    viewReviewReadGoLearn.setOnClickListener(null);
    viewReviewReadGoLearn = null;
    viewSelectSubjectGoLearn.setOnClickListener(null);
    viewSelectSubjectGoLearn = null;
    viewReadSubjectGoLearn.setOnClickListener(null);
    viewReadSubjectGoLearn = null;
    viewReciteSubjectGoLearn.setOnClickListener(null);
    viewReciteSubjectGoLearn = null;
    viewGoShare.setOnClickListener(null);
    viewGoShare = null;
    viewGoAuthentication.setOnClickListener(null);
    viewGoAuthentication = null;
    viewGoPublish.setOnClickListener(null);
    viewGoPublish = null;
    // line_2 gets the same cleanup even though it never had an activity field.
    viewLine2.setOnClickListener(null);
    viewLine2 = null;
  }
}
