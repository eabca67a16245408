package com.torledor.OnTheWayShop.dto;

// shopQualificationList.json reply; QualificationDto and StatusDto read the same one
public class ZizhiDto {
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
