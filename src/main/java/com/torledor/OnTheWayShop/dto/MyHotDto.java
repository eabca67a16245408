/*
 * Pairs a hot string with an isCheck flag that starts false. Its accessors isCheck() and
 * setCheck() expose a property named check under JavaBeans naming.
 */
package com.torledor.OnTheWayShop.dto;

public class MyHotDto {
    private String hot;
    //是否选中
    private boolean isCheck;

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
