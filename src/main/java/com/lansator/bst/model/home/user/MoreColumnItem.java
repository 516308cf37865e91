package com.lansator.bst.model.home.user;

/**
 * 个人页栏目列表末尾的 "更多" 项
 */
public class MoreColumnItem {
}
