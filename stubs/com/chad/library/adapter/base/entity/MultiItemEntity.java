// Stand-in for the unserved BaseRecyclerViewAdapterHelper (com.chad.library): an item of a
// BaseMultiItemQuickAdapter names its view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    int getItemType();
}
