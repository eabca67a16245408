/*
 * Holds one message: id, title, content, creation time and an object id as strings, plus a read
 * status and a message type as ints.
 */
package com.torledor.OnTheWayShop.dto;

public class MessageDto {
    private String id;
    private String title;
    private String content;
    /**
     * Kept as an int code with no meaning given here; it reads 0 until set, and nothing limits its
     * range.
     */
    private int readStatus;
    private String createTime;
    private int msgType;
    /**
     * objId is plain text kept beside msgType, and nothing here links the two.
     */
    private String objId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getObjId() {
        return objId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }
}
