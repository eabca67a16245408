/*
 * Holds one order as listed: id, serial, status, actual amount, buyer fields and its goods lines.
 * It carries a subset of what OrderDetailsDto holds, plus an id that OrderDetailsDto lacks. Its
 * goods lines use the nested OrderGoodsListResultBean type.
 */
package com.torledor.OnTheWayShop.dto;

import java.util.List;

public class OrderDto {
    private String id;
    private String orderSn;
    /**
     * An int code that reads 0 until set; nothing here limits its range.
     */
    private int orderStatus;
    /**
     * Kept as a String, so no rounding happens; parse it before comparing or summing.
     */
    private String actualAmount;
    private String im;
    private String nickName;
    /**
     * Null until set; the setter keeps the given list, not a copy.
     */
    private List<OrderGoodsListResultBean> orderGoodsListResult;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public String getIm() {
        return im;
    }

    public void setIm(String im) {
        this.im = im;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public List<OrderGoodsListResultBean> getOrderGoodsListResult() {
        return orderGoodsListResult;
    }

    public void setOrderGoodsListResult(List<OrderGoodsListResultBean> orderGoodsListResult) {
        this.orderGoodsListResult = orderGoodsListResult;
    }

    /**
     * It has the same five string fields as OrderDetailsDto.OrderGoodsBean but is a separate type,
     * so converting between them means copying field by field.
     */
    public static class OrderGoodsListResultBean {
        private String thumbnailPic;
        private String goodsName;
        private String specificationValue;
        private String price;
        private String goodsNum;

        public String getThumbnailPic() {
            return thumbnailPic;
        }

        public void setThumbnailPic(String thumbnailPic) {
            this.thumbnailPic = thumbnailPic;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getSpecificationValue() {
            return specificationValue;
        }

        public void setSpecificationValue(String specificationValue) {
            this.specificationValue = specificationValue;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }
    }
}
