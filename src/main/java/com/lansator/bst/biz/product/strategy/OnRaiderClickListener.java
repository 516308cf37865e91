/*
 * Callback contract a strategy list uses to report which raider entry the user tapped.
 */
package com.lansator.bst.biz.product.strategy;

import com.lansator.bst.model.product.StrategyInfo;

/**
 * 攻略条目点击
 */
public interface OnRaiderClickListener {
    void onRaiderClick(StrategyInfo.RaidersEntity raider);
}
