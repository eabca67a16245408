/*
 * Holds one fund summary: accumulated income, balance, pending settlement, today's revenue and a
 * service charge figure, keyed by an id. Every value is a String, so amounts must be parsed before
 * use.
 */
package com.torledor.OnTheWayShop.dto;

public class FounMangerDto {
    private String accumulatedIncome;
    private String balance;
    /**
     * The only identifying field; the rest are amounts.
     */
    private String id;
    private String serviceChargeBillie;
    /**
     * Kept separate from balance; nothing here adds one to the other or checks them against each
     * other.
     */
    private String toBeSettled;
    private String todaysRevenue;

    public String getAccumulatedIncome() {
        return accumulatedIncome;
    }

    public void setAccumulatedIncome(String accumulatedIncome) {
        this.accumulatedIncome = accumulatedIncome;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServiceChargeBillie() {
        return serviceChargeBillie;
    }

    public void setServiceChargeBillie(String serviceChargeBillie) {
        this.serviceChargeBillie = serviceChargeBillie;
    }

    public String getToBeSettled() {
        return toBeSettled;
    }

    public void setToBeSettled(String toBeSettled) {
        this.toBeSettled = toBeSettled;
    }

    public String getTodaysRevenue() {
        return todaysRevenue;
    }

    public void setTodaysRevenue(String todaysRevenue) {
        this.todaysRevenue = todaysRevenue;
    }
}
