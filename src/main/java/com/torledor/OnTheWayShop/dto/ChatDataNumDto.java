/*
 * Pairs a point label, kept as text, with an int number that reads 0 until set; there is no logic.
 */
package com.torledor.OnTheWayShop.dto;

public class ChatDataNumDto {
    private String point;
    private int number;

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
