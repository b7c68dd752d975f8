// Stand-in for sectorprogressview (com.timqi.sectorprogressview) ColorfulRingProgressView: a ring
// whose gradient arc covers percent/100 of the circle, clockwise from startAngle.
package com.timqi.sectorprogressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class ColorfulRingProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final int bgColor;
    private final int fgColorStart;
    private final int fgColorEnd;
    private final float strokeWidth;
    private float percent;
    private float startAngle;
    private Shader shader;

    public ColorfulRingProgressView(Context context) {
        this(context, null);
    }

    public ColorfulRingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgColor = Attrs.color(context, attrs, "bgColor", 0xffe1e1e1);
        fgColorStart = Attrs.color(context, attrs, "fgColorStart", 0xffffe400);
        fgColorEnd = Attrs.color(context, attrs, "fgColorEnd", 0xffff4800);
        strokeWidth = Attrs.dimension(context, attrs, "strokeWidth", 21);
        percent = Attrs.number(attrs, "percent", 75);
        startAngle = Attrs.number(attrs, "startAngle", 0) + 270;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float half = strokeWidth / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                w - getPaddingRight() - half, h - getPaddingBottom() - half);
        shader = new LinearGradient(oval.left, oval.top, oval.left, oval.bottom,
                fgColorStart, fgColorEnd, Shader.TileMode.MIRROR);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setShader(null);
        paint.setColor(bgColor);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setShader(shader);
        canvas.drawArc(oval, startAngle, percent * 3.6f, false, paint);
    }

    public float getPercent() {
        return percent;
    }

    /**
     * Only percent can change after construction here, while the library's view also has setters
     * for the start angle, colours and stroke width.
     */
    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }
}
