/*
 * Binds ReadFragment's title, effects, score, record and animation views from a root view the
 * caller supplies, and sends clicks on the back and forward arrows to the fragment's
 * onViewClicked. unbind clears every bound field and both listeners. It must be called only once:
 * a second call throws.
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

public class ReadFragment_ViewBinding implements Unbinder {

    private ReadFragment fragment;
    private View backwardView;
    private View forwardView;


    @UiThread
    public ReadFragment_ViewBinding(ReadFragment fragment, View source) {
        this.fragment = fragment;
        fragment.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        fragment.effectsV = Utils.findRequiredViewAsType(source, R.id.effects_v, "field 'effectsV'", EffectsView.class);
        fragment.scoreV = Utils.findRequiredViewAsType(source, R.id.score_v, "field 'scoreV'", ScoreView.class);
        fragment.recordV = Utils.findRequiredViewAsType(source, R.id.record_v, "field 'recordV'", RecordView.class);
        // fraAnim is kept as a plain View, so it is neither cast nor type-checked.
        fragment.fraAnim = Utils.findRequiredView(source, R.id.fra_anim, "field 'fraAnim'");


        // The arrow is fetched untyped and then cast, so the same instance is stored in the field
        // and kept in backwardView for unbind.
        View view = Utils.findRequiredView(source, R.id.iv_backward, "field 'ivBackward' and method 'onViewClicked'");
        fragment.ivBackward = Utils.castView(view, R.id.iv_backward, "field 'ivBackward'", ImageView.class);
        backwardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_forward, "field 'ivForward' and method 'onViewClicked'");
        fragment.ivForward = Utils.castView(view, R.id.iv_forward, "field 'ivForward'", ImageView.class);
        forwardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReadFragment fragment = this.fragment;
        if (fragment == null) {
            // A repeated unbind throws here because this.fragment was set to null on the first
            // call.
            throw new IllegalStateException("Bindings already cleared.");
        } else {

            this.fragment = null;

            fragment.tvTitle = null;
            fragment.effectsV = null;
            fragment.scoreV = null;
            fragment.recordV = null;
            fragment.fraAnim = null;
            fragment.ivBackward = null;
            fragment.ivForward = null;

            // The listeners are removed through the kept references, because the fragment's arrow
            // fields were already cleared above.
            backwardView.setOnClickListener(null);
            backwardView = null;
            forwardView.setOnClickListener(null);
            forwardView = null;
        }
    }
}
