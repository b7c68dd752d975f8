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
 * On-demand video view. It stays hidden, along with fullscreenButton, until showAsVod is called.
 */
public class MyJzvdStd0 extends JzvdStd {

    public MyJzvdStd0(Context context) {
        super(context);
    }

    public MyJzvdStd0(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        fullscreenButton.setVisibility(View.INVISIBLE);
        setVisibility(View.INVISIBLE);
    }

    public MyJzvdStd0 showAsVod() {
        // FULLSCREEN_ORIENTATION, NORMAL_ORIENTATION and TOOL_BAR_EXIST are static on Jzvd, so they also affect other player instances such as
        // MyJzLive.
        FULLSCREEN_ORIENTATION = 0;
        Jzvd.NORMAL_ORIENTATION = 1;
        thumbImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Jzvd.TOOL_BAR_EXIST = false;
        setVisibility(View.VISIBLE);
        return this;
    }

    public MyJzvdStd0 playUrl(String path) {
        // The path is rewritten through the application's proxy URL before playback.
        setUp(BaseApplication.getInstance().getProxyUrl(path), null, 0, JZMediaExo.class);
        return this;
    }
}
