package com.lansator.bst.model.freeArea;

/**
 * 免费专区专家主页的文章
 */
public class FreeBallUserHomeModel {
}
