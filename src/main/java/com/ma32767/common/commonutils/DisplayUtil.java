package com.ma32767.common.commonutils;

import com.ma32767.common.baseapp.BaseApplication;

public class DisplayUtil {

    /**
     * dp to px with the application's current density, rounded.
     */
    public static int dip2px(float dpValue) {
        float scale = BaseApplication.getAppResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
