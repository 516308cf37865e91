package com.lansator.bst.model.account;

/**
 * 申请退款的结果
 */
public class RefundResult {
}
