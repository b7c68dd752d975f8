/*
 * Runs the second module of a test, the same way as the first module. Once RECORD_AUDIO is
 * granted, it loads items with type 3 and limit 1000 and shows an intro fragment. nextPage moves
 * index on from -1: the first call replaces the intro with a TestCate1Module1Fragment for item 0,
 * and later calls pass each further item to bindExamItem. Past the last item, it opens
 * TestReportActivity with both ids and finishes. previousPage does nothing.
 */
package com.galvanex.sino.ui.fra0.test.cate1;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.galvanex.sino.R;
import com.galvanex.sino.entity.fra0.ExamItemItem;
import com.galvanex.sino.network.ApiFactory;
import com.galvanex.sino.ui.fra0.course.learn.PageNavigator;
import com.ma32767.common.base.BaseActivity;
import com.ma32767.common.base.PermissionsMyBaseActivity;
import com.ma32767.common.basebean.CommonListResult;
import com.ma32767.common.commonutils.ActivityUtil;
import com.ma32767.common.commonutils.DialogPermissionUtil;
import com.ma32767.common.commonutils.ParamsUtils;
import com.ma32767.common.commonwidget.StatusBarUtils;
import com.ma32767.common.recordUtils.manager.AudioRecordManager;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.custom.net.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestCate1Module1Activity extends PermissionsMyBaseActivity implements PageNavigator {

    /**
     * Reused query parameters. Each put replaces the earlier value for its key.
     */
    private Map<String, String> params = new HashMap<>();

    private int examId, examUserId;
    private List<ExamItemItem> items;
    /**
     * Starts at -1, so the first nextPage call shows index 0.
     */
    private int index = -1;
    private TestCate1ModuleFragment0 moduleFragment;
    /**
     * Built on the first nextPage call and reused for every later item.
     */
    private TestCate1Module1Fragment currentFragment;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.t_bar)
    Toolbar tBar;

    @Override
    public void previousPage() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_test_cate_1_module;
    }

    /**
     * Sends examId, which is read in initToolbar, so that method must have run before this one.
     */
    private void loadItems() {
        ParamsUtils.put(params, "exam_id", examId);
        ParamsUtils.put(params, "limit", 1000);
        ParamsUtils.put(params, "type", 3);
        rxManager.add(ApiFactory.createService().getExamItems(params, RetrofitClient.getCacheControlValue()).compose(ResponseTransformer.responseTransformer(false)).subscribe(new ProgressSubscriber<CommonListResult<ExamItemItem>>(true, activity) {
            @Override
            protected void onSuccess(CommonListResult<ExamItemItem> result) {
                // This is the only place items is assigned, so nextPage relies on this success.
                items = result.getList();
                showModuleFragment();
            }
        }));
    }

    private void showModuleFragment() {
        // The intro shows module 1's name and the reading-level label, the same pair as the second
        // label on TestCate1Fragment.
        moduleFragment = TestCate1ModuleFragment0.newInstance(getString(R.string.module_1), getString(R.string.read_level_test));
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fra, moduleFragment)
                .commit();
    }

    private void requestRecordPermission() {
        // A denial shows a cancelable dialog and leaves the screen without items.
        permissionDisposable = permissionRequester.request(Manifest.permission.RECORD_AUDIO).subscribe((Consumer<Boolean>) granted -> {
            if (granted) {
                loadItems();
            } else {
                DialogPermissionUtil.permissionDialogCancelable(activity, R.string.permission_deny_tips_1);
            }
        });
    }

    private void initToolbar() {
        StatusBarUtils.setStatusBarTransparent(activity, true);
        tBar.setNavigationIcon(R.mipmap.close_white);
        tBar.setNavigationOnClickListener(v -> ActivityUtil.finish(activity));
        // Missing extras default to 0.
        examId = getIntent().getIntExtra("id", 0);
        examUserId = getIntent().getIntExtra("id_0", 0);
    }

    @Override
    public void nextPage() {
        index++;
        // Example with two items: the first call gives index 0 and a replace, the second gives 1
        // and a bindExamItem call, and the third gives 2, which opens the report. With an empty
        // list, the first call opens the report at once.
        if (index < items.size()) {
            if (index == 0) {
                // The intro reference is dropped because replace removes that fragment.
                moduleFragment = null;
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fra, currentFragment = TestCate1Module1Fragment.newInstance(examId, examUserId, items.get(index)))
                        .commit();
            } else {
                currentFragment.bindExamItem(items.get(index));
            }
        } else {
            TestReportActivity.start(activity, examId, examUserId);
            // Finishing means backing out of the report does not return to this module.
            ActivityUtil.finish(activity);
        }
    }

    @Override
    public void initView() {
        super.initView();
        initToolbar();
    }

    @Override
    protected void requestRuntimePermissions() {
        requestRecordPermission();
    }

    @Override
    protected void onDestroy() {
        // Releases the audio recorder before the base class tears down.
        AudioRecordManager.release();
        super.onDestroy();
    }

    /**
     * The keys "id" and "id_0" must match the ones initToolbar reads.
     */
    public static void launch(Context context, int examId, int examUserId) {
        Bundle arguments = new Bundle();
        arguments.putInt("id", examId);
        arguments.putInt("id_0", examUserId);
        BaseActivity.startActivityWithBundle(context, TestCate1Module1Activity.class, arguments);
    }
}
