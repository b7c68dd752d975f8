/*
 * Holds one comment record with its replies: the top-level object keeps its own fields plus a
 * child list of nested ChildItem objects, each a flatter record of the same kind. ChildItem
 * repeats most of the parent's fields but has no child list of its own, so the structure is at
 * most two levels deep. It also lacks agree_ids, card_name, is_agree, is_reply, user_avatar and
 * user_nickname. All accessors store and return values exactly as given, with no validation or
 * derived state, so reply_count is not kept in step with the size of child.
 */
package com.galvanex.sino.entity.fra0;

import java.util.List;

/**
 * Parent record; its getters, getChild included, hand back the stored references directly, so
 * changes a caller makes to the returned list are seen by this object.
 */
public class CommentItem {

    private int agree_count;
    /**
     * Typed as Object so any value shape can be held; readers must check the runtime type before
     * casting, and agree_count is a separate int that is not derived from it.
     */
    private Object agree_ids;
    /**
     * avatar/nickname and user_avatar/user_nickname are two independent pairs; each setter fills
     * only its own field, so one pair may be set while the other stays null.
     */
    private String avatar;
    private String card_name;
    private String content;
    private int ctime;
    private int id;
    /**
     * is_agree, is_reply and is_sticky are ints rather than booleans, so any integer can be stored
     * and callers decide which values count as set.
     */
    private int is_agree;
    private int is_reply;
    private int is_sticky;
    private String nickname;
    private int order_id;
    private int pid;
    private int reply_count;
    private int score;
    private int sid;
    private int state;
    private int tid;
    private String type;
    private int ucid;
    private int uid;
    private int uid_at;
    private String user_avatar;
    private String user_nickname;
    private int utime;
    /**
     * Nested replies; null until setChild is called, so callers iterating it must handle null as
     * well as an empty list.
     */
    private List<ChildItem> child;

    public int getAgree_count() {
        return agree_count;
    }

    public Object getAgree_ids() {
        return agree_ids;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCard_name() {
        return card_name;
    }

    public String getContent() {
        return content;
    }

    public int getCtime() {
        return ctime;
    }

    public int getId() {
        return id;
    }

    public int getIs_agree() {
        return is_agree;
    }

    public int getIs_reply() {
        return is_reply;
    }

    public int getIs_sticky() {
        return is_sticky;
    }

    public String getNickname() {
        return nickname;
    }

    public int getOrder_id() {
        return order_id;
    }

    public int getPid() {
        return pid;
    }

    public int getReply_count() {
        return reply_count;
    }

    public int getScore() {
        return score;
    }

    public int getSid() {
        return sid;
    }

    public int getState() {
        return state;
    }

    public int getTid() {
        return tid;
    }

    public String getType() {
        return type;
    }

    public int getUcid() {
        return ucid;
    }

    public int getUid() {
        return uid;
    }

    public int getUid_at() {
        return uid_at;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public int getUtime() {
        return utime;
    }

    public void setAgree_count(int agree_count) {
        this.agree_count = agree_count;
    }

    public void setAgree_ids(Object agree_ids) {
        this.agree_ids = agree_ids;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCtime(int ctime) {
        this.ctime = ctime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_agree(int is_agree) {
        this.is_agree = is_agree;
    }

    public void setIs_reply(int is_reply) {
        this.is_reply = is_reply;
    }

    public void setIs_sticky(int is_sticky) {
        this.is_sticky = is_sticky;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setReply_count(int reply_count) {
        this.reply_count = reply_count;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUcid(int ucid) {
        this.ucid = ucid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUid_at(int uid_at) {
        this.uid_at = uid_at;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public void setUtime(int utime) {
        this.utime = utime;
    }

    public List<ChildItem> getChild() {
        return child;
    }

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * through getChild.
     */
    public void setChild(List<ChildItem> child) {
        this.child = child;
    }

    /**
     * Reply record nested inside CommentItem.child; being static, it can be created without a
     * parent instance, and it holds no back reference to the comment that contains it.
     */
    public static class ChildItem {

        private int agree_count;
        private String avatar;
        private String content;
        private int ctime;
        private int id;
        private int is_sticky;
        private String nickname;
        private int order_id;
        private int pid;
        /**
         * reply_count and agree_count are plain ints; nothing here ties them to any list, and this
         * class has no list of its own replies.
         */
        private int reply_count;
        private int score;
        private int sid;
        private int state;
        private int tid;
        private String type;
        private int ucid;
        private int uid;
        private int uid_at;
        private int utime;

        public int getAgree_count() {
            return agree_count;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public int getCtime() {
            return ctime;
        }

        public int getId() {
            return id;
        }

        public int getIs_sticky() {
            return is_sticky;
        }

        public String getNickname() {
            return nickname;
        }

        public int getOrder_id() {
            return order_id;
        }

        public int getPid() {
            return pid;
        }

        public int getReply_count() {
            return reply_count;
        }

        public int getScore() {
            return score;
        }

        public int getSid() {
            return sid;
        }

        public int getState() {
            return state;
        }

        public int getTid() {
            return tid;
        }

        public String getType() {
            return type;
        }

        public int getUcid() {
            return ucid;
        }

        public int getUid() {
            return uid;
        }

        public int getUid_at() {
            return uid_at;
        }

        public int getUtime() {
            return utime;
        }

        public void setAgree_count(int agree_count) {
            this.agree_count = agree_count;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCtime(int ctime) {
            this.ctime = ctime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_sticky(int is_sticky) {
            this.is_sticky = is_sticky;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setReply_count(int reply_count) {
            this.reply_count = reply_count;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUcid(int ucid) {
            this.ucid = ucid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUid_at(int uid_at) {
            this.uid_at = uid_at;
        }

        public void setUtime(int utime) {
            this.utime = utime;
        }
    }
}
