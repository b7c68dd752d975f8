/*
 * Static helpers for screens: validating EditText input and showing any failure on the field
 * itself, joining upload paths into a '|'-separated string and splitting such strings back into
 * lists, stripping HTML tags down to plain text, and small view and intent actions such as
 * visibility, background color, screen position and opening a URL or file picker. No method keeps
 * state between calls; each works only on the arguments passed in.
 */
package com.ma32767.custom.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.ma32767.common.commonutils.FormatUtil;
import com.ma32767.custom.R;
import com.ma32767.custom.entity.UploadResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ViewHelper {

    private final static String SCRIPT_TAG_REGEX = "<script[^>]*?>[\\s\\S]*?<\\/script>";
    private final static String STYLE_TAG_REGEX = "<style[^>]*?>[\\s\\S]*?<\\/style>";
    /**
     * Matches any tag from '<' to the next '>', attributes included; stripHtml compiles it
     * case-insensitively.
     */
    private final static String HTML_TAG_REGEX = "<[^>]+>";
    private final static String WHITESPACE_REGEX = "\\s*|\t|\r|\n";

    public static boolean isOneValue(int readFlag) {
        return readFlag == 1;
    }

    public static boolean isFlagOn(int readFlag) {
        return readFlag == 1;
    }

    public static void showPlaceholder(ImageView iv_base_tittle_right) {
    }

    public interface ResultCallback<T> {
        void onResult(T result);
    }

    public static void loadHtml(WebView webView, String html) {
        loadHtml(webView, html, "#5F5F5F");
    }

    public static void loadHtml(WebView webView, String html, String fontColor) {

    }

    /**
     * 获取View 在屏幕上的Y坐标
     */
    public static int getScreenY(View v) {
        // getLocationOnScreen fills [x, y] in pixels, so index 1 is the screen Y of the view's top
        // edge.
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        return location[1];
    }


    /**
     * 用|拼接 paths
     */
    public static String joinPaths(List<UploadResult> uploadResults) {
        StringBuilder pathsBuilder = new StringBuilder();
        for (UploadResult uploadResult : uploadResults) {
            // Every path is prefixed with '|', leaving one extra leading separator that is cut off
            // below: for paths "a" and "b" the builder holds "|a|b" and "a|b" is returned.
            pathsBuilder.append("|").append(uploadResult.getPath());
        }
        // An empty list leaves the builder empty, and substring(1) would then throw, so the empty
        // string is returned instead.
        if (pathsBuilder.length() > 0) {
            return pathsBuilder.substring(1);//去掉第一个 |
        } else {
            return "";
        }
    }

    /**
     * Same joining as joinPaths but for plain strings; splitPaths reverses it as long as no
     * element contains '|'.
     */
    public static String joinStrings(List<String> strings) {
        StringBuilder pathsBuilder = new StringBuilder();
        for (String s : strings) {
            pathsBuilder.append("|").append(s);
        }
        if (pathsBuilder.length() > 0) {
            return pathsBuilder.substring(1);//去掉第一个 |
        } else {
            return "";
        }
    }

    //用 , 拆分
    public static List<String> splitCommaList(String str) {
        if (FormatUtil.stringIsEmpty(str)) {
            return new ArrayList<>();
        } else {
            // Arrays.asList returns a fixed-size list, so callers cannot add to or remove from it,
            // while the empty case returns a growable ArrayList. split also drops trailing empty
            // strings, so "a,b," gives [a, b].
            return Arrays.asList(str.split(","));
        }
    }

    /**
     * 把用|拼接的paths 转换 List<String>
     */
    public static List<String> splitPaths(String str) {
        if (FormatUtil.stringIsEmpty(str)) {
            return new ArrayList<>();
        } else {
            // The bar is escaped because split takes a regular expression, and an unescaped '|'
            // would split between every character. The result is fixed-size, as in splitCommaList.
            return Arrays.asList(str.split("\\|"));
        }
    }


    public static void openFilePicker(Activity activity, int requestCode) {
        //1.Action.GET_CONTENT   打开选择文件列表
        //2.Action.ACTION_VIEW   系统自动打开能打开此文件的程序
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);//打开选择文件列表
        intent.setType("*/*");//要打开的文件类型
        intent.addCategory(Intent.CATEGORY_OPENABLE);//可选择性的、可打开的
        activity.startActivityForResult(intent, requestCode);
    }


    public static void openUrl(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        try {
            // Any failure to start, such as no app handling the URI, is caught and printed, so the
            // call then does nothing visible.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 输入错误
     */
    public static void showError(AppCompatEditText text, String error) {
        text.requestFocus();//获取焦点
        text.setError(error);
    }

    /**
     * The checks of the account forms (as RegisterFragment's): an empty or malformed field shows its
     * error and answers false.
     */
    public static boolean checkPhone(AppCompatEditText text) {
        // && short-circuits, so only the first failing check shows an error. An empty field gets
        // the phone label followed by the not-empty text, and the number format is checked only
        // for non-empty input.
        return check(text, !FormatUtil.stringIsEmpty(getText(text)), R.string.phone_num_, R.string.not_empty)
                && check(text, FormatUtil.isMobileNO(getText(text)), R.string.phone_num_, R.string.illegality);
    }

    public static boolean checkVerifyCode(AppCompatEditText text) {
        return check(text, !FormatUtil.stringIsEmpty(getText(text)), R.string.verify_code_, R.string.not_empty)
                && check(text, FormatUtil.isNumeric(getText(text)), R.string.verify_code_, R.string.must_be_number);
    }

    public static boolean checkPassword(AppCompatEditText text) {
        return check(text, !FormatUtil.stringIsEmpty(getText(text)), R.string.pwd_, R.string.not_empty);
    }

    private static boolean check(AppCompatEditText text, boolean valid, int field, int problem) {
        // The message is the field label string followed directly by the problem string, with no
        // separator added.
        if (!valid) showError(text, text.getContext().getString(field) + text.getContext().getString(problem));
        return valid;
    }

    public static void setHtmlText(TextView tv, String resultHtml) {
        tv.setText(Html.fromHtml(resultHtml));
    }

    public static void setVisible(View view, boolean isVisible) {
        // false uses GONE, so the hidden view also gives up its space in the layout.
        if (isVisible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }

    }


    //去掉html标签，<br>转为换行，&nbsp;转为空格
    public static String stripHtml(String resultHtml) {
        // Empty input returns null rather than an empty string, so callers must handle null.
        if (FormatUtil.stringIsEmpty(resultHtml)) {
            return null;
        }
        // Only the exact lowercase "<br>" becomes a newline; "<br/>" or "<BR>" are removed by the
        // tag pattern like any other tag. Example: "a<br>b<p>c</p>" becomes "a\nbc".
        String htmlStr = resultHtml.replaceAll("<br>", "\n").replaceAll("&nbsp;", " ");
        // 过滤所有标签
        Pattern p_html = Pattern.compile(HTML_TAG_REGEX, Pattern.CASE_INSENSITIVE);
        Matcher m_html = p_html.matcher(htmlStr);
        htmlStr = m_html.replaceAll("");
        return htmlStr;
    }

    public static void setBackgroundColor(View view, String colorStr) {
        // An unparsable color string throws inside parseColor and is caught, leaving the
        // background unchanged.
        try {
            setBackgroundColor(view, Color.parseColor(colorStr));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setBackgroundColor(View view, int color) {
        // The background must be a GradientDrawable: the cast sits outside the try, so another
        // drawable type throws to the caller, while a null background fails only in setColor and
        // that exception is caught.
        GradientDrawable backgroundDrawable = (GradientDrawable) view.getBackground();
        try {
            backgroundDrawable.setColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getText(AppCompatEditText view) {
        return view.getText().toString();
    }

    public static float[] getPlaybackSpeeds() {
        // A new array is built on each call, so callers may change it without affecting other
        // callers.
        return new float[]{1.0f, 1.5f, 2.0f};
    }
}
