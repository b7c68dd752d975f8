/*
 * Builds solid-color rounded-rectangle GradientDrawable backgrounds. Each method creates a new
 * drawable, sets its fill color and reads the corner radius from a dimension resource through the
 * context, so returned drawables share no state and can be changed independently. The
 * uniform-radius methods differ only in the radius resource and in how the color is given: a color
 * string, an ARGB int, or a color resource id, told apart by parameter order. The rounded-edge
 * methods set per-corner radii instead.
 */
package com.ma32767.custom.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import com.ma32767.custom.R;

/**
 * 功能：圆角纯色背景 GradientDrawable Factory
 */
public class GradientDrawableFactory {

    /**
     * 功能：创建 圆角8 的默认 GradientDrawable（颜色值为0，即透明）
     *
     * @param context Context
     * @return GradientDrawable
     */
    public static GradientDrawable createDefaultDrawable(Context context) {
        return createSolidRadius8(Color.TRANSPARENT, context);
    }

    public static GradientDrawable createSolidRadius4(Context context, String color) {
        GradientDrawable gradientDrawable = new GradientDrawable();//创建drawable
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
        // an empty string or an unknown color name, and nothing here catches it.
        gradientDrawable.setColor(Color.parseColor(color));
        // getDimension returns the dimension already converted to pixels for the current display,
        // as a float.
        float radius = context.getResources().getDimension(R.dimen.radius_4);
        gradientDrawable.setCornerRadius(radius);
        return gradientDrawable;
    }

    public static GradientDrawable createSolidRadius20(Context context, String color) {
        GradientDrawable gradientDrawable = new GradientDrawable();//创建drawable
        gradientDrawable.setColor(Color.parseColor(color));
        float radius = context.getResources().getDimension(R.dimen.radius_20);
        gradientDrawable.setCornerRadius(radius);
        return gradientDrawable;
    }

    /**
     * Takes an already resolved ARGB color int with the Context last; passing a color resource id
     * here would paint with the id's numeric value instead of the color it names.
     */
    public static GradientDrawable createSolidRadius4(int color, Context context) {
        GradientDrawable gradientDrawable = new GradientDrawable();//创建drawable
        gradientDrawable.setColor(color);
        float radius = context.getResources().getDimension(R.dimen.radius_4);
        gradientDrawable.setCornerRadius(radius);
        return gradientDrawable;
    }

    /**
     * Context first and an int second means a color resource id, resolved through
     * ContextCompat.getColor.
     */
    public static GradientDrawable createSolidRadius8(Context context, int resId) {
        GradientDrawable gradientDrawable = new GradientDrawable();//创建drawable
        gradientDrawable.setColor(ContextCompat.getColor(context, resId));
        float radius = context.getResources().getDimension(R.dimen.radius_8);
        gradientDrawable.setCornerRadius(radius);
        return gradientDrawable;
    }


    /**
     * 功能：创建 圆角8  指定颜色 的 GradientDrawable
     *
     * @param color   颜色值
     * @param context Context
     * @return GradientDrawable
     */
    public static GradientDrawable createSolidRadius8(int color, Context context) {
        GradientDrawable gradientDrawable = new GradientDrawable();//创建drawable
        gradientDrawable.setColor(color);
        float radius = context.getResources().getDimension(R.dimen.radius_8);
        gradientDrawable.setCornerRadius(radius);
        return gradientDrawable;
    }


    public static GradientDrawable createSolidRadius20(Context context, int resId) {
        GradientDrawable gradientDrawable = new GradientDrawable();//创建drawable
        gradientDrawable.setColor(ContextCompat.getColor(context, resId));
        float radius = context.getResources().getDimension(R.dimen.radius_20);
        gradientDrawable.setCornerRadius(radius);
        return gradientDrawable;
    }

    /**
     * 功能：创建 仅顶部两个圆角 的 GradientDrawable
     *
     * @param context Context
     * @param resId   颜色资源Id
     * @return GradientDrawable
     */
    public static GradientDrawable createTopRoundedDrawable(Context context, int resId) {
        GradientDrawable gradientDrawable = new GradientDrawable();//创建drawable
        gradientDrawable.setColor(ContextCompat.getColor(context, resId));
        float radius = context.getResources().getDimension(R.dimen.radius_8);
        // setCornerRadii takes four x/y radius pairs in the order top-left, top-right,
        // bottom-right, bottom-left, so this rounds only the two top corners and keeps the bottom
        // ones square. It replaces any single radius set through setCornerRadius.
        float[] radiusArray = {radius, radius, radius, radius, 0, 0, 0, 0};
        gradientDrawable.setCornerRadii(radiusArray);
        return gradientDrawable;
    }

    //左上角圆角20
    public static GradientDrawable createTopLeftRoundedDrawable(Context context, int resId) {
        GradientDrawable gradientDrawable = new GradientDrawable();//创建drawable
        gradientDrawable.setColor(ContextCompat.getColor(context, resId));
        float radius = context.getResources().getDimension(R.dimen.radius_20);
        // Only the first pair is non-zero, so only the top-left corner is rounded, using radius_20
        // rather than radius_8.
        float[] radiusArray = {radius, radius, 0, 0, 0, 0, 0, 0};
        gradientDrawable.setCornerRadii(radiusArray);
        return gradientDrawable;
    }

    public static GradientDrawable createBottomRoundedDrawable(Context context, int resId) {
        GradientDrawable gradientDrawable = new GradientDrawable();//创建drawable
        gradientDrawable.setColor(ContextCompat.getColor(context, resId));
        float radius = context.getResources().getDimension(R.dimen.radius_8);
        // The first two pairs are zero and the last two hold the radius, which rounds only the
        // bottom-right and bottom-left corners.
        float[] radiusArray = {0, 0, 0, 0, radius, radius, radius, radius};
        gradientDrawable.setCornerRadii(radiusArray);
        return gradientDrawable;
    }
}
