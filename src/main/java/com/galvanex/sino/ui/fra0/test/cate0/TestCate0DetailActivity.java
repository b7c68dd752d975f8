/*
 * Runs one exam as a sequence of pages. Once the record-audio permission is granted, the exam's
 * items are fetched, and each item of a known type gets a page fragment and a download entry for
 * its file under the exam's test directory. The pager is built only after the downloads report
 * success. currentIndex ties the pager, progress bar and pause dialog together: a page change
 * stops the old fragment and starts the new one, and the pause dialog's pause, resume and restart
 * calls go to the fragment at currentIndex. Moving past the last page finishes this screen and
 * opens the result screen.
 */
package com.galvanex.sino.ui.fra0.test.cate0;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvanex.sino.R;
import com.galvanex.sino.entity.fra0.ExamItemItem;
import com.galvanex.sino.network.ApiFactory;
import com.galvanex.sino.ui.fra0.course.learn.BaseLearnFragment;
import com.galvanex.sino.ui.fra0.course.learn.PageNavigator;
import com.ma32767.common.base.BaseActivity;
import com.ma32767.common.base.FragmentListPagerAdapter;
import com.ma32767.common.base.PermissionsMyBaseActivity;
import com.ma32767.common.basebean.CommonListResult;
import com.ma32767.common.commonutils.ActivityUtil;
import com.ma32767.common.commonutils.DialogHelp;
import com.ma32767.common.commonutils.DialogPermissionUtil;
import com.ma32767.common.commonutils.FileUtil;
import com.ma32767.common.commonutils.FormatUtil;
import com.ma32767.common.commonutils.ParamsUtils;
import com.ma32767.common.commonutils.ToastUtil;
import com.ma32767.common.commonwidget.LoadingDialogHelper;
import com.ma32767.common.commonwidget.StatusBarUtils;
import com.ma32767.common.commonwidget.ViewPagerScrolled;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.common.rx.SchedulerTransformers;
import com.ma32767.common.recordUtils.manager.AudioPlaybackManager;
import com.ma32767.common.recordUtils.manager.AudioRecordManager;
import com.ma32767.custom.entity.DownloadEntity;
import com.ma32767.custom.net.RetrofitClient;
import com.ma32767.custom.utils.DownloadUtil;

