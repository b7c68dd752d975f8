/*
 * Keeps the app's display language as a static index (0 for the system locale, 1 for Locale.CHINA,
 * 2 for Locale.ENGLISH), saves it through SPUtils and writes the matching Locale into resource
 * configurations. At startup, fixInitCurrent applies the saved index right away below API 24; on
 * newer versions it only records the system locale. languageWork is the API 24+ path and wraps a
 * Context with the current locale. setCurrentIndexAndChange handles a user switch: it saves the
 * index, updates resources and re-runs screen adaptation.
 */
package com.ma32767.common.commonutils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import androidx.annotation.RequiresApi;

import com.ma32767.common.baseapp.BaseApplication;
import com.ma32767.common.commonwidget.ScreenAdapter;

import d.d.a.d_2;

import java.util.Locale;

public class MultiLanguageUtil {

    /**
     * Short language code that setLang derives from the applied locale, such as zhCN or enUS; it
     * stays null until change has run.
     */
    public static String lang;

    private static final String MULTI_LANGUAGE_INDEX = "multi_language_index";

    /**
     * System locale captured by initSystemDefaultLocale; index 0 and every unknown index map to
     * it.
     */
    private static Locale systemDefaultLocale;
    /**
     * Locale last applied by change; while it is null, languageWork returns contexts unchanged.
     */
    private static Locale currentlocale;
    private static int currentIndex;


    private static void change(Context context, int index) {
        // The previous locale is kept so that API 24+ can skip switching to the same locale; below
        // 24 the update always runs.
        Locale locale1 = currentlocale;
        switch (index) {
            case 0:
                currentlocale = systemDefaultLocale;
                break;
            case 1:
                currentlocale = Locale.CHINA;
                break;
            case 2:
                currentlocale = Locale.ENGLISH;
                break;
            default:
                currentlocale = systemDefaultLocale;
        }

        if (Build.VERSION.SDK_INT >= 24) {
            if (currentlocale.equals(locale1)) {
                return;//如果切换文字是同一个类型，不需要change
            }
        }

        Resources resources = context.getApplicationContext().getResources();
        // Both resource objects receive the same configuration, locale and metrics.
        Resources appResources = d_2.g().a().a();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        // Locale.ENGLISH has an empty country, so index 2 builds "en_" and gives enUS; index 1
        // builds "zh_CN" and gives zhCN.
        setLang(currentlocale.getLanguage() + "_" + currentlocale.getCountry());
        updateResources(resources, config, currentlocale, dm);
        updateResources(appResources, config, currentlocale, dm);
    }

    /**
     * 低版本直接初始化当前语言，高版本只记录系统语言
     *
     * @param context 上下文
     */
    public static void fixInitCurrent(Context context) {
        if (Build.VERSION.SDK_INT < 24) {
            initCurrent(context);
        } else {
            initSystemDefaultLocale();
        }
    }

    public static int getCurrentIndex() {
        return currentIndex;
    }

    public static Locale getSystemLocale() {
        if (Build.VERSION.SDK_INT >= 24) {
            return LocaleList.getDefault().get(0);
        } else {
            return Locale.getDefault();
        }
    }

    public static void initCurrent(Context context) {
        initSystemDefaultLocale();
        // Index 0, the system locale, is used when nothing has been saved yet.
        currentIndex = SPUtils.getSharedIntData(MULTI_LANGUAGE_INDEX, 0);
        change(context, currentIndex);
    }

    //获取系统的locale
    private static void initSystemDefaultLocale() {
        systemDefaultLocale = getSystemLocale();
    }


    /**
     * 高版本按当前语言生成新的Context，低版本原样返回
     */
    public static Context languageWork(Context context) {
        if (Build.VERSION.SDK_INT >= 24) {
            context = updateResources(context);
        }
        return context;
    }


    public static boolean setCurrentIndexAndChange(Context context, int currentIndex) {
        // The parameter shadows the field, hence the class-qualified names; an unchanged index
        // returns false without touching storage or resources.
        if (MultiLanguageUtil.currentIndex == currentIndex) {
            return false;
        }
        MultiLanguageUtil.currentIndex = currentIndex;
        SPUtils.setSharedIntData(MULTI_LANGUAGE_INDEX, MultiLanguageUtil.currentIndex);
        change(context, MultiLanguageUtil.currentIndex);
        ScreenAdapter.adaptApplication(BaseApplication.getInstance());
        return true;
    }

    private static void setLang(String local) {
        switch (local) {
            case "zh_CN":
                lang = "zhCN";
                break;
            case "en_":
                lang = "enUS";
                break;
            // Any other locale, for example a system fr_FR, is reported as enUS.
            default:
                lang = "enUS";
        }
    }

    private static void updateResources(Resources resources, Configuration config, Locale local, DisplayMetrics dm) {
        if (Build.VERSION.SDK_INT >= 17) {
            // setLocale exists from API 17; older versions write the public locale field.
            config.setLocale(local);
        } else {
            config.locale = local;
        }
        // The Configuration object came from the application resources and has been changed in
        // place before it is applied here.
        resources.updateConfiguration(config, dm);
    }

    /**
     * 用当前语言创建新的Context，未设置语言时返回原Context
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private static Context updateResources(Context context) {
        Resources resources = context.getResources();
        Locale local = currentlocale;
        // Nothing has been applied yet, for example after fixInitCurrent on API 24+, so the
        // original context is returned.
        if (local == null) return context;
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(local);
        // A single-entry LocaleList replaces the list, so only this locale is listed for resource
        // lookup.
        configuration.setLocales(new LocaleList(local));
        return context.createConfigurationContext(configuration);
    }


}
