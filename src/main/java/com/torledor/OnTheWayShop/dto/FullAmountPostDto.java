/*
 * Pairs a price with a couponPrice, both strings. Build it empty and fill it through the setters,
 * or pass both values to the two-argument constructor.
 */
package com.torledor.OnTheWayShop.dto;

public class FullAmountPostDto {
    private String price;
    private String couponPrice;

    /**
     * Leaves both fields null.
     */
    public FullAmountPostDto() {
    }

    public FullAmountPostDto(String price, String couponPrice) {
        this.price = price;
        this.couponPrice = couponPrice;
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
}
