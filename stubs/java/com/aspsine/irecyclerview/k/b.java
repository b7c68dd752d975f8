// Stand-in for the unserved aspsine IRecyclerView fork (universaladapter): ViewHolderHelper, a
// RecyclerView.ViewHolder with a view cache and fluent setters; images load through Glide.
package com.aspsine.irecyclerview.k;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

public class b extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final Context context;
    private int position;

    public b(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    public static b create(Context context, ViewGroup parent, int layoutId) {
        return new b(context, LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    /** The row's root view. */
    public View a() {
        return itemView;
    }

    /** The view with the given id inside the row. */
    public View a(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    /** Position of the item last bound to this row. */
    public int c() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** setText */
    public b i(int viewId, String text) {
        TextView view = (TextView) a(viewId);
        view.setText(text);
        return this;
    }

    /** setTextColor from a colour resource */
    public b f(int viewId, int colorRes) {
        TextView view = (TextView) a(viewId);
        view.setTextColor(ContextCompat.getColor(context, colorRes));
        return this;
    }

    /** setImageResource */
    public b c(int viewId, int resId) {
        ImageView view = (ImageView) a(viewId);
        view.setImageResource(resId);
        return this;
    }

    /** VISIBLE when true, GONE when false */
    public b c(int viewId, boolean visible) {
        a(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** INVISIBLE when true, VISIBLE when false */
    public b b(int viewId, boolean invisible) {
        a(viewId).setVisibility(invisible ? View.INVISIBLE : View.VISIBLE);
        return this;
    }

    public b a(int viewId, Drawable background) {
        a(viewId).setBackground(background);
        return this;
    }

    public b a(int viewId, View.OnClickListener listener) {
        a(viewId).setOnClickListener(listener);
        return this;
    }

    /** Loads an avatar, cropped to a circle. */
    public b b(int viewId, String url) {
        Glide.with(context).load(url).circleCrop().into((ImageView) a(viewId));
        return this;
    }

    /** Loads a cover, centre-cropped. */
    public b d(int viewId, String url) {
        Glide.with(context).load(url).centerCrop().into((ImageView) a(viewId));
        return this;
    }

    /** Loads any Glide model (url, file, uri, resource id), centre-cropped. */
    public b e(int viewId, Object model) {
        Glide.with(context).load(model).centerCrop().into((ImageView) a(viewId));
        return this;
    }

    /** Loads a picture as it is, scaled by the ImageView. */
    public b f(int viewId, String url) {
        Glide.with(context).load(url).into((ImageView) a(viewId));
        return this;
    }
}
