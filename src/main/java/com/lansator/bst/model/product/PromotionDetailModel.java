package com.lansator.bst.model.product;

/**
 * 推介产品的列表 / 详情 / 记录
 */
public class PromotionDetailModel {
}
