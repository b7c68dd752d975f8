/*
 * Runs one lesson as a sequence of exercise pages. Once record-audio permission is granted, it
 * fetches the lesson's items and builds one fragment per item by its type. It then downloads every
 * item's audio and, after that, shows the fragments in a pager with a progress bar. Fragments move
 * on through the PageNavigator methods. Passing the last page ends the StudyTimer session, reports
 * the lesson, and opens either the summary or the punch-card screen. currentIndex is shared by the
 * pager listener, the pause dialog and navigation. The activity must be launched through start,
 * which sets the static startTime and the extras.
 */
package com.galvanex.sino.ui.fra0.course.learn;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvanex.sino.R;
import com.galvanex.sino.entity.fra0.LessonFinishResult;
import com.galvanex.sino.entity.fra0.LessonItem;
import com.galvanex.sino.helper.StudyTimer;
import com.galvanex.sino.network.ApiFactory;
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
import com.ma32767.common.commonutils.TimeUtil;
import com.ma32767.common.commonutils.ToastUtil;
import com.ma32767.common.commonwidget.LoadingDialogHelper;
import com.ma32767.common.commonwidget.StatusBarUtils;
import com.ma32767.common.commonwidget.ViewPagerScrolled;
import com.ma32767.common.recordUtils.manager.AudioPlaybackManager;
import com.ma32767.common.recordUtils.manager.AudioRecordManager;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.common.rx.SchedulerTransformers;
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

