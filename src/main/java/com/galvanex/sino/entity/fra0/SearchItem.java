/*
 * Holds one search hit and builds highlighted text for display. getTitleSpan and getContentSpan
 * each wrap their plain text in a SpannableString and colour every non-overlapping occurrence of
 * sk in the app's main skin colour. Each span is built on the first call and cached in its field,
 * so title, content and sk must be set before the matching getter is first called.
 */
package com.galvanex.sino.entity.fra0;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.galvanex.sino.R;
import com.ma32767.common.baseapp.BaseApplication;

public class SearchItem {

    private String chapter_name;
    private String type;
    private int course_id;
    private String course_cover;
    private int lesson_item_id;
    private int chapter_id;
    private String course_name;
    private String lesson_name;
    private int is_lock;
    private int is_buy;
    private String title;
    /**
     * Cache for getTitleSpan. It stays null until that getter first runs and is then reused on
     * every later call.
     */
    private SpannableString titleSpan;
    private String content;
    private SpannableString contentSpan;
    private Object sentence_id;
    private String sk;
    private int lesson_id;

    /**
     * Creates a fresh span for every match, because setting the same span object on a Spannable
     * again moves it and would leave only the last match coloured. The colour is looked up from
     * the application context on each call.
     */
    private ForegroundColorSpan getSpan() {
        return new ForegroundColorSpan(ContextCompat.getColor(BaseApplication.getInstance(), R.color.skin_main_color));
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public String getContent() {
        return content;
    }

    public SpannableString getContentSpan() {
        // Built only while null, so the highlighting reflects the content and sk present at the
        // first call.
        if (contentSpan == null) {
            contentSpan = new SpannableString(content);
            int startIndex = 0;
            // sk must be non-null here. An empty sk gives a length of 0, so the loop is skipped
            // and nothing is highlighted; this also avoids endless matching, since indexOf of an
            // empty string returns the start index every time.
            int lenght = sk.length();
            while (lenght > 0) {
                // Case-sensitive search from just past the previous match. For content abcab and
                // sk ab, matches at 0 and 3 give spans 0 to 2 and 3 to 5, then indexOf returns -1
                // and the loop ends.
                startIndex = content.indexOf(sk, startIndex);
                if (startIndex == -1) {
                    break;
                }
                contentSpan.setSpan(
                        getSpan()
                        , startIndex, startIndex + lenght,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                // Advancing by the full match length keeps matches from overlapping: in aaa with
                // sk aa, only 0 to 2 is coloured.
                startIndex += lenght;
            }
        }
        return contentSpan;
    }

    public String getCourse_cover() {
        return course_cover;
    }

    public int getCourse_id() {
        return course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public int getIs_lock() {
        return is_lock;
    }

    public int getLesson_id() {
        return lesson_id;
    }

    public int getLesson_item_id() {
        return lesson_item_id;
    }

    public String getLesson_name() {
        return lesson_name;
    }

    public Object getSentence_id() {
        return sentence_id;
    }

    public String getSk() {
        return sk;
    }

    public String getTitle() {
        return title;
    }

    public SpannableString getTitleSpan() {
        if (titleSpan == null) {
            titleSpan = new SpannableString(title);
            int startIndex = 0;
            int lenght = sk.length();
            // Uses the same matching as getContentSpan, run against the title text instead.
            while (lenght > 0) {
                startIndex = title.indexOf(sk, startIndex);
                if (startIndex == -1) {
                    break;
                }
                titleSpan.setSpan(
                        getSpan()
                        , startIndex, startIndex + lenght,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                startIndex += lenght;
            }
        }
        return titleSpan;
    }

    public String getType() {
        return type;
    }

    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCourse_cover(String course_cover) {
        this.course_cover = course_cover;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public void setIs_lock(int is_lock) {
        this.is_lock = is_lock;
    }

    public void setLesson_id(int lesson_id) {
        this.lesson_id = lesson_id;
    }

    public void setLesson_item_id(int lesson_item_id) {
        this.lesson_item_id = lesson_item_id;
    }

    public void setLesson_name(String lesson_name) {
        this.lesson_name = lesson_name;
    }

    public void setSentence_id(Object sentence_id) {
        this.sentence_id = sentence_id;
    }

    public void setSk(String sk) {
        this.sk = sk;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
