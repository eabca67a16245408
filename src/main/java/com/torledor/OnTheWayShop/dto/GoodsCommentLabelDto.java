/*
 * Holds one comment label: an id, a name, a choose flag that starts false and nums kept as text,
 * all set and read through plain accessors without checks.
 */
package com.torledor.OnTheWayShop.dto;

public class GoodsCommentLabelDto {
    private String id;
    private String name;
    private boolean choose;
    private String nums;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }
}
