package com.ma32767.custom.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The list PictureAdapter fills; the adapter moves focus here when a picture is opened.
 */
public class PictureRecyclerView extends RecyclerView {
    public PictureRecyclerView(Context context) {
        super(context);
    }

    public PictureRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PictureRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
