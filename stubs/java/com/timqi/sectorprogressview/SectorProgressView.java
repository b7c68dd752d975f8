// Stand-in for sectorprogressview (com.timqi.sectorprogressview) SectorProgressView: a disc whose
// foreground sector covers percent/100 of the circle, clockwise from startAngle.
package com.timqi.sectorprogressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SectorProgressView extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float percent;
    private float startAngle;

    public SectorProgressView(Context context) {
        this(context, null);
    }

    public SectorProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint.setColor(Attrs.color(context, attrs, "bgColor", 0xffe5e5e5));
        fgPaint.setColor(Attrs.color(context, attrs, "fgColor", 0xffff765c));
        percent = Attrs.number(attrs, "percent", 0);
        startAngle = Attrs.number(attrs, "startAngle", 0) + 270;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        oval.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(oval, 0, 360, true, bgPaint);
        canvas.drawArc(oval, startAngle, percent * 3.6f, true, fgPaint);
    }

    public float getPercent() {
        return percent;
    }

    /**
     * Only percent can change after construction here, while the library's view also has setters
     * for the start angle and both colours.
     */
    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }
}
