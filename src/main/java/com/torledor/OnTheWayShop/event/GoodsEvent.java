package com.torledor.OnTheWayShop.event;

/**
 * Posted after goods change; the goods lists reload according to the type.
 */
public class GoodsEvent {
    private int type;

    public GoodsEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
