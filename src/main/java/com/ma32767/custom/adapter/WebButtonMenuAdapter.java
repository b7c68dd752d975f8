/*
 * Binds each WebButtonMenuItem into the web menu layout, passing the item's resource URL to the
 * cover view and its name to the name view.
 */
package com.ma32767.custom.adapter;

import android.content.Context;

import com.aspsine.irecyclerview.k.b;
import com.aspsine.irecyclerview.universaladapter.recyclerview.a;
import com.ma32767.custom.R;
import com.ma32767.custom.entity.WebButtonMenuItem;

public class WebButtonMenuAdapter extends a<WebButtonMenuItem> {

    public WebButtonMenuAdapter(Context mContext) {
        super(mContext, R.layout.adapter_web_page_menu);
        isIrv = false;
    }

    @Override
    public void convert(b holder, WebButtonMenuItem bean) {
        holder.e(R.id.iv_cover, bean.getResUrl())
                .i(R.id.tv_name, bean.getName());
    }
}
