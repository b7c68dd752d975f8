// Stand-in for AgentWeb (com.just.agentweb.AgentWeb): a WebView with a thin progress indicator put
// into a parent view, built as AgentWeb.with(..).setAgentWebParent(..).useDefaultIndicator(..)
// [.setWebViewClient(..)].createAgentWeb().ready().go(url), with the helpers the code uses
// (url loader, js calls, js interfaces, lifecycle, back).
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

/**
 * Builds a JavaScript-enabled WebView through a chain of builder steps, framed with a 3 dp
 * progress bar shown only below 100 percent, and adds the frame to the given parent. The loader,
 * lifecycle, script and interface helpers all act on that one view. Each load or script also goes
 * through the view's own fetching and script runner.
 */
public final class AgentWeb {

    private final ViewGroup container;
    private final PageView webView;
    private final UrlLoader urlLoader = new UrlLoader();
    private final WebLifeCycle webLifeCycle = new WebLifeCycle();
    private final JsAccessEntrace jsAccessEntrace = new JsAccessEntrace();
    private final JsInterfaceHolder jsInterfaceHolder = new JsInterfaceHolder();
    private final WebCreator webCreator = new WebCreator();

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.requireActivity());
    }

    @SuppressLint("SetJavaScriptEnabled")
    private AgentWeb(CommonBuilder builder) {
        Context context = builder.context;
        webView = new PageView(context);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        webView.client = builder.webViewClient != null ? builder.webViewClient : new WebViewClient();
        webView.setWebViewClient(webView.client);

        final ProgressBar indicator = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        indicator.setMax(100);
        indicator.setProgressTintList(ColorStateList.valueOf(builder.indicatorColor));
        indicator.setVisibility(View.GONE);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                indicator.setProgress(newProgress);
                indicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });

        FrameLayout frame = new FrameLayout(context);
        frame.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics());
        frame.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        container = builder.parent;
        container.addView(frame, builder.layoutParams);
    }

    /**
     * Goes back in the page history; false when there is no earlier page.
     */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public UrlLoader getUrlLoader() {
        return urlLoader;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return jsAccessEntrace;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return jsInterfaceHolder;
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public static final class AgentBuilder {
        private final Context context;

        AgentBuilder(Context context) {
            this.context = context;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            return new IndicatorBuilder(context, parent, layoutParams);
        }
    }

    public static final class IndicatorBuilder {
        private final CommonBuilder commonBuilder;

        IndicatorBuilder(Context context, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            commonBuilder = new CommonBuilder(context, parent, layoutParams);
        }

        public CommonBuilder useDefaultIndicator(int color) {
            commonBuilder.indicatorColor = color;
            return commonBuilder;
        }
    }

    public static final class CommonBuilder {
        private final Context context;
        private final ViewGroup parent;
        private final ViewGroup.LayoutParams layoutParams;
        private int indicatorColor;
        private WebViewClient webViewClient;

        CommonBuilder(Context context, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.context = context;
            this.parent = parent;
            this.layoutParams = layoutParams;
        }

        public CommonBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        /**
         * Opens url; null opens a blank page.
         */
        public AgentWeb go(String url) {
            agentWeb.urlLoader.loadUrl(url == null ? "about:blank" : url);
            return agentWeb;
        }
    }

    public final class UrlLoader {
        public void loadUrl(String url) {
            webView.loadUrl(url);
            webView.open(url);
        }

        public void reload() {
            webView.reload();
            webView.open(webView.pageUrl);
        }

        public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    public final class WebLifeCycle {
        public void onResume() {
            webView.onResume();
        }

        public void onPause() {
            webView.onPause();
        }

        public void onDestroy() {
            webView.stopLoading();
            View frame = (View) webView.getParent();
            container.removeView(frame);
            webView.destroy();
        }
    }

    public final class JsAccessEntrace {
        public void callJs(String js) {
            webView.evaluateJavascript(js, null);
            webView.runScript(js);
        }
    }

    public final class JsInterfaceHolder {
        @SuppressLint("JavascriptInterface")
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            webView.addJavascriptInterface(object, name);
            webView.interfaces.put(name, object);
            return this;
        }
    }

    public final class WebCreator {
        public WebView getWebView() {
            return webView;
        }
    }

    /**
     * The WebView the stand-in shows. Robolectric's WebView loads nothing, so this one fetches an
     * http(s) page itself (on the main looper, after the call), keeps its title and HTML, tells
     * the WebViewClient that the page started and finished, and runs the page's script in the one
     * form the app's pages use: calls of a registered JavaScript interface with one quoted string,
     * name.method('...'), in order.
     */
    static final class PageView extends WebView {
        final java.util.Map<String, Object> interfaces = new java.util.LinkedHashMap<>();
        WebViewClient client;
        String pageUrl;
        String title;
        String html;

        PageView(Context context) {
            super(context);
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getUrl() {
            return pageUrl;
        }

        String html() {
            return html;
        }

        void open(String link) {
            // A link relative to the page opens on the page's server, as in a browser.
            String resolved = link;
            if (link != null && pageUrl != null && link.startsWith("/")) {
                try {
                    resolved = new java.net.URL(new java.net.URL(pageUrl), link).toString();
                } catch (java.net.MalformedURLException ignored) {
                }
            }
            final String url = resolved;
            // The load runs on a later main-looper turn, so the caller sees onPageStarted and
            // onPageFinished only after loadUrl returns. A non-http link such as about:blank, or a
            // failed fetch, still gets both calls, with null title and HTML.
            post(new Runnable() {
                @Override
                public void run() {
                    pageUrl = url;
                    title = null;
                    html = null;
                    client.onPageStarted(PageView.this, url, null);
                    if (url != null && url.startsWith("http")) {
                        try {
                            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
                            try (java.io.InputStream in = c.getInputStream()) {
                                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                                byte[] buf = new byte[8192];
                                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                                html = new String(out.toByteArray(), "UTF-8");
                            }
                        } catch (java.io.IOException e) {
                            html = null;
                        }
                    }
                    if (html != null) {
                        // The title pattern does not cross line breaks, so a title split over
                        // lines gives null.
                        java.util.regex.Matcher t = java.util.regex.Pattern.compile("<title>(.*?)</title>").matcher(html);
                        title = t.find() ? t.group(1) : null;
                        java.util.regex.Matcher s = java.util.regex.Pattern.compile("<script>(.*?)</script>", java.util.regex.Pattern.DOTALL).matcher(html);
                        while (s.find()) runScript(s.group(1));
                    }
                    client.onPageFinished(PageView.this, url);
                }
            });
        }

        void runScript(String script) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\w+)\\.(\\w+)\\('((?:[^'\\\\]|\\\\.)*)'\\)").matcher(script);
            while (m.find()) {
                Object target = interfaces.get(m.group(1));
                if (target == null) continue;
                try {
                    // The quoted argument reaches the method with its backslash escapes kept, so
                    // 'it\'s' arrives as it\'s, unlike a browser, which unescapes it. A name that
                    // is not registered, or a method without one String parameter, does nothing.
                    target.getClass().getMethod(m.group(2), String.class).invoke(target, m.group(3));
                } catch (ReflectiveOperationException e) {
                    // no such method on the interface: the page's call does nothing, as in a browser
                }
            }
        }
    }
}
