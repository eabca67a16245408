/*
 * Describes one goods entry: id, type, name, thumbnail, price range, sales and remaining stock, a
 * check flag, seckill price and stock, and a list of SKU details. Because it is Serializable, the
 * whole instance, including its list, can be written out with Java serialization. Every accessor
 * stores or returns the field exactly as given.
 */
package com.torledor.OnTheWayShop.dto;

import java.io.Serializable;
import java.util.List;

// couponGoodsInfo.json item; SelectGoodsDto reads the same one
public class SelectKillGoodsDto implements Serializable {
    private String id;
    /**
     * Type is an int, so it reads 0 when unset.
     */
    private int type;
    private String name;
    private String thumbnail;
    /**
     * minPrice and maxPrice are separate strings with no check that min is not above max, so
     * compare them only after parsing.
     */
    private String minPrice;
    private String maxPrice;
    private String salesNum;
    private String surplusRepertorySum;
    /**
     * This boolean starts false, and its getter is isCheck, the JavaBeans form used for booleans.
     */
    private boolean check;
    /**
     * The seckill price and stock are separate from minPrice and surplusRepertorySum, so setting
     * one pair leaves the other unchanged.
     */
    private String seckillPrice;
    private String seckillRepertory;
    /**
     * Null until set. Java serialization of this object also writes each list element, so
     * ActivitySettingGoodsDetailsDto must itself be Serializable whenever the list is non-empty.
     */
    private List<ActivitySettingGoodsDetailsDto> selectGoodsSkuDtoList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getSeckillPrice() {
        return seckillPrice;
    }

    public void setSeckillPrice(String seckillPrice) {
        this.seckillPrice = seckillPrice;
    }

    public String getSeckillRepertory() {
        return seckillRepertory;
    }

    public void setSeckillRepertory(String seckillRepertory) {
        this.seckillRepertory = seckillRepertory;
    }

    public List<ActivitySettingGoodsDetailsDto> getSelectGoodsSkuDtoList() {
        return selectGoodsSkuDtoList;
    }

    public void setSelectGoodsSkuDtoList(List<ActivitySettingGoodsDetailsDto> selectGoodsSkuDtoList) {
        this.selectGoodsSkuDtoList = selectGoodsSkuDtoList;
    }
}
