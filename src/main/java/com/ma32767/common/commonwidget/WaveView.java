/*
 * Draws two white filled waves across the view's width, an opaque cosine and a translucent sine,
 * and moves them by changing their phase on each frame. Every onDraw clears both paths, lowers the
 * phase by 0.1, samples points every 10 px, runs each path down to the bottom corners, and fills
 * it. While animating is true, the view then schedules another draw 50 ms later. stop only clears
 * the flag, so the loop ends after the frame already scheduled; start sets it again and calls
 * invalidate. The listener receives each sampled cosine height during drawing.
 */
package com.ma32767.common.commonwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View {

    private Paint fillPaint;
    private Paint translucentPaint;
    private DrawFilter drawFilter;
    private Path cosPath;
    private Path sinPath;
    /**
     * In pixels. The cosine wave runs from 0 to 2 × amplitude below the top. The sine wave runs
     * from -amplitude to +amplitude, so part of it lies above y = 0.
     */
    private int amplitude = 8;
    private float phase;
    private boolean animating = true;
    private final int frameDelay = 50;
    private OnWaveAnimationListener waveListener;

    public interface OnWaveAnimationListener {
        void onWaveHeight(float waveHeightY);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cosPath = new Path();
        sinPath = new Path();

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);

        translucentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        translucentPaint.setAntiAlias(true);
        translucentPaint.setStyle(Paint.Style.FILL);
        translucentPaint.setColor(Color.WHITE);
        // Alpha 80 out of 255 makes the sine wave see-through over the opaque one.
        translucentPaint.setAlpha(80);

        // Clears no flags and adds anti-aliasing and bitmap filtering to everything drawn on the
        // canvas.
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    public void start() {
        // The check stops a second draw loop from starting while one is already running.
        if (!animating) {
            animating = true;
            invalidate();
        }
    }

    public void stop() {
        animating = false;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        canvas.setDrawFilter(drawFilter);
        cosPath.reset();
        sinPath.reset();

        // 用于曲线的移动
        phase -= 0.1f;

        // 绘制两条曲线
        final double w = 2 * Math.PI / getWidth(); // 2 * Math.PI = 360度

        cosPath.moveTo(0, getHeight());
        sinPath.moveTo(0, getHeight());

        // Example: a width of 100 gives 11 samples, at x = 0, 10, … 100. With a width of 105 the
        // last sample is at 100, and the closing lineTo reaches 105.
        for (float x = 0; x <= getWidth(); x += 10) {
            double y = amplitude * Math.cos(x * w + phase) + amplitude;
            double y2 = amplitude * Math.sin(x * w + phase);
            cosPath.lineTo(x, (float) y);
            sinPath.lineTo(x, (float) y2);
            if (waveListener != null) {
                // Called once for each sample on each frame, with the cosine y measured from the
                // view's top.
                waveListener.onWaveHeight((float) y);
            }
        }

        cosPath.lineTo(getWidth(), getHeight());
        sinPath.lineTo(getWidth(), getHeight());

        canvas.drawPath(cosPath, fillPaint);
        canvas.drawPath(sinPath, translucentPaint);

        if (animating) {
            postInvalidateDelayed(frameDelay);
        }
    }

    public void setOnWaveAnimationListener(OnWaveAnimationListener listener) {
        waveListener = listener;
    }

    /**
     * Takes effect on the next frame; this method does not request a redraw.
     */
    public void setRangeY(int amplitude) {
        this.amplitude = amplitude;
    }
}
