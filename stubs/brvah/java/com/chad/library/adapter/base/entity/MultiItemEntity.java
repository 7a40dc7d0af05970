// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), androidx flavour: MultiItemEntity.
package com.chad.library.adapter.base.entity;

/**
 * A row of a BaseMultiItemQuickAdapter; its item type picks the layout given to addItemType.
 */
public interface MultiItemEntity {
    int getItemType();
}
