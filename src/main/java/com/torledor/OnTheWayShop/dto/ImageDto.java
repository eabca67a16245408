/*
 * Pairs an image URL with a checked flag. The one-argument constructor sets only the URL, so
 * checked starts false, as any new boolean field does.
 */
package com.torledor.OnTheWayShop.dto;

public class ImageDto {
    private String imageUrl;
    private boolean checked;

    public ImageDto() {
    }

    public ImageDto(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
