/*
 * Bundles several order statistics series into one object: counts by date, month and year, amount
 * figures, and per-area counts. Each series is a list of its own nested item type, so a list of
 * one series cannot be set into another's field. The first four item types only extend types from
 * CustomerDataDto and GoodsDataDto and add nothing. OrderAreaDto declares its own fields.
 */
package com.torledor.OnTheWayShop.dto;

import java.util.List;

public class OrderDataDto {
    /**
     * Each setter keeps the given list reference, so later changes to that list show through the
     * getters. A series left unset stays null rather than becoming an empty list, so callers
     * should check for null before looping.
     */
    private List<OrderNumberDto> shopOrderDateNumberDTOS;
    private List<OrderMonthNumberDto> shopOrderMonthNumberDTOS;
    private List<OrderYearNumberDto> shopOrderYearNumberDTOS;
    private List<OrderAmountDto> shopOrderAmountNumberDTOS;
    private List<OrderAreaDto> shopOrderAreaNumberDTOS;

    public List<OrderNumberDto> getShopOrderDateNumberDTOS() {
        return shopOrderDateNumberDTOS;
    }

    public void setShopOrderDateNumberDTOS(List<OrderNumberDto> shopOrderDateNumberDTOS) {
        this.shopOrderDateNumberDTOS = shopOrderDateNumberDTOS;
    }

    public List<OrderMonthNumberDto> getShopOrderMonthNumberDTOS() {
        return shopOrderMonthNumberDTOS;
    }

    public void setShopOrderMonthNumberDTOS(List<OrderMonthNumberDto> shopOrderMonthNumberDTOS) {
        this.shopOrderMonthNumberDTOS = shopOrderMonthNumberDTOS;
    }

    public List<OrderYearNumberDto> getShopOrderYearNumberDTOS() {
        return shopOrderYearNumberDTOS;
    }

    public void setShopOrderYearNumberDTOS(List<OrderYearNumberDto> shopOrderYearNumberDTOS) {
        this.shopOrderYearNumberDTOS = shopOrderYearNumberDTOS;
    }

    public List<OrderAmountDto> getShopOrderAmountNumberDTOS() {
        return shopOrderAmountNumberDTOS;
    }

    public void setShopOrderAmountNumberDTOS(List<OrderAmountDto> shopOrderAmountNumberDTOS) {
        this.shopOrderAmountNumberDTOS = shopOrderAmountNumberDTOS;
    }

    public List<OrderAreaDto> getShopOrderAreaNumberDTOS() {
        return shopOrderAreaNumberDTOS;
    }

    public void setShopOrderAreaNumberDTOS(List<OrderAreaDto> shopOrderAreaNumberDTOS) {
        this.shopOrderAreaNumberDTOS = shopOrderAreaNumberDTOS;
    }

    // the series items have the shape of the goods/customer data ones
    public static class OrderNumberDto extends CustomerDataDto.SaleNumberDto {
    }

    /**
     * An empty subclass still gives this series a type of its own, while the fields and accessors
     * come from the parent.
     */
    public static class OrderMonthNumberDto extends CustomerDataDto.SaleMonthNumDto {
    }

    public static class OrderYearNumberDto extends CustomerDataDto.SaleYearNumDto {
    }

    public static class OrderAmountDto extends GoodsDataDto.SaleAmountDto {
    }

    /**
     * One per-area count row: province id and name, a city name and an int number. There is no
     * city id, so rows can be told apart only by their province and name fields.
     */
    public static class OrderAreaDto {
        private String provinceId;
        private String provinceName;
        private String cityName;
        /**
         * number is an int and starts at 0, so a row whose count was never set reads the same as a
         * true zero.
         */
        private int number;

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }
}
