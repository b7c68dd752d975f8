/*
 * Binds ReviewModelListActivity's views, click handlers and resource arrays by id, and later
 * removes them. The constructor looks up each required view, stores the typed ones in the
 * activity's fields and gives each clickable view a debounced listener. Every listener forwards to
 * the activity's single onViewClicked, which tells the views apart by their id. After the views,
 * it loads the theme and value arrays from resources. unbind reverses the view and listener work
 * and may run only once per binding.
 */
package com.galvanex.sino.ui.fra0.course.reviewModel;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanex.sino.R;
import com.galvanex.sino.views.RecordView;

public class ReviewModelListActivity_ViewBinding implements Unbinder {
    private ReviewModelListActivity target;

    /**
     * These views are kept only so that unbind can detach their listeners. The setting and back
     * views have no field on the activity, so these are their only references.
     */
    private View ivBackwardView;
    private View ivForwardView;
    private View ivPlaybackView;
    private View ivBgMusicView;
    private View ivShareView;
    private View ivListenView;
    private View ivSettingView;
    private View ivBackView;

    /**
     * The decor view is used as the lookup root, so the activity's content view must already be
     * set. Otherwise the required lookups below cannot find their ids.
     */
    @UiThread
    public ReviewModelListActivity_ViewBinding(ReviewModelListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReviewModelListActivity_ViewBinding(final ReviewModelListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // error message carries the quoted field description.
        target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
        target.tvLessonName = Utils.findRequiredViewAsType(source, R.id.tv_lesson_name, "field 'tvLessonName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_backward, "field 'ivBackward' and method 'onViewClicked'");
        target.ivBackward = Utils.castView(view, R.id.iv_backward, "field 'ivBackward'", ImageView.class);
        ivBackwardView = view;
        // The debouncing listener drops a click that arrives before its pending re-enable has run
        // on the main thread. This stops a quick double tap from calling onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // recordV is found by id but gets no listener, so clicks on it never reach onViewClicked.
        target.recordV = Utils.findRequiredViewAsType(source, R.id.record_v, "field 'recordV'", RecordView.class);
        view = Utils.findRequiredView(source, R.id.iv_forward, "field 'ivForward' and method 'onViewClicked'");
        target.ivForward = Utils.castView(view, R.id.iv_forward, "field 'ivForward'", ImageView.class);
        ivForwardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_playback, "field 'ivPlayback' and method 'onViewClicked'");
        target.ivPlayback = Utils.castView(view, R.id.iv_playback, "field 'ivPlayback'", ImageView.class);
        ivPlaybackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bg_music, "field 'ivBgMusic' and method 'onViewClicked'");
        target.ivBgMusic = Utils.castView(view, R.id.iv_bg_music, "field 'ivBgMusic'", ImageView.class);
        ivBgMusicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_listen, "field 'iv_listen' and method 'onViewClicked'");
        target.iv_listen = Utils.castView(view, R.id.iv_listen, "field 'iv_listen'", ImageView.class);
        ivListenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_foot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'll_foot'", LinearLayout.class);
        // Setting and back get a handler but no activity field, so the activity can reach them
        // only through onViewClicked's view argument.
        view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
        ivSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The arrays are read through the source view's context and assigned once. unbind does not
        // clear them, so they stay on the activity after unbinding.
        Resources res = source.getContext().getResources();
        target.themeArray = res.getIntArray(R.array.theme_array);
        target.fontSizeValueArray = res.getIntArray(R.array.font_size_value_array);
        target.fontValueArray = res.getStringArray(R.array.font_value_array);
        target.bgMusicValueArray = res.getStringArray(R.array.bg_music_value_array);
    }

    /**
     * The target is cleared before any other work, so a second call throws. The listeners capture
     * the activity, so detaching them removes the views' last reference to it.
     */
    @Override
    @CallSuper
    public void unbind() {
        ReviewModelListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCourseName = null;
        target.tvLessonName = null;
        target.tvContent = null;
        target.line = null;
        target.ivBackward = null;
        target.recordV = null;
        target.ivForward = null;
        target.ivPlayback = null;
        target.ivBgMusic = null;
        target.ivShare = null;
        target.iv_listen = null;
        target.ll_foot = null;

        ivBackwardView.setOnClickListener(null);
        ivBackwardView = null;
        ivForwardView.setOnClickListener(null);
        ivForwardView = null;
        ivPlaybackView.setOnClickListener(null);
        ivPlaybackView = null;
        ivBgMusicView.setOnClickListener(null);
        ivBgMusicView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        ivListenView.setOnClickListener(null);
        ivListenView = null;
        ivSettingView.setOnClickListener(null);
        ivSettingView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
