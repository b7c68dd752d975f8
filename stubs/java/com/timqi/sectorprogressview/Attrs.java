// Part of the stand-in for sectorprogressview (com.timqi.sectorprogressview): reads the views'
// app: attributes by name, since the library's styleable is not part of this build.
package com.timqi.sectorprogressview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/**
 * Only attributes written on the element itself are read, unlike obtainStyledAttributes in the
 * library. Values set through a style or theme are not seen, and the default is used.
 */
final class Attrs {

    private static final String NS = "http://schemas.android.com/apk/res-auto";

    private Attrs() {
    }

    static int color(Context context, AttributeSet attrs, String name, int def) {
        if (attrs == null) return def;
        int res = attrs.getAttributeResourceValue(NS, name, 0);
        if (res != 0) return ContextCompat.getColor(context, res);
        String value = attrs.getAttributeValue(NS, name);
        if (value == null) return def;
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return def;
        }
    }

    static float number(AttributeSet attrs, String name, float def) {
        if (attrs == null) return def;
        String value = attrs.getAttributeValue(NS, name);
        if (value == null) return def;
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static float dimension(Context context, AttributeSet attrs, String name, float defDp) {
        float def = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defDp, context.getResources().getDisplayMetrics());
        if (attrs == null) return def;
        int res = attrs.getAttributeResourceValue(NS, name, 0);
        if (res != 0) return context.getResources().getDimension(res);
        String value = attrs.getAttributeValue(NS, name);
        if (value == null) return def;
        // Compiled layouts hold dimensions as e.g. "21.0dip" or "8.0px".
        float unit = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
        String digits = value;
        if (value.endsWith("dip") || value.endsWith("dp")) {
            digits = value.replaceAll("d(i)?p$", "");
        } else if (value.endsWith("px")) {
            digits = value.substring(0, value.length() - 2);
            unit = 1;
        }
        // Only dip, dp and px are handled. A value such as "12.0sp" fails to parse and gives the
        // default.
        try {
            return Float.parseFloat(digits) * unit;
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
