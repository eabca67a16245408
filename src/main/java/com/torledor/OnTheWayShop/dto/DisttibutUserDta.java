/*
 * Holds one user summary as four strings, name, avatar, orderNum and commission, each set and read
 * unchanged. Because orderNum is text, whoever totals the counts must parse it first.
 */
package com.torledor.OnTheWayShop.dto;

public class DisttibutUserDta {
    private String name;
    private String avatar;
    private String orderNum;
    private String commission;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }
}
