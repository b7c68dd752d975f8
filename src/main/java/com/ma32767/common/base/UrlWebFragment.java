/*
 * Web fragment that loads the URL stored in its arguments under URL_KEY, or the base class's
 * getUrl when it has no arguments. It can also load another URL or raw HTML into the existing web
 * view, and it uses a transparent progress indicator.
 */
package com.ma32767.common.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ma32767.common.R;

public class UrlWebFragment extends AgentWebFragment {

    public static final String URL_KEY = "url_str";

    public static UrlWebFragment newInstance(Bundle bundle) {
        UrlWebFragment fragment = new UrlWebFragment();

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Puts the url under URL_KEY, which is the key getUrl reads back.
     */
    public static UrlWebFragment newInstanceWithUrl(String url) {
        Bundle args = new Bundle();
        args.putString(URL_KEY, url);
        UrlWebFragment fragment = new UrlWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static UrlWebFragment newBlankInstance() {
        return new UrlWebFragment();
    }

    // 加载新 Url， 从而刷新视图
    public void loadUrl2(String url) {
        agentWeb.getUrlLoader().loadUrl(url);
    }

    @Override
    protected int getIndicatorColor() {
        return ContextCompat.getColor(getContext(),R.color.transparent);
    }

    @Override
    protected @Nullable
    String getUrl() {
        Bundle arguments = getArguments();
        if (null != arguments) {
            // When arguments exist, their URL_KEY value is returned even if that key is absent,
            // which gives null rather than the base class value.
            return arguments.getString(URL_KEY);
        }
        return super.getUrl();
    }

    public void loadHtml(String html) {
        // Loads the string as UTF-8 HTML with a null base URL and a null history URL.
        agentWeb.getUrlLoader().loadDataWithBaseURL(null, html,"text/html","utf-8",null);
    }
}
