/*
 * Holds one wash order's comment as plain getter and setter properties: the amount and address as
 * strings, the commenting user's avatar and name, the comment text, and the rider's avatar, real
 * name and job number. It also holds two nested lists, one for the cars on the order and one for
 * the pictures. Each method only reads or assigns its own field, so every value is whatever a
 * caller or a JSON parser last set, and null until then.
 */
package com.torledor.OnTheWayShop.dto;

import java.util.List;

public class WashCommenDto {
    /**
     * Kept as a String, not a number, so any parsing, formatting or arithmetic on the amount is
     * left to whoever reads it.
     */
    private String realAmount;
    private String addressDetail;
    private String userAvatar;
    private String userName;
    private String content;
    private String riderAvatar;
    private String riderRealName;
    private String riderJobNum;
    /**
     * Both lists are stored and returned by reference with no copy, so changing a list got from a
     * getter changes this object's list.
     */
    private List<WashCarOrderItemsBean> washCarOrderItems;
    private List<PicsBean> pics;

    public String getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRiderAvatar() {
        return riderAvatar;
    }

    public void setRiderAvatar(String riderAvatar) {
        this.riderAvatar = riderAvatar;
    }

    public String getRiderRealName() {
        return riderRealName;
    }

    public void setRiderRealName(String riderRealName) {
        this.riderRealName = riderRealName;
    }

    public String getRiderJobNum() {
        return riderJobNum;
    }

    public void setRiderJobNum(String riderJobNum) {
        this.riderJobNum = riderJobNum;
    }

    public List<WashCarOrderItemsBean> getWashCarOrderItems() {
        return washCarOrderItems;
    }

    public void setWashCarOrderItems(List<WashCarOrderItemsBean> washCarOrderItems) {
        this.washCarOrderItems = washCarOrderItems;
    }

    public List<PicsBean> getPics() {
        return pics;
    }

    public void setPics(List<PicsBean> pics) {
        this.pics = pics;
    }

    /**
     * One car on the order, described by brand, model and car number, all plain strings.
     */
    public static class WashCarOrderItemsBean {
        private String brandName;
        private String model;
        private String carNum;

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getCarNum() {
            return carNum;
        }

        public void setCarNum(String carNum) {
            this.carNum = carNum;
        }

        public static class WashCarPicsBean {
            private String image;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }

    /**
     * One picture with an int type tag; an unset type reads 0, so 0 cannot be told apart from a
     * missing value.
     */
    public static class PicsBean {
        private String image;
        private int type;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
