/*
 * Customer statistics hold new and old customer counts with their proportions and a total. They
 * also carry three order-count series, one per time range, each using its own nested row type.
 * Only one series may be filled for a given range; the others then stay null, so readers must
 * check before iterating. The proportions are ints, so they carry no fractional part. The series
 * element types are static nested classes, so each can be created on its own without an outer
 * instance.
 */
package com.torledor.OnTheWayShop.dto;

import java.util.List;

public class CustomerDataDto {
    private int newCount;
    /**
     * Whole numbers only. No relation to newCount or totalCount is computed or enforced here.
     */
    private int newProportion;
    private int oldCount;
    private int oldProportion;
    /**
     * Stored as received. It is not derived from newCount plus oldCount.
     */
    private int totalCount;
    private List<SaleNumberDto> shopOrderDateNumberDTOS;//1d
    private List<SaleYearNumDto> shopOrderYearNumberDTOS;//6m
    private List<SaleMonthNumDto> shopOrderMonthNumberDTOS;//1w 30d

    public int getNewCount() {
        return newCount;
    }

    public void setNewCount(int newCount) {
        this.newCount = newCount;
    }

    public int getNewProportion() {
        return newProportion;
    }

    public void setNewProportion(int newProportion) {
        this.newProportion = newProportion;
    }

    public int getOldCount() {
        return oldCount;
    }

    public void setOldCount(int oldCount) {
        this.oldCount = oldCount;
    }

    public int getOldProportion() {
        return oldProportion;
    }

    public void setOldProportion(int oldProportion) {
        this.oldProportion = oldProportion;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<SaleNumberDto> getShopOrderDateNumberDTOS() {
        return shopOrderDateNumberDTOS;
    }

    public void setShopOrderDateNumberDTOS(List<SaleNumberDto> shopOrderDateNumberDTOS) {
        this.shopOrderDateNumberDTOS = shopOrderDateNumberDTOS;
    }

    public List<SaleYearNumDto> getShopOrderYearNumberDTOS() {
        return shopOrderYearNumberDTOS;
    }

    public void setShopOrderYearNumberDTOS(List<SaleYearNumDto> shopOrderYearNumberDTOS) {
        this.shopOrderYearNumberDTOS = shopOrderYearNumberDTOS;
    }

    public List<SaleMonthNumDto> getShopOrderMonthNumberDTOS() {
        return shopOrderMonthNumberDTOS;
    }

    public void setShopOrderMonthNumberDTOS(List<SaleMonthNumDto> shopOrderMonthNumberDTOS) {
        this.shopOrderMonthNumberDTOS = shopOrderMonthNumberDTOS;
    }

    /**
     * Each point pairs a day label string with an order count.
     */
    public static class SaleMonthNumDto {
        private String day;
        private int number;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }

    /**
     * Each point has both a numeric month and a yearMonth string. Two points can share a month
     * number across different years, so yearMonth is the field that tells them apart.
     */
    public static class SaleYearNumDto {
        private int month;
        private int number;
        private String yearMonth;

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getYearMonth() {
            return yearMonth;
        }

        public void setYearMonth(String yearMonth) {
            this.yearMonth = yearMonth;
        }
    }

    /**
     * Each point carries an int time point and a matching timeSlot label. The int can order or
     * position the points while the label is displayed.
     */
    public static class SaleNumberDto {
        private int number;
        private int timePoint;
        private String timeSlot;

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getTimePoint() {
            return timePoint;
        }

        public void setTimePoint(int timePoint) {
            this.timePoint = timePoint;
        }

        public String getTimeSlot() {
            return timeSlot;
        }

        public void setTimeSlot(String timeSlot) {
            this.timeSlot = timeSlot;
        }
    }
}
