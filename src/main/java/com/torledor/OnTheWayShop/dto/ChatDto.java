/*
 * Holds two counts for chat, buyers and informants, which default to 0 when never set.
 */
package com.torledor.OnTheWayShop.dto;

public class ChatDto {
    private int numberOfBuyers;//买家人数
    private int numberOfInformants;

    public int getNumberOfBuyers() {
        return numberOfBuyers;
    }

    public void setNumberOfBuyers(int numberOfBuyers) {
        this.numberOfBuyers = numberOfBuyers;
    }

    public int getNumberOfInformants() {
        return numberOfInformants;
    }

    public void setNumberOfInformants(int numberOfInformants) {
        this.numberOfInformants = numberOfInformants;
    }
}
