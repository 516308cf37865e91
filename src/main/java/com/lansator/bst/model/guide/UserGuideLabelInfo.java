package com.lansator.bst.model.guide;

/**
 * 新手引导的标签
 */
public class UserGuideLabelInfo {
}
