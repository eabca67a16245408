/*
 * Holds the full detail of one order: its serial and status, cancel reason, im, the buyer's nick
 * name, the receiver's name, phone and address, the ordered goods, price breakdown strings, bill,
 * pay and source codes, buyer note, and create and pay times. Every field is set and read
 * unchanged through its accessor pair, with no totals, checks or parsing. Ints default to 0, and
 * strings and the goods list to null.
 */
package com.torledor.OnTheWayShop.dto;

import java.util.List;

// goodOrderDetails.json reply; SendGoodsDto reads the same one
public class GoodsOrderdeatisDto {
    private String orderSn;
    /**
     * orderStatus is an int that reads 0 if never set, so an unset status and a status of 0 look
     * alike.
     */
    private int orderStatus;
    /**
     * cancelReason is kept regardless of orderStatus, and nothing here clears it when the status
     * changes.
     */
    private String cancelReason;
    private String im;
    private String nickName;
    private String receiverName;
    private String receiverPhone;
    private String receiverDetailAddress;
    /**
     * The list reference is stored and returned as is, so edits through getGoods change this DTO.
     */
    private List<GoodsBean> goods;
    /**
     * The order-level goodsNum is stored independently of the goods list. It is not recomputed
     * when items are added or removed, so it can differ from the sum of the item counts.
     */
    private String goodsNum;
    /**
     * The four discount strings and freightAmount are never combined here, and actualAmount is
     * whatever was set. For example, 100.00 with 10.00 off and 8.00 freight reads 98.00 only if
     * the setter was given 98.00.
     */
    private String couponDiscount;
    private String memberDiscount;
    private String freightAmount;
    private String discountAmount;
    private String activityDiscount;
    private String actualAmount;
    /**
     * billType, payType and source are ints that start at 0, and this class defines no meaning for
     * their values.
     */
    private int billType;
    private String buyerNote;
    /**
     * createTime and payTime are plain strings, so no parsing or ordering is done, and payTime
     * stays null if it was never set.
     */
    private String createTime;
    private String payTime;
    private int payType;
    private int source;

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

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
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

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getReceiverDetailAddress() {
        return receiverDetailAddress;
    }

    public void setReceiverDetailAddress(String receiverDetailAddress) {
        this.receiverDetailAddress = receiverDetailAddress;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getCouponDiscount() {
        return couponDiscount;
    }

    public void setCouponDiscount(String couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public String getMemberDiscount() {
        return memberDiscount;
    }

    public void setMemberDiscount(String memberDiscount) {
        this.memberDiscount = memberDiscount;
    }

    public String getFreightAmount() {
        return freightAmount;
    }

    public void setFreightAmount(String freightAmount) {
        this.freightAmount = freightAmount;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getActivityDiscount() {
        return activityDiscount;
    }

    public void setActivityDiscount(String activityDiscount) {
        this.activityDiscount = activityDiscount;
    }

    public String getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public int getBillType() {
        return billType;
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }

    public String getBuyerNote() {
        return buyerNote;
    }

    public void setBuyerNote(String buyerNote) {
        this.buyerNote = buyerNote;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    /**
     * Has the same five string fields as GoodsOrderDto.GoodsBean but is a separate nested type, so
     * items move between the two DTOs only by copying each field.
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
