package com.torledor.OnTheWayShop.dto;

public class AutonumberDto {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
