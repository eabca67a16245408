package com.torledor.OnTheWayShop.event;

/**
 * Posted after a rider application is handled; the rider lists reload according to the type.
 */
public class RiderManagerEvent {
    private int type;

    public RiderManagerEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
