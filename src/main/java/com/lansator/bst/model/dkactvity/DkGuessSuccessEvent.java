package com.lansator.bst.model.dkactvity;

/**
 * 事件：在直播间竞猜成功。
 */
public class DkGuessSuccessEvent {
}
