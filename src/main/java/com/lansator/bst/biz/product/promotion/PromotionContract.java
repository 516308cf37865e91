/*
 * A single-callback contract through which ExpertPresenter.loadGroupDetail hands a user's group
 * detail to a page.
 */
package com.lansator.bst.biz.product.promotion;

import com.lansator.bst.model.product.GroupDetail;

/**
 * What a package page receives from ExpertPresenter.
 */
public interface PromotionContract {

    interface PromotionListener {
        void onGroupDetailLoaded(boolean success, String msg, GroupDetail groupDetail);
    }
}
