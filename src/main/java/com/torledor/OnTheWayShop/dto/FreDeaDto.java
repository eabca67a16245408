/*
 * Holds one freight rule set as plain mutable fields. It has a charging way, first and continued
 * thresholds with amounts for both count-based and weight-based pricing, an int isFree, a name and
 * three lists of nested beans. PostageCityFreesBean rows attach province and city pairs to the
 * outer record. ShopPostageNumListResultsBean and ShopPostageWeightListResultsBean each carry
 * their own first and continued values plus a list of the cities they cover. No method validates,
 * parses or computes anything: numbers stay as strings and lists are stored and returned by
 * reference.
 */
package com.torledor.OnTheWayShop.dto;

import java.io.Serializable;
import java.util.List;

/**
 * Has only the implicit no-argument constructor, so an instance starts with every String and list
 * field null and isFree at 0, and is filled one setter at a time. Only the nested beans implement
 * Serializable; this outer class does not.
 */
public class FreDeaDto {
    /**
     * No check here ties chargingWay to which of the count-based or weight-based fields are set,
     * so both groups can be filled at once.
     */
    private String chargingWay;

    /**
     * None of the count or weight fields from here to firstWeightAmount is parsed or checked
     * against its partner, so any of them may be null, empty or non-numeric when read back.
     */
    private String continuedNum;

    private String continuedNumAmount;

    private String continuedWeight;

    private String continuedWeightAmount;

    private String firstNum;

    private String firstNumAmount;

    private String firstWeight;

    private String firstWeightAmount;

    /**
     * A String here, whereas PostageCityFreesBean keeps its id and postageId as int; converting
     * between the two is left to callers.
     */
    private String id;

    /**
     * independentStatus is a string flag, not a boolean. Tests on it must compare strings, and a
     * null value is distinct from every flag value.
     */
    private String independentStatus;

    /**
     * isFree is an int flag (the freight list compares it with 1 and 2).
     */
    private int isFree;

    private String name;

    /**
     * The same field name appears in both nested rule beans, each holding its own copy, and
     * nothing keeps them in step with this one.
     */
    private String specificAreasName;

    /**
     * Starts null, not empty, so readers must guard against null before iterating; the same holds
     * for the two lists below.
     */
    private List<PostageCityFreesBean> postageCityFrees;

    /**
     * Each element carries its own thresholds, amounts and city list, separate from the outer
     * first and continued fields; nothing in this class relates them.
     */
    private List<ShopPostageNumListResultsBean> shopPostageNumListResults;

    /**
     * Weight-based counterpart of the previous list, with the same null default and the same
     * reference sharing.
     */
    private List<ShopPostageWeightListResultsBean> shopPostageWeightListResults;

    public String getChargingWay() {
        return chargingWay;
    }

    public void setChargingWay(String chargingWay) {
        this.chargingWay = chargingWay;
    }

    public String getContinuedNum() {
        return continuedNum;
    }

    public void setContinuedNum(String continuedNum) {
        this.continuedNum = continuedNum;
    }

    public String getContinuedNumAmount() {
        return continuedNumAmount;
    }

    public void setContinuedNumAmount(String continuedNumAmount) {
        this.continuedNumAmount = continuedNumAmount;
    }

    public String getContinuedWeight() {
        return continuedWeight;
    }

    public void setContinuedWeight(String continuedWeight) {
        this.continuedWeight = continuedWeight;
    }

    public String getContinuedWeightAmount() {
        return continuedWeightAmount;
    }

    public void setContinuedWeightAmount(String continuedWeightAmount) {
        this.continuedWeightAmount = continuedWeightAmount;
    }

    public String getFirstNum() {
        return firstNum;
    }

    public void setFirstNum(String firstNum) {
        this.firstNum = firstNum;
    }

    public String getFirstNumAmount() {
        return firstNumAmount;
    }

    public void setFirstNumAmount(String firstNumAmount) {
        this.firstNumAmount = firstNumAmount;
    }

    public String getFirstWeight() {
        return firstWeight;
    }

    public void setFirstWeight(String firstWeight) {
        this.firstWeight = firstWeight;
    }

    public String getFirstWeightAmount() {
        return firstWeightAmount;
    }

