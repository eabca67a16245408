/*
 * Describes one coupon setup through its condition and discount prices, start and end times, grant
 * and restrict counts, three int codes, a meetSuperposition string and a list of nested beans that
 * each carry only a goods id. Every value passes through its getter and setter unchanged, with no
 * parsing or checks between related fields such as conditionPrice and discountPrice.
 */
package com.torledor.OnTheWayShop.dto;

import java.util.List;

public class DeaCopuponDto {
    private String conditionPrice;
    private String discountPrice;
    /**
     * conditionType, limitNumType and goodsType are ints that read 0 when never set, which cannot
     * be told apart here from an explicit 0.
     */
    private int conditionType;
    private String startTime;
    private String endTime;
    private String grantSum;
    private int limitNumType;
    private String restrictSum;
    private int goodsType;
    /**
     * The list is stored and returned as the same reference with no copy, so adding to the list
     * obtained from getShopCouponGoodsResult changes this DTO; it is null until set.
     */
    private List<ShopCouponGoodsResultBean> shopCouponGoodsResult;
    /**
     * Unlike the int codes beside it, this field is a String, so it starts null rather than 0 and
     * is compared as text.
     */
    private String meetSuperposition;

    public String getConditionPrice() {
        return conditionPrice;
    }

    public void setConditionPrice(String conditionPrice) {
        this.conditionPrice = conditionPrice;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public int getConditionType() {
        return conditionType;
    }

    public void setConditionType(int conditionType) {
        this.conditionType = conditionType;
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

    public String getGrantSum() {
        return grantSum;
    }

    public void setGrantSum(String grantSum) {
        this.grantSum = grantSum;
    }

    public int getLimitNumType() {
        return limitNumType;
    }

    public void setLimitNumType(int limitNumType) {
        this.limitNumType = limitNumType;
    }

    public String getRestrictSum() {
        return restrictSum;
    }

    public void setRestrictSum(String restrictSum) {
        this.restrictSum = restrictSum;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public List<ShopCouponGoodsResultBean> getShopCouponGoodsResult() {
        return shopCouponGoodsResult;
    }

    public void setShopCouponGoodsResult(List<ShopCouponGoodsResultBean> shopCouponGoodsResult) {
        this.shopCouponGoodsResult = shopCouponGoodsResult;
    }

    public String getMeetSuperposition() {
        return meetSuperposition;
    }

    public void setMeetSuperposition(String meetSuperposition) {
        this.meetSuperposition = meetSuperposition;
    }

    /**
     * Static nested, so a list entry can be created on its own without an enclosing DeaCopuponDto.
     */
    public static class ShopCouponGoodsResultBean {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
