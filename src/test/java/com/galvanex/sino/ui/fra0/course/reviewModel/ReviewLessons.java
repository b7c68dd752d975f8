package com.galvanex.sino.ui.fra0.course.reviewModel;

import com.galvanex.sino.entity.fra0.CourseSystemItem;
import com.galvanex.stubserver.StubServer;
import com.google.gson.Gson;
import com.ma32767.custom.entity.DownloadEntity;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;

/**
 * Test helper: a chapter's lessons as the outline gives them to the review list (the outline
 * itself is served by the course area), with audio on the stub server's media/study files.
 */
final class ReviewLessons {
    private ReviewLessons() {
    }

    static final String[][] LESSONS = {
            {"学而第一", "学而时习之，不亦说乎"},
            {"为政第二", "为政以德，譬如北辰"},
            {"八佾第三", "人而不仁，如礼何"},
    };

    /**
     * Each lesson's audio plays until the learner moves on (its end would move the list on by itself);
     * the background music keeps the host's speaker, so it loops meanwhile.
     */
    static void longAudio() {
        for (int lesson = 1; lesson <= LESSONS.length; lesson++) {
            String audio = DownloadEntity.getReviewModelDir(1, 1, lesson) + File.separator + "review_" + lesson + ".wav";
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(600_000, 0));
        }
    }

    static ArrayList<CourseSystemItem.LessonListItem> chapter(StubServer server) {
        ArrayList<CourseSystemItem.LessonListItem> list = new ArrayList<>();
        for (int i = 0; i < LESSONS.length; i++) {
            String json = "{\"id\":" + (i + 1) + ",\"course_id\":1,\"chapter_id\":1,\"name\":\"" + LESSONS[i][0]
                    + "\",\"content\":\"" + LESSONS[i][1] + "\",\"audio\":\"" + server.url() + "/media/study/review_" + (i + 1)
                    + ".wav\",\"is_lock\":0,\"is_buy\":1,\"is_try\":1}";
            list.add(new Gson().fromJson(json, CourseSystemItem.LessonListItem.class));
        }
        return list;
    }
}
