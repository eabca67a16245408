/*
 * Pairs a meetNum string with a couponPrice string, both set at construction and changeable later
 * through setters; nothing parses or checks them.
 */
package com.torledor.OnTheWayShop.dto;

public class FullCountPostDto {
    private String meetNum;
    private String couponPrice;

    public String getMeetNum() {
        return meetNum;
    }

    public void setMeetNum(String meetNum) {
        this.meetNum = meetNum;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    /**
     * The only constructor, so an instance can be built only with both values supplied.
     */
    public FullCountPostDto(String meetNum, String couponPrice) {
        this.meetNum = meetNum;
        this.couponPrice = couponPrice;
    }
}
