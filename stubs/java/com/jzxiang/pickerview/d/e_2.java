// Stand-in for jzxiang TimePickerDialog (com.jzxiang.pickerview.adapters.WheelViewAdapter),
// obfuscated as d.e_2: what WheelView shows.
package com.jzxiang.pickerview.d;

import com.jzxiang.pickerview.e.b;

public interface e_2 {

    int getItemsCount();

    CharSequence getItemText(int index);

    /**
     * setConfig.
     */
    void a(b config);

    b getConfig();
}
