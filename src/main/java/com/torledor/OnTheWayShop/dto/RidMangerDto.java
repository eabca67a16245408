/*
 * Describes one rider entry with id, type, status, avatar, real name, job number, apply time and
 * create time as strings. It implements MultiItemEntity so a multi-item list adapter can pick a
 * row layout for each entry from itemType. The data fields and itemType are independent: setting
 * status or type does not change the layout type, so the caller sets both.
 */
package com.torledor.OnTheWayShop.dto;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RidMangerDto implements MultiItemEntity {
    private String id;
    private String type;
    private String status;
    private String avatar;
    private String realName;
    private String jobNum;
    /**
     * Both times are kept as strings exactly as set, with no date parsing here.
     */
    private String applyTime;
    private String createTime;
    // layout type for the multi-item adapter, set by the app
    private int itemType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getJobNum() {
        return jobNum;
    }

    public void setJobNum(String jobNum) {
        this.jobNum = jobNum;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Implements the MultiItemEntity method. The adapter calls it for each row and inflates the
     * layout registered for the returned value, which is 0 if setItemType was never called.
     */
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
