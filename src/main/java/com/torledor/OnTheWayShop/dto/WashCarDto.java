/*
 * Holds one car wash order summary as strings: id, status, service time, address detail, distance
 * and amount, each returned exactly as set. WashCarInForDto holds a fuller record in which status
 * and distance are typed as numbers.
 */
package com.torledor.OnTheWayShop.dto;

public class WashCarDto {
    private String id;
    private String orderStatus;
    private String serviceTime;
    private String addressDetail;
    /**
     * Distance is a string here but a double in WashCarInForDto, so moving a value between them
     * needs Double.parseDouble: for example, "2.5" gives 2.5.
     */
    private String distance;
    private String realAmount;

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

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }
}
