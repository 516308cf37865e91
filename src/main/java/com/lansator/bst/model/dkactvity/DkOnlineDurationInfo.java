package com.lansator.bst.model.dkactvity;

/**
 * 上报在线时长的结果
 */
public class DkOnlineDurationInfo {
}
