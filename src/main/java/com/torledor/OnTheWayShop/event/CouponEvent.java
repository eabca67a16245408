package com.torledor.OnTheWayShop.event;

/**
 * Posted after a coupon is saved; the coupon list reloads.
 */
public class CouponEvent {
}
