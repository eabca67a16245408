/*
 * Holds one after-sale record as plain fields with getters and setters and no logic: the request's
 * status, type, causes and refund figures, the goods it covers and the pictures sent with it. The
 * int fields read 0 until set. remainingTime is an Integer and can stay null, so callers can tell
 * a missing countdown from zero. Both lists are returned as the same reference that was stored, so
 * changes to them are seen through this object.
 */
package com.torledor.OnTheWayShop.dto;

import java.util.List;

public class AfterSaleDto {
    /**
     * status, type and goodsStatus are primitive ints: an unset value reads 0, which looks the
     * same as a 0 that was set, so code that gives 0 a meaning can't tell the two apart.
     */
    private int status;
    private int type;
    private int goodsStatus;
    private String im;
    private String nickName;
    private String createTime;
    private String applyTime;
    /**
     * The refund amount is text, not a number, so formatting and arithmetic happen wherever it is
     * read; this class never parses it.
     */
    private String refundPrice;
    private String refundTime;
    private String afterCause;
    private String auditCause;
    private String sn;
    private String logisticsSn;
    /**
     * Boxed, unlike the other counters: getRemainingTime may return null, so unboxing it into an
     * int without a null check throws NullPointerException.
     */
    private Integer remainingTime;
    /**
     * Each picture entry holds only a url, and the list is null until set.
     */
    private List<AfterPicsBean> afterPics;
    private List<GoodsBean> goods;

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

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(String refundPrice) {
        this.refundPrice = refundPrice;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getAfterCause() {
        return afterCause;
    }

    public void setAfterCause(String afterCause) {
        this.afterCause = afterCause;
    }

    public String getAuditCause() {
        return auditCause;
    }

    public void setAuditCause(String auditCause) {
        this.auditCause = auditCause;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getLogisticsSn() {
        return logisticsSn;
    }

    public void setLogisticsSn(String logisticsSn) {
        this.logisticsSn = logisticsSn;
    }

    public Integer getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(Integer remainingTime) {
        this.remainingTime = remainingTime;
    }

    public List<AfterPicsBean> getAfterPics() {
        return afterPics;
    }

    public void setAfterPics(List<AfterPicsBean> afterPics) {
        this.afterPics = afterPics;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * Only the url string is stored for each picture.
     */
    public static class AfterPicsBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Per-goods line in which price and goodsNum are both strings, so a line total such as price
     * 2.50 times goodsNum 3 = 7.50 needs parsing by the caller.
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
