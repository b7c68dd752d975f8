/*
 * Holds a list of image strings, passing each one with iv_cover. A click opens
 * BigImagePagerActivity with the full list and the clicked position, so the pager starts at that
 * picture.
 */
package com.galvanex.sino.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.k.b;
import com.aspsine.irecyclerview.universaladapter.recyclerview.a;
import com.aspsine.irecyclerview.universaladapter.recyclerview.g_2;
import com.galvanex.sino.R;
import com.ma32767.common.imagePager.BigImagePagerActivity;

public class PictureAdapter extends a<String> {
    public PictureAdapter(Context context) {
        super(context, R.layout.adapter_picture);
        isIrv = false;

        setOnItemClickListener(new g_2<String>() {
            @Override
            public void b(ViewGroup parent, View view, String data, int position) {
                // The cast requires the adapter to be built with an Activity context. Any other
                // Context makes the click throw ClassCastException.
                BigImagePagerActivity.launch((Activity) mContext, getAll(), position, false);
            }

            @Override
            public boolean a(ViewGroup parent, View view, String data, int position) {
                return false;
            }
        });
    }

    @Override
    public void convert(b holder, String item) {
        holder.e(R.id.iv_cover, item);
    }
}
