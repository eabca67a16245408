/*
 * Holds the detail of one goods item: its name, price range, remaining stock, minimum rate and
 * commission, category, two int status codes, initial sale and postage name, plus two lists of
 * nested beans for parameters and pictures. All values pass through getters and setters unchanged,
 * with no parsing, sorting or checks. The list fields hold whatever list was set, by reference,
 * and are null until set.
 */
package com.torledor.OnTheWayShop.dto;

import java.util.List;

public class GoodDetailsDto {
    private String name;
    /**
     * minPrice and maxPrice are separate strings with no ordering kept between them, and nothing
     * here checks that one is at most the other.
     */
    private String minPrice;
    private String maxPrice;
    private String surplusRepertorySum;
    private String minPlatformRate;
    private String minDistributionCommission;
    private String categoryName;
    /**
     * purchaseLimitStatus and specificUserStatus are ints that read 0 if never set, so 0 here
     * cannot tell an unset value from one set to 0.
     */
    private int purchaseLimitStatus;
    private int specificUserStatus;
    private String initialSale;
    private String postageName;
    /**
     * Both lists are returned as the same objects that were set, so a caller that adds, removes or
     * reorders items through a getter changes this DTO.
     */
    private List<ShopGoodParamListBean> shopGoodParamList;
    private List<GoodsPicsBean> goodsPics;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getSurplusRepertorySum() {
        return surplusRepertorySum;
    }

    public void setSurplusRepertorySum(String surplusRepertorySum) {
        this.surplusRepertorySum = surplusRepertorySum;
    }

    public String getMinPlatformRate() {
        return minPlatformRate;
    }

    public void setMinPlatformRate(String minPlatformRate) {
        this.minPlatformRate = minPlatformRate;
    }

    public String getMinDistributionCommission() {
        return minDistributionCommission;
    }

    public void setMinDistributionCommission(String minDistributionCommission) {
        this.minDistributionCommission = minDistributionCommission;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getPurchaseLimitStatus() {
        return purchaseLimitStatus;
    }

    public void setPurchaseLimitStatus(int purchaseLimitStatus) {
        this.purchaseLimitStatus = purchaseLimitStatus;
    }

    public int getSpecificUserStatus() {
        return specificUserStatus;
    }

    public void setSpecificUserStatus(int specificUserStatus) {
        this.specificUserStatus = specificUserStatus;
    }

    public String getInitialSale() {
        return initialSale;
    }

    public void setInitialSale(String initialSale) {
        this.initialSale = initialSale;
    }

    public String getPostageName() {
        return postageName;
    }

    public void setPostageName(String postageName) {
        this.postageName = postageName;
    }

    public List<ShopGoodParamListBean> getShopGoodParamList() {
        return shopGoodParamList;
    }

    public void setShopGoodParamList(List<ShopGoodParamListBean> shopGoodParamList) {
        this.shopGoodParamList = shopGoodParamList;
    }

    public List<GoodsPicsBean> getGoodsPics() {
        return goodsPics;
    }

    public void setGoodsPics(List<GoodsPicsBean> goodsPics) {
        this.goodsPics = goodsPics;
    }

    /**
     * A static nested bean holding only an image path; each entry in goodsPics is an instance of
     * it.
     */
    public static class GoodsPicsBean {
        private String imgPath;

        public String getImgPath() {
            return imgPath;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }
    }

    /**
     * Each entry pairs one parameter name with its value as text. Nothing here keeps the names
     * unique, so duplicates stay in list order.
     */
    public static class ShopGoodParamListBean {
        private String paramName;
        private String paramValue;

        public String getParamName() {
            return paramName;
        }

        public void setParamName(String paramName) {
            this.paramName = paramName;
        }

        public String getParamValue() {
            return paramValue;
        }

        public void setParamValue(String paramValue) {
            this.paramValue = paramValue;
        }
    }
}
