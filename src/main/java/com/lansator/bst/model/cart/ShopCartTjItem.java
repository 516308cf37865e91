package com.lansator.bst.model.cart;

/**
 * 购物车里的一条推介
 */
public class ShopCartTjItem {
}
