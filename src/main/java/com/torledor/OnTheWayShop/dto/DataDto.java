/*
 * Holds a one-day summary: the date plus order, transaction and visitor figures. Every field,
 * including the counts and the amount, is a String, so any arithmetic or sorting needs parsing
 * first.
 */
package com.torledor.OnTheWayShop.dto;

public class DataDto {
    /**
     * The date is kept as a plain string, and no format is checked here.
     */
    private String nowDate;
    private String ordersNumber;
    /**
     * The amount is a String, which avoids float rounding but needs parsing before it can be
     * summed.
     */
    private String transactionAmount;
    private String transactionsNumber;
    private String visitorsNumber;

    public String getNowDate() {
        return nowDate;
    }

    public void setNowDate(String nowDate) {
        this.nowDate = nowDate;
    }

    public String getOrdersNumber() {
        return ordersNumber;
    }

    public void setOrdersNumber(String ordersNumber) {
        this.ordersNumber = ordersNumber;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public String getTransactionsNumber() {
        return transactionsNumber;
    }

    public void setTransactionsNumber(String transactionsNumber) {
        this.transactionsNumber = transactionsNumber;
    }

    public String getVisitorsNumber() {
        return visitorsNumber;
    }

    public void setVisitorsNumber(String visitorsNumber) {
        this.visitorsNumber = visitorsNumber;
    }
}
