/*
 * Immutable carrier: all six values are set once in the constructor and only read afterwards, so a
 * receiver gets exactly what the poster passed, nulls included.
 */
package com.torledor.OnTheWayShop.event;

/**
 * The category picked in SelectClassifyActivity, by level: first, second and third, each id and name.
 */
public class SelectClassifyEvent {
    private String categoryId;
    private String categoryName;
    private String secondCategoryId;
    private String secondCategoryName;
    private String threeCategoryId;
    /**
     * Both the field and its getter are spelled threeCategorName, and callers must use that
     * spelling.
     */
    private String threeCategorName;

    /**
     * Arguments go in level order, id before name within each level; all six are Strings, so
     * swapped arguments still compile but carry the wrong values.
     */
    public SelectClassifyEvent(String categoryId, String categoryName, String secondCategoryId,
                               String secondCategoryName, String threeCategoryId, String threeCategorName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.secondCategoryId = secondCategoryId;
        this.secondCategoryName = secondCategoryName;
        this.threeCategoryId = threeCategoryId;
        this.threeCategorName = threeCategorName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getSecondCategoryId() {
        return secondCategoryId;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public String getThreeCategoryId() {
        return threeCategoryId;
    }

    public String getThreeCategorName() {
        return threeCategorName;
    }
}
