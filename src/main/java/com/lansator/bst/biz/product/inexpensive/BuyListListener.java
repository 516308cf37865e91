/*
 * Single-method callback that hands over one chosen ProductStarInfo.BuyListEntity.
 */
package com.lansator.bst.biz.product.inexpensive;

import com.lansator.bst.model.product.star.ProductStarInfo;

/**
 * 购买列表选中一项
 */
public interface BuyListListener {
    void onItemSelected(ProductStarInfo.BuyListEntity item);
}
