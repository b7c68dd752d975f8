/*
 * Holds one punch-card record as plain private fields with a public getter and setter for each,
 * plus a nested per-day type kept in a list. No method checks or converts its input. Numbers start
 * at 0 and the string and list start as null until a setter runs, so a caller reading a fresh
 * instance must allow for a null day_study_time or pass_week. day_study_time is kept as a String
 * while target_time is an int, and nothing here converts between them.
 */
package com.galvanex.sino.entity.fra1;

import java.util.List;

public class PunchCardResult {

    private int id;
    private int total_pass_lesson;
    private String day_study_time;
    private int target_time;
    private int point;
    private int total_pass_day;
    private int if_punch;
    /**
     * Holds whatever list reference setPass_week was given, or null if it was never set; the class
     * neither copies it nor checks its entries.
     */
    private List<PassWeekBean> pass_week;

    public String getDay_study_time() {
        return day_study_time;
    }

    public int getId() {
        return id;
    }

    public int getIf_punch() {
        return if_punch;
    }

    /**
     * Returns the stored reference itself, so adding to or removing from the returned list changes
     * this object's contents too.
     */
    public List<PassWeekBean> getPass_week() {
        return pass_week;
    }

    public int getPoint() {
        return point;
    }

    public int getTarget_time() {
        return target_time;
    }

    public int getTotal_pass_day() {
        return total_pass_day;
    }

    public int getTotal_pass_lesson() {
        return total_pass_lesson;
    }

    public void setDay_study_time(String day_study_time) {
        this.day_study_time = day_study_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIf_punch(int if_punch) {
        this.if_punch = if_punch;
    }

    public void setPass_week(List<PassWeekBean> pass_week) {
        this.pass_week = pass_week;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setTarget_time(int target_time) {
        this.target_time = target_time;
    }

    public void setTotal_pass_day(int total_pass_day) {
        this.total_pass_day = total_pass_day;
    }

    public void setTotal_pass_lesson(int total_pass_lesson) {
        this.total_pass_lesson = total_pass_lesson;
    }

    /**
     * One entry of pass_week, with its own fields and accessors and no tie back to the outer
     * object. is_pass and is_today are plain ints, with no boolean helper and no range check.
     */
    public static class PassWeekBean {

        private String name;
        private String week_time;
        private int week_day;
        private int is_pass;
        private int is_today;

        public int getIs_pass() {
            return is_pass;
        }

        public int getIs_today() {
            return is_today;
        }

        public String getName() {
            return name;
        }

        public int getWeek_day() {
            return week_day;
        }

        public String getWeek_time() {
            return week_time;
        }

        public void setIs_pass(int is_pass) {
            this.is_pass = is_pass;
        }

        public void setIs_today(int is_today) {
            this.is_today = is_today;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setWeek_day(int week_day) {
            this.week_day = week_day;
        }

        public void setWeek_time(String week_time) {
            this.week_time = week_time;
        }
    }
}
