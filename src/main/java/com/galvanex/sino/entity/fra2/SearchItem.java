/*
 * Holds one search entry as private fields with a public getter and setter for each, and no
 * derived values. type and name are Strings and every other field is an int. Setters store values
 * as given with no range checks, so count or is_index may be negative or any other int. Unset
 * fields read as 0 or null.
 */
package com.galvanex.sino.entity.fra2;

public class SearchItem {

    private int id;
    private String type;
    private int sid;
    private String name;
    private int uid;
    private int state;
    private int ctime;
    private int utime;
    /**
     * Plain stored int; no method here increments it or derives it from other fields.
     */
    private int count;
    private int is_index;

    public int getCount() {
        return count;
    }

    public int getCtime() {
        return ctime;
    }

    public int getId() {
        return id;
    }

    public int getIs_index() {
        return is_index;
    }

    public String getName() {
        return name;
    }

    public int getSid() {
        return sid;
    }

    public int getState() {
        return state;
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

    public void setCount(int count) {
        this.count = count;
    }

    public void setCtime(int ctime) {
        this.ctime = ctime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_index(int is_index) {
        this.is_index = is_index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setState(int state) {
        this.state = state;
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
}
