package com.torledor.OnTheWayShop.base;

/**
 * The same lazy-loading base as {@link BaseLazyFragment}, used by the main tabs and their children.
 */
public abstract class BaseAxLazyFragment extends BaseLazyFragment {
}
