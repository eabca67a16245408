/*
 * Pairs an int image value with a text title. The no-argument constructor leaves image at 0 and
 * title null, while the two-argument one sets both at once.
 */
package com.torledor.OnTheWayShop.dto;

public class MenuItem {
    private int image;
    private String title;

    public MenuItem() {
    }

    public MenuItem(int image, String title) {
        this.image = image;
        this.title = title;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
