/*
 * Gathers a shop's profile and money summary in one object: name, logo, business status, business
 * start and end times, address, phone, today's income and spending, and balance, all as strings.
 */
package com.torledor.OnTheWayShop.dto;

public class MineDto {
    private String name;
    private String logo;
    /**
     * businessStatus is a String rather than a number, so callers compare it as text.
     */
    private String businessStatus;
    /**
     * The start and end times are separate strings, and nothing here checks their format or that
     * the start comes before the end.
     */
    private String busineStartTime;
    private String busineEndTime;
    private String address;
    private String phone;
    /**
     * The money figures are kept as strings, so no rounding happens here. Any sum or comparison
     * must parse them first, and a null or non-numeric value fails at that parse, not here.
     */
    private String todayIncome;
    private String todaySpend;
    private String balance;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(String businessStatus) {
        this.businessStatus = businessStatus;
    }

    public String getBusineStartTime() {
        return busineStartTime;
    }

    public void setBusineStartTime(String busineStartTime) {
        this.busineStartTime = busineStartTime;
    }

    public String getBusineEndTime() {
        return busineEndTime;
    }

    public void setBusineEndTime(String busineEndTime) {
        this.busineEndTime = busineEndTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTodayIncome() {
        return todayIncome;
    }

    public void setTodayIncome(String todayIncome) {
        this.todayIncome = todayIncome;
    }

    public String getTodaySpend() {
        return todaySpend;
    }

    public void setTodaySpend(String todaySpend) {
        this.todaySpend = todaySpend;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
