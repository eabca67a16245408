/*
 * Carries the four text parts of a share (title, description, link and logo), each stored and
 * returned unchanged through plain getters and setters.
 */
package com.torledor.OnTheWayShop.dto;

// couponShare.json reply; ShareMessageDto reads the same one
public class ShareCouponDto {
    private String title;
    private String describe;
    /**
     * Link and logo are plain strings, and nothing here checks that they are valid URLs.
     */
    private String link;
    private String logo;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
