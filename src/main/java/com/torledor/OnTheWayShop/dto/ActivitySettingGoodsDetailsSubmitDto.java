/*
 * Carries the spec id, stock and seckill price of one goods specification, matching the detail DTO
 * without the name field.
 */
package com.torledor.OnTheWayShop.dto;

import java.io.Serializable;

/**
 * Serializable so a list of these can travel in an Intent. Unset fields stay null.
 */
public class ActivitySettingGoodsDetailsSubmitDto implements Serializable {
    private String goodsDetailsId;
    private String repertory;
    private String seckillPrice;

    public String getGoodsDetailsId() {
        return goodsDetailsId;
    }

    public void setGoodsDetailsId(String goodsDetailsId) {
        this.goodsDetailsId = goodsDetailsId;
    }

    public String getRepertory() {
        return repertory;
    }

    public void setRepertory(String repertory) {
        this.repertory = repertory;
    }

    public String getSeckillPrice() {
        return seckillPrice;
    }

    public void setSeckillPrice(String seckillPrice) {
        this.seckillPrice = seckillPrice;
    }
}
