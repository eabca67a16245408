/*
 * Carries two strings, im and userSig, through plain getters and setters with no checks; both
 * start null.
 */
package com.torledor.OnTheWayShop.dto;

public class LoginImDto {
    private String im;

    private String userSig;

    public String getIm() {
        return im;
    }

    public void setIm(String im) {
        this.im = im;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }
}
