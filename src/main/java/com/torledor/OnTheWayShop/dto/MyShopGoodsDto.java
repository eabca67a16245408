/*
 * Summarises one goods item of the shop: id, name, thumbnail, a min and max price, and monthly
 * sales, all kept as strings.
 */
package com.torledor.OnTheWayShop.dto;

public class MyShopGoodsDto {
    private String id;
    private String name;
    private String thumbnail;
    /**
     * minPrice and maxPrice together give a price range, but nothing here checks that min does not
     * exceed max.
     */
    private String minPrice;
    private String maxPrice;
    /**
     * monthSales is text too, so it must be parsed before any arithmetic, and a null or
     * non-numeric value fails at that parse.
     */
    private String monthSales;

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

    public String getMonthSales() {
        return monthSales;
    }

    public void setMonthSales(String monthSales) {
        this.monthSales = monthSales;
    }
}
