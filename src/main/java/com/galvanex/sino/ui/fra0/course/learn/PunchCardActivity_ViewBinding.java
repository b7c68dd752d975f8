/*
 * Binds the four display views of PunchCardActivity and sends clicks on the close icon and the
 * punch button to its single onViewClicked, which tells them apart by the clicked view's id.
 * unbind clears the fields and both listeners, and it throws if called a second time.
 */
package com.galvanex.sino.ui.fra0.course.learn;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanex.sino.R;

public class PunchCardActivity_ViewBinding implements Unbinder {
    private PunchCardActivity activity;
    /**
     * The two clickable views are kept here because neither has a field on the activity, so unbind
     * could not reach them otherwise.
     */
    private View closeView;
    private View punchView;

    @UiThread
    public PunchCardActivity_ViewBinding(PunchCardActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public PunchCardActivity_ViewBinding(PunchCardActivity activity, View source) {
        this.activity = activity;
        activity.rvPunchCard = Utils.findRequiredViewAsType(source, R.id.rv_punch_card, "field 'rvPunchCard'", RecyclerView.class);
        activity.tvStudyTime = Utils.findRequiredViewAsType(source, R.id.tv_study_time, "field 'tvStudyTime'", TextView.class);
        activity.tvStudyDate = Utils.findRequiredViewAsType(source, R.id.tv_study_date, "field 'tvStudyDate'", TextView.class);
        activity.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);


        View view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view itself so that the activity can switch on its id.
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_punch_card, "method 'onViewClicked'");
        punchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PunchCardActivity activity = this.activity;
        if (activity == null) {
            // Reached only on a repeated unbind, since the first call sets this.activity to null
            // below.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.rvPunchCard = null;
            activity.tvStudyTime = null;
            activity.tvStudyDate = null;
            activity.tvTips = null;

            // Removing the listeners releases the anonymous listeners, which still reference the
            // activity through the captured constructor argument.
            closeView.setOnClickListener(null);
            closeView = null;
            punchView.setOnClickListener(null);
            punchView = null;


        }
    }
}
