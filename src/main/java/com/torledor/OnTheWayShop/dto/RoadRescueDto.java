/*
 * Holds one road-rescue order as eleven strings: order id and status, rescue id and name, amount,
 * distance, pickup detail, target area and address, and vehicle brand and model. Every getter
 * returns the field as stored, with no parsing or formatting, so numeric values such as amount and
 * distance arrive as text.
 */
package com.torledor.OnTheWayShop.dto;

public class RoadRescueDto {
    /**
     * id and roadRescueId are distinct fields, and setting one never changes the other.
     */
    private String id;
    /**
     * Status is text, so status checks compare strings rather than numbers, and it is null until
     * set.
     */
    private String orderStatus;
    private String roadRescueId;
    private String roadRescueName;
    private String realAmount;
    /**
     * Distance is kept as a string, so sorting by it needs parsing: in string order "10" comes
     * before "9".
     */
    private String distance;
    private String addressDetail;
    private String targetAreaName;
    private String targetAdress;
    private String brandName;
    private String model;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getRoadRescueId() {
        return roadRescueId;
    }

    public void setRoadRescueId(String roadRescueId) {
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

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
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
}
