/*
 * Callbacks for the four tappable areas of the inexpensive-product header row.
 */
package com.lansator.bst.biz.product.inexpensive;

import com.lansator.bst.model.product.star.ProductStarInfo;

public interface HeaderActionListener {

    void onItemClick(ProductStarInfo starInfo);

    void onRemindClick();

    void onChangeClick();

    void onMsgReceiveClick();
}
