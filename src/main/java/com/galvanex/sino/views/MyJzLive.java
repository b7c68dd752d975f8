/*
 * A JzvdStd player for live streams that starts invisible, shows itself through showAsLive and
 * plays a path through the JZMediaExo engine with playLive. The progress timer, start image and
 * dismiss-timer hooks are replaced with empty methods, and setAllControlsVisiblity keeps every
 * control hidden except the loading indicator and retry layout. Touches on the surface container
 * are consumed before the base class sees them.
 */
package com.galvanex.sino.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.galvanex.sino.R;
import com.galvanex.sino.playerEngine.JZMediaExo;

public class MyJzLive extends JzvdStd {

    public MyJzLive(Context context) {
        super(context);
    }

    public MyJzLive(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Stays hidden until showAsLive is called.
        setVisibility(View.INVISIBLE);
    }

    @Override
    public void startProgressTimer() {

    }

    @Override
    public void setAllControlsVisiblity(int state, int progress, int position, int duration, int state_pause, int state_resume, int state_error) {
        // All these controls are hidden except loadingProgressBar and mRetryLayout, which take their visibility from the
        // duration and state_error arguments as passed.
        topContainer.setVisibility(View.INVISIBLE);
        bottomContainer.setVisibility(View.INVISIBLE);

        startButton.setVisibility(View.INVISIBLE);
        loadingProgressBar.setVisibility(duration);
        thumbImageView.setVisibility(View.INVISIBLE);
        bottomProgressBar.setVisibility(View.INVISIBLE);
        mRetryLayout.setVisibility(state_error);

    }

    @Override
    public void cancelProgressTimer() {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true for surface_container consumes touches on the video surface; touches on
        // any other view go to the base class.
        switch (v.getId()) {
            case R.id.surface_container:
                return true;
        }
        return super.onTouch(v, event);
    }

    @Override
    public void updateStartImage() {

    }

    @Override
    public void cancelDismissControlViewTimer() {

    }

    public MyJzLive showAsLive() {
        // These fields are static on Jzvd, so the values set here apply to every Jzvd instance,
        // not only this one.
        Jzvd.FULLSCREEN_ORIENTATION = 0;
        Jzvd.NORMAL_ORIENTATION = 1;
        // Center-crop lets the thumbnail fill the player area, cutting off edges if the aspect
        // ratios differ.
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Jzvd.TOOL_BAR_EXIST = false;
        setVisibility(View.VISIBLE);
        return this;
    }

    public MyJzLive playLive(String path) {
        // Passes the path unchanged with a null title and JZMediaExo as the media engine, and
        // returns this so it can be chained after showAsLive.
        setUp(path, null, 0, JZMediaExo.class);
        return this;
    }

}
