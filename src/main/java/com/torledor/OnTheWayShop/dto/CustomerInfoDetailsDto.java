/*
 * Groups the five receiver fields of a delivery address as strings, each with a getter and a
 * setter that store and return the value unchanged. No field is required: a fresh instance has all
 * five null, and nothing here checks formats or ties receiverAreaId to receiverAreaName.
 */
package com.torledor.OnTheWayShop.dto;

public class CustomerInfoDetailsDto {
    private String receiverName;
    private String receiverPhone;
    /**
     * The area is held twice, as an id and as a name, and the two setters are independent, so
     * changing one leaves the other as it was.
     */
    private String receiverAreaId;
    private String receiverAreaName;
    private String receiverDetailAddress;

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

    public String getReceiverAreaId() {
        return receiverAreaId;
    }

    public void setReceiverAreaId(String receiverAreaId) {
        this.receiverAreaId = receiverAreaId;
    }

    public String getReceiverAreaName() {
        return receiverAreaName;
    }

    public void setReceiverAreaName(String receiverAreaName) {
        this.receiverAreaName = receiverAreaName;
    }

    public String getReceiverDetailAddress() {
        return receiverDetailAddress;
    }

    public void setReceiverDetailAddress(String receiverDetailAddress) {
        this.receiverDetailAddress = receiverDetailAddress;
    }
}
