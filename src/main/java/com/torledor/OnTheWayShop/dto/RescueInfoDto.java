/*
 * Holds the full detail of one road rescue order: serial, status, order and pay times, pay type
 * and source, the rescue service chosen, the amount and discounts, two distances, the address
 * detail and target area and address, the vehicle, the user and rider contacts, and three picture
 * lists. Each picture list has its own nested type, and two of those types carry the same image
 * and createTime fields yet are distinct classes. Every field is set and read through a matching
 * getter and setter with no checks, so values come back exactly as stored.
 */
package com.torledor.OnTheWayShop.dto;

import java.util.List;

public class RescueInfoDto {
    private String orderSn;
    /**
     * orderStatus and payType are int codes with no meaning given here, and both read 0 until set.
     */
    private int orderStatus;
    private String orderTime;
    private String payTime;
    private int payType;
    /**
     * source is a String here, while OrderDetailsDto keeps its source as an int, so copying
     * between the two needs a conversion.
     */
    private String source;
    /**
     * The id is an int, while the name beside it is text. The id reads 0 until set, which cannot
     * be told apart from a real id of 0.
     */
    private int roadRescueId;
    private String roadRescueName;
    /**
     * realAmount and the three discount fields are strings, so any arithmetic on them needs
     * parsing first. A null or non-numeric value fails at that parse, not here.
     */
    private String realAmount;
    private String memberDiscount;
    private String couponDiscount;
    private String discountAmount;
    private int billType;
    private String buyerNote;
    /**
     * distance and totalDistance are doubles starting at 0.0. This class fixes no unit for them,
     * and nothing checks that distance does not exceed totalDistance.
     */
    private double distance;
    private double totalDistance;
    private String addressDetail;
    private String targetAreaName;
    /**
     * The field and its accessors use the name targetAdress, so anything that maps it by name must
     * use that exact spelling.
     */
    private String targetAdress;
    private String logo;
    private String brandName;
    private String model;
    /**
     * The vehicle is described by logo, brandName, model and carNum, all free strings with no
     * format checks.
     */
    private String carNum;
    private String userName;
    private String phone;
    private String riderRealName;
    /**
     * The rider fields sit apart from userName and phone, and either group is null when left
     * unset.
     */
    private String riderPhone;
    private String riderJobNum;
    /**
     * All three lists are null until set, and each setter keeps the caller's list, not a copy.
     */
    private List<RoadRescuePicListBean> roadRescuePicList;
    private List<RoadRescueServicePicResultsBean> roadRescueServicePicResults;
    private List<RoadRescueServicePicResultListBean> roadRescueServicePicResultList;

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

    public int getRoadRescueId() {
        return roadRescueId;
    }

    public void setRoadRescueId(int roadRescueId) {
        this.roadRescueId = roadRescueId;
    }

    public String getRoadRescueName() {
        return roadRescueName;
    }

    public void setRoadRescueName(String roadRescueName) {
        this.roadRescueName = roadRescueName;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    public String getMemberDiscount() {
        return memberDiscount;
    }

    public void setMemberDiscount(String memberDiscount) {
        this.memberDiscount = memberDiscount;
    }

    public String getCouponDiscount() {
        return couponDiscount;
    }

    public void setCouponDiscount(String couponDiscount) {
        this.couponDiscount = couponDiscount;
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

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(double totalDistance) {
        this.totalDistance = totalDistance;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getTargetAreaName() {
        return targetAreaName;
    }

    public void setTargetAreaName(String targetAreaName) {
        this.targetAreaName = targetAreaName;
    }

    public String getTargetAdress() {
        return targetAdress;
    }

    public void setTargetAdress(String targetAdress) {
        this.targetAdress = targetAdress;
    }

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

    public List<RoadRescuePicListBean> getRoadRescuePicList() {
        return roadRescuePicList;
    }

    public void setRoadRescuePicList(List<RoadRescuePicListBean> roadRescuePicList) {
        this.roadRescuePicList = roadRescuePicList;
    }

    public List<RoadRescueServicePicResultsBean> getRoadRescueServicePicResults() {
        return roadRescueServicePicResults;
    }

    public void setRoadRescueServicePicResults(List<RoadRescueServicePicResultsBean> roadRescueServicePicResults) {
        this.roadRescueServicePicResults = roadRescueServicePicResults;
    }

    public List<RoadRescueServicePicResultListBean> getRoadRescueServicePicResultList() {
        return roadRescueServicePicResultList;
    }

    public void setRoadRescueServicePicResultList(List<RoadRescueServicePicResultListBean> roadRescueServicePicResultList) {
        this.roadRescueServicePicResultList = roadRescueServicePicResultList;
    }

    /**
     * A picture entry holding only an image string.
     */
    public static class RoadRescuePicListBean {
        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    /**
     * A service picture entry: an image plus its creation time, both as strings.
     */
    public static class RoadRescueServicePicResultsBean {
        private String image;
        private String createTime;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * Same fields as RoadRescueServicePicResultsBean but a separate class, so a list of one cannot
     * be assigned to the other's field.
     */
    public static class RoadRescueServicePicResultListBean {
        private String image;
        private String createTime;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
