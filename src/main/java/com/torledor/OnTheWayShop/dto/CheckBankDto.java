/*
 * Bank entry of id, name and type, all text and null until set; unlike BankCardDto it has no check
 * flag.
 */
package com.torledor.OnTheWayShop.dto;

public class CheckBankDto {
    private String id;
    private String bankName;
    private String type;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
