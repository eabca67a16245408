/*
 * Holds one goods attribute with its list of values, each level carrying its own selection flags,
 * as plain getters and setters with no logic.
 */
package com.torledor.OnTheWayShop.dto;

import java.util.List;

// Also the reply type of the other two goodsAttribute.json calls (GoodsAttributeDto, NewGoodsAttributeDto).
public class AttriDto {
    private String attributeId;
    private String attributeName;
    /**
     * The attribute's check flag is independent of its values' flags: setting it changes no entry
     * in goodsSpecificationResults, and the reverse holds too.
     */
    private boolean check;
    /**
     * The list is null until set, and the getter hands back the stored list itself, so edits made
     * through it change this attribute.
     */
    private List<GoodsSpecificationResultsBean> goodsSpecificationResults;

    public String getAttributeId() {
        return attributeId;
    }

    public void setAttributeId(String attributeId) {
        this.attributeId = attributeId;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<GoodsSpecificationResultsBean> getGoodsSpecificationResults() {
        return goodsSpecificationResults;
    }

    public void setGoodsSpecificationResults(List<GoodsSpecificationResultsBean> goodsSpecificationResults) {
        this.goodsSpecificationResults = goodsSpecificationResults;
    }

    /**
     * One attribute value; check and select are two separate booleans, both false until set, so a
     * value can be checked, selected, both or neither.
     */
    public static class GoodsSpecificationResultsBean {
        private String attributeValueId;
        private String attributeValueName;
        private boolean check;
        private boolean select;

        public String getAttributeValueId() {
            return attributeValueId;
        }

        public void setAttributeValueId(String attributeValueId) {
            this.attributeValueId = attributeValueId;
        }

        public String getAttributeValueName() {
            return attributeValueName;
        }

        public void setAttributeValueName(String attributeValueName) {
            this.attributeValueName = attributeValueName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
