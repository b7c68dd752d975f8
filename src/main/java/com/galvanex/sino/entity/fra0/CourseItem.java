package com.galvanex.sino.entity.fra0;

/**
 * One course in a course list. ratio is the finished percentage on a 0 to 100 scale.
 */
public class CourseItem {

    private int id;
    private String name;
    private String cover;
    private String level;
    private int lesson_count;
    private int word_count;
    private int ratio;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getLevel() {
        return level;
    }

    public int getLesson_count() {
        return lesson_count;
    }

    public int getWord_count() {
        return word_count;
    }

    public int getRatio() {
        return ratio;
    }
}
