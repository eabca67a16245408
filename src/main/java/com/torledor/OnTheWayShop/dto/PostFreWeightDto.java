/*
 * Holds one weight-based freight rule as strings, with first and continued weights and their
 * amounts, and the province and city pairs it covers in a nested bean. Neither class validates or
 * converts values, and the list field starts null and is stored by reference. Neither type
 * implements Serializable, unlike PostFreNumDto.PostageCityNumBean.
 */
package com.torledor.OnTheWayShop.dto;

import java.util.List;

public class PostFreWeightDto {
    private String firstWeight;
    private String firstAmount;
    private String continuedWeight;
    private String continuedAmount;
    /**
     * Null until set; the setter keeps the caller's list and the getter hands back that same list.
     */
    private List<PostageCityWeightBean> postageCityWeight;

    public String getFirstWeight() {
        return firstWeight;
    }

    public void setFirstWeight(String firstWeight) {
        this.firstWeight = firstWeight;
    }

    public String getFirstAmount() {
        return firstAmount;
    }

    public void setFirstAmount(String firstAmount) {
        this.firstAmount = firstAmount;
    }

    public String getContinuedWeight() {
        return continuedWeight;
    }

    public void setContinuedWeight(String continuedWeight) {
        this.continuedWeight = continuedWeight;
    }

    public String getContinuedAmount() {
        return continuedAmount;
    }

    public void setContinuedAmount(String continuedAmount) {
        this.continuedAmount = continuedAmount;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<PostageCityWeightBean> getPostageCityWeight() {
        return postageCityWeight;
    }

    public void setPostageCityWeight(List<PostageCityWeightBean> postageCityWeight) {
        this.postageCityWeight = postageCityWeight;
    }

    @Override
    public String toString() {
        // Every string field is quoted, and the list prints through PostageCityWeightBean.toString
        // for each element, so a full rule logs on one line.
        return "PostFreWeightDto{" +
                "firstWeight='" + firstWeight + '\'' +
                ", firstAmount='" + firstAmount + '\'' +
                ", continuedWeight='" + continuedWeight + '\'' +
                ", continuedAmount='" + continuedAmount + '\'' +
                ", postageCityWeight=" + postageCityWeight +
                '}';
    }

    /**
     * Has the same four fields as PostFreNumDto.PostageCityNumBean in a different order. The two
     * types are unrelated, so a list of one cannot be assigned to a list of the other.
     */
    public static class PostageCityWeightBean{
        private String provinceId;
        private String province;
        private String cityId;
        private String city;

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        @Override
        public String toString() {
            // Prints all four fields quoted, so an unset value appears as 'null'.
            return "PostageCityWeightBean{" +
                    "provinceId='" + provinceId + '\'' +
                    ", province='" + province + '\'' +
                    ", cityId='" + cityId + '\'' +
                    ", city='" + city + '\'' +
                    '}';
        }
    }
}
