/*
 * Holds the full detail of one car wash order: order number, status and times, payment type and
 * source, service address and distance, the amount with coupon, member and total discounts, bill
 * type, buyer note, customer and rider contacts, and three lists. The lists nest further: each
 * order item describes one car and carries its own pictures, while two separate picture lists hang
 * off the order itself. Every accessor stores or returns the value as given. Numeric codes default
 * to 0 and lists to null until set.
 */
package com.torledor.OnTheWayShop.dto;

import java.util.List;

public class WashCarInForDto {
    private String orderSn;
    /**
     * Status is an int here but a String in WashCarDto, so it must be converted when copied
     * between the two. When unset it reads 0, which cannot be told apart from a real code 0.
     */
    private int orderStatus;
    private String cancelReason;
    /**
     * All five times (order, pay, service, start and end) are strings with no parsing, so ordering
     * them needs conversion to a date type first.
     */
    private String orderTime;
    private String payTime;
    /**
     * Pay type is an int code that reads 0 when unset, and this class attaches no meaning to its
     * values.
     */
    private int payType;
    private String source;
    private String serviceTime;
    private String startTime;
    private String endTime;
    private String areaName;
    private String addressDetail;
    /**
     * Distance is a double, unlike the string amounts beside it, so it is ready for arithmetic,
     * but formatting it for display is left to the caller.
     */
    private double distance;
    /**
     * The amount and the three discount fields are strings, so combining them needs each parsed:
     * "30.00" plus "5.00" gives 35.00, whereas string concatenation gives "30.005.00".
     */
    private String realAmount;
    private String couponDiscount;
    private String memberDiscount;
    private String discountAmount;
    /**
     * Bill type is an int code that defaults to 0.
     */
    private int billType;
    private String buyerNote;
    /**
     * Customer fields (userName, phone) and rider fields are held side by side, and each stays
     * null until set.
     */
    private String userName;
    private String phone;
    private String riderRealName;
    private String riderPhone;
    private String riderJobNum;
    /**
     * Each element describes one car with its own nested picture list.
     */
    private List<WashCarOrderItemsBean> washCarOrderItems;
    /**
     * washCarServicePicResults and washCarServicePicResultList are two distinct lists of distinct
     * types with the same single image field, and filling one leaves the other null.
     */
    private List<WashCarServicePicResultsBean> washCarServicePicResults;
    private List<WashCarServicePicResultListBean> washCarServicePicResultList;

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

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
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

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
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

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRiderRealName() {
        return riderRealName;
    }

    public void setRiderRealName(String riderRealName) {
        this.riderRealName = riderRealName;
    }

    public String getRiderPhone() {
        return riderPhone;
    }

    public void setRiderPhone(String riderPhone) {
        this.riderPhone = riderPhone;
    }

    public String getRiderJobNum() {
        return riderJobNum;
    }

    public void setRiderJobNum(String riderJobNum) {
        this.riderJobNum = riderJobNum;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this order, and it is
     * null until set.
     */
    public List<WashCarOrderItemsBean> getWashCarOrderItems() {
        return washCarOrderItems;
    }

    public void setWashCarOrderItems(List<WashCarOrderItemsBean> washCarOrderItems) {
        this.washCarOrderItems = washCarOrderItems;
    }

    public List<WashCarServicePicResultsBean> getWashCarServicePicResults() {
        return washCarServicePicResults;
    }

    public void setWashCarServicePicResults(List<WashCarServicePicResultsBean> washCarServicePicResults) {
        this.washCarServicePicResults = washCarServicePicResults;
    }

    public List<WashCarServicePicResultListBean> getWashCarServicePicResultList() {
        return washCarServicePicResultList;
    }

    public void setWashCarServicePicResultList(List<WashCarServicePicResultListBean> washCarServicePicResultList) {
        this.washCarServicePicResultList = washCarServicePicResultList;
    }

    /**
     * Static nested type for one car in the order. Its pictures live in washCarPics rather than in
     * the order-level picture lists.
     */
    public static class WashCarOrderItemsBean {
        private String logo;
        private String brandName;
        private String model;
        private String carNum;
        private List<WashCarPicsBean> washCarPics;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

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

        public List<WashCarPicsBean> getWashCarPics() {
            return washCarPics;
        }

        public void setWashCarPics(List<WashCarPicsBean> washCarPics) {
            this.washCarPics = washCarPics;
        }

        /**
         * Nested one level deeper, so code outside reaches it as
         * WashCarInForDto.WashCarOrderItemsBean.WashCarPicsBean.
         */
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
     * Same shape as WashCarServicePicResultListBean but a separate type, so an instance of one
     * cannot go into the other's list without copying the image.
     */
    public static class WashCarServicePicResultsBean {
        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    /**
     * Its instances go only into washCarServicePicResultList.
     */
    public static class WashCarServicePicResultListBean {
        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
