/*
 * Holds one count-based freight rule as strings, with first and continued counts and their
 * amounts, plus the province and city pairs it applies to. Nothing parses the numbers or checks
 * the list. The list starts null, and the setter stores the caller's list itself. The nested bean
 * implements Serializable but the outer class does not, and both override toString for one-line
 * output.
 */
package com.torledor.OnTheWayShop.dto;

import java.io.Serializable;
import java.util.List;

public class PostFreNumDto {
    private String continuedAmount;
    private String continuedNum;
    private String firstAmount;
    private String firstNum;
    /**
     * Null until set; elements carry only ids and names, with no createTime or owner id.
     */
    private List<PostageCityNumBean> postageCityNum;

    public String getContinuedAmount() {
        return continuedAmount;
    }

    public void setContinuedAmount(String continuedAmount) {
        this.continuedAmount = continuedAmount;
    }

    public String getContinuedNum() {
        return continuedNum;
    }

    public void setContinuedNum(String continuedNum) {
        this.continuedNum = continuedNum;
    }

    public String getFirstAmount() {
        return firstAmount;
    }

    public void setFirstAmount(String firstAmount) {
        this.firstAmount = firstAmount;
    }

    public String getFirstNum() {
        return firstNum;
    }

    public void setFirstNum(String firstNum) {
        this.firstNum = firstNum;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<PostageCityNumBean> getPostageCityNum() {
        return postageCityNum;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show up in this object.
     */
    public void setPostageCityNum(List<PostageCityNumBean> postageCityNum) {
        this.postageCityNum = postageCityNum;
    }

    @Override
    public String toString() {
        // Quotes every string field, so an unset value shows as 'null'. The list prints through
        // PostageCityNumBean.toString for each element, so a whole rule logs on one line.
        return "PostFreNumDto{" +
                "continuedAmount='" + continuedAmount + '\'' +
                ", continuedNum='" + continuedNum + '\'' +
                ", firstAmount='" + firstAmount + '\'' +
                ", firstNum='" + firstNum + '\'' +
                ", postageCityNum=" + postageCityNum +
                '}';
    }

    /**
     * Holds only the ids and names of one province and city, without the id, createTime or owner
     * reference that the city beans in FreDeaDto carry.
     */
    public static class PostageCityNumBean implements Serializable{
        private String city;
        private String cityId;
        private String province;
        private String provinceId;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        @Override
        public String toString() {
            // Prints all four fields quoted, so a missing value shows as 'null'.
            return "PostageCityNumsBean{" +
                    "city='" + city + '\'' +
                    ", cityId='" + cityId + '\'' +
                    ", province='" + province + '\'' +
                    ", provinceId='" + provinceId + '\'' +
                    '}';
        }
    }
}
