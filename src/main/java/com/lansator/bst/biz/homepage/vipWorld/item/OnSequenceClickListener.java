/*
 * Callback through which a column title reports the chosen sequence item.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

import com.lansator.bst.model.vipWorld.VipWorldIndexInfo;

/**
 * 栏目标题上的排序/分类点击
 */
public interface OnSequenceClickListener {
    void onSequenceClick(VipWorldIndexInfo.SequenceItem item);
}
