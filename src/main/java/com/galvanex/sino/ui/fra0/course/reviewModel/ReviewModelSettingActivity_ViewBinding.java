/*
 * Binds ReviewModelSettingActivity's views, click handlers and resource arrays by id, and later
 * removes them. The constructor fills the activity's view fields and gives the five option rows
 * and the OK button debounced listeners that all forward to onViewClicked. It then loads the theme
 * array and the five key arrays. unbind nulls the view fields and detaches the listeners, and may
 * run only once per binding.
 */
package com.galvanex.sino.ui.fra0.course.reviewModel;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanex.sino.R;

public class ReviewModelSettingActivity_ViewBinding implements Unbinder {
    private ReviewModelSettingActivity target;

    /**
     * These six views have a handler but no activity field. They are kept here only so that unbind
     * can detach their listeners.
     */
    private View lineFontSizeView;
    private View lineLineSpacingView;
    private View lineFontView;
    private View lineBgMusicView;
    private View linePlayModelView;
    private View btOkView;

    /**
     * The decor view is used as the lookup root, so the activity's content view must already be
     * set for the required ids to be found.
     */
    @UiThread
    public ReviewModelSettingActivity_ViewBinding(ReviewModelSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReviewModelSettingActivity_ViewBinding(final ReviewModelSettingActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another type. The message names
        // the quoted field, so a layout mismatch shows up while the screen is being bound.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tBar = Utils.findRequiredViewAsType(source, R.id.t_bar, "field 'tBar'", Toolbar.class);
        target.tvFontSize = Utils.findRequiredViewAsType(source, R.id.tv_font_size, "field 'tvFontSize'", TextView.class);
        target.tvLineSpacing = Utils.findRequiredViewAsType(source, R.id.tv_line_spacing, "field 'tvLineSpacing'", TextView.class);
        target.tvFont = Utils.findRequiredViewAsType(source, R.id.tv_font, "field 'tvFont'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tvBgMusic = Utils.findRequiredViewAsType(source, R.id.tv_bg_music, "field 'tvBgMusic'", TextView.class);
        target.tvPlayModel = Utils.findRequiredViewAsType(source, R.id.tv_play_model, "field 'tvPlayModel'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.line_font_size, "method 'onViewClicked'");
        lineFontSizeView = view;
        // The listener passes the clicked view through, so onViewClicked can switch on its id.
        // Debouncing drops a second click that arrives before its pending re-enable has run on the
        // main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_line_spacing, "method 'onViewClicked'");
        lineLineSpacingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_font, "method 'onViewClicked'");
        lineFontView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_bg_music, "method 'onViewClicked'");
        lineBgMusicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_play_model, "method 'onViewClicked'");
        linePlayModelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_ok, "method 'onViewClicked'");
        btOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // loadSettings indexes these key arrays with the stored values, and setupThemeList boxes
        // themeArray. Both must therefore run after these assignments.
        Resources res = source.getContext().getResources();
        target.themeArray = res.getIntArray(R.array.theme_array);
        target.fontSizeKeyArray = res.getStringArray(R.array.font_size_key_array);
        target.lineSpacingKeyArray = res.getStringArray(R.array.line_spacing_key_array);
        target.fontKeyArray = res.getStringArray(R.array.font_key_array);
        target.bgMusicKeyArray = res.getStringArray(R.array.bg_music_key_array);
        target.playModelKeyArray = res.getStringArray(R.array.play_model_key_array);
    }

    /**
     * The target is cleared first, so a second call throws IllegalStateException. The resource
     * arrays are not cleared and stay on the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        ReviewModelSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tBar = null;
        target.tvFontSize = null;
        target.tvLineSpacing = null;
        target.tvFont = null;
        target.rv = null;
        target.tvBgMusic = null;
        target.tvPlayModel = null;

        // Each listener captures the activity, so detaching it removes the view's reference to the
        // activity before the stored view is dropped.
        lineFontSizeView.setOnClickListener(null);
        lineFontSizeView = null;
        lineLineSpacingView.setOnClickListener(null);
        lineLineSpacingView = null;
        lineFontView.setOnClickListener(null);
        lineFontView = null;
        lineBgMusicView.setOnClickListener(null);
        lineBgMusicView = null;
        linePlayModelView.setOnClickListener(null);
        linePlayModelView = null;
        btOkView.setOnClickListener(null);
        btOkView = null;
    }
}
