/*
 * Static helpers that start Glide requests, each putting an image into an ImageView, or into a
 * callback as a Bitmap, from a URL string, File, Bitmap, Drawable or resource id. Each helper
 * builds a RequestOptions from the shared PRIORITY, and usually DISK_CACHE_STRATEGY. It adds its
 * own placeholder, error and transform choices, then runs
 * Glide.with(context).load(...).apply(options).into(target). Most URL strings are wrapped by
 * StableGlideUrl.of, so the cache key drops a trailing e= parameter. loadRawUrl passes the string
 * unchanged, and loadWithOptions and loadWithOptionsAndListener do the same for strings
 * FormatUtil.isNetworkUrl rejects. Several methods only fix arguments and delegate, such as
 * loadAvatar to loadWithOptions and loadSmart to loadWithFallback or loadRawUrl.
 */
package com.ma32767.common.glideUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.ma32767.common.commonutils.DisplayUtil;
import com.ma32767.common.commonutils.FormatUtil;

import java.io.File;

public class GlideImageLoader {
    /**
     * 4 dp converted to pixels once, when the class is initialised, so every rounded-corner helper
     * without an explicit radius uses this same pixel value for the life of the process.
     */
    public static final int CORNER_RADIUS = DisplayUtil.dip2px(4);
    /**
     * loadHighQuality is the only loader here that overrides this, with Priority.IMMEDIATE.
     */
    public static final Priority PRIORITY = Priority.HIGH;
    /**
     * PRIORITY and DISK_CACHE_STRATEGY are shared by most loaders below, so changing either
     * affects all of them. loadRawUrl, loadCropped, loadResource and loadResourceCached pass
     * DiskCacheStrategy.NONE instead.
     */
    public static final DiskCacheStrategy DISK_CACHE_STRATEGY = DiskCacheStrategy.ALL;

    /**
     * Receives the outcome of the Bitmap requests started by loadBitmapCallback and
     * loadBitmapWithError, which have no ImageView to draw into.
     */
    public interface ResourceCallback<T> {
        void onResourceReady(T resource);
        void onLoadFailed(Drawable errorDrawable);
    }

    /**
     * The caller chooses both the placeholder and the error resource. No size, transform or
     * signature is applied, so the image is fitted to the view as Glide normally does.
     */
    public static void loadWithSize(Context context, ImageView view, String imgUrl,
                                    int loadingId, int errorId) {
        RequestOptions options = new RequestOptions()
                .priority(PRIORITY)
                .diskCacheStrategy(DISK_CACHE_STRATEGY)
                .placeholder(loadingId)
                .error(errorId)
                .dontAnimate();
        // StableGlideUrl.of turns a null or empty imgUrl into a non-empty placeholder string, so
        // the request goes ahead and then fails to the errorId drawable instead of being rejected
        // when it is built.
        Glide.with(context).load(StableGlideUrl.of(imgUrl)).apply(options).into(view);
    }

    /**
     * Passing default_avatar as the errorId means buildAvatarOptions shows that same image while
     * loading and on failure, and the result is circle-cropped.
     */
    public static void loadAvatar(Context context, ImageView view, String imgUrl) {
        loadWithOptions(context, view, imgUrl, com.ma32767.common.R.mipmap.default_avatar);
    }

    /**
     * Asks for ARGB_8888 decoding, which keeps full alpha at 4 bytes per pixel, and jumps ahead of
     * HIGH-priority requests.
     */
    public static void loadHighQuality(Context context, ImageView view, String imgUrl) {
        RequestOptions options = new RequestOptions()
                .priority(Priority.IMMEDIATE)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .diskCacheStrategy(DISK_CACHE_STRATEGY)
                .placeholder(com.ma32767.common.R.drawable.ic_loading)
                .error(com.ma32767.common.R.drawable.ic_error)
                .dontAnimate();
        Glide.with(context).load(StableGlideUrl.of(imgUrl)).apply(options).into(view);
    }

    /**
     * This goes through loadWithListener's Drawable request with no listener, so a null view
     * throws IllegalArgumentException here too.
     */
    public static void loadPlain(Context context, ImageView view, String imgUrl) {
        loadWithListener(context, view, imgUrl, null);
    }

