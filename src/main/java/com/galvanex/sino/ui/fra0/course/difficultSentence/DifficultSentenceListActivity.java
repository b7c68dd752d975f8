/*
 * Pages through a course's difficult sentences, one DifficultSentenceFragment per sentence, once
 * the record-audio permission is granted and the audio download reports success. initView reads
 * the course id and sentence list from the intent and starts a study-timer session. The permission
 * grant builds the fragments and starts the download, and download success sets up the pager and
 * starts the first page. The activity serves as PageNavigator for the fragments, and
 * currentPosition lets each page change stop the old fragment and start the new one. onDestroy
 * releases the downloader and the audio managers and ends the session.
 */
package com.galvanex.sino.ui.fra0.course.difficultSentence;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.galvanex.sino.R;
import com.galvanex.sino.entity.fra0.SentenceItem;
import com.galvanex.sino.helper.StudyTimer;
import com.galvanex.sino.ui.fra0.course.learn.BaseLearnFragment;
import com.galvanex.sino.ui.fra0.course.learn.PageNavigator;
import com.ma32767.common.base.BaseActivity;
import com.ma32767.common.base.FragmentListPagerAdapter;
import com.ma32767.common.base.PermissionsMyBaseActivity;
import com.ma32767.common.commonutils.ActivityUtil;
import com.ma32767.common.commonutils.DialogPermissionUtil;
import com.ma32767.common.commonutils.FileUtil;
import com.ma32767.common.commonutils.ToastUtil;
import com.ma32767.common.commonwidget.StatusBarUtils;
import com.ma32767.common.commonwidget.ViewPagerScrolled;
import com.ma32767.common.recordUtils.manager.AudioPlaybackManager;
import com.ma32767.common.recordUtils.manager.AudioRecordManager;
import com.ma32767.custom.entity.DownloadEntity;
import com.ma32767.custom.utils.DownloadUtil;

import java.util.ArrayList;
import java.util.List;

public class DifficultSentenceListActivity extends PermissionsMyBaseActivity implements PageNavigator {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.t_bar)
    Toolbar tBar;
    @BindView(R.id.vp)
    ViewPagerScrolled vp;

    private DownloadUtil downloader;
    /**
     * Built in the same order as sentences, so pager index, fragment index and sentence index
     * always match.
     */
    private List<BaseLearnFragment> fragments;
    private List<SentenceItem> sentences;
    /**
     * currentPosition follows the pager's selected page and starts at 0, the page shown first.
     */
    private int courseId, currentPosition = 0;

    @Override
    public int getLayoutId() {
        return R.layout.act_rare_word_list;
    }

    @Override
    protected void requestRuntimePermissions() {
        requestRecordPermission();
    }

    /**
     * Each sentence gets a download entry targeting the course's difficult-sentence directory, and
     * its fragment receives that same file path so it plays the local copy; for example, three
     * sentences give fragments indexed 0 to 2, each with total 3.
     */
    private void loadFragments() {
        fragments = new ArrayList<>();
        List<DownloadEntity> list = new ArrayList<>();
        int size = sentences.size();
        for (int i = 0; i < size; i++) {
            SentenceItem sentence = sentences.get(i);
            DownloadEntity entity = new DownloadEntity(sentence.getAudio_file(),
                    FileUtil.getFileName(sentence.getAudio_file()), DownloadEntity.getDifficultSentenceDir(courseId));
            fragments.add(DifficultSentenceFragment.newInstance(i, size, sentence, entity.getFilePath()));
            list.add(entity);
        }
        // Created once and reused if loadFragments runs again.
        if (downloader == null) downloader = DownloadUtil.create(activity);
        // The pager is built only in onSuccess, so nothing plays before the download reports
        // success; on error a toast appears and no pager is set up.
        downloader.downloadAll(list, true, new DownloadUtil.SimpleDownloadCallback<String>() {
            @Override
            public void onError(String errorMessage) {
                ToastUtil.showShort(errorMessage);
            }

            @Override
            public void onSuccess(String filePath) {
                setupPager();
            }
        });
    }

    private void requestRecordPermission() {
        // post queues loadFragments on tvTitle's UI thread instead of running it inside the
        // permission callback; a denial shows a cancelable explanation dialog.
        permissionDisposable = permissionRequester.request(Manifest.permission.RECORD_AUDIO).subscribe(granted -> {
            if (granted) tvTitle.post(this::loadFragments);
            else DialogPermissionUtil.permissionDialogCancelable(activity, R.string.permission_deny_tips_1);
        });
    }

    private void initIntentData() {
        tvTitle.setText(R.string.difficult_sentence);
        courseId = getIntent().getIntExtra("id", 0);
        // The list start stored under "values"; loadFragments reads its size, so it must be
        // present.
        sentences = getIntent().getParcelableArrayListExtra("values");
        tBar.setNavigationOnClickListener(v -> ActivityUtil.finish(activity));
    }

    private void setupPager() {
        vp.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments));
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                fragments.get(currentPosition).onPageStop();
                currentPosition = i;
                fragments.get(currentPosition).onPageStart();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // The first page is started by hand because ViewPager does not call onPageSelected for the
        // page it shows initially; with no fragments, a toast is shown and the screen closes.
        if (fragments != null && fragments.size() > 0 && (currentPosition >= 0 || currentPosition <= fragments.size() - 1)) {
            fragments.get(currentPosition).onPageStart();
        } else {
            Toast.makeText(activity, "暂无难句子可用", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils.setStatusBarTransparent(activity, true);
        initIntentData();
        // Paired with endSession in onDestroy.
        StudyTimer.getInstance().startSession();
    }

    @Override
    protected void onDestroy() {
        if (downloader != null) downloader.release();
        // Audio playback and recording are released together with the screen, after the
        // downloader.
        AudioPlaybackManager.release();
        AudioRecordManager.release();
        StudyTimer.getInstance().endSession();
        super.onDestroy();
    }

    @Override
    public void nextPage() {
        // Past the last page it closes the screen; with 3 pages, nextPage at position 2 finishes.
        // The jump has no animation, but onPageSelected still does the stop and start handoff.
        int position = currentPosition + 1;
        if (position < fragments.size()) vp.setCurrentItem(position, false);
        else ActivityUtil.finish(activity);
    }

    @Override
    public void previousPage() {
        // The fragment hides its back arrow on page 0, which is the only control shown here that
        // calls this.
        vp.setCurrentItem(currentPosition - 1, false);
    }

    /**
     * The keys "id" and "values" match what initIntentData reads.
     */
    public static void start(Context context, int courseId, ArrayList<SentenceItem> sentences) {
        Bundle args = new Bundle();
        args.putInt("id", courseId);
        args.putParcelableArrayList("values", sentences);
        BaseActivity.startActivityWithBundle(context, DifficultSentenceListActivity.class, args);
    }
}
