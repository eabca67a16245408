package com.torledor.OnTheWayShop.event;

/**
 * Posted after an order is handled; the home page reloads its orders.
 */
public class HomeEvent {
}
