/*
 * Holds one account entry: phone, password, nickname, an int enabled flag and an authorities
 * string.
 */
package com.torledor.OnTheWayShop.dto;

public class QuerrySubDto {
    private String phone;
    private String password;
    private String nickname;
    /**
     * isEnabled is an int, not a boolean, so it can carry values other than 0 and 1; it reads 0
     * until set.
     */
    private int isEnabled;
    /**
     * appAuthorities is a single String; any splitting into separate entries happens outside this
     * class.
     */
    private String appAuthorities;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(int isEnabled) {
        this.isEnabled = isEnabled;
    }

    public String getAppAuthorities() {
        return appAuthorities;
    }

    public void setAppAuthorities(String appAuthorities) {
        this.appAuthorities = appAuthorities;
    }
}
