/*
 * Switches the app's launcher icon by enabling one of two activity components and disabling the
 * other through PackageManager. It records the chosen icon resource in shared preferences. change
 * does the switch, initLogoId reloads the stored resource into a static field, and
 * getCurrentLogoId reads that field. The string-name overloads build a ComponentName against the
 * application instance and pass it to the ComponentName overloads, which skip the call when the
 * state already matches.
 */
package com.ma32767.common.commonutils;

import android.content.ComponentName;
import android.content.pm.PackageManager;

import com.ma32767.common.R;
import com.ma32767.common.baseapp.BaseApplication;

/**
 * @Des: 动态修改 app Logo
 */
public class ChangeLogoUtil {

    /**
     * Holds 0 until initLogoId or change runs, so getCurrentLogoId should be called after one of
     * them.
     */
    private static int logoId;
    private static final String LOGO_ID = "logo_id";

    /**
     * 动态设置logo
     */
    public static void change(int type) {
        switch (type) {
            case 1:
                // Enabling the new component before disabling the old one means the two are never
                // both disabled between the calls; any type other than 1 or 2 changes nothing.
                ChangeLogoUtil.enableComponent("com.galvanex.zy.Style0Activity");
                ChangeLogoUtil.disableComponent("com.galvanex.zy.Style1Activity");
                logoId = R.mipmap.logo_0;
                SPUtils.setSharedIntData(LOGO_ID, logoId);
                break;
            case 2:
                ChangeLogoUtil.enableComponent("com.galvanex.zy.Style1Activity");
                ChangeLogoUtil.disableComponent("com.galvanex.zy.Style0Activity");
                logoId = R.mipmap.logo_1;
                SPUtils.setSharedIntData(LOGO_ID, logoId);
                break;
            default:
                break;
        }
    }

    /**
     * 禁用组件(设置不同的app图标的关键方法)
     */
    public static void disableComponent(String activityName) {
        ComponentName componentName = new ComponentName(BaseApplication.getInstance(), activityName);
        disableComponent(componentName);
    }

    /**
     * 启用组件(设置不同的app图标的关键方法)
     * {@link PackageManager#DONT_KILL_APP} 不会杀掉应用程序
     * {@link PackageManager#COMPONENT_ENABLED_STATE_ENABLED} 启用组件
     * {@link PackageManager#COMPONENT_ENABLED_STATE_DISABLED} 禁用组件
     */
    public static void enableComponent(String activityName) {
        ComponentName componentName = new ComponentName(BaseApplication.getInstance(), activityName);
        enableComponent(componentName);
    }

    public static void disableComponent(ComponentName componentName) {
        PackageManager mPackageManager = BaseApplication.getInstance().getPackageManager();
        // 已禁用则不再处理
        if (mPackageManager.getComponentEnabledSetting(componentName) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED)
            return;
        mPackageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }

    public static void enableComponent(ComponentName componentName) {
        PackageManager mPackageManager = BaseApplication.getInstance().getPackageManager();
        // 已启用则不再处理
        if (mPackageManager.getComponentEnabledSetting(componentName) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED)
            return;
        mPackageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    public static int getCurrentLogoId() {
        return logoId;
    }

    public static void initLogoId() {
        // Falls back to logo_0 when nothing has been stored, the same value change(1) would
        // record.
        logoId = SPUtils.getSharedIntData(LOGO_ID, R.mipmap.logo_0);
    }
}
