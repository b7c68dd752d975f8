/*
 * Pages through a course's rare words with one fragment per word; the audio is downloaded first
 * and recording permission is required. The host's permission hook calls requestRecordPermission.
 * Once RECORD_AUDIO is granted, prepareFragments builds a RareWordFragment for each word and
 * starts downloading all the audio files. Only when the download succeeds does setupPager attach
 * the fragments to the pager and start the first page. As the PageNavigator, this activity turns
 * pages for the fragments and keeps currentIndex so that each selection stops the old page before
 * starting the new one.
 */
package com.galvanex.sino.ui.fra0.course.rareWord;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.galvanex.sino.R;
import com.galvanex.sino.entity.fra0.WordItem;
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

public class RareWordListActivity extends PermissionsMyBaseActivity implements PageNavigator {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.t_bar)
    Toolbar tBar;
    @BindView(R.id.vp)
    ViewPagerScrolled vp;

    /**
     * Comes from the intent extra "values" set by start; prepareFragments reads its size directly.
     */
    private List<WordItem> words;//该课程全部的重点字词
    private int courseId;
    private List<BaseLearnFragment> fragments;
    private DownloadUtil downloader;
    /**
     * Index of the page whose onPageStart was called last; onPageSelected uses it to stop that
     * page before switching.
     */
    private int currentIndex = 0;

    private void prepareFragments() {
        fragments = new ArrayList<>();
        List<DownloadEntity> downloadEntities = new ArrayList<>();

        int length = words.size();
        for (int i = 0; i < length; i++) {
            WordItem item = words.get(i);
            // Each word's audio is saved in the course's rare-word folder under the file name
            // taken from its URL, and that local path is what the fragment will play.
            DownloadEntity downloadEntity = new DownloadEntity(item.getAudio_file(),
                    FileUtil.getFileName(item.getAudio_file()),
                    DownloadEntity.getRareWordDir(courseId));

            // Each fragment gets its index and the list length so it can hide its arrows at the
            // two ends.
            fragments.add(RareWordFragment.newInstance(i, length, item, downloadEntity.getFilePath()));
            downloadEntities.add(downloadEntity);
        }

        if (downloader == null)
            downloader = DownloadUtil.create(activity);

        // Pager setup waits for this callback, so no page starts playing a file that is not yet on
        // disk.
        downloader.downloadAll(downloadEntities, true, new DownloadUtil.SimpleDownloadCallback<String>() {
            @Override
            public void onError(String errorMsg) {
                ToastUtil.showShort(errorMsg);
            }

            @Override
            public void onSuccess(String localPath) {
                setupPager();
            }
        });
    }

    private void requestRecordPermission() {
        permissionDisposable = permissionRequester
                .request(Manifest.permission.RECORD_AUDIO)
                .subscribe(granted -> {
                    if (granted) {
                        // Posted through the view's message queue, so the fragments are built on
                        // the main thread in a later pass rather than inside the permission
                        // callback.
                        tvTitle.post(() -> prepareFragments());
                    } else
                        DialogPermissionUtil.permissionDialogCancelable(activity, R.string.permission_deny_tips_1);
                });
    }

    private void bindArguments() {
        tvTitle.setText(R.string.rare_word);

        courseId = getIntent().getIntExtra("id", 0);
        words = getIntent().getParcelableArrayListExtra("values");

        tBar.setNavigationOnClickListener(v -> ActivityUtil.finish(activity));
    }

    private void setupPager() {
        vp.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments));
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The order matters: the old page's timer and recording are cancelled before
                // currentIndex moves and the new page starts playing.
                fragments.get(currentIndex).onPageStop();
                currentIndex = position;
                fragments.get(currentIndex).onPageStart();
            }
        });

        // ViewPager does not fire onPageSelected for the first page it shows, so page 0 is started
        // here by hand.
        fragments.get(currentIndex).onPageStart();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_rare_word_list;
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils.setStatusBarTransparent(activity, true);

        bindArguments();

        // Paired with endSession in onDestroy.
        StudyTimer.getInstance().startSession();
    }

    @Override
    protected void requestRuntimePermissions() {
        requestRecordPermission();
    }

    @Override
    protected void onDestroy() {
        if (downloader != null)
            downloader.release();
        // Releases the shared playback and recording managers that every page used.
        AudioPlaybackManager.release();
        AudioRecordManager.release();
        StudyTimer.getInstance().endSession();
        super.onDestroy();
    }

    @Override
    public void nextPage() {
        int nextIndex = currentIndex + 1;
        // Moving forward from the last page, by tap or by auto-advance, closes the screen; with 5
        // words, nextPage from index 4 finishes the activity.
        if (nextIndex < fragments.size())
            vp.setCurrentItem(nextIndex);
        else
            ActivityUtil.finish(activity);
    }

    @Override
    public void previousPage() {
        // Reached only from a fragment's backward arrow, which bindArguments hides on page 0.
        vp.setCurrentItem(currentIndex - 1);//不可能存在小于0
    }

    /**
     * 跳到该界面
     */
    public static void start(Context context, int id, ArrayList<WordItem> pages) {
        // The keys "id" and "values" must match what bindArguments reads.
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putParcelableArrayList("values", pages);
        BaseActivity.startActivityWithBundle(context, RareWordListActivity.class, bundle);
    }
}
