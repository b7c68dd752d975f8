/*
 * Carries one word record and passes it between Android components as a Parcelable. writeToParcel
 * and the protected Parcel constructor handle the same fields in the same sequence, and CREATOR is
 * how the framework reaches that constructor. The Object fields cover, audio, video_file and
 * text_file are not parceled, so a rebuilt copy has them null. Only the String audio_file crosses
 * the parcel.
 */
package com.galvanex.sino.entity.fra0;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The protected Parcel constructor is the only one declared, so there is no no-argument
 * constructor.
 */
public class WordItem implements Parcelable {

    private int id;
    private int sid;
    private int uid;
    private int ctime;
    private int utime;
    private int state;
    private int course_id;
    private String type;
    private String title;
    private String pinyin;
    private String content;
    private Object cover;
    /**
     * audio is typed Object here, unlike the String audio in SentenceItem, and is one of the four
     * fields left out of the parcel.
     */
    private Object audio;
    private String audio_file;
    private Object video_file;
    private Object text_file;
    /**
     * Plain int with no unit applied anywhere in this class.
     */
    private int audio_duration;
    private int sort;
    /**
     * Scores are Strings and pass through the parcel unparsed.
     */
    private String score_hot;
    private String score_difficult;
    private String score_work;
    private String score_overall;

    public Object getAudio() {
        return audio;
    }

    public int getAudio_duration() {
        return audio_duration;
    }

    public String getAudio_file() {
        return audio_file;
    }

    public String getContent() {
        return content;
    }

    public int getCourse_id() {
        return course_id;
    }

    public Object getCover() {
        return cover;
    }

    public int getCtime() {
        return ctime;
    }

    public int getId() {
        return id;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getScore_difficult() {
        return score_difficult;
    }

    public String getScore_hot() {
        return score_hot;
    }

    public String getScore_overall() {
        return score_overall;
    }

    public String getScore_work() {
        return score_work;
    }

    public int getSid() {
        return sid;
    }

    public int getSort() {
        return sort;
    }

    public int getState() {
        return state;
    }

    public Object getText_file() {
        return text_file;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public int getUtime() {
        return utime;
    }

    public Object getVideo_file() {
        return video_file;
    }

    public void setAudio(Object audio) {
        this.audio = audio;
    }

    public void setAudio_duration(int audio_duration) {
        this.audio_duration = audio_duration;
    }

    public void setAudio_file(String audio_file) {
        this.audio_file = audio_file;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setCover(Object cover) {
        this.cover = cover;
    }

    public void setCtime(int ctime) {
        this.ctime = ctime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setScore_difficult(String score_difficult) {
        this.score_difficult = score_difficult;
    }

    public void setScore_hot(String score_hot) {
        this.score_hot = score_hot;
    }

    public void setScore_overall(String score_overall) {
        this.score_overall = score_overall;
    }

    public void setScore_work(String score_work) {
        this.score_work = score_work;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setText_file(Object text_file) {
        this.text_file = text_file;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUtime(int utime) {
        this.utime = utime;
    }

    public void setVideo_file(Object video_file) {
        this.video_file = video_file;
    }

    /**
     * Reads in the order writeToParcel writes. Here course_id comes before type, unlike in
     * SentenceItem, so read code cannot be copied between the two classes unchanged.
     */
    protected WordItem(Parcel in) {
        id = in.readInt();
        sid = in.readInt();
        uid = in.readInt();
        ctime = in.readInt();
        utime = in.readInt();
        state = in.readInt();
        course_id = in.readInt();
        type = in.readString();
        title = in.readString();
        // pinyin, absent from SentenceItem, sits between title and content in both the read order
        // and the write order.
        pinyin = in.readString();
        content = in.readString();
        audio_file = in.readString();
        audio_duration = in.readInt();
        sort = in.readInt();
        score_hot = in.readString();
        score_difficult = in.readString();
        score_work = in.readString();
        score_overall = in.readString();
    }

    public static final Creator<WordItem> CREATOR = new Creator<WordItem>() {
        @Override
        public WordItem createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which must consume exactly what writeToParcel
            // produced.
            return new WordItem(in);
        }

        @Override
        public WordItem[] newArray(int size) {
            // The array entries start as null and are filled by the framework.
            return new WordItem[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The values are an untagged sequence read by position. Adding, removing or moving one
        // write without the same change in the constructor misreads every later value.
        dest.writeInt(id);
        dest.writeInt(sid);
        dest.writeInt(uid);
        dest.writeInt(ctime);
        dest.writeInt(utime);
        dest.writeInt(state);
        dest.writeInt(course_id);
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(pinyin);
        dest.writeString(content);
        dest.writeString(audio_file);
        dest.writeInt(audio_duration);
        dest.writeInt(sort);
        dest.writeString(score_hot);
        dest.writeString(score_difficult);
        dest.writeString(score_work);
        // Final value. Any new parceled field goes after this one here, and after score_overall in
        // the constructor.
        dest.writeString(score_overall);
    }
}
