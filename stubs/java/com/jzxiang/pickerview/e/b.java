// Stand-in for jzxiang TimePickerDialog (com.jzxiang.pickerview.config.PickerConfig), obfuscated
// as e.b: b = theme colour, i = wheel text size (sp).
package com.jzxiang.pickerview.e;

public class b {

    /**
     * mThemeColor.
     */
    public int b = 0xffe60012;

    /**
     * mWheelTVSize, in sp.
     */
    public int i = 12;
}
