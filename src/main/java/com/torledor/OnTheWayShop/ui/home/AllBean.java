package com.torledor.OnTheWayShop.ui.home;

/**
 * EventBus event: asks an open order detail screen to go on to write off its order (CheckActivity).
 */
public class AllBean {
}
