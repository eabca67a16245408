/*
 * Holds an Alipay account's avatar, nickname, user id and binding flag for the current user.
 */
package com.torledor.OnTheWayShop.dto;

public class AliPayMessageDto {

    private String aliAvatar;
    private String aliNickName;
    private String aliUserId;
    /**
     * The flag is an int here, while AliUserInfoDto holds the same name as a String. The value 0
     * is also the default when the field is absent.
     */
    private int isBindingAli;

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

    public int getIsBindingAli() {
        return isBindingAli;
    }

    public void setIsBindingAli(int isBindingAli) {
        this.isBindingAli = isBindingAli;
    }
}
