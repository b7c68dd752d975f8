package com.galvanex.sino.entity.fra3;

/**
 * An edited profile text and the kind of field it belongs to (0 nickname, 1 real name, 2 class
 * name).
 */
public class ContentBean {

    private String content;
    private int type;

    public ContentBean(String content, int type) {
        this.content = content;
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }
}
