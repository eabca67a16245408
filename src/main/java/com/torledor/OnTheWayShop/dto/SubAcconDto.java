/*
 * Holds one sub account as a string id, a nickname and an int enabled flag.
 */
package com.torledor.OnTheWayShop.dto;

public class SubAcconDto {
    private String id;
    private String nickname;
    /**
     * The enabled state is an int rather than a boolean, and it reads 0 until set.
     */
    private int isEnabled;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
}
