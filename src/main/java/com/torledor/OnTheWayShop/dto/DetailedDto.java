/*
 * Holds one record of three int codes, an order serial, an amount and a creation time, with plain
 * getters and setters. The ints default to 0 and the strings to null. amount stays text, so any
 * sum or sign handling is left to the caller.
 */
package com.torledor.OnTheWayShop.dto;

public class DetailedDto {
    private int type;
    private String orderSn;
    private int receiverMode;
    private int auditStatus;
    private String amount;
    private String createTime;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public int getReceiverMode() {
        return receiverMode;
    }

    public void setReceiverMode(int receiverMode) {
        this.receiverMode = receiverMode;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
