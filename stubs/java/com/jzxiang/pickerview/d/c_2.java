// Stand-in for jzxiang TimePickerDialog (com.jzxiang.pickerview.adapters.ArrayWheelAdapter<T>),
// obfuscated as d.c_2: shows each array item's toString().
package com.jzxiang.pickerview.d;

import android.content.Context;

import com.jzxiang.pickerview.e.b;

public class c_2<T> implements e_2 {

    private final T[] items;
    private b config = new b();

    /**
     * The context is unused here, while the library's text adapter keeps it to build the item
     * views.
     */
    public c_2(Context context, T[] items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= items.length) {
            return null;
        }
        T item = items[index];
        return item == null ? null : item.toString();
    }

    @Override
    public void a(b config) {
        this.config = config;
    }

    @Override
    public b getConfig() {
        return config;
    }
}
