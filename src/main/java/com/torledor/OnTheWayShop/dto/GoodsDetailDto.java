/*
 * Holds one goods item for display: name, detail text, price range, month sales, a collected flag,
 * a video path, three review counts and three lists of nested beans for pictures, parameters and
 * specifications. Every field passes through its getter and setter unchanged. Each list is null
 * until set and shared by reference once set.
 */
package com.torledor.OnTheWayShop.dto;

import java.util.List;

public class GoodsDetailDto {
    private String name;
    private String detail;
    private String minPrice;
    private String maxPrice;
    private String monthSales;
    /**
     * Starts false, so an instance filled without this field reads as not collected.
     */
    private boolean collected;
    private String videoPath;
    /**
     * praiseNum, averageNum and badNum are independent strings, and no total or share is computed
     * from them here.
     */
    private String praiseNum;
    private String averageNum;
    private String badNum;
    private List<GoodsPicListBean> goodsPicList;
    private List<GoodsParamListBean> goodsParamList;
    private List<GoodsSpecificationListBean> goodsSpecificationList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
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

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getAverageNum() {
        return averageNum;
    }

    public void setAverageNum(String averageNum) {
        this.averageNum = averageNum;
    }

    public String getBadNum() {
        return badNum;
    }

    public void setBadNum(String badNum) {
        this.badNum = badNum;
    }

    public List<GoodsPicListBean> getGoodsPicList() {
        return goodsPicList;
    }

    public void setGoodsPicList(List<GoodsPicListBean> goodsPicList) {
        this.goodsPicList = goodsPicList;
    }

    public List<GoodsParamListBean> getGoodsParamList() {
        return goodsParamList;
    }

    public void setGoodsParamList(List<GoodsParamListBean> goodsParamList) {
        this.goodsParamList = goodsParamList;
    }

    public List<GoodsSpecificationListBean> getGoodsSpecificationList() {
        return goodsSpecificationList;
    }

    public void setGoodsSpecificationList(List<GoodsSpecificationListBean> goodsSpecificationList) {
        this.goodsSpecificationList = goodsSpecificationList;
    }

    /**
     * Has the same single imgPath field as GoodDetailsDto.GoodsPicsBean, but as a separate nested
     * type its values are not interchangeable with that bean without copying imgPath.
     */
    public static class GoodsPicListBean {
        private String imgPath;

        public String getImgPath() {
            return imgPath;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }
    }

    /**
     * Has no fields or accessors, so each entry in goodsParamList is an empty object.
     */
    public static class GoodsParamListBean {
    }

    /**
     * Each specification entry carries only its name as text.
     */
    public static class GoodsSpecificationListBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Has the same shape as GoodsSpecificationListBean, a single name string, but is a separate
     * type, so one cannot be assigned to the other.
     */
    public static class MeetActivityListBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
