/*
 * Binds the annotated fields of DifficultSentenceFragment to views inside the given root view.
 * Clicks on the back, listen and forward images all go to the one onViewClicked handler, which
 * tells them apart by id. unbind nulls every field and detaches the three listeners. Only a
 * root-view constructor exists here, so the caller supplies the fragment's inflated view.
 */
package com.galvanex.sino.ui.fra0.course.difficultSentence;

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

public class DifficultSentenceFragment_ViewBinding implements Unbinder {
    private DifficultSentenceFragment fragment;

    /**
     * Held apart from the fragment's fields so unbind can still remove the listeners after those
     * fields are nulled.
     */
    private View forwardView, listenView, backwardView;

    @UiThread
    public DifficultSentenceFragment_ViewBinding(DifficultSentenceFragment fragment, View view) {
        this.fragment = fragment;
        fragment.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        fragment.effectsV = Utils.findRequiredViewAsType(view, R.id.effects_v, "field 'effectsV'", EffectsView.class);
        // view1 is reused for each clickable view; inside doClick the parameter is the clicked
        // view, not the root view it shadows.
        View view1 = Utils.findRequiredView(view, R.id.iv_backward, "field 'ivBackward' and method 'onViewClicked'");
        fragment.ivBackward = Utils.castView(view1, R.id.iv_backward, "field 'ivBackward'", ImageView.class);
        backwardView = view1;
        // Each listener captures the fragment and forwards the clicked view, whose id
        // onViewClicked switches on.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
        view1 = Utils.findRequiredView(view, R.id.iv_listen, "field 'ivListen' and method 'onViewClicked'");
        fragment.ivListen = Utils.castView(view1, R.id.iv_listen, "field 'ivListen'", ImageView.class);
        listenView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
        // RecordView has no click binding, so it is looked up directly as a typed field.
        fragment.recordV = Utils.findRequiredViewAsType(view, R.id.record_v, "field 'recordV'", RecordView.class);
        view1 = Utils.findRequiredView(view, R.id.iv_forward, "field 'ivForward' and method 'onViewClicked'");
        fragment.ivForward = Utils.castView(view1, R.id.iv_forward, "field 'ivForward'", ImageView.class);
        forwardView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DifficultSentenceFragment fragment = this.fragment;
        // A second unbind throws, because the first one set fragment to null.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        fragment.tvTitle = null;
        fragment.effectsV = null;
        fragment.ivBackward = null;
        fragment.ivListen = null;
        fragment.recordV = null;
        fragment.ivForward = null;

        // Each listener holds the fragment, so clearing them removes those references from the
        // views.
        backwardView.setOnClickListener(null);
        backwardView = null;
        listenView.setOnClickListener(null);
        listenView = null;
        forwardView.setOnClickListener(null);
        forwardView = null;
    }
}
