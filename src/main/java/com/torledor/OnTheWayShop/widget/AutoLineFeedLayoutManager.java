package com.torledor.OnTheWayShop.widget;

/**
 * Wraps items onto new lines as they fill the width: the same layout as FlowLayoutManager.
 */
public class AutoLineFeedLayoutManager extends FlowLayoutManager {
}
