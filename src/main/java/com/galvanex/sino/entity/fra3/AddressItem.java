/*
 * Holds one address record as a mutable bean: seventeen private fields, each with a plain getter
 * and setter, plus a toString that yields only the name. Nothing is computed, validated or
 * cross-checked, and each setter simply overwrites the stored value. A field that is never set
 * keeps the Java default: 0 for the eleven int fields and null for the six String fields.
 */
package com.galvanex.sino.entity.fra3;

import androidx.annotation.NonNull;

/**
 * No constructor is declared, so an instance starts from the implicit no-argument constructor with
 * every field at its default and is filled in through the setters.
 */
public class AddressItem {

    private int ctime;
    private int id;
    /**
     * Both flags are stored as int rather than boolean, so any int is kept exactly as given;
     * nothing here limits them to particular values.
     */
    private int is_direct;
    private int is_open;
    private String letter_code;
    private int manager_id;
    private String mid;
    /**
     * The only field toString reads, so it alone decides how an item appears when it is printed or
     * shown as text.
     */
    private String name;
    private int pid;
    private String region;
    private int sid;
    private String sname;
    /**
     * Only stored here; nothing in this class orders items by it.
     */
    private int sort;
    private int state;
    private int uid;
    private int utime;
    private String xid;

    public int getCtime() {
        return ctime;
    }

    public int getId() {
        return id;
    }

    public int getIs_direct() {
        return is_direct;
    }

    public int getIs_open() {
        return is_open;
    }

    public String getLetter_code() {
        return letter_code;
    }

    public int getManager_id() {
        return manager_id;
    }

    public String getMid() {
        return mid;
    }

    public String getName() {
        return name;
    }

    public int getPid() {
        return pid;
    }

    public String getRegion() {
        return region;
    }

    public int getSid() {
        return sid;
    }

    public String getSname() {
        return sname;
    }

    public int getSort() {
        return sort;
    }

    public int getState() {
        return state;
    }

    public int getUid() {
        return uid;
    }

    public int getUtime() {
        return utime;
    }

    public String getXid() {
        return xid;
    }

    public void setCtime(int ctime) {
        this.ctime = ctime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_direct(int is_direct) {
        this.is_direct = is_direct;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public void setLetter_code(String letter_code) {
        this.letter_code = letter_code;
    }

    public void setManager_id(int manager_id) {
        this.manager_id = manager_id;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUtime(int utime) {
        this.utime = utime;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    /**
     * Returns the name field unchanged, with no other fields and no formatting, so a later setName
     * call changes what this reports.
     */
    @NonNull
    @Override
    public String toString() {
        return name;
    }
}