    public static void loadWithErrorImage(Context context, ImageView view, String imgUrl) {
        RequestOptions options = new RequestOptions()
                .priority(PRIORITY)
                .diskCacheStrategy(DISK_CACHE_STRATEGY)
                .error(com.ma32767.common.R.drawable.ic_error)
                .dontAnimate();
        Glide.with(context).load(StableGlideUrl.of(imgUrl)).apply(options).into(view);
    }

    /**
     * The string goes to Glide as is, so the memory-cache key is the full string, e= part
     * included. With DiskCacheStrategy.NONE nothing is written to disk, and no placeholder or
     * error drawable is set.
     */
    public static void loadRawUrl(Context context, ImageView view, String imgUrl) {
        RequestOptions options = new RequestOptions()
                .priority(PRIORITY)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate();
        Glide.with(context).load(imgUrl).apply(options).into(view);
    }

    /**
     * Example: a string FormatUtil.isNetworkUrl accepts, such as an http address, takes the
     * StableGlideUrl path with a loading placeholder and ic_error. Any other string, such as a
     * local file path, goes to loadRawUrl unwrapped and without disk caching.
     */
    public static void loadSmart(Context context, ImageView view, String imgUrl) {
        if(FormatUtil.isNetworkUrl(imgUrl)) {
            loadWithFallback(context, view, imgUrl);
        } else {
            loadRawUrl(context, view, imgUrl);
        }
    }

    public static void loadWithError(Context context, ImageView view, String imgUrl) {
        RequestOptions options = new RequestOptions()
                .priority(PRIORITY)
                .diskCacheStrategy(DISK_CACHE_STRATEGY)
                .error(com.ma32767.common.R.drawable.ic_error)
                .dontAnimate();
        Glide.with(context).load(StableGlideUrl.of(imgUrl)).apply(options).into(view);
    }

    public static void loadRounded(Context context, ImageView view, String imgUrl) {
        loadRoundedCorners(context, view, imgUrl, CORNER_RADIUS);
    }

    /**
     * asBitmap forces a static Bitmap decode. thumbnail(0.2f) first loads a copy at 20% of the
     * target size, for example 100x100 for a 500x500 view, and shows it until the full image
     * arrives.
     */
    public static void loadFadeIn(Context context, ImageView view, String imgUrl) {
        RequestOptions options = new RequestOptions()
                .priority(PRIORITY)
                .diskCacheStrategy(DISK_CACHE_STRATEGY)
                .placeholder(com.ma32767.common.R.drawable.ic_loading)
                .error(com.ma32767.common.R.drawable.ic_error)
                .dontAnimate();
        Glide.with(context)
                .asBitmap()
                .load(StableGlideUrl.of(imgUrl))
                .apply(options)
                .thumbnail(0.2f)
                .into(view);
    }

    /**
     * A fixed signature of 0 gives every call the same extra key part. Results are cached just as
     * without a signature, with no placeholder or error drawable.
     */
    public static void loadDefault(Context context, ImageView view, String imgUrl) {
        loadWithSignature(context, view, imgUrl, 0L);
    }

    public static void loadResourceRounded(Context context, ImageView view, int resourceId) {
        loadResourceRoundedSized(context, view, resourceId, CORNER_RADIUS);
    }

    /**
     * Network URLs get the StableGlideUrl cache key. Other strings, such as file paths or content
     * URIs, are passed to Glide unwrapped. The circle crop and both drawables come from
     * buildAvatarOptions.
     */
    public static void loadWithOptions(Context context, ImageView view, String imgUrl, int errorId) {
        Glide.with(context)
                .load(FormatUtil.isNetworkUrl(imgUrl) ? StableGlideUrl.of(imgUrl) : imgUrl)
                .apply(buildAvatarOptions(errorId))
                .into(view);
    }

