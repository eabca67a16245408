/*
 * Holds total amount, total commission and total order figures as strings, with no arithmetic or
 * validation done in the class.
 */
package com.torledor.OnTheWayShop.dto;

public class DistriTitleDto {
    /**
     * Null until set, so a display should handle null before showing it.
     */
    private String totalAmount;
    private String totalCommission;
    private String totalOrder;

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalCommission() {
        return totalCommission;
    }

    public void setTotalCommission(String totalCommission) {
        this.totalCommission = totalCommission;
    }

    public String getTotalOrder() {
        return totalOrder;
    }

    public void setTotalOrder(String totalOrder) {
        this.totalOrder = totalOrder;
    }
}
