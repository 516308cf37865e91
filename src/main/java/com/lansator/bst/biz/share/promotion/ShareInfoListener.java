/*
 * Receives the share code, the rule text and the ShareModel once promotion info has loaded.
 */
package com.lansator.bst.biz.share.promotion;

import com.lansator.bst.model.share.ShareModel;

/**
 * 推广信息加载完成：分享码、规则和分享内容
 */
public interface ShareInfoListener {
    void onShareInfoLoaded(String shareCode, String rule, ShareModel model);
}
