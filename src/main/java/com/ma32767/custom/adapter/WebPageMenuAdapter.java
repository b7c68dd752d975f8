/*
 * Binds each WebPageMenuItem into the same web menu layout, handing the item's resource id, rather
 * than a URL, to the cover view and its name to the name view.
 */
package com.ma32767.custom.adapter;

import android.content.Context;

import com.aspsine.irecyclerview.k.b;
import com.aspsine.irecyclerview.universaladapter.recyclerview.a;
import com.ma32767.custom.R;
import com.ma32767.custom.entity.WebPageMenuItem;

public class WebPageMenuAdapter extends a<WebPageMenuItem> {
    public WebPageMenuAdapter(Context mContext) {
        super(mContext, R.layout.adapter_web_page_menu);
        isIrv = false;

    }

    @Override
    public void convert(b holder, WebPageMenuItem bean) {
        holder.c(R.id.iv_cover, bean.getResId())
                .i(R.id.tv_name, bean.getName());
    }
}
