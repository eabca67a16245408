/*
 * Bank card entry of id and name, plus a check flag that starts false and is changed only by
 * setCheck.
 */
package com.torledor.OnTheWayShop.dto;

public class BankCardDto {
    private String id;
    private String bankName;
    private boolean check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