    public void setFirstWeightAmount(String firstWeightAmount) {
        this.firstWeightAmount = firstWeightAmount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIndependentStatus() {
        return independentStatus;
    }

    public void setIndependentStatus(String independentStatus) {
        this.independentStatus = independentStatus;
    }

    /**
     * Returns 0 when the setter was never called, because an int field defaults to 0 rather than
     * null.
     */
    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpecificAreasName() {
        return specificAreasName;
    }

    public void setSpecificAreasName(String specificAreasName) {
        this.specificAreasName = specificAreasName;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through it changes this
     * object.
     */
    public List<PostageCityFreesBean> getPostageCityFrees() {
        return postageCityFrees;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * here.
     */
    public void setPostageCityFrees(List<PostageCityFreesBean> postageCityFrees) {
        this.postageCityFrees = postageCityFrees;
    }

    public List<ShopPostageNumListResultsBean> getShopPostageNumListResults() {
        return shopPostageNumListResults;
    }

    /**
     * Stores the reference as setPostageCityFrees does; the caller and this object then share one
     * list.
     */
    public void setShopPostageNumListResults(List<ShopPostageNumListResultsBean> shopPostageNumListResults) {
        this.shopPostageNumListResults = shopPostageNumListResults;
    }

    public List<ShopPostageWeightListResultsBean> getShopPostageWeightListResults() {
        return shopPostageWeightListResults;
    }

    /**
     * Stores the reference as setPostageCityFrees does; the caller and this object then share one
     * list.
     */
    public void setShopPostageWeightListResults(List<ShopPostageWeightListResultsBean> shopPostageWeightListResults) {
        this.shopPostageWeightListResults = shopPostageWeightListResults;
    }

    @Override
    public String toString() {
        // Joins every field into one line. Some values are wrapped in single quotes and others are
        // not, so the text suits logs, not parsing back. A null list prints as null. None of the
        // three nested bean types overrides toString, so each element shows Object's default
        // class-name-and-hash form.
        return "FreDeaDto{" +
                "chargingWay=" + chargingWay +
                ", continuedNum=" + continuedNum +
                ", continuedNumAmount=" + continuedNumAmount +
                ", continuedWeight=" + continuedWeight +
                ", continuedWeightAmount='" + continuedWeightAmount + '\'' +
                ", firstNum=" + firstNum +
                ", firstNumAmount=" + firstNumAmount +
                ", firstWeight='" + firstWeight + '\'' +
                ", firstWeightAmount=" + firstWeightAmount +
                ", id=" + id +
                ", independentStatus=" + independentStatus +
                ", isFree=" + isFree +
                ", name='" + name + '\'' +
                ", specificAreasName='" + specificAreasName + '\'' +
                ", postageCityFrees=" + postageCityFrees +
                ", shopPostageNumListResults=" + shopPostageNumListResults +
                ", shopPostageWeightListResults=" + shopPostageWeightListResults +
                '}';
    }

    /**
     * Ties one province and city pair to the outer record through postageId. Unlike the other
     * nested city beans, its id and postageId are int, so they read 0 rather than null when unset.
     */
    public static class PostageCityFreesBean implements Serializable{
        private String city;

        private String cityId;

        /**
         * Kept as raw text; no date format is parsed or checked here.
         */
        private String createTime;

        private int id;

        private int postageId;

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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * An unset id returns 0, which cannot be told apart from a stored 0.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Like getId, returns 0 when never set.
         */
        public int getPostageId() {
            return postageId;
        }

        public void setPostageId(int postageId) {
            this.postageId = postageId;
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
    }

    /**
     * Describes one area-specific count rule with its own first and continued counts and amounts,
     * an area name, and the cities it covers in postageCityNums. Its amount fields drop the Num of
     * the outer class's names (firstAmount versus firstNumAmount), and no method here copies
     * values between the two.
     */
    public static class ShopPostageNumListResultsBean implements Serializable{
        private String continuedAmount;

        private String continuedNum;

        private String firstAmount;

        private String firstNum;

        private String id;

        private String specificAreasName;

        /**
         * Null until set, and stored and returned by reference like the outer lists.
         */
        private List<PostageCityNumsBean> postageCityNums;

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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSpecificAreasName() {
            return specificAreasName;
        }

        public void setSpecificAreasName(String specificAreasName) {
            this.specificAreasName = specificAreasName;
        }

        /**
         * Returns the live list, or null when it was never set.
         */
        public List<PostageCityNumsBean> getPostageCityNums() {
            return postageCityNums;
        }

        public void setPostageCityNums(List<PostageCityNumsBean> postageCityNums) {
            this.postageCityNums = postageCityNums;
        }

        /**
         * Links a province and city to its rule through postageNumId, a String, whereas
         * PostageCityFreesBean holds an int postageId.
         */
        public static class PostageCityNumsBean implements Serializable{
            private String city;

            private String cityId;

            private String createTime;

            private String id;

            private String postageNumId;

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

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPostageNumId() {
                return postageNumId;
            }

            public void setPostageNumId(String postageNumId) {
                this.postageNumId = postageNumId;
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
        }
    }

    /**
     * Mirrors ShopPostageNumListResultsBean field for field, with weight in place of count. The
     * weights stay strings, so units and decimals are whatever the writer supplied.
     */
    public static class ShopPostageWeightListResultsBean implements Serializable{
        private String continuedAmount;

        private String continuedWeight;

        private String firstAmount;

        private String firstWeight;

        private String id;

        private String specificAreasName;

        private List<PostageCityWeightsBean> postageCityWeights;

        public String getContinuedAmount() {
            return continuedAmount;
        }

        public void setContinuedAmount(String continuedAmount) {
            this.continuedAmount = continuedAmount;
        }

        public String getContinuedWeight() {
            return continuedWeight;
        }

        public void setContinuedWeight(String continuedWeight) {
            this.continuedWeight = continuedWeight;
        }

        public String getFirstAmount() {
            return firstAmount;
        }

        public void setFirstAmount(String firstAmount) {
            this.firstAmount = firstAmount;
        }

        public String getFirstWeight() {
            return firstWeight;
        }

        public void setFirstWeight(String firstWeight) {
            this.firstWeight = firstWeight;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSpecificAreasName() {
            return specificAreasName;
        }

        public void setSpecificAreasName(String specificAreasName) {
            this.specificAreasName = specificAreasName;
        }

        /**
         * Returns the live list, or null when it was never set.
         */
        public List<PostageCityWeightsBean> getPostageCityWeights() {
            return postageCityWeights;
        }

        public void setPostageCityWeights(List<PostageCityWeightsBean> postageCityWeights) {
            this.postageCityWeights = postageCityWeights;
        }

        /**
         * Same shape as PostageCityNumsBean, with postageWeightId in place of postageNumId; all
         * ids stay strings.
         */
        public static class PostageCityWeightsBean implements Serializable{
            private String city;

            private String cityId;

            private String createTime;

            private String id;

            private String postageWeightId;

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

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPostageWeightId() {
                return postageWeightId;
            }

            public void setPostageWeightId(String postageWeightId) {
                this.postageWeightId = postageWeightId;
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
        }
    }
}
