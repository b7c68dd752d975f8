/*
 * Models a course outline as chapters, each holding its list of lessons, plus a per-chapter
 * expanded flag that exists only in memory. Lessons carry four int flags that the is*() methods
 * read as true for any nonzero value, and two of those flags can be changed through setters. Only
 * the lesson type is Parcelable; its constructor and writeToParcel must keep the same field order.
 * Chapters are not parcelled, so the expanded state does not travel between screens.
 */
package com.galvanex.sino.entity.fra0;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One chapter of a course outline with its lessons. expanded is view state only, so it is not
 * read from the server.
 */
public class CourseSystemItem {

    private int id;
    private String name;
    private List<LessonListItem> lesson_list;
    /**
     * Being transient, it starts false in every new instance, so each chapter begins collapsed.
     */
    private transient boolean expanded;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, not a copy, and it is null when the chapter has no
     * lesson_list value.
     */
    public List<LessonListItem> getLesson_list() {
        return lesson_list;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Flips the expanded state.
     */
    public void convertExpanded() {
        // Changes only this object; calling it twice gives back the first state.
        expanded = !expanded;
    }

    /**
     * One lesson of a chapter. The is_* flags are ints, and the is*() methods give their boolean
     * view. Passed between screens in a Parcel.
     */
    public static class LessonListItem implements Parcelable {

        private int id;
        private int course_id;
        private int chapter_id;
        private String name;
        private String content;
        private String audio;
        private int is_favorite;
        private int is_lock;
        private int is_buy;
        private int is_try;

        public int getId() {
            return id;
        }

        public int getCourse_id() {
            return course_id;
        }

        public int getChapter_id() {
            return chapter_id;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getAudio() {
            return audio;
        }

        /**
         * Takes the raw int; isCollect() then reads any nonzero value, such as 1, as collected and
         * 0 as not.
         */
        public void setIs_favorite(int is_favorite) {
            this.is_favorite = is_favorite;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        /**
         * Reads is_favorite, so 0 gives false and 1 or -1 gives true.
         */
        public boolean isCollect() {
            return is_favorite != 0;
        }

        public boolean isLock() {
            return is_lock != 0;
        }

        public boolean isBuy() {
            return is_buy != 0;
        }

        public boolean isTry() {
            return is_try != 0;
        }

        /**
         * Must read in the same order as writeToParcel writes.
         */
        protected LessonListItem(Parcel in) {
            // Strings go through readString, so a null name, content or audio comes back as null.
            id = in.readInt();
            course_id = in.readInt();
            chapter_id = in.readInt();
            name = in.readString();
            content = in.readString();
            audio = in.readString();
            is_favorite = in.readInt();
            is_lock = in.readInt();
            is_buy = in.readInt();
            is_try = in.readInt();
        }

        /**
         * Android looks up this public static final field by the name CREATOR to rebuild lessons
         * from a Parcel.
         */
        public static final Creator<LessonListItem> CREATOR = new Creator<LessonListItem>() {
            @Override
            public LessonListItem createFromParcel(Parcel in) {
                return new LessonListItem(in);
            }

            @Override
            public LessonListItem[] newArray(int size) {
                // Returns an array of nulls of the asked size, for the Parcel to fill.
                return new LessonListItem[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 because the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes ten values: three ints, three strings, then the four flags; a new field needs
            // the same slot here and in the Parcel constructor.
            dest.writeInt(id);
            dest.writeInt(course_id);
            dest.writeInt(chapter_id);
            dest.writeString(name);
            dest.writeString(content);
            dest.writeString(audio);
            dest.writeInt(is_favorite);
            dest.writeInt(is_lock);
            dest.writeInt(is_buy);
            dest.writeInt(is_try);
        }
    }
}
