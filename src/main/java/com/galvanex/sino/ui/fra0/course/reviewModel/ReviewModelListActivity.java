/*
 * Shows one lesson at a time from a list passed in through the launching Intent and plays that
 * lesson's downloaded audio. The user can record a reading, play it back, upload it and share it,
 * over optional looping background music. Once the record-audio permission is granted, every
 * lesson's audio is downloaded. Only on success are the three players created, the footer shown,
 * the stored display settings applied and the current lesson shown. currentIndex points into both
 * lessonList and downloadEntities, which are built in the same order, and the stored play mode
 * decides how the forward and backward buttons, and the end of a lesson's audio, move it.
 */
package com.galvanex.sino.ui.fra0.course.reviewModel;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.galvanex.sino.R;
import com.galvanex.sino.entity.fra0.CourseSystemItem;
import com.galvanex.sino.network.ApiFactory;
import com.galvanex.sino.views.RecordView;
import com.galvanex.u_share.ShareHelper;
import com.galvanex.u_share.callback.ShareCallback;
import com.ma32767.common.base.BaseActivity;
import com.ma32767.common.base.PermissionsMyBaseActivity;
import com.ma32767.common.commonutils.ActivityUtil;
import com.ma32767.common.commonutils.DialogPermissionUtil;
import com.ma32767.common.commonutils.FileUtil;
import com.ma32767.common.commonutils.FormatUtil;
import com.ma32767.common.commonutils.LogUtils;
import com.ma32767.common.commonutils.ParamsUtils;
import com.ma32767.common.commonutils.SPUtils;
import com.ma32767.common.commonutils.ToastUtil;
import com.ma32767.common.commonwidget.LoadingDialogHelper;
import com.ma32767.common.commonwidget.StatusBarUtils;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.common.rx.SchedulerTransformers;
import com.ma32767.common.recordUtils.manager.AudioRecordManager;
import com.ma32767.common.recordUtils.manager.MediaPlayerManager;
import com.ma32767.custom.app.UserSession;
import com.ma32767.custom.entity.DownloadEntity;
import com.ma32767.custom.net.ApiHost;
import com.ma32767.custom.net.ApiUrls;
import com.ma32767.custom.utils.DownloadUtil;
import com.ma32767.custom.utils.GradientDrawableFactory;
import com.ma32767.custom.utils.UploadUtil;
import com.ma32767.custom.utils.ViewHelper;

import rx.Observable;
import rx.Subscriber;

