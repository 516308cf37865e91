package com.lansator.bst.model.share;

/**
 * 分享回调的结果
 */
public class ShareBackModel {
}
