/*
 * Shared constants: bundle and request keys, numeric sizes, flags, time spans in seconds,
 * separators, and paths derived from the running application. PACKAGE_NAME and the two WebView
 * paths call BaseApplication.getInstance() during class initialization, so this class must not be
 * loaded before the application's onCreate has set that instance.
 */
package com.ma32767.common.baseapp;

import java.io.File;

public class AppConstants {

    public static final String KEY_WX_PAY_RESULT="wx_pay_result";

    public static final  String PACKAGE_NAME = BaseApplication.getInstance().getPackageName() ;

    public static final String KEY_IS_FIRST_USE="is_fisrt_use";

    public static final  String WEBVIEW_CHROMIUM_CACHE_DIR=  BaseApplication.getInstance().getCacheDir().getAbsolutePath()
            + File.separator + "org.chromium.android_webview";
    /**
     * The parent of the cache directory is the app's data directory, so this names the app_webview
     * folder beside the cache folder.
     */
    public static final  String WEBVIEW_APP_DIR=  BaseApplication.getInstance().getCacheDir().getParent() + File.separator + "app_webview" ;
    public static final String HEADER_CACHE_CONTROL="Cache-Control";
    public static final  int START_ZERO= 0    ;
    public static final  int START_ONE= 1;
    public static final int SIZE_TEN= 10;
    public static final int SIZE_ONE= 1;
    /**
     * Same value as INT_MAX_VALUE.
     */
    public static final int SIZE_MAX=Integer.MAX_VALUE ;
    public static final  int THOUSAND=1000;
    public static final  int TEN_THOUSAND=10000;

    public static final  int FLAG_OFF=0;

    public static final  int FLAG_ON=1;

    public static final int SWITCH_ON=1;

    public static final  int SWITCH_OFF=0;

    /**
     * 24小时 * 60分钟 * 60秒 = 86400 秒
     */
    public static final  int SECONDS_PER_DAY=86400;

    /**
     * 60 minutes times 60 seconds.
     */
    public static final int SECONDS_PER_HOUR=3600;

    public static final  int SECONDS_ZERO=0;

    public static final  int SECONDS_PER_MINUTE=60;

    /**
     * 7 days times 86400 seconds gives 604800.
     */
    public static final int SECONDS_PER_WEEK= 604800;

    public static final  int VALUE_291=291;

    public static final  int VALUE_1110=1110;

    /**
     * countOne, countNine, countFive and countEighty are not final, so a change made anywhere at
     * runtime is seen by every reader.
     */
    public static  int countOne=1;

    /**
     * A regular expression for a literal vertical bar, for use with String.split; a bare "|" as a
     * regex matches the empty string and would split between every character.
     * SEPARATOR_VERTICAL_BAR is the plain character for joining.
     */
    public static final  String SPLIT_VERTICAL_BAR = "\\|";

    public static final String SEPARATOR_COMMA=",";
    /**
     * 用竖线分隔数据 *
     */
    public static final String SEPARATOR_VERTICAL_BAR="|";

    public static final int INT_MAX_VALUE=Integer.MAX_VALUE ;

    public static  int countNine=9;

    public static  int countFive=5;

    public static  int countEighty=80;

    public static final  String KEY_ID= "id";
    public static final String KEY_POSITION="position";

    public static final  String KEY_ID_0= "id_0";
    public static final String KEY_ID_1="id_1";
    public static final String KEY_ID_2="id_2";

    /**
     * 哈希值 *
     */
    public static final  String KEY_HASH_CODE= "hash_code";

    public static final  String KEY_INDEX= "index";

    public static final  String KEY_CONTENT= "content";

    public static final String KEY_TITLE="title";

    public static final  String KEY_VALUES= "values";

    public static final  String KEY_VALUES_0= "values_0";

    public static final  String KEY_VALUES_1= "values_1";

    public static final  String KEY_VALUES_2= "values_2";

    public static final  String KEY_VALUES_3= "values_3";

    public static final  String KEY_TYPE= "type";

    public static final  String KEY_PID= "pid";

    public static final  String KEY_TID= "tid";

    public static final String KEY_NAME="name";

    public static final  String KEY_MIN_ID= "min_id";
    public static final String KEY_CATE="cate";

    public static final String KEY_LIMIT="limit";

    public static final String KEY_UID="uid";
    public static final  String KEY_CURRENT_TAB_POSITION="current_tab_position";
    public static final  String KEY_PAGE= "page";

    public static final String KEY_AVATAR="avatar";

    public static final  String KEY_NICKNAME= "nickname";

    public static final  String KEY_SK= "sk";

    public static final String KEY_TOKEN="token";

    public static final String KEY_ORDERBY="orderby";

    public static final String KEY_SINO="sino";
    public static final String KEY_COURSE="course";
    public static final String KEY_RECORD="record";
    public static final String KEY_EXAM="exam";

    public static final  int TYPE_ZERO=0;
    public static final  int TYPE_ONE=1;
    public static final  int TYPE_TWO=2;
    public static final  int TYPE_MINUS_ONE=-1;
}
