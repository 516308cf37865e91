package com.lansator.bst.model.product;

/**
 * 推介产品列表
 */
public class ProductListModel {
}
