package com.lansator.bst.model.login;

/**
 * 绑定彩票店的结果
 */
public class ShopBindModel {
}
