/*
 * Holds one line of a distribution record: a name and status, the goods name and thumbnail, and
 * the price, amount, goods count and commission, all as strings behind plain getters and setters.
 */
package com.torledor.OnTheWayShop.dto;

public class DistributionDto {
    private String name;
    /**
     * status is a String here, unlike the int status codes in the coupon and order DTOs of this
     * package, so it is compared as text and starts null.
     */
    private String status;
    private String goodsName;
    private String thumbnailPic;
    private String price;
    private String amount;
    private String goodsNum;
    /**
     * commission is stored as given, and nothing derives it from price, amount or goodsNum.
     */
    private String commission;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getThumbnailPic() {
        return thumbnailPic;
    }

    public void setThumbnailPic(String thumbnailPic) {
        this.thumbnailPic = thumbnailPic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }
}
