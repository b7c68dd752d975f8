/*
 * Wraps a URL so Glide downloads the full address but caches it under a trimmed key. getCacheKey
 * cuts the URL at the first "?e=", or failing that "&e=", and memoises the result. For example,
 * "img.png?e=5&k=1" is cached as "img.png".
 */
package com.ma32767.common.glideUtil;

import com.bumptech.glide.load.model.GlideUrl;
import com.ma32767.common.commonutils.FormatUtil;

/**
 * 为Glide提供缓存key，去掉URL中从"?e="或"&e="开始的部分。
 */
public class StableGlideUrl extends GlideUrl {

    private final String url;
    private String cacheKey;

    private StableGlideUrl(String url) {
        super(url);
        this.url = url;
    }

    /**
     * A null or empty URL is swapped for a fixed non-empty string, so the GlideUrl constructor
     * gets a value it accepts.
     */
    public static StableGlideUrl of(String url) {
        if (FormatUtil.stringIsEmpty(url)) {
            url = "errorUrl";
        }
        return new StableGlideUrl(url);
    }

    private String getDurationUrl() {
        if (url.contains("?e=")) {
            return url.substring(0, url.indexOf("?e="));
        }
        if (url.contains("&e=")) {
            return url.substring(0, url.indexOf("&e="));
        }
        return url;
    }

    @Override
    public String getCacheKey() {
        if (cacheKey == null) {
            cacheKey = getDurationUrl();
        }
        return cacheKey;
    }

    public String getUrl() {
        return url;
    }
}
