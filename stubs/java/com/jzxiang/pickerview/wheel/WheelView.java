// Stand-in for jzxiang TimePickerDialog (com.jzxiang.pickerview.wheel.WheelView): a vertical wheel
// showing the adapter's items, dragged or flung to pick one; the centred item is current.
package com.jzxiang.pickerview.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.jzxiang.pickerview.d.e_2;

public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;
    private static final int NORMAL_COLOR = 0xFF999999;
    private static final int SELECTED_COLOR = 0xFF404040;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int minFling;
    private final int maxFling;
    private VelocityTracker velocityTracker;

    private e_2 adapter;
    private int currentItem;
    private int itemHeight;
    /**
     * Scroll position in pixels: item n is centred at n * itemHeight.
     */
    private float offset;
    private float lastY;
    private boolean snapping;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        minFling = vc.getScaledMinimumFlingVelocity();
        maxFling = vc.getScaledMaximumFlingVelocity();
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        applyTextSize(12);
    }

    /**
     * The library's wheel keeps the current item when a new adapter is set, but this one resets to
     * item 0.
     */
    public void setViewAdapter(e_2 adapter) {
        this.adapter = adapter;
        applyTextSize(adapter.getConfig().i);
        linePaint.setColor(adapter.getConfig().b);
        currentItem = 0;
        offset = 0;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * An index outside the items is clamped to the nearest end here, so 9 on a five-item wheel
     * selects 4. The library's non-cyclic wheel ignores such an index, and it also notifies its
     * changing listeners, which this wheel does not have.
     */
    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        currentItem = clamp(index);
        offset = currentItem * itemHeight;
        invalidate();
    }

    private void applyTextSize(int sp) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        itemHeight = (int) (textPaint.getFontSpacing() * 2.2f);
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clamp(int index) {
        return Math.max(0, Math.min(index, count() - 1));
    }

    private float maxOffset() {
        return Math.max(0, (count() - 1) * itemHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        int count = count();
        if (count == 0) return;
        int first = Math.max(0, (int) (offset / itemHeight) - VISIBLE_ITEMS / 2 - 1);
        int last = Math.min(count - 1, (int) (offset / itemHeight) + VISIBLE_ITEMS / 2 + 1);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2;
        // Items are drawn here as plain text from getItemText, while the library's wheel lays out
        // item views that the adapter builds.
        for (int i = first; i <= last; i++) {
            CharSequence text = adapter.getItemText(i);
            if (text == null) continue;
            float y = centerY + i * itemHeight - offset;
            float distance = Math.abs(y - centerY) / itemHeight;
            textPaint.setColor(distance < 0.5f ? SELECTED_COLOR : NORMAL_COLOR);
            textPaint.setAlpha((int) (255 * Math.max(0.2f, 1 - distance / (VISIBLE_ITEMS / 2f + 0.5f))));
            canvas.drawText(text, 0, text.length(), centerX, y + baselineShift, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) return false;
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                snapping = false;
                dragging = true;
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset = Math.max(0, Math.min(offset + lastY - event.getY(), maxOffset()));
                lastY = event.getY();
                currentItem = clamp(Math.round(offset / itemHeight));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                velocityTracker.computeCurrentVelocity(1000, maxFling);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minFling) {
                    snapping = false;
                    scroller.fling(0, (int) offset, 0, -velocity, 0, 0, 0, (int) maxOffset());
                    invalidate();
                } else {
                    snap();
                }
                break;
        }
        return true;
    }

    private void snap() {
        snapping = true;
        int target = clamp(Math.round(offset / itemHeight)) * itemHeight;
        scroller.startScroll(0, (int) offset, 0, target - (int) offset, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            currentItem = clamp(Math.round(offset / itemHeight));
            invalidate();
        } else if (!dragging && !snapping && count() > 0 && offset != currentItem * itemHeight) {
            snap();
        }
    }
}
