/*
 * Holds the two ids returned when an exam starts, exam_id and exam_user_id, as ints that default
 * to 0, with plain getters and setters.
 */
package com.galvanex.sino.entity.fra0;

public class ExamStartResult {

    private int exam_id;
    private int exam_user_id;

    public int getExam_id() {
        return exam_id;
    }

    public void setExam_id(int exam_id) {
        this.exam_id = exam_id;
    }

    public int getExam_user_id() {
        return exam_user_id;
    }

    public void setExam_user_id(int exam_user_id) {
        this.exam_user_id = exam_user_id;
    }
}