import rx.Observable;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class TestCate0DetailActivity extends PermissionsMyBaseActivity implements PageNavigator {

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.vp)
    ViewPagerScrolled vp;
    /**
     * Created on the first successful item load and reused by later loads; released in onDestroy.
     */
    private DownloadUtil downloader;
    /**
     * Index of the page whose fragment was last started; onPageSelected reads it to stop the old
     * page before overwriting it, and nextPage and previousPage step from it.
     */
    private int currentIndex = 0;
    /**
     * Built on the first pause tap and reused afterwards, so its button handlers are wired only
     * once.
     */
    private AlertDialog pauseDialog;

    /**
     * This hook requests the record permission (initView no longer asks too: a second request
     * while the first is open comes back refused), and every grant calls loadExamItems.
     */
    @Override
    protected void requestRuntimePermissions() {
        requestRecordPermission();
    }

    @Override
    protected void onDestroy() {
        // The downloader stays null when permission was refused or the load ended early, hence the
        // check; audio playback and recording are released whenever the screen is destroyed.
        if (downloader != null) downloader.release();
        AudioPlaybackManager.release();
        AudioRecordManager.release();
        super.onDestroy();
    }

    /**
     * Exam and category ids come from the "id" and "id_0" extras written by start, defaulting to
     * 0.
     */
    private int examId;
    /**
     * Stays null until exam items load successfully; showPauseDialog returns early while it is
     * null.
     */
    private List<BaseLearnFragment> fragments;
    private int categoryId;

    @OnClick({R.id.iv_back, R.id.iv_pause, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ActivityUtil.finish(activity);
                break;
            case R.id.iv_pause:
                showPauseDialog();
                break;
            case R.id.tv_back:
                // Selecting page 0 goes through onPageSelected, which stops the current fragment
                // and starts the first one.
                vp.setCurrentItem(0);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    @Override
    public void nextPage() {
        // With 4 pages, from currentIndex 3 the target is 4, which is not below 4, so the exam
        // ends: this screen finishes and the result screen opens with the same exam and category
        // ids.
        int position = currentIndex + 1;
        if (position < fragments.size()) {
            vp.setCurrentItem(position);
        } else {
            ActivityUtil.finish(activity);
            TestResultActivity.start(activity, examId, categoryId);
        }
    }

    @Override
    public void previousPage() {
        // From page 0 this asks for -1, which ViewPager clamps to the first page, so nothing
        // moves.
        vp.setCurrentItem(currentIndex - 1);
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils.setStatusBarTransparent(activity, true);
        // Only the ids are read here; items load later, once the record permission is granted.
        examId = getIntent().getIntExtra("id", 0);
        categoryId = getIntent().getIntExtra("id_0", 0);
    }

    public static void start(Context context, int examId, int categoryId) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", examId);
        bundle.putInt("id_0", categoryId);
        BaseActivity.startActivityWithBundle(context, TestCate0DetailActivity.class, bundle);
    }

    /**
     * Reused on every load; limit 1000 asks for all items of the exam in one response.
     */
    private Map<String, String> params = new HashMap<>();

    private void loadExamItems() {
        ParamsUtils.put(params, "exam_id", examId);
        ParamsUtils.put(params, "limit", 1000);
        rxManager.add(ApiFactory.createService().getExamItems(params, RetrofitClient.getCacheControlValue())
                .compose(ResponseTransformer.responseTransformer(false))
                .subscribe(new ProgressSubscriber<CommonListResult<ExamItemItem>>(true, activity) {
                    @Override
                    protected void onSuccess(CommonListResult<ExamItemItem> result) {
                        // No items means nothing to test, so the tip is shown and the screen
                        // closes after the delay.
                        if (result.getList().size() == 0) {
                            finishWithDelay();
                            return;
                        }
                        fragments = new ArrayList<>();
                        List<DownloadEntity> downloadEntities = new ArrayList<>();
                        List<ExamItemItem> items = result.getList();
                        String type;
                        ExamItemItem item;
                        DownloadEntity entity;
                        for (int i = 0, size = items.size(); i < size; i++) {
                            item = items.get(i);
                            // One item without a file aborts the whole load before any download
                            // starts, discarding pages already built.
                            if (FormatUtil.stringIsEmpty(item.getFile())) {
                                finishWithDelay();
                                return;
                            }
                            type = item.getType();
                            // Types "2" to "5" each pick a page fragment; an item of any other
                            // type gets neither a page nor a download. Every case hands the
                            // fragment the local path its file will be downloaded to, so pages use
                            // the downloaded copy.
                            switch (type) {
                                case "2":
                                    entity = new DownloadEntity(
                                            item.getFile(),
                                            FileUtil.getFileName(item.getFile()),
                                            DownloadEntity.getTestDir(examId)
                                    );
                                    fragments.add(SelectFragment.newInstance(item, entity.getFilePath(), categoryId));
                                    downloadEntities.add(entity);
                                    break;
                                case "3":
                                    entity = new DownloadEntity(
                                            item.getFile(),
                                            FileUtil.getFileName(item.getFile()),
                                            DownloadEntity.getTestDir(examId)
                                    );
                                    fragments.add(ReadFragment.newInstance(item, entity.getFilePath(), categoryId));
                                    downloadEntities.add(entity);
                                    break;
                                case "4":
                                    entity = new DownloadEntity(
                                            item.getFile(),
                                            FileUtil.getFileName(item.getFile()),
                                            DownloadEntity.getTestDir(examId)
                                    );
                                    fragments.add(ReciteSubject0Fragment.newInstance(item, entity.getFilePath(), categoryId));
                                    downloadEntities.add(entity);
                                    break;
                                case "5":
                                    entity = new DownloadEntity(
                                            item.getFile(),
                                            FileUtil.getFileName(item.getFile()),
                                            DownloadEntity.getTestDir(examId)
                                    );
                                    fragments.add(ReciteSubject1Fragment.newInstance(item, entity.getFilePath(), categoryId));
                                    downloadEntities.add(entity);
                                    break;
                            }
                        }
                        // Kept across calls so a repeated load reuses one downloader, which
                        // onDestroy releases.
                        if (downloader == null) downloader = DownloadUtil.create(activity);
                        downloader.downloadAll(downloadEntities, true, new DownloadUtil.SimpleDownloadCallback<String>() {
                            @Override
                            public void onError(String errorMsg) {
                                ToastUtil.showShort(errorMsg);
                            }

                            // The pager is built only here, so nothing is shown until the download
                            // reports success; on error just a toast appears and the pager stays
                            // empty.
                            @Override
                            public void onSuccess(String path) {
                                setupViewPager();
                            }
                        });
                    }
                }));
    }

    private void setupViewPager() {
        // The bar counts pages from 1: with 5 pages, index 2 shows 3 of 5.
        progressBar.setMax(fragments.size());
        progressBar.setProgress(1);
        vp.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments));
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The old fragment is stopped before currentIndex is overwritten; reversing these
                // steps would stop the new page instead of the old one.
                fragments.get(currentIndex).onPageStop();
                currentIndex = position;
                fragments.get(currentIndex).onPageStart();
                progressBar.setProgress(currentIndex + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // ViewPager sends no page-selected event for the page shown first, so the first fragment
        // is started by hand.
        fragments.get(currentIndex).onPageStart();
    }

    private void requestRecordPermission() {
        permissionDisposable = permissionRequester.request("android.permission.RECORD_AUDIO")
                .subscribe(granted -> {
                    //处理已授权或被拒绝的操作
                    if (granted) {
                        loadExamItems();
                    } else {
                        // On refusal nothing loads; the dialog carries the denial tip.
                        DialogPermissionUtil.permissionDialogCancelable(activity, R.string.permission_deny_tips_1);
                    }
                });
    }

    private void showPauseDialog() {
        // Before items load there is no page to pause, so the tap does nothing.
        if (fragments == null) return;
        if (pauseDialog == null) {
            View view = getLayoutInflater().inflate(R.layout.dialog_van_read, null);
            pauseDialog = DialogHelp.getAlertDialog(activity, R.style.Dialog_NoTitle)
                    .setView(view)
                    .create();
            pauseDialog.setCanceledOnTouchOutside(false);
            // Neither a touch outside nor back closes the dialog, so the user must pick continue,
            // restart or exit.
            pauseDialog.setCancelable(false);
            pauseDialog.setOnShowListener(dialog -> {
                // Every showing pauses the current page, and continue resumes it.
                fragments.get(currentIndex).onPagePause();
            });
            view.findViewById(R.id.tv_continue).setOnClickListener(view1 -> {
                pauseDialog.dismiss();
                fragments.get(currentIndex).onPageResume();
            });
            view.findViewById(R.id.tv_again).setOnClickListener(view1 -> {
                pauseDialog.dismiss();
                AudioPlaybackManager.setPaused(false);
                // Selecting the page already shown fires no page change, so when already on page 0
                // its fragment is stopped and started again by hand; from any other page
                // setCurrentItem triggers onPageSelected, which does both.
                if (currentIndex == 0) {
                    fragments.get(currentIndex).onPageStop();
                    fragments.get(currentIndex).onPageStart();
                }
                vp.setCurrentItem(0, false);
            });
            view.findViewById(R.id.tv_exit).setOnClickListener(view1 -> {
                pauseDialog.dismiss();
                ActivityUtil.finish(activity);
            });
        }
        pauseDialog.show();
        Window window = pauseDialog.getWindow();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the full width at its
        // content height, anchored to the bottom of the screen.
        window.setLayout(-1, -2);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_van_read;
    }

    private void finishWithDelay() {
        // Shows the tip, then keeps a loading dialog up for three seconds before closing the
        // screen.
        ToastUtil.showLong(R.string.tips_19);
        // The timer runs on a computation thread and delivers on the main thread, where the
        // dialogs and finish must run.
        rxManager.add(Observable
                .timer(3L, TimeUnit.SECONDS)
                .compose(SchedulerTransformers.computationToMainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The loading dialog appears as soon as the subscription starts, before
                        // the timer fires.
                        LoadingDialogHelper.showLoadingDialogFinishOnCancel(activity);
                    }

                    @Override
                    public void onCompleted() {
                        // The timer completes three seconds after subscribing, which dismisses the
                        // dialog and closes the screen; its single tick is ignored.
                        LoadingDialogHelper.dismissLoadingDialog();
                        ActivityUtil.finish(activity);
                    }

                    @Override
                    public void onNext(Long aLong) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

}
