package com.galvanex.sino.entity.fra1;

/**
 * One banner image. url is the page opened on click and may be empty.
 */
public class BannerItem {

    private String cover;
    private String url;

    public String getCover() {
        return cover;
    }

    public String getUrl() {
        return url;
    }
}
