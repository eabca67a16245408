/*
 * Holds one commodity row as seven string fields plus a boolean flag. Each field is read and
 * written only through its getter and setter, with no validation or derived values. Every
 * numeric-looking field is a String, so callers must parse it before comparing or summing.
 */
package com.torledor.OnTheWayShop.dto;

public class CommoditySettingDto {
    private String id;
    private String name;
    private String thumbnail;
    /**
     * The price bounds are two independent strings, and nothing here keeps minPrice at or below
     * maxPrice or checks that either parses as a number.
     */
    private String minPrice;
    private String maxPrice;
    private String salesNum;
    private String surplusRepertorySum;
    /**
     * Starts false on a new instance, and its accessor uses the boolean isCheck naming rather than
     * getCheck.
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getSalesNum() {
        return salesNum;
    }

    public void setSalesNum(String salesNum) {
        this.salesNum = salesNum;
    }

    public String getSurplusRepertorySum() {
        return surplusRepertorySum;
    }

    public void setSurplusRepertorySum(String surplusRepertorySum) {
        this.surplusRepertorySum = surplusRepertorySum;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
