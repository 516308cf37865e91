package com.lansator.sportsapp.model;

/**
 * 数据页指标列表的一行
 */
public class DataIndexModel {
}
