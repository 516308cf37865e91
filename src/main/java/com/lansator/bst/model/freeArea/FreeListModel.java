package com.lansator.bst.model.freeArea;

/**
 * 免费专区的推介列表
 */
public class FreeListModel {
}
