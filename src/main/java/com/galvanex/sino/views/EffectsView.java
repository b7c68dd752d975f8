/*
 * A RelativeLayout overlay with an icon and a "+count" label that starts invisible. setCount shows
 * the view with the label, and bindCountdown shows "+1" at once and hides the view two seconds
 * later through an Rx timer registered with the given RxManager.
 */
package com.galvanex.sino.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvanex.sino.R;
import com.ma32767.common.rx.RxManager;
import com.ma32767.common.rx.SchedulerTransformers;

import rx.Observable;
import rx.Subscriber;

import java.util.concurrent.TimeUnit;

public class EffectsView extends RelativeLayout {

    private ImageView greakIcon;
    private TextView countText;

    private Context context;

    public EffectsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EffectsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public EffectsView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;

        // Inflating with this view as the root attaches view_effects' children here, so the
        // lookups below find them.
        inflate(this.context, R.layout.view_effects, this);

        greakIcon = findViewById(R.id.iv_greak);
        countText = findViewById(R.id.tv_count);

        // INVISIBLE rather than GONE keeps the overlay's layout space while hidden.
        hide();
    }

    /**
     * 展示次数
     *
     * @param count 次数
     */
    public void setCount(int count) {
        if (getVisibility() != VISIBLE)
            setVisibility(VISIBLE);
        // The label is the count prefixed with a plus sign, e.g. 3 gives "+3"; visibility is only
        // changed if the view is not already visible.
        countText.setText("+" + count);
    }

    /**
     * 隐藏
     */
    public void hide() {
        setVisibility(View.INVISIBLE);
    }

    /**
     * 绑定计时
     */
    public void bindCountdown(RxManager rxManager) {
        // Each call creates its own timer, so calling again within two seconds sets "+1" again
        // while the earlier timer still hides the view at its own deadline.
        rxManager.addSubscription(Observable.timer(2, TimeUnit.SECONDS)
                .compose(SchedulerTransformers.computationToMainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onStart() {
                        // onStart runs when the subscription is made, before the timer fires, so
                        // "+1" appears immediately.
                        setCount(1);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Observable.timer emits a single value after two seconds, which is the
                        // moment the overlay is hidden.
                        hide();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }
}
