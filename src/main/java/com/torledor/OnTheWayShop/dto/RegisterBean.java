/*
 * Holds an account's state in one object: authentication text, avatar, nickname, audit status,
 * type and idea, flags for password and submission, and a platform service phone number.
 */
package com.torledor.OnTheWayShop.dto;

public class RegisterBean {
    private String authentication;
    private String im;
    /**
     * auditStatus, isPassword, isSubmit and auditType are int codes. Each reads 0 until set, so an
     * unset code cannot be told apart from a real 0.
     */
    private int auditStatus;
    private String avatar;
    private String nickName;
    /**
     * isPassword and isSubmit are ints used as flags by name, but nothing here limits them to 0 or
     * 1.
     */
    private int isPassword;
    private int isSubmit;
    /**
     * auditIdea is free text kept apart from auditStatus, and nothing here ties the two together.
     */
    private String auditIdea;
    private String platformServiceTel;
    private int auditType;

    public String getAuthentication() {
        return authentication;
    }

    public void setAuthentication(String authentication) {
        this.authentication = authentication;
    }

    public String getIm() {
        return im;
    }

    public void setIm(String im) {
        this.im = im;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getIsPassword() {
        return isPassword;
    }

    public void setIsPassword(int isPassword) {
        this.isPassword = isPassword;
    }

    public int getIsSubmit() {
        return isSubmit;
    }

    public void setIsSubmit(int isSubmit) {
        this.isSubmit = isSubmit;
    }

    public String getAuditIdea() {
        return auditIdea;
    }

    public void setAuditIdea(String auditIdea) {
        this.auditIdea = auditIdea;
    }

    public String getPlatformServiceTel() {
        return platformServiceTel;
    }

    public void setPlatformServiceTel(String platformServiceTel) {
        this.platformServiceTel = platformServiceTel;
    }

    public int getAuditType() {
        return auditType;
    }

    public void setAuditType(int auditType) {
        this.auditType = auditType;
    }
}
