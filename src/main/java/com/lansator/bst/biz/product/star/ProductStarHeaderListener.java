package com.lansator.bst.biz.product.star;

import com.lansator.bst.model.product.NewBstProductDetail;
import com.lansator.bst.model.product.star.ProductStarInfo;

/**
 * <p>
 * 高手推荐头部监听事件
 */
public interface ProductStarHeaderListener {
    /**
     * 价格点击
     * @param info 高手对象
     */
    void onPriceClick(ProductStarInfo info);

    /**
     * 套餐购买点击
     */
    void onGroupBuyClick(NewBstProductDetail.GroupListItem item);

    /**
     * 推荐提醒点击
     */
    void onRemindClick();

    /**
     * 关注按钮点击
     */
    void onAttentionClick();

    /**
     * 消息接收按钮点击
     * @param info 高手对象
     */
    void onMsgReceiveClick(ProductStarInfo info);
}
