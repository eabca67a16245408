/*
 * Holds a domain and a token, both strings, through plain getters and setters with no checks.
 */
package com.torledor.OnTheWayShop.dto;

public class QNYDto {
    private String domain;
    private String token;

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
