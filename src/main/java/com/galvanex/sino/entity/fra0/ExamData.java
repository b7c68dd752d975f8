package com.galvanex.sino.entity.fra0;

/**
 * Exam detail: question counts per kind and the time allowed in minutes.
 */
public class ExamData {

    private int choice_count;
    private int read_count;
    private int recite_count;
    private int duration;

    public int getChoice_count() {
        return choice_count;
    }

    public int getRead_count() {
        return read_count;
    }

    public int getRecite_count() {
        return recite_count;
    }

    public int getDuration() {
        return duration;
    }
}
