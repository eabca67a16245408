/*
 * Holds one goods specification for an activity setting, keeping the stock and seckill price as
 * strings so callers parse them as needed.
 */
package com.torledor.OnTheWayShop.dto;

import java.io.Serializable;

/**
 * Being Serializable lets instances go into a Bundle or Intent with putSerializable. Every field
 * starts as null until its setter runs.
 */
public class ActivitySettingGoodsDetailsDto implements Serializable {
    private String goodsDetailsId;//规格id
    private String name;//参与活动名称，全部
    private String repertory;//剩余库存
    private String seckillPrice;//秒杀价

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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
