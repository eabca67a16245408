/*
 * Holds the details of one activity as plain fields with getters and setters and no logic. Prices,
 * discount and meetNum are kept as text, so any parsing into numbers or comparison is left to the
 * caller. It carries the same price, couponPrice, meetNum, discount, scope and time fields as
 * ActivityDto. It adds a list of goods and couponSuperposition, but has no id or status of its
 * own.
 */
package com.torledor.OnTheWayShop.dto;

import java.util.List;

public class ActivityDetailDto {
    private String price;
    private String couponPrice;
    private String activityStartTime;
    private String activityEndTime;
    private String scope;
    /**
     * The list is null until set, and the getter returns the stored reference itself, so changes
     * made through it show up here.
     */
    private List<MeetGoodsListBean> meetGoodsList;
    private String couponSuperposition;
    private String meetNum;
    private String discount;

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

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public List<MeetGoodsListBean> getMeetGoodsList() {
        return meetGoodsList;
    }

    public void setMeetGoodsList(List<MeetGoodsListBean> meetGoodsList) {
        this.meetGoodsList = meetGoodsList;
    }

    public String getCouponSuperposition() {
        return couponSuperposition;
    }

    public void setCouponSuperposition(String couponSuperposition) {
        this.couponSuperposition = couponSuperposition;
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

    /**
     * Reduced goods entry that holds nothing but the id string, which is null until set.
     */
    public static class MeetGoodsListBean {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
