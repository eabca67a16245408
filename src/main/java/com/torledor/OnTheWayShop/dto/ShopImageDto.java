/*
 * Wraps a single image string behind a getter and setter.
 */
package com.torledor.OnTheWayShop.dto;

public class ShopImageDto {
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
