/*
 * Gathers the values for one goods entry in an activity: setting and goods ids, stock, price, two
 * string flags and a list of per-detail entries. All are strings with no checks. The list is typed
 * to ActivitySettingGoodsDetailsSubmitDto, not to the nested ActivitySettingGoodsDetailsBean, so
 * values of one type must be converted to move into the other.
 */
package com.torledor.OnTheWayShop.dto;

import java.util.List;

public class PostKillDto {
    private String activitySettingId;
    private String goodsId;
    private String repertory;
    private String seckillPrice;
    /**
     * isActivity and isDiscount are strings rather than booleans, so any test on them must compare
     * text and handle null separately.
     */
    private String isActivity;
    private String isDiscount;
    /**
     * Null until set; setActivitySettingGoodsDetails keeps the caller's list and the getter
     * returns it as is.
     */
    private List<ActivitySettingGoodsDetailsSubmitDto> activitySettingGoodsDetails;

    public String getActivitySettingId() {
        return activitySettingId;
    }

    public void setActivitySettingId(String activitySettingId) {
        this.activitySettingId = activitySettingId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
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

    public String getIsActivity() {
        return isActivity;
    }

    public void setIsActivity(String isActivity) {
        this.isActivity = isActivity;
    }

    public String getIsDiscount() {
        return isDiscount;
    }

    public void setIsDiscount(String isDiscount) {
        this.isDiscount = isDiscount;
    }

    public List<ActivitySettingGoodsDetailsSubmitDto> getActivitySettingGoodsDetails() {
        return activitySettingGoodsDetails;
    }

    public void setActivitySettingGoodsDetails(List<ActivitySettingGoodsDetailsSubmitDto> activitySettingGoodsDetails) {
        this.activitySettingGoodsDetails = activitySettingGoodsDetails;
    }

    @Override
    public String toString() {
        // Quotes each string field, and prints the list through its elements' own toString, so the
        // detail output depends on that element type.
        return "PostKillDto{" +
                "activitySettingId='" + activitySettingId + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", repertory='" + repertory + '\'' +
                ", seckillPrice='" + seckillPrice + '\'' +
                ", isActivity='" + isActivity + '\'' +
                ", isDiscount='" + isDiscount + '\'' +
                ", activitySettingGoodsDetails=" + activitySettingGoodsDetails +
                '}';
    }

    /**
     * Holds one detail row with an id, stock, price and name, all strings. Its toString prints the
     * four fields quoted for logging.
     */
    public static class ActivitySettingGoodsDetailsBean {
        private String goodsDetailsId;
        /**
         * repertory and seckillPrice here belong to one detail, alongside the same-named fields on
         * the outer class; nothing sums or compares them.
         */
        private String repertory;
        private String seckillPrice;
        private String name;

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

        @Override
        public String toString() {
            return "ActivitySettingGoodsDetailsBean{" +
                    "goodsDetailsId='" + goodsDetailsId + '\'' +
                    ", repertory='" + repertory + '\'' +
                    ", seckillPrice='" + seckillPrice + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }
}
