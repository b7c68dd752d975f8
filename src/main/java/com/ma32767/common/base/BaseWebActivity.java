package com.ma32767.common.base;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.just.agentweb.AgentWeb;
import com.ma32767.common.R;

/**
 * Activity showing the page from getContent in the container from getContentContainer. The web
 * view (webHelper) is built as soon as the layout is set, so subclasses can use it right after
 * setContentView.
 */
public abstract class BaseWebActivity extends AppCompatActivity {
    protected AgentWeb webHelper;

    /**
     * The URL to open.
     */
    @Nullable
    protected abstract String getContent();

    @NonNull
    protected abstract ViewGroup getContentContainer();

    /**
     * Called when a new page starts loading, to forget what the previous page told the bridges.
     */
    protected void resetJsBridges() {
    }

    protected void onPageFinished(WebView webView, String url) {
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        buildWebHelper();
    }

    private void buildWebHelper() {
        webHelper = AgentWeb.with(this)
                .setAgentWebParent(getContentContainer(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(ContextCompat.getColor(this, R.color.web_progress_bar))
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        resetJsBridges();
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        BaseWebActivity.this.onPageFinished(view, url);
                    }
                })
                .createAgentWeb()
                .ready()
                .go(getContent());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page first, and leaves the screen only on the first one.
        if (keyCode == KeyEvent.KEYCODE_BACK && webHelper != null && webHelper.back()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        if (webHelper != null) {
            webHelper.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (webHelper != null) {
            webHelper.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (webHelper != null) {
            webHelper.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }
}
