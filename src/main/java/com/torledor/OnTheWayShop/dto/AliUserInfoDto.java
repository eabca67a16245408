/*
 * Holds the same Alipay avatar, nickname, user id and binding flag as AliPayMessageDto, with the
 * flag typed as a String.
 */
package com.torledor.OnTheWayShop.dto;

public class AliUserInfoDto {

    private String aliAvatar;
    private String aliNickName;
    private String aliUserId;
    /**
     * Being a String, this stays null rather than 0 when never set, so comparisons must handle
     * null.
     */
    private String isBindingAli;

    public String getAliAvatar() {
        return aliAvatar;
    }

    public void setAliAvatar(String aliAvatar) {
        this.aliAvatar = aliAvatar;
    }

    public String getAliNickName() {
        return aliNickName;
    }

    public void setAliNickName(String aliNickName) {
        this.aliNickName = aliNickName;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }

    public String getIsBindingAli() {
        return isBindingAli;
    }

    public void setIsBindingAli(String isBindingAli) {
        this.isBindingAli = isBindingAli;
    }
}
