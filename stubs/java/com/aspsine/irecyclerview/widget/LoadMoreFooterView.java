// Stand-in for the unserved aspsine IRecyclerView fork: the load-more footer, a progress spinner
// and a text line whose visibility follows the status (status GONE shows nothing, height 0).
package com.aspsine.irecyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows the spinner only for LOADING and the text line for every status but GONE, using the
 * status's default text or a given message in its place. GONE ignores any message and hides both
 * views. The constructor sets GONE, so a new footer shows nothing.
 */
public class LoadMoreFooterView extends LinearLayout {

    /** Footer status. NO_DATA is shown when the whole list is empty. */
    public enum d_2 {
        GONE, LOADING, ERROR, THE_END, NO_DATA
    }

    private static final String TEXT_LOADING = "加载中...";
    private static final String TEXT_ERROR = "加载失败";
    private static final String TEXT_THE_END = "没有更多了";
    private static final String TEXT_NO_DATA = "暂无数据";

    private final ProgressBar progressBar;
    private final TextView textView;
    private d_2 status;

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int size = dp(24);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(size, size));
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(dp(8), dp(14), dp(8), dp(14));
        addView(textView, lp);
        setStatus(d_2.GONE, null);
    }

    public d_2 getStatus() {
        return status;
    }

    public void setStatus(d_2 status) {
        setStatus(status, null);
    }

    /** message replaces the default text of the status (used for ERROR). */
    public void setStatus(d_2 status, String message) {
        this.status = status;
        String text;
        switch (status) {
            case LOADING:
                text = TEXT_LOADING;
                break;
            case ERROR:
                text = TEXT_ERROR;
                break;
            case THE_END:
                text = TEXT_THE_END;
                break;
            case NO_DATA:
                text = TEXT_NO_DATA;
                break;
            default:
                text = null;
                break;
        }
        if (message != null && status != d_2.GONE) {
            text = message;
        }
        progressBar.setVisibility(status == d_2.LOADING ? View.VISIBLE : View.GONE);
        textView.setVisibility(text == null ? View.GONE : View.VISIBLE);
        textView.setText(text);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