import io.github.inflationx.calligraphy3.CalligraphyUtils;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class ReviewModelListActivity extends PermissionsMyBaseActivity {
    /**
     * Asset paths of the background music tracks, indexed by the stored "bg_music_value"; each is
     * opened with getAssets().openFd in loadBgMusic.
     */
    @BindArray(R.array.bg_music_value_array)
    String[] bgMusicValueArray;
    /**
     * Font paths handed to CalligraphyUtils, indexed by the stored "font_value", which defaults to
     * 2.
     */
    @BindArray(R.array.font_value_array)
    String[] fontValueArray;
    /**
     * Colors for the rounded background of line, indexed by the stored "theme_value"; index 3 also
     * switches the text color to font_4.
     */
    @BindArray(R.array.theme_array)
    int[] themeArray;
    /**
     * Text sizes for tvContent, indexed by the stored "font_size_value", which defaults to 1.
     */
    @BindArray(R.array.font_size_value_array)
    int[] fontSizeValueArray;
    /**
     * Passed to setLineSpacing as the multiplier for tvContent, indexed by the stored
     * "line_spacing_value".
     */
    float[] lineSpacings = ViewHelper.getPlaybackSpeeds();
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_lesson_name)
    TextView tvLessonName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.record_v)
    RecordView recordV;
    @BindView(R.id.iv_forward)
    ImageView ivForward;//前进
    @BindView(R.id.iv_backward)
    ImageView ivBackward;//后退
    @BindView(R.id.iv_bg_music)
    ImageView ivBgMusic;//背景音乐
    @BindView(R.id.iv_listen)
    ImageView iv_listen;//课文试听
    @BindView(R.id.iv_playback)
    ImageView ivPlayback;//录音回听
    @BindView(R.id.iv_share)
    ImageView ivShare;//分享
    @BindView(R.id.line)
    LinearLayout line;
    @BindView(R.id.ll_foot)
    LinearLayout ll_foot;
    /**
     * All three players stay null until the download succeeds and initPlayers runs, which is why
     * onDestroy checks each one for null.
     */
    private MediaPlayerManager bgMusicPlayer;//背景音乐播放器
    private MediaPlayerManager recordPlayer;//录音播放器
    private MediaPlayerManager audioPlayer;//课文试听播放器
    /**
     * Created on the first finished recording and released in onDestroy.
     */
    private UploadUtil recordUploader;//录音上传
    private DownloadUtil downloader;//音频下载
    /**
     * One entry per lesson, in lessonList order, so currentIndex also selects the matching local
     * audio file.
     */
    private List<DownloadEntity> downloadEntities = new ArrayList<>();
    private int courseId;
    private int chapterId;
    private ArrayList<CourseSystemItem.LessonListItem> lessonList;
    private CourseSystemItem.LessonListItem currentLesson;
    /**
     * The starting value of -1 forces the first applySettings call to set up the navigation
     * buttons. Mode 0 steps through the lessons and stops at the ends, mode 1 wraps around, and
     * mode 2 jumps to a random other lesson.
     */
    private int playModel = -1;//播放模式
    /**
     * The starting value of -1 forces the first applySettings call to apply a font.
     */
    private int fontIndex = -1;//字体索引
    /**
     * While this is null, the playback button does nothing; showCurrentLesson resets it on every
     * lesson change.
     */
    String currentRecordPath;//当前录音路径
    /**
     * A value of 0 means there is nothing to share, and the share button ignores clicks until it
     * becomes nonzero.
     */
    int shareTid;//分享ID
    private String bgMusicFile;//当前要播放的背景音乐
    /**
     * Compared with bgMusicFile to decide between resuming the loaded track and loading a new one.
     */
    private String loadedBgMusicFile;//已经加载过的背景音乐
    private MediaPlayer.OnCompletionListener recordCompletionListener;//录音播放完成监听
    private MediaPlayer.OnCompletionListener audioCompletionListener;//课文音频播放完成监听
    /**
     * Persisted under "bg_music_play" by toggleBgMusic and read back in applySettings.
     */
    private boolean bgMusicPlaying;
    private boolean recordPlaying;//录音播放状态
    private boolean audioPlaying;//课文播放状态
    boolean recordPlayFinished;//录音播放完成状态
    /**
     * Starts at the Intent's "index" extra.
     */
    private int currentIndex;
    /**
     * True after the lesson audio ends, so the listen button restarts it from the beginning
     * instead of resuming.
     */
    private boolean audioFinished;
    /**
     * Loaded once and reused by every call to startMusicAnimation.
     */
    private Animation rotateAnimation;
    private Map<String, String> uploadParams = new HashMap<>();
    private ShareHelper shareHelper;//分享助手

    /**
     * Shows tips_19, keeps a loading dialog up for three seconds, then finishes the activity. It
     * is used when the lesson list is empty or any lesson lacks an audio URL.
     */
    private void exitWithToast() {
        ToastUtil.showLong(R.string.tips_19);
        // Observable.timer emits one value and then completes, so onCompleted runs once, after the
        // delay.
        rxManager.add(Observable.timer(3L, TimeUnit.SECONDS)
                .compose(SchedulerTransformers.computationToMainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        LoadingDialogHelper.showLoadingDialog(activity);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long o) {

                    }

                    @Override
                    public void onCompleted() {
                        LoadingDialogHelper.dismissLoadingDialog();
                        ActivityUtil.finish(activity);
                    }
                }));
    }

    /**
     * The rotation is loaded only once, and the linear interpolator keeps the spin speed even.
     */
    private void startMusicAnimation() {
        if (rotateAnimation == null) {
            rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.rotate_0);
            rotateAnimation.setInterpolator(new LinearInterpolator());
        }
        ivBgMusic.startAnimation(rotateAnimation);
    }

    /**
     * Runs when a recording starts: it clears both playback flags, pauses the lesson audio and the
     * recording playback, and resets the icons. The playback icon stays focused when a recording
     * exists.
     */
    private void resetPlayback() {
        audioPlaying = false;
        recordPlaying = false;
        ivPlayback.setBackgroundResource(currentRecordPath != null ? R.mipmap.playback_focus : R.mipmap.playback);
        iv_listen.setBackgroundResource(R.drawable.play_orange);
        recordPlayer.pause();
        audioPlayer.pause();
    }

    /**
     * Acts only while the backward button is visible, so a hidden button also blocks the
     * wrap-around and random modes.
     */
    private void playPrevious() {
        if (ivBackward.getVisibility() == View.VISIBLE) {
            switch (playModel) {
                case 0:
                    // In mode 0 the backward button is hidden at index 0, so this decrement cannot
                    // go below zero; updateNavButtons then hides the buttons that fit the new
                    // position.
                    currentIndex--;
                    updateNavButtons();
                    showCurrentLesson();
                    break;
                case 1:
                    // Adding the size before subtracting keeps the remainder non-negative: with 5
                    // lessons, index 0 becomes (0 + 5 - 1) % 5 = 4.
                    currentIndex = (currentIndex + lessonList.size() - 1) % lessonList.size();
                    showCurrentLesson();
                    break;
                case 2:
                    playRandomLesson();
                    break;
            }
        }
    }

    /**
     * Also reached when the lesson audio ends, through ivForward.performClick() in the completion
     * listener. In mode 0 the last lesson hides the forward button, so automatic advance stops
     * there.
     */
    private void playNext() {
        if (ivForward.getVisibility() == View.VISIBLE) {
            switch (playModel) {
                case 0:
                    currentIndex++;
                    updateNavButtons();
                    showCurrentLesson();
                    break;
                case 1:
                    // With 5 lessons, index 4 becomes (4 + 1) % 5 = 0.
                    currentIndex = (currentIndex + 1) % lessonList.size();
                    showCurrentLesson();
                    break;
                case 2:
                    playRandomLesson();
                    break;
            }
        }
    }

    /**
     * Builds one DownloadEntity per lesson, each stored under a directory derived from the course,
     * chapter and lesson ids. It then downloads them all behind a progress prompt.
     */
    private void prepareAudioDownload() {
        int size = lessonList.size();
        // An empty list leaves nothing to show, so the activity exits instead.
        if (size == 0) {
            exitWithToast();
            return;
        }
        for (int i = 0; i < size; i++) {
            CourseSystemItem.LessonListItem item = lessonList.get(i);
            // A single lesson without an audio URL aborts the whole screen rather than skipping
            // that lesson.
            if (FormatUtil.stringIsEmpty(item.getAudio())) {
                exitWithToast();
                return;
            } else {
                DownloadEntity entity = new DownloadEntity(
                        item.getAudio(),
                        FileUtil.getFileName(item.getAudio()),
                        DownloadEntity.getReviewModelDir(courseId, chapterId, item.getId())
                );
                downloadEntities.add(entity);
            }
        }
        if (downloader == null)
            downloader = DownloadUtil.create(activity);
        // On failure only a toast is shown, the players are never created and the footer stays
        // hidden.
        downloader.downloadAll(downloadEntities, getString(R.string.download_tips_0), new DownloadUtil.SimpleDownloadCallback<String>() {
            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }

            @Override
            public void onSuccess(String msg) {
                // The players must exist before initPlayers calls applySettings and
                // showCurrentLesson, and only after that does the footer appear.
                initPlayers();
                ll_foot.setVisibility(View.VISIBLE);
                tvCourseName.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Creates the players and the completion listeners and wires up the recorder. It then applies
     * the stored settings and shows the lesson at currentIndex, which starts its audio.
     */
    private void initPlayers() {
        bgMusicPlayer = MediaPlayerManager.create(null);
        audioPlayer = MediaPlayerManager.create(null);
        recordPlayer = MediaPlayerManager.create(null);
        // When the lesson audio ends, the forward button is clicked in code so the play mode picks
        // the next lesson. audioFinished makes a later listen click restart the audio.
        audioCompletionListener = mp -> {
            LogUtils.logi("audio  onCompletionListener===");
            audioPlaying = false;
            audioFinished = true;
            ivForward.performClick();
        };
        // When a recording finishes playing, the lesson audio stays paused and the playback icon
        // returns to its focused state, ready for another play.
        recordCompletionListener = mp -> {
            LogUtils.logi("record  onCompletionListener===");
            recordPlaying = false;
            recordPlayFinished = true;
            audioPlayer.pause();
            ivPlayback.setBackgroundResource(R.mipmap.playback_focus);

        };
        // The recorder reports the finished file path and duration. The file is uploaded first,
        // and then its returned path and id are sent to createAudio together with the lesson ids.
        recordV.configure(rxManager, false, new RecordView.RecordListener() {
            @Override
            public void onRecordFinished(String filePath, String duration) {

                LogUtils.logi("CurrentFilePath===" + filePath + "===" + duration);
                if (recordUploader == null)
                    recordUploader = UploadUtil.create(activity);
                final CourseSystemItem.LessonListItem recordedLesson = currentLesson;
                // uploadParams is one shared map, so each upload overwrites the same keys. The
                // lesson ids are taken from the lesson shown when the recording finished.
                recordUploader.upload(filePath, result -> {
                    ParamsUtils.put(uploadParams, "file", result.getPath());
                    ParamsUtils.put(uploadParams, "file_id", result.getId());
                    ParamsUtils.put(uploadParams, "duration", duration);
                    ParamsUtils.put(uploadParams, "type", "review");
                    ParamsUtils.put(uploadParams, "course_id", recordedLesson.getCourse_id());
                    ParamsUtils.put(uploadParams, "chapter_id", recordedLesson.getChapter_id());
                    ParamsUtils.put(uploadParams, "lesson_id", recordedLesson.getId());
                    // The server response is handled by PlaybackAudioCallback, which receives this
                    // activity and the local file path.
                    rxManager.add(ApiFactory.createService()
                            .createAudio(uploadParams)
                            .compose(ResponseTransformer.responseTransformer())
                            .subscribe(new PlaybackAudioCallback(ReviewModelListActivity.this, activity, filePath)));
                });
            }

            @Override
            public void onRecordStart() {
                // Starting a recording first stops any lesson audio or recording playback.
                ReviewModelListActivity.this.resetPlayback();
            }
        });
        // Settings are applied before the lesson is shown, so its text appears with the stored
        // font, size and colors.
        applySettings();
        showCurrentLesson();
    }

    /**
     * The new state is written even when the music fails to load, because playBgMusic sets
     * bgMusicPlaying to false in that case.
     */
    private void toggleBgMusic() {
        if (bgMusicPlaying) {
            stopBgMusic();
            bgMusicPlaying = false;
        } else {
            playBgMusic();
        }
        SPUtils.setSharedBooleanData("bg_music_play", bgMusicPlaying);
    }

    /**
     * Pauses without forgetting loadedBgMusicFile, so a later playBgMusic with the same track
     * resumes where it stopped.
     */
    private void stopBgMusic() {
        ivBgMusic.clearAnimation();
        bgMusicPlayer.pause();
    }

    /**
     * Leaves bgMusicPlaying and audioPlaying unchanged, so refreshPlayback can resume both later.
     */
    private void stopAllPlayback() {
        recordPlayer.pause();
        audioPlayer.pause();
        if (bgMusicPlaying)
            stopBgMusic();
    }

    /**
     * The audio download starts only when the permission is granted; otherwise a cancelable dialog
     * appears and nothing loads.
     */
    private void requestRecordPermission() {
        permissionDisposable = permissionRequester.request("android.permission.RECORD_AUDIO")
                .subscribe(granted -> {
                    if (granted) {
                        prepareAudioDownload();
                    } else {
                        DialogPermissionUtil.permissionDialogCancelable(activity, R.string.permission_deny_tips_1);
                    }
                });
    }

    /**
     * Restarts the lesson audio from its local file and pauses any recording playback.
     */
    private void playCurrentAudio() {
        audioPlaying = true;
        audioFinished = false;
        recordPlayer.pause();
        audioPlayer.playFile(downloadEntities.get(currentIndex).getFilePath(), audioCompletionListener);
    }

    /**
     * Opens the track from the app assets and starts it looped. If the asset cannot be opened, it
     * returns false and leaves loadedBgMusicFile and the animation unchanged.
     */
    private boolean loadBgMusic() {
        AssetFileDescriptor fd;
        try {
            fd = getAssets().openFd(bgMusicFile);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        bgMusicPlayer.playAssetLooped(fd, true);
        loadedBgMusicFile = bgMusicFile;
        startMusicAnimation();
        return true;
    }

    /**
     * Hides the backward button on the first lesson and the forward button on the last, so in mode
     * 0 playPrevious and playNext cannot step outside the list.
     */
    private void updateNavButtons() {
        if (currentIndex == 0) {
            ivForward.setVisibility(View.VISIBLE);
            ivBackward.setVisibility(View.INVISIBLE);
        } else if (currentIndex == lessonList.size() - 1) {
            ivForward.setVisibility(View.INVISIBLE);
            ivBackward.setVisibility(View.VISIBLE);
        } else {
            ivForward.setVisibility(View.VISIBLE);
            ivBackward.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Draws indexes until one differs from currentIndex: with 4 lessons and currentIndex 2, a draw
     * of 2 is retried and a draw of 0 is kept. It is reached only through playNext and
     * playPrevious, whose buttons applySettings hides when there is one lesson or none.
     */
    private void playRandomLesson() {
        Random random = new Random();
        int nextIndex;
        //随机选取一课，且与当前课不同
        for (nextIndex = random.nextInt(lessonList.size()); nextIndex == currentIndex; nextIndex = random.nextInt(lessonList.size())) {
        }
        currentIndex = nextIndex;
        showCurrentLesson();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets Calligraphy apply fonts to this activity's
        // views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Runs before the download: it hides the footer and course name, reads the Intent extras and
     * subscribes to the two settings events.
     */
    @Override
    public void initView() {
        super.initView();
        StatusBarUtils.setStatusBarTransparent(activity, true);
        readIntentExtras();
        registerEventListeners();
    }

    @Override
    protected void requestRuntimePermissions() {
        // The record-audio request is what starts loading the lessons.
        requestRecordPermission();
    }

    /**
     * Forwards results so the share library can complete a share started from this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (shareHelper != null) shareHelper.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * The resume event resumes the lesson audio and the music. The style event re-applies the
     * settings first and passes false, because applySettings already starts the music when it is
     * enabled.
     */
    private void registerEventListeners() {
        rxManager.on("ReviewModelListActivity_resume", resume -> refreshPlayback(true));
        rxManager.on("ReviewModelListActivity_update_style", updateFontStyle -> {
            applySettings();
            refreshPlayback(false);
        });
    }

    private void resumeBgMusic() {
        startMusicAnimation();
        bgMusicPlayer.resume();
    }

    /**
     * A track that is already loaded is resumed. Otherwise the paused flag is cleared and the new
     * asset is loaded, and bgMusicPlaying records whether that load succeeded.
     */
    private void playBgMusic() {
        if (bgMusicFile.equals(loadedBgMusicFile)) {
            resumeBgMusic();
            bgMusicPlaying = true;
        } else {
            bgMusicPlayer.setPaused(false);
            bgMusicPlaying = loadBgMusic();
        }
    }

    /**
     * Reads each display and playback setting from preferences and applies it. Font and play mode
     * are applied only when their stored value differs from the current one, so repeated calls do
     * not reset the navigation buttons.
     */
    private void applySettings() {
        tvContent.setTextSize(fontSizeValueArray[SPUtils.getSharedIntData("font_size_value", 1)]);
        tvContent.setLineSpacing(0, lineSpacings[SPUtils.getSharedIntData("line_spacing_value")]);
        int value = SPUtils.getSharedIntData("theme_value");
        // Theme 3 uses font_4 for all three texts, and every other theme uses font_1.
        if (value == 3) {
            int color = ContextCompat.getColor(activity, R.color.font_4);
            tvCourseName.setTextColor(color);
            tvLessonName.setTextColor(color);
            tvContent.setTextColor(color);
        } else {
            int color = ContextCompat.getColor(activity, R.color.font_1);
            tvCourseName.setTextColor(color);
            tvLessonName.setTextColor(color);
            tvContent.setTextColor(color);
        }
        line.setBackground(GradientDrawableFactory.createSolidRadius8(themeArray[value], activity));
        value = SPUtils.getSharedIntData("font_value", 2);
        if (fontIndex != value) {
            fontIndex = value;
            CalligraphyUtils.applyFontToTextView(activity, tvCourseName, fontValueArray[fontIndex]);
            CalligraphyUtils.applyFontToTextView(activity, tvLessonName, fontValueArray[fontIndex]);
            CalligraphyUtils.applyFontToTextView(activity, tvContent, fontValueArray[fontIndex]);
        }
        value = SPUtils.getSharedIntData("play_model_value");
        if (playModel != value) {
            playModel = value;
            // With one lesson or none there is nowhere to move, so both buttons are hidden in
            // every mode.
            if (lessonList.size() <= 1) {
                ivBackward.setVisibility(View.INVISIBLE);
                ivForward.setVisibility(View.INVISIBLE);
            } else {
                if (playModel == 0) {
                    updateNavButtons();
                } else {
                    // Modes 1 and 2 never reach an end, so both buttons stay visible.
                    ivForward.setVisibility(View.VISIBLE);
                    ivBackward.setVisibility(View.VISIBLE);
                }
            }
        }
        // The music preference defaults to on, and when it is on, playBgMusic resumes or loads
        // bgMusicFile, so a track changed in settings takes effect here.
        bgMusicFile = bgMusicValueArray[SPUtils.getSharedIntData("bg_music_value")];
        bgMusicPlaying = SPUtils.getSharedBooleanData("bg_music_play", true);
        if (bgMusicPlaying)
            playBgMusic();
    }

    /**
     * The keys match those written by start: "id_0" is the course id and "id_1" the chapter id. A
     * missing "index" starts at the first lesson.
     */
    private void readIntentExtras() {
        ll_foot.setVisibility(View.INVISIBLE);
        tvCourseName.setVisibility(View.INVISIBLE);
        tvCourseName.setText(getIntent().getStringExtra("name"));
        currentIndex = getIntent().getIntExtra("index", 0);
        courseId = getIntent().getIntExtra("id_0", 0);
        chapterId = getIntent().getIntExtra("id_1", 0);
        lessonList = getIntent().getParcelableArrayListExtra("values");
    }

    /**
     * Shows the lesson at currentIndex and starts its audio. The previous lesson's recording is
     * dropped, so playback and share do nothing until currentRecordPath and shareTid are set
     * again.
     */
    private void showCurrentLesson() {
        currentLesson = lessonList.get(currentIndex);
        tvLessonName.setText(currentLesson.getName());
        ViewHelper.setHtmlText(tvContent, currentLesson.getContent());
        ivPlayback.setBackgroundResource(R.mipmap.playback);
        ivShare.setImageResource(R.mipmap.share_1);
        playCurrentAudio();
        recordV.pauseRecording();
        currentRecordPath = null;
        shareTid = 0;
    }

    /**
     * The players and helpers are null-checked because they are created only on first use or after
     * a successful download.
     */
    @Override
    protected void onDestroy() {
        if (downloader != null)
            downloader.release();
        if (recordUploader != null)
            recordUploader.release();
        AudioRecordManager.release();
        if (bgMusicPlayer != null) {
            bgMusicPlayer.release();
        }
        if (recordPlayer != null) {
            recordPlayer.release();
        }
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        if (null != shareHelper) {
            shareHelper.release();
            shareHelper = null;
        }
        recordV.pauseRecording();
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Dismisses a share dialog still showing when the activity comes back after being stopped.
        if (null != shareHelper) shareHelper.dismissDialog();
    }

    /**
     * ButterKnife routes clicks on all eight views here; ivForward also gets the click made in
     * code by the audio completion listener.
     */
    @OnClick({R.id.iv_backward, R.id.iv_forward, R.id.iv_listen, R.id.iv_bg_music, R.id.iv_playback, R.id.iv_share, R.id.iv_setting, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bg_music:
                toggleBgMusic();
                break;
            case R.id.iv_backward:
                playPrevious();
                break;
            case R.id.iv_forward:
                playNext();
                break;
            case R.id.iv_setting:
                ReviewModelSettingActivity.launch(activity);
                // Playback is paused when the settings screen opens, and the flags are kept so the
                // resume event can restart it.
                stopAllPlayback();
                break;
            case R.id.iv_back:
                ActivityUtil.finish(activity);
                break;
            // Toggles the lesson audio and always stops recording playback. After the audio has
            // ended, pressing play restarts it from the start instead of resuming.
            case R.id.iv_listen:
                recordPlayer.pause();
                if (currentRecordPath != null) {
                    ivPlayback.setBackgroundResource(R.mipmap.playback_focus);
                } else {
                    ivPlayback.setBackgroundResource(R.mipmap.playback);
                }
                if (audioPlaying) {
                    audioPlaying = false;
                    audioPlayer.pause();
                    iv_listen.setBackgroundResource(R.drawable.play_orange);

                } else {
                    iv_listen.setBackgroundResource(R.drawable.suspend_orange);
                    audioPlaying = true;
                    recordPlaying = false;
                    recordPlayer.pause();
                    if (audioFinished)
                        playCurrentAudio();
                    else
                        audioPlayer.resume();
                }
                break;
            // Without a recording only the icon is reset. With one, the lesson audio is paused and
            // the recording toggles between starting from the beginning and pausing.
            case R.id.iv_playback:
                Log.e("current", "currentRecordPath:" + currentRecordPath + "  isPlaying:" + audioPlaying + " isRecordPlaying:" + recordPlaying + " recordPlayFinish:" + recordPlayFinished);
                if (currentRecordPath == null) {
                    ivPlayback.setBackgroundResource(R.mipmap.playback);
                } else {
                    audioPlayer.pause();
                    iv_listen.setBackgroundResource(R.drawable.play_orange);
                    if (!recordPlaying) {
                        audioPlaying = false;
                        recordPlaying = true;
                        ivPlayback.setBackgroundResource(R.drawable.pause_blue);
                        recordPlaying = true;
                        recordPlayFinished = false;
                        recordPlayer.setPaused(false);
                        recordPlayer.playFile(currentRecordPath, recordCompletionListener);
                    } else {
                        recordPlaying = false;
                        recordPlayer.pause();
                        ivPlayback.setBackgroundResource(R.mipmap.playback_focus);
                    }
                }
                break;
            case R.id.iv_share:
                // Sharing needs a nonzero shareTid. The link is the fixed base URL of the current
                // host plus "/h5/audio/" and the id, so a tid of 42 ends in "/h5/audio/42"; the
                // description includes the user's nickname.
                if (shareTid != 0) {
                    HashMap<String, String> map = new HashMap<>();
                    ParamsUtils.put(map, "type", "audio");
                    ParamsUtils.put(map, "tid", shareTid);
                    share(getString(R.string.listen_me_read), String.format("这是%s同学在墨林书院中读的经典，快来听听吧", UserSession.getUserData().getNickname()), null, ApiUrls.getFixedBaseUrl(ApiHost.getHost()).concat("/h5/audio/").concat(String.valueOf(shareTid)));
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_review_model_list;
    }


    /**
     * Packs the course id, chapter id, name, start index and lesson list under the keys that
     * readIntentExtras reads, then starts this activity.
     */
    public static void start(Context context, int courseId, int chapterId, String courseName, int index, ArrayList<CourseSystemItem.LessonListItem> values) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putInt("id_0", courseId);
        bundle.putInt("id_1", chapterId);
        bundle.putString("name", courseName);
        bundle.putParcelableArrayList("values", values);
        BaseActivity.startActivityWithBundle(context, ReviewModelListActivity.class, bundle);
    }

    /**
     * Resumes the lesson audio only if it was playing before the pause; the music is resumed only
     * when asked for and still enabled.
     */
    private void refreshPlayback(boolean refreshMusicPlay) {
        if (audioPlaying)
            audioPlayer.resume();
        if (refreshMusicPlay && bgMusicPlaying)
            resumeBgMusic();
    }

    public void share(final String shareTitle, final String descString, final String shareImg, final String targetUrl) {
        // Shares without a result callback.
        share(shareTitle, descString, shareImg, targetUrl, null);
    }

    /**
     * @param shareTitle 分享title
     * @param descString 分享描述
     * @param shareImg   分享图片完整地址，如http://baidu.com/yourShareImg
     * @param targetUrl  任意http地址，如http://baidu.com/yourTargetUrl
     * @param callback   分享回调
     */
    public void share(final String shareTitle, final String descString, final String shareImg, final String targetUrl, final ShareCallback callback) {
        // The helper is created once, reused for later shares and released in onDestroy.
        if (shareHelper == null) {
            shareHelper = new ShareHelper(activity);
        }
        shareHelper.shareWithCallback(shareTitle, descString, shareImg, targetUrl, callback);
    }
}
