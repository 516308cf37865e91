package com.lansator.sportsapp.model;

/**
 * 数据页盘路榜的一行
 */
public class RoadModel {
}
