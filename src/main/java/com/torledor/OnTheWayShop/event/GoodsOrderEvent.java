package com.torledor.OnTheWayShop.event;

/**
 * Posted after a goods order changes; the order lists reload according to the type.
 */
public class GoodsOrderEvent {
    private int type;

    public GoodsOrderEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
