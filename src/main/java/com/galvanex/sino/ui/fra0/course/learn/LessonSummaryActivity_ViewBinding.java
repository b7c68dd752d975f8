/*
 * Puts the views of a LessonSummaryActivity screen into the activity's fields, connects the pass
 * button to the activity's onViewClicked, and undoes all of it in unbind. The constructor finds
 * each required view under a root view, casts it to the field's type and stores it on the
 * activity. unbind clears those fields and the button's click listener. It may run only once per
 * binding: the first call drops the activity reference, and a second call throws.
 */
package com.galvanex.sino.ui.fra0.course.learn;

import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanex.sino.R;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

public class LessonSummaryActivity_ViewBinding implements Unbinder {
    private LessonSummaryActivity activity;
    /**
     * Holds the pass button a second time so that unbind can still remove its listener after the
     * activity's btPass field has been cleared.
     */
    private View pasView;

    @UiThread
    public LessonSummaryActivity_ViewBinding(LessonSummaryActivity activity) {
        // Uses the window's decor view as the search root, so every id below is looked up across
        // the whole activity layout.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public LessonSummaryActivity_ViewBinding(LessonSummaryActivity activity, View source) {
        this.activity = activity;
        activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        activity.tBar = Utils.findRequiredViewAsType(source, R.id.t_bar, "field 'tBar'", Toolbar.class);
        activity.ringProgressBar = Utils.findRequiredViewAsType(source, R.id.ring_progress_bar, "field 'ringProgressBar'", ColorfulRingProgressView.class);
        activity.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        activity.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        activity.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
        activity.tvPoints0 = Utils.findRequiredViewAsType(source, R.id.tv_points_0, "field 'tvPoints0'", TextView.class);
        activity.tvPoints1 = Utils.findRequiredViewAsType(source, R.id.tv_points_1, "field 'tvPoints1'", TextView.class);
        activity.rationgBar = Utils.findRequiredViewAsType(source, R.id.rationg_bar, "field 'rationgBar'", RatingBar.class);
        // The view is fetched untyped first because the same instance serves both as the btPass
        // field and as the click target kept in pasView.
        View view = Utils.findRequiredView(source, R.id.bt_pass, "field 'btPass' and method 'onViewClicked'");
        activity.btPass = Utils.castView(view, R.id.bt_pass, "field 'btPass'", Button.class);
        pasView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LessonSummaryActivity activity = this.activity;
        if (activity == null) {
            // A second unbind ends here, because the first one already set this.activity to null.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;

            activity.tvTitle = null;
            activity.tBar = null;
            activity.ringProgressBar = null;
            activity.tvScore = null;
            activity.tvContent = null;
            activity.tvPoints = null;
            activity.tvPoints0 = null;
            activity.tvPoints1 = null;
            activity.rationgBar = null;
            activity.btPass = null;

            pasView.setOnClickListener(null);
            pasView = null;
        }
    }
}
