/*
 * Models a list item dated by a date and a week string and carrying a list of child entries. Each
 * ChildItem describes one item under that date through course, chapter, lesson, moment, sentence
 * and video ids, their names, three type strings, the content and a time string. Both classes are
 * plain beans with getters and setters that store and return values unchanged, with no validation
 * or conversion.
 */
package com.galvanex.sino.entity.fra3;

import java.util.List;

/**
 * Instances start with child, date and week all null, because no constructor or initializer sets
 * them.
 */
public class TraceTreeItem {

    private List<ChildItem> child;
    private String date;
    private String week;

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this item. It is null until setChild is called, so callers should check before
     * iterating.
     */
    public List<ChildItem> getChild() {
        return child;
    }

    public String getDate() {
        return date;
    }

    public String getWeek() {
        return week;
    }

    /**
     * Keeps a reference to the caller's list. Later changes the caller makes to that list are
     * visible through getChild.
     */
    public void setChild(List<ChildItem> child) {
        this.child = child;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    /**
     * Declared static, so a ChildItem can be created on its own without an enclosing TraceTreeItem
     * instance. The int ids default to 0 and the String fields to null until set.
     */
    public static class ChildItem {
        /**
         * course_id
         */
        private int course_id;

        private String course_name;
        /**
         * chapter_id
         */
        private int chapter_id;

        private String chapter_name;

        private String type;

        private String type_t;

        private String type_r;
        /**
         * lesson_id
         */
        private int lesson_id;
        /**
         * moment_id
         */
        private int moment_id;

        private String content;
        /**
         * sentence_id
         */
        private int sentence_id;
        /**
         * video_id
         */
        private int video_id;

        private String time;

        public int getChapter_id() {
            return chapter_id;
        }

        public String getChapter_name() {
            return chapter_name;
        }

        public String getContent() {
            return content;
        }

        public int getCourse_id() {
            return course_id;
        }

        public String getCourse_name() {
            return course_name;
        }

        public int getLesson_id() {
            return lesson_id;
        }

        public int getMoment_id() {
            return moment_id;
        }

        public int getSentence_id() {
            return sentence_id;
        }

        public String getTime() {
            return time;
        }

        /**
         * type, type_t and type_r are independent strings. None of them is derived from or checked
         * against the others.
         */
        public String getType() {
            return type;
        }

        public String getType_r() {
            return type_r;
        }

        public String getType_t() {
            return type_t;
        }

        public int getVideo_id() {
            return video_id;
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

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public void setLesson_id(int lesson_id) {
            this.lesson_id = lesson_id;
        }

        public void setMoment_id(int moment_id) {
            this.moment_id = moment_id;
        }

        public void setSentence_id(int sentence_id) {
            this.sentence_id = sentence_id;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setType_r(String type_r) {
            this.type_r = type_r;
        }

        public void setType_t(String type_t) {
            this.type_t = type_t;
        }

        public void setVideo_id(int video_id) {
            this.video_id = video_id;
        }

    }
}
