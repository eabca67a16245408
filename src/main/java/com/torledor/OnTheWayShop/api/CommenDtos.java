/*
 * Holds a comment count, a score and a list of activity entries as a plain bean with getters and
 * setters; the nested entry type keeps each activity's condition and discount values as strings.
 */
package com.torledor.OnTheWayShop.api;

import java.util.List;

public class CommenDtos {


    /**
     * Primitive, so it reads 0 until set.
     */
    private int evaluateNumber;
    /**
     * Stored as a float, so a score such as 4.7 is kept as the nearest float value, not exactly.
     */
    private float commentScore;
    /**
     * Stays null until set; the getter returns this same list, not a copy.
     */
    private List<MeetActivityNameBean> meetActivityName;

    public int getEvaluateNumber() {
        return evaluateNumber;
    }

    public void setEvaluateNumber(int evaluateNumber) {
        this.evaluateNumber = evaluateNumber;
    }

    public float getCommentScore() {
        return commentScore;
    }

    public void setCommentScore(float commentScore) {
        this.commentScore = commentScore;
    }

    public List<MeetActivityNameBean> getMeetActivityName() {
        return meetActivityName;
    }

    public void setMeetActivityName(List<MeetActivityNameBean> meetActivityName) {
        this.meetActivityName = meetActivityName;
    }

    /**
     * Static, so entries are built without an enclosing CommenDtos.
     */
    public static class MeetActivityNameBean {

        /**
         * All five values stay strings and are never parsed here, so callers doing arithmetic must
         * handle null or non-numeric text.
         */
        private String conditionNum;
        private String conditionPrice;
        private String discount;
        private String discountPrice;
        private String type;

        public String getConditionNum() {
            return conditionNum;
        }

        public void setConditionNum(String conditionNum) {
            this.conditionNum = conditionNum;
        }

        public String getConditionPrice() {
            return conditionPrice;
        }

        public void setConditionPrice(String conditionPrice) {
            this.conditionPrice = conditionPrice;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
