// Stand-in for BaseRecyclerViewAdapterHelper 2.x's interface (only the called members).
package com.chad.library.adapter.base.entity;

/**
 * An adapter item that tells the multi-item adapter which layout type it uses.
 */
public interface MultiItemEntity {
    int getItemType();
}
