package com.lansator.bst.model.product.pin;

/**
 * 分享砍价的结果
 */
public class ProductBarginResultInfo {
}
