/*
 * Holds the result record of a finished lesson in nineteen fields, eighteen ints and one String,
 * and lets Android pass it between components as a Parcelable. writeToParcel flattens the fields
 * in a fixed order, and the protected constructor, reached through CREATOR, reads them back in
 * that same order, so the two lists must change together. The getters and setters store and return
 * values unchanged, with no check on range or sign.
 */
package com.galvanex.sino.entity.fra0;

import android.os.Parcel;
import android.os.Parcelable;

public class LessonFinishResult implements Parcelable {

    private int id;
    private int sid;
    private int uid;
    private int ctime;
    private int utime;
    private int state;
    private int course_id;
    private int lesson_id;
    private int lesson_user_id;
    private int star;
    private int score;
    private int total_point;
    private int pass_point;
    private int study_point;
    private int sort;
    private String remark;
    private int if_punch;
    private int is_high_score;
    private int target_time;

    /**
     * Rebuilds an instance from a Parcel by reading each value in the order writeToParcel wrote
     * it. Parcel data carries no field names, so one read out of place shifts every later field.
     * For example, swapping the star and score reads would put the written star value into score
     * and the written score value into star.
     */
    protected LessonFinishResult(Parcel in) {
        id = in.readInt();
        sid = in.readInt();
        uid = in.readInt();
        ctime = in.readInt();
        utime = in.readInt();
        state = in.readInt();
        course_id = in.readInt();
        lesson_id = in.readInt();
        lesson_user_id = in.readInt();
        star = in.readInt();
        score = in.readInt();
        total_point = in.readInt();
        pass_point = in.readInt();
        study_point = in.readInt();
        sort = in.readInt();
        // remark is the only String. A null written with writeString comes back as null from
        // readString, so a null remark survives the round trip.
        remark = in.readString();
        if_punch = in.readInt();
        is_high_score = in.readInt();
        target_time = in.readInt();
    }

    /**
     * Android finds this field by name when it rebuilds Parcelable objects, so it has to stay
     * public, static and named CREATOR.
     */
    public static final Creator<LessonFinishResult> CREATOR = new Creator<LessonFinishResult>() {
        @Override
        public LessonFinishResult createFromParcel(Parcel in) {
            return new LessonFinishResult(in);
        }

        @Override
        public LessonFinishResult[] newArray(int size) {
            return new LessonFinishResult[size];
        }
    };

    public int getCourse_id() {
        return course_id;
    }

    public int getCtime() {
        return ctime;
    }

    public int getId() {
        return id;
    }

    public int getIf_punch() {
        return if_punch;
    }

    public int getIs_high_score() {
        return is_high_score;
    }

    public int getLesson_id() {
        return lesson_id;
    }

    public int getLesson_user_id() {
        return lesson_user_id;
    }

    public int getPass_point() {
        return pass_point;
    }

    public String getRemark() {
        return remark;
    }

    public int getScore() {
        return score;
    }

    public int getSid() {
        return sid;
    }

    public int getSort() {
        return sort;
    }

    public int getStar() {
        return star;
    }

    public int getState() {
        return state;
    }

    public int getStudy_point() {
        return study_point;
    }

    public int getTarget_time() {
        return target_time;
    }

    public int getTotal_point() {
        return total_point;
    }

    public int getUid() {
        return uid;
    }

    public int getUtime() {
        return utime;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setCtime(int ctime) {
        this.ctime = ctime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIf_punch(int if_punch) {
        this.if_punch = if_punch;
    }

    public void setIs_high_score(int is_high_score) {
        this.is_high_score = is_high_score;
    }

    public void setLesson_id(int lesson_id) {
        this.lesson_id = lesson_id;
    }

    public void setLesson_user_id(int lesson_user_id) {
        this.lesson_user_id = lesson_user_id;
    }

    public void setPass_point(int pass_point) {
        this.pass_point = pass_point;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStudy_point(int study_point) {
        this.study_point = study_point;
    }

    public void setTarget_time(int target_time) {
        this.target_time = target_time;
    }

    public void setTotal_point(int total_point) {
        this.total_point = total_point;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUtime(int utime) {
        this.utime = utime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fifteen ints, then remark, then three ints, which is the exact sequence the Parcel
     * constructor reads. flags goes unused because no nested Parcelable is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(sid);
        dest.writeInt(uid);
        dest.writeInt(ctime);
        dest.writeInt(utime);
        dest.writeInt(state);
        dest.writeInt(course_id);
        dest.writeInt(lesson_id);
        dest.writeInt(lesson_user_id);
        dest.writeInt(star);
        dest.writeInt(score);
        dest.writeInt(total_point);
        dest.writeInt(pass_point);
        dest.writeInt(study_point);
        dest.writeInt(sort);
        dest.writeString(remark);
        dest.writeInt(if_punch);
        dest.writeInt(is_high_score);
        dest.writeInt(target_time);
    }
}
