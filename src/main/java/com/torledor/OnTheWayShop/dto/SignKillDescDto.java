/*
 * Holds id, name and activityId as strings. id and activityId are separate fields, so setting one
 * never changes the other.
 */
package com.torledor.OnTheWayShop.dto;

public class SignKillDescDto {
    private String id;
    private String name;
    private String activityId;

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

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }
}
