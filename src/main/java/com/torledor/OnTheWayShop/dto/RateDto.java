/*
 * Carries three strings: an id, an isRiderCommission flag and a riderShopCommission ratio. Nothing
 * parses them, and the flag is text, so callers must compare it as a string.
 */
package com.torledor.OnTheWayShop.dto;

public class RateDto {
    //id
    private String id;
    //是否开启
    private String isRiderCommission;
    //比例
    private String riderShopCommission;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsRiderCommission() {
        return isRiderCommission;
    }

    public void setIsRiderCommission(String isRiderCommission) {
        this.isRiderCommission = isRiderCommission;
    }

    public String getRiderShopCommission() {
        return riderShopCommission;
    }

    public void setRiderShopCommission(String riderShopCommission) {
        this.riderShopCommission = riderShopCommission;
    }
}
