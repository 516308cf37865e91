package com.lansator.bst.model.cart;

/**
 * 购物车里的一个商品
 */
public class ShopCartProductItem {
}
