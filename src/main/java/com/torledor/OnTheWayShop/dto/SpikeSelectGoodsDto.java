/*
 * Pairs an activity setting id with a list of SelectKillGoodsDto entries. The list starts null,
 * and the setter keeps the caller's list, which the getter returns unchanged.
 */
package com.torledor.OnTheWayShop.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 商品选择返回
 */
public class SpikeSelectGoodsDto implements Serializable {
    //活动设置id
    private String activitySettingId;
    //具体商品信息
    private List<SelectKillGoodsDto> goodsDtoList;

    public String getActivitySettingId() {
        return activitySettingId;
    }

    public void setActivitySettingId(String activitySettingId) {
        this.activitySettingId = activitySettingId;
    }

    public List<SelectKillGoodsDto> getGoodsDtoList() {
        return goodsDtoList;
    }

    public void setGoodsDtoList(List<SelectKillGoodsDto> goodsDtoList) {
        this.goodsDtoList = goodsDtoList;
    }
}
