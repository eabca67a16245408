/*
 * Holds a shop's certification data as plain fields with getters and setters and no logic. It
 * covers the shop's name, logo, location and opening hours, a contact's identity details and
 * photos, a list of images, and the type and invoiceStatus values. Location, hours and phone are
 * kept as text, so no format, range or coordinate check happens here. The int fields read 0 until
 * set, and the image list is returned as the same reference that was stored.
 */
package com.torledor.OnTheWayShop.dto;

import java.util.List;

public class AttestationDto {
    /**
     * type and invoiceStatus are primitive ints, so an unset field reads 0 and can't be told apart
     * from a 0 that was set.
     */
    private int type;
    private String name;
    private String logo;
    private String areaName;
    private String address;
    /**
     * areaId and areaName are stored independently, and nothing here keeps them matching each
     * other.
     */
    private String areaId;
    /**
     * Latitude and longitude are strings, so a caller needing numbers has to parse them, and a
     * null or empty value would fail Double.parseDouble.
     */
    private String latitude;
    private String longitude;
    /**
     * Start and end times are unvalidated text, so an end before the start is accepted.
     */
    private String busineStartTime;
    private String busineEndTime;
    private String serviceTel;
    private List<ImageBean> image;
    private String contactName;
    private String idNum;
    private String idCardFront;
    private String idCardBack;
    private String handPhoto;
    private int invoiceStatus;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getBusineStartTime() {
        return busineStartTime;
    }

    public void setBusineStartTime(String busineStartTime) {
        this.busineStartTime = busineStartTime;
    }

    public String getBusineEndTime() {
        return busineEndTime;
    }

    public void setBusineEndTime(String busineEndTime) {
        this.busineEndTime = busineEndTime;
    }

    public String getServiceTel() {
        return serviceTel;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }

    public List<ImageBean> getImage() {
        return image;
    }

    public void setImage(List<ImageBean> image) {
        this.image = image;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public String getIdCardFront() {
        return idCardFront;
    }

    public void setIdCardFront(String idCardFront) {
        this.idCardFront = idCardFront;
    }

    public String getIdCardBack() {
        return idCardBack;
    }

    public void setIdCardBack(String idCardBack) {
        this.idCardBack = idCardBack;
    }

    public String getHandPhoto() {
        return handPhoto;
    }

    public void setHandPhoto(String handPhoto) {
        this.handPhoto = handPhoto;
    }

    public int getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(int invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    /**
     * Each image carries a check flag next to its image string; nothing in this class sets the
     * flag, so it starts false for every entry.
     */
    public static class ImageBean {
        private boolean check;
        private String image;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
