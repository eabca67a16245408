/*
 * Pairs a meetNum string with a discount string, set either through the two-argument constructor
 * or through the empty one plus setters. Neither value is parsed or checked.
 */
package com.torledor.OnTheWayShop.dto;

import java.io.Serializable;

public class FullPiecePostDto implements Serializable {
    private String meetNum;
    private String discount;

    public FullPiecePostDto(String meetNum, String discount) {
        this.meetNum = meetNum;
        this.discount = discount;
    }

    /**
     * Leaves both fields null until the setters are called.
     */
    public FullPiecePostDto() {
    }

    public String getMeetNum() {
        return meetNum;
    }

    public void setMeetNum(String meetNum) {
        this.meetNum = meetNum;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }
}
