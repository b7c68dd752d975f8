/*
 * A TextView that shows a score on a badge background. It starts invisible, centered, at 28sp with
 * 4dp of top padding. showSuccess and showFailure each set the text, text color and background
 * image and make it visible, and hide makes it invisible while keeping its layout space.
 */
package com.galvanex.sino.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.galvanex.sino.R;
import com.ma32767.common.commonutils.DisplayUtil;

/**
 * 分数View
 */
public class ScoreView extends TextView {

    private Context context;

    public ScoreView(Context context) {
        super(context);
        initView(context);
    }

    public ScoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ScoreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        setVisibility(View.INVISIBLE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        setGravity(Gravity.CENTER);
        // The 4dp top padding is converted to pixels, since setPadding takes pixels.
        setPadding(0, DisplayUtil.dip2px(4), 0, 0);
    }

    /**
     * 通过
     *
     * @param score 分数
     */
    public void showSuccess(String score) {
        setText(score);
        // The color is resolved from the context saved in initView, so the view must have been
        // initialized first, which every constructor does.
        setTextColor(ContextCompat.getColor(this.context, R.color.skin_main_color));
        setBackgroundResource(R.mipmap.grade_sucess);
        setVisibility(View.VISIBLE);
    }

    /**
     * 未通过
     *
     * @param score 反馈
     */
    public void showFailure(String score) {
        // Same steps as showSuccess with the failure color and background; the text can be any
        // feedback string, not only a number.
        setText(score);
        setTextColor(ContextCompat.getColor(this.context, R.color.font_5));
        setBackgroundResource(R.mipmap.grade_failed);
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.INVISIBLE);
    }

}
