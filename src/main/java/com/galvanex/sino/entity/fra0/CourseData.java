/*
 * Holds one course's detail as read-only values: no constructor or setter fills the fields here,
 * and each getter returns its field as stored. The field and getter names keep the reply's
 * snake_case key names.
 */
package com.galvanex.sino.entity.fra0;

/**
 * Course detail. main_cate_id indexes the main_cate array, and coin is the review value passed
 * on to the course system.
 */
public class CourseData {

    private String name;
    private String banner;
    private String level;
    /**
     * Unset int fields read 0 and unset String fields read null, so a reply missing a key gives 0
     * counts or null text rather than an error.
     */
    private int word_count;
    private int lesson_count;
    private int chapter_count;
    /**
     * Read as a position, so 0 is both the first entry and the value of a missing key.
     */
    private int main_cate_id;
    private String version;
    private String target;
    private int coin;

    public String getName() {
        return name;
    }

    public String getBanner() {
        return banner;
    }

    public String getLevel() {
        return level;
    }

    public int getWord_count() {
        return word_count;
    }

    public int getLesson_count() {
        return lesson_count;
    }

    public int getChapter_count() {
        return chapter_count;
    }

    public int getMain_cate_id() {
        return main_cate_id;
    }

    public String getVersion() {
        return version;
    }

    public String getTarget() {
        return target;
    }

    public int getCoin() {
        return coin;
    }
}
