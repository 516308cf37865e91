package com.lansator.bst.biz.message.chat.product;

import com.lansator.bst.model.product.ProductListItem;

/**
 * 产品选择监听
 */
public interface ProductSelectListener {

    /**
     * 产品选择
     *
     * @param item ProductListItem
     */
    void onProductSelected(ProductListItem item);
}
