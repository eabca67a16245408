/*
 * Carries one coupon entry: an id, two int codes and five string fields, exposed only by getters
 * and setters that store and return values unchanged. Amounts and times stay strings, so no
 * parsing, date handling or range checks happen here.
 */
package com.torledor.OnTheWayShop.dto;

public class CopuPonDto {
    private String id;
    /**
     * status and goodsType are plain ints that default to 0 when never set, so an unset code reads
     * the same as an explicit 0.
     */
    private int status;
    private int goodsType;
    private String discountPrice;
    private String grantSum;
    private String surplusSum;
    private String startTime;
    private String endTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getGrantSum() {
        return grantSum;
    }

    public void setGrantSum(String grantSum) {
        this.grantSum = grantSum;
    }

    public String getSurplusSum() {
        return surplusSum;
    }

    public void setSurplusSum(String surplusSum) {
        this.surplusSum = surplusSum;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
