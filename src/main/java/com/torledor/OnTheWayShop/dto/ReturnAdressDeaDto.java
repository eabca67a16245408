/*
 * Holds one return address as six strings: receiver, phone, address, detail, city id and a default
 * flag. Plain getter and setter pairs read and write them, and each field stays null until its
 * setter is called.
 */
package com.torledor.OnTheWayShop.dto;

public class ReturnAdressDeaDto {
    private String receiver;
    private String phone;
    private String address;
    private String detail;
    /**
     * The city identifier is kept as text rather than a number, so comparing it with a numeric id
     * needs parsing first.
     */
    private String cityId;
    /**
     * The default flag is a String, not a boolean, so callers compare its text, and it is null
     * rather than false when unset.
     */
    private String isDefault;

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

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
