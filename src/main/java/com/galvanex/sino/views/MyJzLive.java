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

/**
 * Player view for live streams. It stays invisible until showAsLive and ignores taps on the video
 * surface.
 */
public class MyJzLive extends JzvdStd {

    public MyJzLive(Context context) {
        super(context);
    }

    public MyJzLive(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void a(Context context) {
        super.a(context);
        setVisibility(View.INVISIBLE);
    }

    @Override
    public void z() {

    }

    @Override
    public void a(int state, int progress, int position, int duration, int state_pause, int state_resume, int state_error) {
        // All these controls are hidden except K0 and V0, which take their visibility from the
        // duration and state_error arguments as passed.
        s.setVisibility(View.INVISIBLE);
        t.setVisibility(View.INVISIBLE);

        m.setVisibility(View.INVISIBLE);
        K0.setVisibility(duration);
        M0.setVisibility(View.INVISIBLE);
        J0.setVisibility(View.INVISIBLE);
        V0.setVisibility(state_error);

    }

    @Override
    public void c() {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.surface_container:
                // Consuming touches on the surface container keeps the base class from handling
                // them.
                return true;
        }
        return super.onTouch(v, event);
    }

    @Override
    public void U() {

    }

    @Override
    public void F() {

    }

    public MyJzLive showAsLive() {
        // These are static fields on Jzvd, so the settings apply to every player instance, not
        // just this one.
        Jzvd.z0 = 0;
        Jzvd.A0 = 1;
        M0.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Jzvd.y0 = false;
        setVisibility(View.VISIBLE);
        return this;
    }

    public MyJzLive playLive(String path) {
        // Live paths go straight to the player and are not routed through getProxyUrl as in
        // MyJzvdStd0.
        a(path, null, 0, JZMediaExo.class);
        return this;
    }

}
