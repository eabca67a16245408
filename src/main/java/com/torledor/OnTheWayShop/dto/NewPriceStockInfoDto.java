/*
 * Holds one price and stock record: an id, the repertory, a line price and a sales price, all kept
 * as strings.
 */
package com.torledor.OnTheWayShop.dto;

// priceStockInfo.json reply; PriceStockInfoDto reads the same one
public class NewPriceStockInfoDto {
    private String id;
    /**
     * Like both prices, repertory is a String, so an empty or non-numeric value passes through
     * unchanged and must be parsed by whoever does arithmetic on it.
     */
    private String repertory;
    private String linePrice;
    private String salesPrice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRepertory() {
        return repertory;
    }

    public void setRepertory(String repertory) {
        this.repertory = repertory;
    }

    public String getLinePrice() {
        return linePrice;
    }

    public void setLinePrice(String linePrice) {
        this.linePrice = linePrice;
    }

    public String getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(String salesPrice) {
        this.salesPrice = salesPrice;
    }
}
