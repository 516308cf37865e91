/*
 * Receives clicks on audio and video entries. onItemClick forwards to onAudioClick unless an
 * implementer overrides it.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

import com.lansator.bst.model.home.column.ColumnListInfo;

/**
 * 音频/视频条目点击；null 表示"更多"
 */
public interface AudioClickListener {

    void onAudioClick(ColumnListInfo.ListEntity listEntity);

    /** 点击条目，与点击音频相同 */
    default void onItemClick(ColumnListInfo.ListEntity listEntity) {
        onAudioClick(listEntity);
    }
}
