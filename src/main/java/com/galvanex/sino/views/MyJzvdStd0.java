package com.galvanex.sino.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.galvanex.sino.playerEngine.JZMediaExo;
import com.ma32767.common.baseapp.BaseApplication;

/**
 * On-demand video view. It stays hidden, along with o, until showAsVod is called.
 */
public class MyJzvdStd0 extends JzvdStd {

    public MyJzvdStd0(Context context) {
        super(context);
    }

    public MyJzvdStd0(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void a(Context context) {
        super.a(context);
        o.setVisibility(View.INVISIBLE);
        setVisibility(View.INVISIBLE);
    }

    public MyJzvdStd0 showAsVod() {
        // z0, A0 and y0 are static on Jzvd, so they also affect other player instances such as
        // MyJzLive.
        z0 = 0;
        Jzvd.A0 = 1;
        M0.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Jzvd.y0 = false;
        setVisibility(View.VISIBLE);
        return this;
    }

    public MyJzvdStd0 playUrl(String path) {
        // The path is rewritten through the application's proxy URL before playback.
        a(BaseApplication.getInstance().getProxyUrl(path), null, 0, JZMediaExo.class);
        return this;
    }
}
