/*
 * Holds one order as listed: id, orderSn, sn, four int codes, the actual amount, a refund price,
 * im, a nick name and a list of ordered goods. Values are stored and returned unchanged. The int
 * codes default to 0, and the strings and the list to null, until set.
 */
package com.torledor.OnTheWayShop.dto;

import java.util.List;

public class GoodsOrderDto {
    private String id;
    private String orderSn;
    private String sn;
    /**
     * orderStatus, orderType, status and type are four separate ints. Nothing here keeps them
     * consistent with each other, and each reads 0 if never set.
     */
    private int orderStatus;
    private int orderType;
    private int status;
    private int type;
    /**
     * actualAmount and refundPrice are strings with no relation enforced between them, so no
     * comparison or limit is applied here.
     */
    private String actualAmount;
    private String refundPrice;
    private String im;
    private String nickName;
    /**
     * The goods list is kept by reference, so changes made through getGoods show up in this order.
     * An order with no goods may hold either null or an empty list.
     */
    private List<GoodsBean> goods;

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

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public String getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(String refundPrice) {
        this.refundPrice = refundPrice;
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

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * A line item with five string fields. Because price and goodsNum stay strings, any line
     * total, such as 2 items at 9.90 giving 19.80, is computed by the caller after parsing.
     */
    public static class GoodsBean {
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
