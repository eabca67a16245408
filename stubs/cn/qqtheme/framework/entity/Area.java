// Stand-in for AndroidPicker 1.5.x (see picker/WheelPicker.java): an area with its id and name, as
// read from the app's area list (JSON keys areaId and areaName).
package cn.qqtheme.framework.entity;

public class Area {
    private String areaId;
    private String areaName;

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
}
