package com.lansator.bst.model.home.user;

/**
 * 现金券列表的一项
 */
public class UserCashModel {
}
