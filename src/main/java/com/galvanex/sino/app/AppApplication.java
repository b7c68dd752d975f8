/*
 * Extends the base application so that, after the base components are set up, ViewPump is
 * initialised globally with a Calligraphy interceptor that reads fonts from the fontPath
 * attribute.
 */
package com.galvanex.sino.app;

import com.galvanex.sino.R;
import com.ma32767.custom.app.CustomApplication;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

public class AppApplication extends CustomApplication {
    // 通过 ViewPump 注册 Calligraphy 字体拦截器
    private void createDiskCache() {
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());
    }

    @Override
    protected void initAppComponents() {
        // The base setup runs first; the font interceptor is registered after it.
        super.initAppComponents();
        createDiskCache();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
