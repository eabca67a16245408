/*
 * Carries one return address with its own id: receiver, phone, address, detail text and a default
 * flag, all strings read and written by plain getter and setter pairs.
 */
package com.torledor.OnTheWayShop.dto;

public class ReturnAdressDto {
    /**
     * Unlike ReturnAdressDeaDto, this holder has an id but no cityId, so moving a value between
     * the two drops or needs one field.
     */
    private String id;
    private String receiver;
    private String phone;
    private String address;
    private String detail;
    /**
     * Kept as text, so a check for the default address compares strings, and it stays null until
     * set.
     */
    private String isDefault;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
