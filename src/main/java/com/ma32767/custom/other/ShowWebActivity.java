/*
 * Shows a web page whose URL arrives as an intent extra, with a toolbar title, a close button and
 * a "more" menu. onCreate sets the layout, colors the toolbar and status bar, wires the menu, then
 * registers four JavaScript bridge objects on the web helper. The base class's onPageFinished sets
 * webLoaded, and resetJsBridges clears it along with the share data and button items. The menu can
 * only open while webLoaded is true. Each time it opens, the bottom-sheet dialog rebuilds its page
 * actions from the share bridge and its button row from the button-menu bridge.
 */
package com.ma32767.custom.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import d.d.a.d_2;

import com.aspsine.irecyclerview.universaladapter.recyclerview.g_2;
import com.galvanex.u_share.ShareHelper;
import com.ma32767.common.base.BaseWebActivity;
import com.ma32767.common.commonutils.ActivityUtil;
import com.ma32767.common.commonutils.DialogHelp;
import com.ma32767.common.commonutils.FormatUtil;
import com.ma32767.common.commonwidget.StatusBarUtils;
import com.ma32767.custom.R;
import com.ma32767.custom.adapter.WebButtonMenuAdapter;
import com.ma32767.custom.adapter.WebPageMenuAdapter;
import com.ma32767.custom.entity.WebButtonMenuItem;
import com.ma32767.custom.entity.WebPageMenuItem;
import com.ma32767.custom.jsbridge.ButtonMenuBridge;
import com.ma32767.custom.jsbridge.CommonJsBridge;
import com.ma32767.custom.jsbridge.PayJsBridge;
import com.ma32767.custom.jsbridge.ShareDataBridge;
import com.ma32767.custom.utils.LayoutManagerFactory;
import com.ma32767.custom.utils.ViewHelper;

import java.util.ArrayList;
import java.util.List;

public class ShowWebActivity extends BaseWebActivity {

    /**
     * Intent extra keys: startWithTitle writes both, getContent reads CONTENT, and initViews reads
     * TITLE.
     */
    private final static String CONTENT = "content";
    private final static String TITLE = "title";
    protected Activity activity;

    TextView titleView;
    Toolbar toolbar;

    private String title;
    private String content;
    /**
     * Created in registerJsInterfaces. Its share data decides whether the share entries appear,
     * and it feeds share().
     */
    private ShareDataBridge jsShareBridge;
    private ButtonMenuBridge jsButtonMenuBridge;
    /**
     * Built on the first showMenuDialog call and reused after that. Only its item lists are
     * refreshed on later calls.
     */
    private AlertDialog menuDialog;
    private RecyclerView pageRecyclerView;
    private RecyclerView buttonRecyclerView;
    private WebPageMenuAdapter pageAdapter;
    private WebButtonMenuAdapter buttonAdapter;
    private ShareHelper shareHelper;
    /**
     * Gates the toolbar menu, so the dialog never opens before a page has finished after the last
     * bridge reset.
     */
    private boolean webLoaded;

    /**
     * Inflates the dialog with its two grids only once. The item lists and window layout are
     * applied again on every call.
     */
    private void showMenuDialog() {
        if (menuDialog == null) {
            final View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_web_page, null);
            pageRecyclerView = dialogView.findViewById(R.id.rv_0);
            buttonRecyclerView = dialogView.findViewById(R.id.rv_1);
            pageAdapter = new WebPageMenuAdapter(activity);
            pageAdapter.setOnItemClickListener(new g_2<WebPageMenuItem>() {
                @Override
                public void b(ViewGroup parent, View view, WebPageMenuItem item, int position) {
                    // Each action dismisses the dialog first, so a reload or new page is not
                    // covered by it.
                    menuDialog.dismiss();
                    switch (item.getType()) {
                        case 0:
                            break;
                        case 1:
                            share();
                            break;
                        case 2:
                            // Hands the web view's current URL, not the launch URL, to ViewHelper.
                            ViewHelper.openUrl(activity, webHelper.getWebCreator().getWebView().getUrl());
                            break;
                        case 3:
                            webHelper.getUrlLoader().reload();
                            break;
                    }
                }

                @Override
                public boolean a(ViewGroup parent, View view, WebPageMenuItem item, int position) {
                    return false;
                }
            });
            // Four columns per row; the button grid below uses the same layout.
            pageRecyclerView.setLayoutManager(LayoutManagerFactory.createGridLayoutManager2(activity, 4));
            pageRecyclerView.setAdapter(pageAdapter);

            buttonAdapter = new WebButtonMenuAdapter(activity);
            buttonAdapter.setOnItemClickListener(new g_2<WebButtonMenuItem>() {
                @Override
                public void b(ViewGroup parent, View view, WebButtonMenuItem item, int position) {
                    menuDialog.dismiss();
                    switch (item.getType()) {
                        case 0:
                            // Type 0 treats the item content as a URL to load, and type 1 treats
                            // it as script to run in the page.
                            webHelper.getUrlLoader().loadUrl(item.getContent());
                            break;
                        case 1:
                            webHelper.getJsAccessEntrace().callJs(item.getContent());
                            break;
                    }
                }

                @Override
                public boolean a(ViewGroup parent, View view, WebButtonMenuItem item, int position) {
                    return false;
                }
            });
            buttonRecyclerView.setLayoutManager(LayoutManagerFactory.createGridLayoutManager2(activity, 4));
            buttonRecyclerView.setAdapter(buttonAdapter);
            menuDialog = DialogHelp.getAlertDialog(activity, com.jzxiang.pickerview.R.style.Dialog_NoTitle).setView(dialogView).setCancelable(true).create();
            menuDialog.setCanceledOnTouchOutside(true);
        }
        // Types 0 and 1 are only added while share data exists. So share(), reached through type
        // 1, finds non-null share data as long as it was not reset while the dialog was open.
        List<WebPageMenuItem> list = new ArrayList<>();
        if (jsShareBridge.getShareData() != null) {
            list.add(new WebPageMenuItem(getString(R.string.send_to_youxin), R.mipmap.share, 0));
            list.add(new WebPageMenuItem(getString(R.string.share_to_third_party), R.mipmap.thirdparty, 1)); //分享到第三方
        }
        list.add(new WebPageMenuItem(getString(R.string.open_in_brower), R.mipmap.browser, 2)); //在浏览器中打开
        list.add(new WebPageMenuItem(getString(R.string.refresh), R.mipmap.refresh, 3)); //刷新
        pageAdapter.replaceAll(list);
        // The button row falls back to empty when the page has supplied no items or the bridge
        // does not exist yet.
        if (jsButtonMenuBridge != null && jsButtonMenuBridge.getMenuItems() != null) {
            buttonAdapter.replaceAll(jsButtonMenuBridge.getMenuItems());
        } else {
            buttonAdapter.clear();
        }