    /**
     * Circle-cropped with no disk cache and no placeholder or error drawable, so each new load
     * decodes the source again unless the result is still in the memory cache.
     */
    public static void loadCropped(Context context, ImageView view, String imgUrl) {
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop())
                .priority(PRIORITY)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate();
        Glide.with(context).load(StableGlideUrl.of(imgUrl)).apply(options).into(view);
    }

    public static void loadCroppedPlaceholder(Context context, ImageView view, String imgUrl) {
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop())
                .priority(PRIORITY)
                .diskCacheStrategy(DISK_CACHE_STRATEGY)
                .placeholder(com.ma32767.common.R.drawable.ic_loading)
                .error(com.ma32767.common.R.drawable.ic_error)
                .dontAnimate();
        Glide.with(context).load(StableGlideUrl.of(imgUrl)).apply(options).into(view);
    }

    /**
     * Fixes the error drawable to ic_error. The loading placeholder comes from
     * buildPlaceholderOptions.
     */
    public static void loadWithFallback(Context context, ImageView view, String imgUrl) {
        loadWithPlaceholderId(context, view, imgUrl, com.ma32767.common.R.drawable.ic_error);
    }

    /**
     * The ObjectKey is mixed into the cache key. Passing a different value, such as an incremented
     * counter after the image at the same URL changes, makes Glide miss the old cached entry and
     * fetch again.
     */
    public static void loadWithSignature(Context context, ImageView view, String imgUrl, long signature) {
        RequestOptions options = new RequestOptions().signature(new ObjectKey(signature)).priority(PRIORITY).diskCacheStrategy(DISK_CACHE_STRATEGY);
        Glide.with(context).load(StableGlideUrl.of(imgUrl)).apply(options).into(view);
    }

    /**
     * radius is in pixels, as RoundedCorners expects. Pass DisplayUtil.dip2px(n) to give a
     * density-independent size, as CORNER_RADIUS does.
     */
    public static void loadRoundedCorners(Context context, ImageView view, String imgUrl, int radius) {
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(radius))
                .priority(PRIORITY)
                .diskCacheStrategy(DISK_CACHE_STRATEGY)
                .placeholder(com.ma32767.common.R.drawable.ic_loading)
                .error(com.ma32767.common.R.drawable.ic_error)
                .dontAnimate();
        Glide.with(context).load(StableGlideUrl.of(imgUrl)).apply(options).into(view);
    }

    public static void loadWithPlaceholderId(Context context, ImageView view, String imgUrl,
                                             int errorId) {
        Glide.with(context)
                .load(StableGlideUrl.of(imgUrl))
                .apply(buildPlaceholderOptions(errorId))
                .into(view);
    }

    /**
     * loadListener may be null, in which case the callbacks do nothing and the request behaves
     * like a plain load with loading and error drawables.
     */
    public static void loadWithListener(Context context, ImageView view, String imgUrl,
                                        LoadListener loadListener) {
        // Only the view is checked here. A null context is left to Glide.with.
        if (view == null) {
            throw new IllegalArgumentException("argument error");
        }

        RequestOptions options = new RequestOptions()
                .priority(PRIORITY)
                .diskCacheStrategy(DISK_CACHE_STRATEGY)
                .placeholder(com.ma32767.common.R.drawable.ic_loading)
                .error(com.ma32767.common.R.drawable.ic_error);

        // The request and both callbacks are typed to Drawable.
        Glide.with(context)
                .load(StableGlideUrl.of(imgUrl))
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                           Target<Drawable> target,
                                           boolean isFirstResource) {
                        if (loadListener != null) {
                            loadListener.onFailed();
                        }
                        // Returning false lets Glide still put the error drawable into the view.
                        // Returning true would mark the failure as handled and leave the view
                        // untouched.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model,
                                                   Target<Drawable> target, DataSource dataSource,
                                                   boolean isFirstResource) {
                        if (loadListener != null) {
                            loadListener.onReady();
                        }
                        // False again, so Glide still sets the loaded drawable into the view after
                        // onReady runs.
                        return false;
                    }
                })
                .into(view);
    }

    /**
     * Supplies the usual loading and error drawables, then hands them to
     * loadWithOptionsAndListener, which adds the cross-fade and the listener.
     */
    public static void loadWithListenerDefaults(Context context, ImageView view, String imgUrl,
                                                  LoadListener loadListener) {
        RequestOptions options = new RequestOptions()
                .priority(PRIORITY)
                .diskCacheStrategy(DISK_CACHE_STRATEGY)
                .placeholder(com.ma32767.common.R.drawable.ic_loading)
                .error(com.ma32767.common.R.drawable.ic_error)
                .dontAnimate();
        loadWithOptionsAndListener(context, view, imgUrl, options, loadListener);
    }

    /**
     * The options are applied exactly as given, so the caller decides priority, caching,
     * placeholder and error. The method itself adds only the network-URL wrapping, a cross-fade
     * transition and the listener.
     */
    public static void loadWithOptionsAndListener(Context context, ImageView view, String imgUrl,
                                            RequestOptions options,
                                            LoadListener loadListener) {
        // With cross-fade enabled, the placeholder fades out while the new image fades in, instead
        // of staying drawn underneath it.
        DrawableCrossFadeFactory transitionOptions = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        Glide.with(context)
                .load(FormatUtil.isNetworkUrl(imgUrl) ? StableGlideUrl.of(imgUrl) : imgUrl)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade(transitionOptions))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e,
                                           Object model,
                                           Target<Drawable> target,
                                           boolean isFirstResource) {
                        if (loadListener != null) {
                            loadListener.onFailed();
                        }
                        // Not consuming the failure lets Glide show the error drawable from
                        // options, if one was given.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource,
                                                   Object model,
                                                   Target<Drawable> target,
                                                   DataSource dataSource,
                                                   boolean isFirstResource) {
                        if (loadListener != null) {
                            loadListener.onReady();
                        }
                        // Not consuming the result lets Glide run the cross-fade into the view.
                        return false;
                    }
                }).into(view);
    }

    /**
     * default_avatar is fixed and goes to e, while errorId goes to b. The instance comes from
     * RequestOptions.bitmapTransform(new CircleCrop()), not from new RequestOptions().
     */
    public static RequestOptions buildAvatarOptions(int errorId) {
        return RequestOptions.bitmapTransform(new CircleCrop())
                .priority(PRIORITY)
                .diskCacheStrategy(DISK_CACHE_STRATEGY)
                .placeholder(com.ma32767.common.R.mipmap.default_avatar)
                .error(errorId)
                .dontAnimate();
    }

    /**
     * Shared by loadWithPlaceholderId and, through it, loadWithFallback and loadSmart. Only the
     * error resource varies per caller, while ic_loading is always the placeholder.
     */
    public static RequestOptions buildPlaceholderOptions(int errorResId) {
        return new RequestOptions()
                .priority(PRIORITY)
                .diskCacheStrategy(DISK_CACHE_STRATEGY)
                .placeholder(com.ma32767.common.R.drawable.ic_loading)
                .error(errorResId)
                .dontAnimate();
    }

    /**
     * Integer.valueOf makes the call resolve to Glide's resource-id load overload.
     */
    public static void loadResource(Context context, ImageView view, int resourceId) {
        RequestOptions options = new RequestOptions()
                .priority(PRIORITY)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate();
        Glide.with(context).load(Integer.valueOf(resourceId)).apply(options).into(view);
    }

    public static void loadResourceCached(Context context, ImageView view, int resourceId) {
        RequestOptions options = new RequestOptions()
                .priority(PRIORITY)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate();
        Glide.with(context).load(Integer.valueOf(resourceId)).apply(options).into(view);
    }

    /**
     * Circle-cropped resource with an error drawable but no placeholder. A bad resource id shows
     * ic_error.
     */
    public static void loadResourceCropped(Context context, ImageView view, int resourceId) {
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop())
                .priority(PRIORITY)
                .diskCacheStrategy(DISK_CACHE_STRATEGY)
                .error(com.ma32767.common.R.drawable.ic_error)
                .dontAnimate();
        Glide.with(context).load(Integer.valueOf(resourceId)).apply(options).into(view);
    }

    /**
     * No disk cache strategy is set here, so neither DISK_CACHE_STRATEGY nor DiskCacheStrategy.NONE
     * applies.
     */
    public static void loadResourceDefault(Context context, ImageView view, int resourceId) {
        RequestOptions options = new RequestOptions()
                .priority(PRIORITY)
                .dontAnimate();
        Glide.with(context).load(Integer.valueOf(resourceId)).apply(options).into(view);
    }

    /**
     * asGif decodes the resource as an animated GIF. A resource that can't be decoded that way
     * ends in the ic_error drawable.
     */
    public static void loadGifResource(Context context, ImageView view, int resourceId) {
        RequestOptions options = new RequestOptions()
                .priority(PRIORITY)
                .diskCacheStrategy(DISK_CACHE_STRATEGY)
                .error(com.ma32767.common.R.drawable.ic_error);
        Glide.with(context).asGif().load(Integer.valueOf(resourceId)).apply(options).into(view);
    }

    /**
     * radius is in pixels. loadResourceRounded passes CORNER_RADIUS here.
     */
    public static void loadResourceRoundedSized(Context context, ImageView view, int resourceId, int radius) {
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(radius))
                .priority(PRIORITY)
                .diskCacheStrategy(DISK_CACHE_STRATEGY)
                .error(com.ma32767.common.R.drawable.ic_error)
                .dontAnimate();
        Glide.with(context).load(Integer.valueOf(resourceId)).apply(options).into(view);
    }

    /**
     * The File is used as the model, so its path forms part of the cache key.
     */
    public static void loadFile(Context context, ImageView view, File file) {
        RequestOptions options = new RequestOptions()
                .priority(PRIORITY)
                .diskCacheStrategy(DISK_CACHE_STRATEGY)
                .placeholder(com.ma32767.common.R.drawable.ic_loading)
                .error(com.ma32767.common.R.drawable.ic_error)
                .dontAnimate();
        Glide.with(context).load(file).apply(options).into(view);
    }

    /**
     * No disk cache strategy is set. The Bitmap is already in memory and is passed straight to
     * Glide as the model.
     */
    public static void loadBitmap(Context context, ImageView view, Bitmap bitmap) {
        RequestOptions options = new RequestOptions()
                .priority(PRIORITY)
                .placeholder(com.ma32767.common.R.drawable.ic_loading)
                .error(com.ma32767.common.R.drawable.ic_error)
                .dontAnimate();
        Glide.with(context).load(bitmap).apply(options).into(view);
    }

    /**
     * Same options as loadBitmap, with the Drawable passed in as the model.
     */
    public static void loadDrawable(Context context, ImageView view, Drawable drawable) {
        RequestOptions options = new RequestOptions()
                .priority(PRIORITY)
                .placeholder(com.ma32767.common.R.drawable.ic_loading)
                .error(com.ma32767.common.R.drawable.ic_error)
                .dontAnimate();
        Glide.with(context).load(drawable).apply(options).into(view);
    }

    /**
     * Uses ic_error as the error resource and otherwise behaves as loadBitmapWithError.
     */
    public static void loadBitmapCallback(Context context, String imgUrl, ResourceCallback<Bitmap> callback) {
        loadBitmapWithError(context, imgUrl, com.ma32767.common.R.drawable.ic_error, callback);
    }

    public static void loadBitmapWithError(Context context, String imgUrl, int errorResId,
                                           ResourceCallback<Bitmap> callback) {
        RequestOptions options = new RequestOptions()
                .priority(PRIORITY)
                .diskCacheStrategy(DISK_CACHE_STRATEGY)
                .error(errorResId)
                .dontAnimate();
        // CustomTarget built without dimensions loads the Bitmap at its original size, since there
        // is no view to measure.
        Glide.with(context)
                .asBitmap()
                .load(StableGlideUrl.of(imgUrl))
                .apply(options)
                .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap,
                                @Nullable Transition<? super Bitmap> transition) {
                        if (callback != null) {
                            callback.onResourceReady(bitmap);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (callback != null) {
                            // The callback gets a fresh ic_error drawable from the context, not
                            // the errorDrawable Glide passes in, so what it receives does not
                            // change with errorResId.
                            callback.onLoadFailed(ContextCompat.getDrawable(context, com.ma32767.common.R.drawable.ic_error));
                        }
                    }

                    // No view holds the Bitmap, so there is nothing to clear when Glide releases
                    // it.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // placeholder not used
                    }
                });
    }

    /**
     * Signals that a view-bound request finished or failed, without passing the drawable. The view
     * is updated by Glide itself.
     */
    public interface LoadListener {
        void onReady();
        void onFailed();
    }
}
