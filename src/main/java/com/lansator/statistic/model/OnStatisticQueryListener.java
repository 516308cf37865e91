/*
 * Callback that receives the statistic rows a query found.
 */
package com.lansator.statistic.model;

import java.util.List;

/**
 * 统计数据查询结果（主线程回调；查询失败时为空列表）
 */
public interface OnStatisticQueryListener {
    void onQueryResult(List<StatisticDataEntity> statisticDataEntities);
}
