package com.torledor.OnTheWayShop.event;

/**
 * Posted after services change; the service lists reload according to the type.
 */
public class ServerEvent {
    private int type;

    public ServerEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
