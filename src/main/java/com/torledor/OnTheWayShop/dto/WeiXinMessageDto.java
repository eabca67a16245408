/*
 * Holds the account's WeChat binding state as an int flag, plus the WeChat avatar and nickname;
 * the flag reads 0 until it is set.
 */
package com.torledor.OnTheWayShop.dto;

public class WeiXinMessageDto {
    private int isBindingWx;
    private String wxAvatar;
    private String wxNickName;

    public int getIsBindingWx() {
        return isBindingWx;
    }

    public void setIsBindingWx(int isBindingWx) {
        this.isBindingWx = isBindingWx;
    }

    public String getWxAvatar() {
        return wxAvatar;
    }

    public void setWxAvatar(String wxAvatar) {
        this.wxAvatar = wxAvatar;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }
}
