/*
 * Wraps one static nested holder for a goods line with its thumbnail, name, specification value,
 * price and quantity. The outer class has no fields of its own, so code refers to
 * ReturnDto.GoodsBean directly.
 */
package com.torledor.OnTheWayShop.dto;

public class ReturnDto {

    /**
     * Static nested, so it can be created without any ReturnDto instance.
     */
    public static class GoodsBean {
        private String thumbnailPic;
        private String goodsName;
        private String specificationValue;
        /**
         * Price and goods count are strings, so a line total such as price times count needs each
         * parsed to a number first.
         */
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
