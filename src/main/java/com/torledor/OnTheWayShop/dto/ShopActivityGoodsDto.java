/*
 * Holds one goods entry in a shop activity: goods id, name, thumbnail, activity price, line price,
 * sales count, real stock and status, all as strings. Nothing here relates the two prices, and
 * each is stored and returned as given.
 */
package com.torledor.OnTheWayShop.dto;

public class ShopActivityGoodsDto {
    private String goodsId;
    private String goodsName;
    private String thumbnail;
    /**
     * Both prices are text, so showing a difference needs each parsed first: for example, 100.00
     * minus 80.00 gives 20.00.
     */
    private String acticityPrice;
    private String linePrice;
    private String saleCount;
    /**
     * Stock and sales counts are strings that are null until set, so a zero check needs a null
     * guard and parsing.
     */
    private String realRepertory;
    private String status;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getActicityPrice() {
        return acticityPrice;
    }

    public void setActicityPrice(String acticityPrice) {
        this.acticityPrice = acticityPrice;
    }

    public String getLinePrice() {
        return linePrice;
    }

    public void setLinePrice(String linePrice) {
        this.linePrice = linePrice;
    }

    public String getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(String saleCount) {
        this.saleCount = saleCount;
    }

    public String getRealRepertory() {
        return realRepertory;
    }

    public void setRealRepertory(String realRepertory) {
        this.realRepertory = realRepertory;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
