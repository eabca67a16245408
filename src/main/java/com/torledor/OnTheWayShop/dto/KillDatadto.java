package com.torledor.OnTheWayShop.dto;

// same shopActivitySetting.json reply, with a selection flag
public class KillDatadto extends SignKillDescDto {
    private boolean check;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