        menuDialog.show();

        // Set after show() on every call: full width, a fixed height from dimens, anchored to the
        // bottom edge.
        Window window = menuDialog.getWindow(); // 取得对话框窗口
        window.setBackgroundDrawableResource(R.color.bg_02);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.picker_dialog_height_0));
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * The four names are the global objects the page's JavaScript sees. The assignments keep the
     * share and button bridges so the menu can read what the page set.
     */
    private void registerJsInterfaces() {
        webHelper.getJsInterfaceHolder()
                .addJavaObject("jsInterface", new PayJsBridge(activity))
                .addJavaObject("JsCommonListener", new CommonJsBridge(activity))
                .addJavaObject("jsButtonMenu", jsButtonMenuBridge = new ButtonMenuBridge())
                .addJavaObject("jsShare", jsShareBridge = new ShareDataBridge());
    }

    private void initToolbar() {
        titleView = findViewById(R.id.tv_title);
        toolbar = findViewById(R.id.t_bar);
        // One skin color is applied to both the status bar and the toolbar background.
        int color = d_2.g().a().getColor(getString(R.string.skin_main_color));
        StatusBarUtils.setStatusBarColor(activity, color);

        toolbar.setBackgroundColor(color);
    }

    /**
     * The helper is created once and reused; onDestroy releases it. Title, description, cover and
     * URL come from the page's current share data.
     */
    private void share() {
        if (shareHelper == null) shareHelper = new ShareHelper(activity);
        shareHelper.share(jsShareBridge.getShareData().getTitle(), jsShareBridge.getShareData().getDesc(),
                jsShareBridge.getShareData().getCover(), jsShareBridge.getShareData().getUrl());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on only once a share has created the helper, so it can finish flows it
        // launched.
        if (shareHelper != null) shareHelper.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first because every init step below passes it to helpers and adapters.
        activity = this;
        setContentView(R.layout.act_show_web);
        // Views must exist after setContentView before the toolbar lookups, and initViews uses the
        // fields that initToolbar fills.
        initToolbar();
        initViews();
        registerJsInterfaces();
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy and nulled, so onActivityResult no longer reaches it.
        if (shareHelper != null) shareHelper.release();
        shareHelper = null;
        super.onDestroy();
    }

    @Nullable
    @Override
    protected String getContent() {
        // Read from the intent once and cached. It stays null when the activity was not started
        // with a URL.
        if (content == null) content = getIntent().getStringExtra(CONTENT);
        return content;
    }

    @Override
    protected void resetJsBridges() {
        // The null checks cover calls made before registerJsInterfaces has created the bridges.
        webLoaded = false;
        if (jsShareBridge != null) {
            jsShareBridge.setShareData(null);
        }
        if (jsButtonMenuBridge != null) {
            jsButtonMenuBridge.setMenuItems(null);
        }
    }


    protected void initViews() {
        // Kept in a field so onPageFinished knows whether a title was supplied. It is null when
        // the activity is launched through start().
        titleView.setText(title = getIntent().getStringExtra(TITLE));
        toolbar.setNavigationIcon(R.mipmap.close_white);
        // A "more" icon that always sits on the toolbar rather than in an overflow menu.
        MenuItem menuItem = toolbar.getMenu().add(R.string.menu).setIcon(R.mipmap.more).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);

        menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (webLoaded) showMenuDialog();
                return false;
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.finishAndHideKeybord(activity);
            }
        });
    }

    /**
     * Passes a null title, so the page's own title is shown once it finishes.
     */
    public static void start(Context context, String url) {
        startWithTitle(context, url, null);
    }

    @NonNull
    @Override
    protected ViewGroup getContentContainer() {
        return findViewById(R.id.fra_content);
    }

    public static void startWithTitle(Context context, String url, String title) {
        // Both values go in as extras under the keys above. A null title is stored as null.
        Bundle bundle = new Bundle();
        bundle.putString(CONTENT, url);
        bundle.putString(TITLE, title);
        context.startActivity(new Intent(context, ShowWebActivity.class).putExtras(bundle));
    }

    @Override
    protected void onPageFinished(WebView webView, String s) {
        webLoaded = true;
        // The page's title is used only when the caller's title is empty, so an explicit title is
        // never overwritten.
        if (FormatUtil.stringIsEmpty(title)) titleView.setText(webView.getTitle());
    }
}
