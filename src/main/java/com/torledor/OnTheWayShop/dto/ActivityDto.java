/*
 * Holds one activity setting as plain text fields with getters and setters and no logic. Numbers,
 * status and times are all strings, so no parsing or range check happens here. Compared with
 * ActivityDetailDto it adds its own id, meetSettingId, settingType and status, and has no goods
 * list or couponSuperposition.
 */
package com.torledor.OnTheWayShop.dto;

public class ActivityDto {
    /**
     * id and meetSettingId are separate fields, and nothing here links or checks one against the
     * other.
     */
    private String id;
    private String meetSettingId;
    private String settingType;
    /**
     * status and settingType are free strings: this class accepts any value, including null, and
     * gives none of them a meaning.
     */
    private String status;
    private String scope;
    private String price;
    private String couponPrice;
    private String meetNum;
    private String discount;
    /**
     * Start and end times are stored without validation, so an end before the start is held
     * exactly as given.
     */
    private String activityStartTime;
    private String activityEndTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMeetSettingId() {
        return meetSettingId;
    }

    public void setMeetSettingId(String meetSettingId) {
        this.meetSettingId = meetSettingId;
    }

    public String getSettingType() {
        return settingType;
    }

    public void setSettingType(String settingType) {
        this.settingType = settingType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getMeetNum() {
        return meetNum;
    }

    public void setMeetNum(String meetNum) {
        this.meetNum = meetNum;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public void setActivityStartTime(String activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }
}
