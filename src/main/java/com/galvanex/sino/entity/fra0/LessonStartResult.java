/*
 * Holds lesson_id as a String and lesson_user_id as an int behind plain accessors. Unlike
 * LessonFinishResult, where lesson_id is an int, it is not Parcelable.
 */
package com.galvanex.sino.entity.fra0;

public class LessonStartResult {

    private String lesson_id;
    private int lesson_user_id;

    public String getLesson_id() {
        return lesson_id;
    }

    public int getLesson_user_id() {
        return lesson_user_id;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public void setLesson_user_id(int lesson_user_id) {
        this.lesson_user_id = lesson_user_id;
    }
}
