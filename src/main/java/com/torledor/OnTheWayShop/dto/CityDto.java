/*
 * Holds one province with its list of cities as plain getters and setters. The province's check,
 * open and free flags and each city's check flag start false and are changed only through their
 * setters.
 */
package com.torledor.OnTheWayShop.dto;

import java.util.List;

// read from assets/androidArea.json: provinces, each with its cities; check/open/free are UI state
public class CityDto {
    private String areaId;
    private String areaName;
    /**
     * The province's check flag is not tied to its cities: setting it leaves every CitiesBean's
     * check as it was, and the reverse holds too.
     */
    private boolean check;
    private boolean open;
    private boolean free;
    /**
     * The list is null until set and is returned as the stored reference, so edits through the
     * getter change this province.
     */
    private List<CitiesBean> cities;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public List<CitiesBean> getCities() {
        return cities;
    }

    public void setCities(List<CitiesBean> cities) {
        this.cities = cities;
    }

    /**
     * City entry of id, name and check flag, with no link back to its province.
     */
    public static class CitiesBean {
        private String areaId;
        private String areaName;
        private boolean check;

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
