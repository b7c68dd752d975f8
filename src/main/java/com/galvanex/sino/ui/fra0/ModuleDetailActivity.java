/*
 * Shows one module's content as HTML inside a web fragment. start packs the module id and title
 * into a bundle. initView then reads them, adds a blank UrlWebFragment to fra_content, and
 * requests the article by id, loading the returned content into the fragment on success. The steps
 * must run in that order, because the request needs the id and its callback needs the fragment.
 */
package com.galvanex.sino.ui.fra0;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.galvanex.sino.R;
import com.galvanex.sino.base.MyBaseActivity;
import com.galvanex.sino.entity.fra0.ModuleData;
import com.galvanex.sino.network.ApiFactory;
import com.ma32767.common.base.BaseActivity;
import com.ma32767.common.base.UrlWebFragment;
import com.ma32767.common.basebean.CommonDataResult;
import com.ma32767.common.commonutils.ActivityUtil;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.custom.net.RetrofitClient;

public class ModuleDetailActivity extends MyBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.t_bar)
    Toolbar tBar;
    @BindView(R.id.fra_content)
    FrameLayout fraContent;

    /**
     * Read from the "id" extra; it is 0 when the extra is missing.
     */
    private int moduleId;
    private UrlWebFragment contentFragment;

    private void loadModule() {
        rxManager.add(ApiFactory.createService().getArticle(moduleId, RetrofitClient.getCacheControlValue())
                .compose(ResponseTransformer.responseTransformer(false))
                .subscribe(new ProgressSubscriber<CommonDataResult<ModuleData>>(true, activity) {
                    @Override
                    protected void onSuccess(CommonDataResult<ModuleData> ret) {
                        // contentFragment must already exist here; addContentFragment creates it
                        // before the request is made.
                        contentFragment.loadHtml(ret.getData().getContent());
                    }
                }));
    }

    private void addContentFragment() {
        getSupportFragmentManager().beginTransaction().add(R.id.fra_content,
                contentFragment = UrlWebFragment.newBlankInstance())
                .commit();
    }

    private void readIntent() {
        moduleId = getIntent().getIntExtra("id", 0);
        tvTitle.setText(getIntent().getStringExtra("title"));
        tBar.setNavigationOnClickListener(view -> ActivityUtil.finish(activity));
    }

    @Override
    public void initView() {
        readIntent();
        addContentFragment();
        loadModule();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_show_web;
    }

    public static void start(Context context, int moduleId, String title) {
        Bundle bundle = new Bundle();
        // These keys must match the ones read in readIntent.
        bundle.putInt("id", moduleId);
        bundle.putString("title", title);
        BaseActivity.startActivityWithBundle(context, ModuleDetailActivity.class, bundle);
    }
}
