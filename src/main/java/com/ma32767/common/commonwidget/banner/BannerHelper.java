package com.ma32767.common.commonwidget.banner;

import android.content.Context;
import android.widget.ImageView;

import com.ma32767.common.glideUtil.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

/**
 * Drives a Banner of image URLs: fills it, reports clicks by position and starts or stops the
 * automatic paging.
 */
public class BannerHelper {

    public interface OnBannerClickListener {
        void onBannerClick(int position);
    }

    private final Banner banner;

    public BannerHelper(Banner banner) {
        this.banner = banner;
    }

    /**
     * Shows images (URLs) in a loop with a dot indicator; listener gets the clicked position.
     */
    @SuppressWarnings("unchecked")
    public void startWithListener(Context context, List<String> images, final OnBannerClickListener listener) {
        banner.setAdapter(new BannerImageAdapter<String>(images) {
            @Override
            public void onBindView(BannerImageHolder holder, String url, int position, int size) {
                holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideImageLoader.loadDefault(context, holder.imageView, url);
            }
        });
        banner.setIndicator(new CircleIndicator(context));
        banner.isAutoLoop(true);
        banner.setOnBannerListener((data, position) -> {
            if (listener != null) {
                listener.onBannerClick(position);
            }
        });
        banner.start();
    }

    public void startAutoPlay() {
        banner.start();
    }

    public void stopAutoPlay() {
        banner.stop();
    }
}
