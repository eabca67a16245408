/*
 * Holds one rider application as plain fields with getters and setters and no logic: apply time,
 * type, name, ID number, phone and three photo references. AyditDtos extends it with the audit
 * status, remark and create time.
 */
package com.torledor.OnTheWayShop.dto;

// riderView.json reply; RiderViewDto reads the same one.
public class AyditDto {
    private String applyTime;
    /**
     * type is a primitive int, so an unset value reads 0, the same as a 0 that was set.
     */
    private int type;
    private String realName;
    private String idNum;
    private String phone;
    /**
     * The three photo fields hold strings only, and nothing here loads or checks the images they
     * name.
     */
    private String idCardFront;
    private String idCardBack;
    private String handPhoto;

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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
}
