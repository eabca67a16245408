/*
 * Holds a place: an area name and id, a latitude and longitude pair, and a snippet of text.
 */
package com.torledor.OnTheWayShop.dto;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances go through Java object serialization, and every field
 * is a String or a double, so none of them blocks that.
 */
public class PoiAddressDto implements Serializable {
    private String areaName;
    private String areaId;
    /**
     * Both coordinates are doubles starting at 0.0, so an unset point reads as 0,0, and nothing
     * here checks their range.
     */
    private double latitude;
    private double longitude;
    private String snippet;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }
}
