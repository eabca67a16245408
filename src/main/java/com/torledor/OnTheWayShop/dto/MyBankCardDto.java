/*
 * Describes one bank card: id, bank name and card number as text, plus an int type.
 */
package com.torledor.OnTheWayShop.dto;

public class MyBankCardDto {
    private String id;
    private String bankName;
    /**
     * A bare int code that reads 0 until set; nothing here limits its range.
     */
    private int type;
    /**
     * Kept as a String, so leading zeros and long digit runs survive, which an int or long could
     * lose.
     */
    private String cardNum;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }
}