public class LessonDetailActivity extends PermissionsMyBaseActivity implements PageNavigator {
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.vp)
    ViewPagerScrolled vp;

    private DownloadUtil downloader;
    private AlertDialog pauseDialog;
    /**
     * Null until the item list loads and is parsed; showPauseDialog checks for this before using
     * it.
     */
    private List<BaseLearnFragment> fragments;
    /**
     * Position of the page whose onPageStart ran last; only onPageSelected changes it.
     */
    private int currentIndex = 0;
    /**
     * Static and written in start(), so it holds the time of the most recent launch in
     * getCurrentTimestampForPhp units.
     */
    private static long startTime;
    private int lessonId;
    private int courseId;
    private int unitId;
    private int studyType;
    private Map<String, String> params = new HashMap<>();

    private void finishLesson() {
        // Sends today's learn time divided by 1000 and the time since start(). For example, a
        // launch at 1000 and a finish at 1300 send 300.
        rxManager.add(ApiFactory.createService().finishLesson(lessonId,
                StudyTimer.getInstance().getTodayLearnTime() / 1000,
                TimeUtil.getCurrentTimestampForPhp() - startTime,
                studyType)
                .compose(ResponseTransformer.responseTransformer(false))
                .subscribe(new ProgressSubscriber<LessonFinishResult>(true, activity) {
                    @Override
                    protected void onSuccess(LessonFinishResult result) {
                        // Reuses the launch extras and adds the result under "values", the key
                        // LessonSummaryActivity reads.
                        Bundle bundle = getIntent().getExtras();
                        bundle.putParcelable("values", result);
                        // if_punch 1 or -1 goes to the summary; any other value, such as 0, goes
                        // to the punch card.
                        if (result.getIf_punch() == 1) {
                            LessonSummaryActivity.start(activity, bundle);
                        } else if (result.getIf_punch() == -1) {
                            LessonSummaryActivity.start(activity, bundle);
                        } else {
                            PunchCardActivity.start(activity, bundle);
                        }

                        // Three or more stars is the same pass level that LessonSummaryActivity
                        // uses to pick its button text; only then is the update event posted, with
                        // no payload.
                        if (result.getStar() >= 3) {
                            rxManager.post("course_system_update", null);
                        }
                        // This screen closes right after the next one starts, so back from there
                        // does not return to the lesson.
                        ActivityUtil.finish(activity);
                    }
                })
        );
    }

    /**
     * Items load only after the permission is granted. On denial only a dialog appears, and
     * fragments stays null.
     */
    private void requestRecordPermission() {
        permissionDisposable = permissionRequester
                .request("android.permission.RECORD_AUDIO")
                .subscribe(granted -> {
                    if (granted) {
                        loadLessonItems();
                    } else {
                        DialogPermissionUtil.permissionDialogCancelable(activity, R.string.permission_deny_tips_1);
                    }
                });
    }

    /**
     * Runs only after the downloads succeed. Progress counts from 1: with 5 pages, index 2 shows 3
     * of 5.
     */
    private void setupViewPager() {
        progressBar.setMax(fragments.size());
        progressBar.setProgress(1);
        vp.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments));
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The old page is stopped while currentIndex still points at it; then the new page
                // is started.
                fragments.get(currentIndex).onPageStop();
                currentIndex = position;
                fragments.get(currentIndex).onPageStart();
                progressBar.setProgress(currentIndex + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Setting the adapter does not fire onPageSelected for the first page, so that page is
        // started by hand.
        fragments.get(currentIndex).onPageStart();
    }

    /**
     * The dialog is built on first use and reused after that.
     */
    private void showPauseDialog() {
        if (fragments == null) return;
        if (pauseDialog == null) {
            View view = getLayoutInflater().inflate(R.layout.dialog_van_read, null, false);
            pauseDialog = DialogHelp.getAlertDialog(activity, R.style.Dialog_NoTitle).setView(view)
                    .create();
            pauseDialog.setCanceledOnTouchOutside(false);
            pauseDialog.setCancelable(false);
            // Each showing pauses the current page; continue resumes that page.
            pauseDialog.setOnShowListener(dialog -> fragments.get(currentIndex).onPagePause());
            view.findViewById(R.id.tv_continue).setOnClickListener(v -> {
                pauseDialog.dismiss();
                fragments.get(currentIndex).onPageResume();
            });
            // Clears the playback pause flag before restarting. If the pager is already on page 0,
            // setCurrentItem(0) fires no page change, so that page is stopped and started by hand.
            view.findViewById(R.id.tv_again).setOnClickListener(v -> {
                pauseDialog.dismiss();
                AudioPlaybackManager.setPaused(false);
                if (currentIndex == 0) {
                    fragments.get(currentIndex).onPageStop();
                    fragments.get(currentIndex).onPageStart();
                }
                vp.setCurrentItem(0, false);
            });
            view.findViewById(R.id.tv_exit).setOnClickListener(v -> {
                pauseDialog.dismiss();
                ActivityUtil.finish(activity);
            });
        }
        pauseDialog.show();
        // Width and gravity are set after show(), once the dialog's window has been laid out, so
        // the dialog spans the screen at the bottom.
        Window window = pauseDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Used when the lesson has no items or an item has no audio. It shows a toast, keeps a loading
     * dialog up for 3 seconds, then closes the activity.
     */
    private void exitAfterDelay() {
        ToastUtil.showLong(R.string.tips_19);
        rxManager.add(Observable.timer(3, TimeUnit.SECONDS)
                .compose(SchedulerTransformers.computationToMainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        LoadingDialogHelper.showLoadingDialogFinishOnCancel(activity);
                    }

                    @Override
                    public void onCompleted() {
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

    @Override
    protected void onDestroy() {
        // downloader is still null if loading never reached the download step.
        if (downloader != null) {
            downloader.release();
        }
        AudioPlaybackManager.release();
        AudioRecordManager.release();
        // The session is ended here too, whether or not the last page was reached.
        StudyTimer.getInstance().endSession();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_van_read;
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils.setStatusBarTransparent(activity, true);
        // Keys match those written by start(); a missing extra gives 0.
        lessonId = getIntent().getIntExtra("id", 0);
        courseId = getIntent().getIntExtra("id_0", 0);
        unitId = getIntent().getIntExtra("id_1", 0);
        studyType = getIntent().getIntExtra("id_2", 0);

        // Paired with endSession in nextPage and onDestroy.
        StudyTimer.getInstance().startSession();
    }

    /**
     * Back is ignored. The lesson is left through iv_back, exit in the pause dialog, or
     * completion.
     */
    @Override
    public void onBackPressed() {

    }

    @OnClick({R.id.iv_back, R.id.iv_pause, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ActivityUtil.finish(activity);
                break;
            case R.id.iv_pause:
                showPauseDialog();
                break;
            // Clears the pause flag and scrolls to the first page. If that page is already shown,
            // no page change fires.
            case R.id.tv_back:
                AudioPlaybackManager.setPaused(false);
                vp.setCurrentItem(0);
                break;
        }
    }

    @Override
    protected void requestRuntimePermissions() {
        requestRecordPermission();
    }

    private void loadLessonItems() {
        ParamsUtils.put(params, "lesson_id", lessonId);
        // A limit of 1000 fetches up to 1000 items in one request.
        ParamsUtils.put(params, "limit", 1000);
        rxManager.add(ApiFactory.createService().getLessonItems(params, RetrofitClient.getCacheControlValue())
                .compose(ResponseTransformer.responseTransformer(false))
                .subscribe(new ProgressSubscriber<CommonListResult<LessonItem>>(true, activity) {
                    @Override
                    protected void onSuccess(CommonListResult<LessonItem> result) {
                        if (result.getList().size() == 0) {
                            exitAfterDelay();
                            return;
                        }
                        fragments = new ArrayList<>();
                        List<DownloadEntity> list = new ArrayList<>();

                        List<LessonItem> videoResults = result.getList();
                        int size = videoResults.size();
                        for (int i = 0; i < size; i++) {
                            LessonItem item = videoResults.get(i);
                            // One item without audio aborts the whole lesson, and the fragments
                            // built so far are dropped.
                            if (FormatUtil.stringIsEmpty(item.getAudio_file())) {
                                exitAfterDelay();
                                return;
                            }
                            DownloadEntity entity;
                            // Types "1" to "5" pick the fragment class. Any other type gets no
                            // fragment and no download, yet i and size still count it.
                            switch (item.getType()) {
                                case "1":
                                    // The audio is saved under a folder made from the unit, course
                                    // and lesson ids, with the file name taken from the audio URL.
                                    // The fragment gets that local path.
                                    entity = new DownloadEntity(item.getAudio_file(), FileUtil.getFileName(item.getAudio_file()),
                                            DownloadEntity.getDir(unitId, courseId, lessonId));
                                    fragments.add(VanReadFragment.newInstance(i, size, item, entity.getFilePath(), studyType));
                                    list.add(entity);
                                    break;
                                case "2":
                                    entity = new DownloadEntity(item.getAudio_file(), FileUtil.getFileName(item.getAudio_file()),
                                            DownloadEntity.getDir(unitId, courseId, lessonId));
                                    fragments.add(SelectFragment.newInstance(i, size, item, entity.getFilePath(), studyType));
                                    list.add(entity);
                                    break;
                                case "3":
                                    entity = new DownloadEntity(item.getAudio_file(), FileUtil.getFileName(item.getAudio_file()),
                                            DownloadEntity.getDir(unitId, courseId, lessonId));
                                    fragments.add(ReadFragment.newInstance(i, size, item, entity.getFilePath(), studyType));
                                    list.add(entity);
                                    break;
                                case "4":
                                    entity = new DownloadEntity(item.getAudio_file(), FileUtil.getFileName(item.getAudio_file()),
                                            DownloadEntity.getDir(unitId, courseId, lessonId));
                                    fragments.add(ReciteSubject0Fragment.newInstance(i, size, item, entity.getFilePath(), studyType));
                                    list.add(entity);
                                    break;
                                case "5":
                                    entity = new DownloadEntity(item.getAudio_file(), FileUtil.getFileName(item.getAudio_file()),
                                            DownloadEntity.getDir(unitId, courseId, lessonId));
                                    fragments.add(ReciteSubject1Fragment.newInstance(i, size, item, entity.getFilePath(), studyType));
                                    list.add(entity);
                                    break;
                            }
                        }

                        // Created once and reused if the items load again.
                        if (downloader == null) {
                            downloader = DownloadUtil.create(activity);
                        }
                        // The pager is built only from onSuccess; on error a toast shows and no
                        // pages appear.
                        downloader.downloadAll(list, true, new DownloadUtil.SimpleDownloadCallback<String>() {
                            @Override
                            public void onSuccess(String path) {
                                setupViewPager();
                            }

                            @Override
                            public void onError(String msg) {
                                ToastUtil.showShort(msg);
                            }
                        });
                    }
                }));
    }

    @Override
    public void nextPage() {
        // With 4 pages and currentIndex 3, index is 4, which is not below 4, so the lesson
        // completes.
        int index = currentIndex + 1;
        if (index < fragments.size()) {
            vp.setCurrentItem(index, false);
        } else {
            //练习完成
            StudyTimer.getInstance().endSession();
            finishLesson();
        }
    }

    @Override
    public void previousPage() {
        vp.setCurrentItem(currentIndex - 1, false);
    }

    /**
     * startTime is recorded before the launch so finishLesson can measure elapsed time.
     */
    public static void start(Context context, int lessonId, int courseId, int unitId, int studyType) {
        startTime = TimeUtil.getCurrentTimestampForPhp();
        Bundle bundle = new Bundle();
        bundle.putInt("id", lessonId);
        bundle.putInt("id_0", courseId);
        bundle.putInt("id_1", unitId);
        bundle.putInt("id_2", studyType);
        BaseActivity.startActivityWithBundle(context, LessonDetailActivity.class, bundle);
    }
}
