/*
 * Stores news items locally together with their read time and an up/down vote state. A lazily
 * created singleton keeps one static DAO, and each method opens the database, runs one DAO call
 * and closes it. save replaces any row with the same mid, insert stamps the current time, and
 * deleteExpired uses that stamp to drop items older than 48 hours.
 */
package com.lansator.sportsapp.database;

import android.content.Context;

import com.ab.util.AbStrUtil;
import com.lansator.sportsapp.model.NewsItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Description：新闻详情manager
 *
 */
public class NewsItemManager {
    private static NewsItemManager instance;
    private static NewsItemDao dao;
    private static String tableName = "NewsItem";

    /**
     * Only the first call's context builds the DAO; later calls return the same instance.
     */
    public static NewsItemManager getInstance(Context context) {
        if (null == instance) {
            instance = new NewsItemManager();
            dao = new NewsItemDao(context);
        }
        return instance;
    }

    /**
     * 删除全部
     */
    public void clearAll() {
        dao.startWritableDatabase(false);
        dao.deleteAll();
        dao.closeDatabase(false);
    }

    /**
     * 根据mid删除一条
     */
    public void deleteByMid(int mid) {
        dao.startWritableDatabase(false);
        // Item ids are stored in the mid column, so this removes every row whose mid equals the
        // given id.
        dao.delete(" mid=?", new String[]{String.valueOf(mid)});
        dao.closeDatabase(false);
    }

    /**
     * 插入一条数据，已存在则先删除
     */
    public void save(NewsItem item) {
        // Both branches end in insert, so the stored row always gets a fresh read time; an
        // existing row is removed first so only one row per mid remains.
        if (!exists(item.getId())) {
            insert(item);
        } else {
            deleteByMid(item.getId());
            insert(item);
        }
    }

    /**
     * 插入一条数据
     */
    public void insert(NewsItem item) {
        // The stamp uses the same pattern deleteExpired parses; insertAll and updateAll write
        // items without setting it.
        item.setReadTimeStr(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        dao.startWritableDatabase(false);
        dao.insert(item);
        dao.closeDatabase(false);
    }

    /**
     * 更新一条数据
     */
    public void update(NewsItem item) {
        dao.startWritableDatabase(false);
        dao.update(item);
        dao.closeDatabase(false);
    }

    /**
     * 插入全部
     */
    public void insertAll(List<NewsItem> list) {
        dao.startWritableDatabase(false);
        dao.insertList(list);
        dao.closeDatabase(false);
    }

    /**
     * 查询全部
     */
    public List<NewsItem> queryAll() {
        dao.startReadableDatabase(false);
        List<NewsItem> list = dao.queryList(null, null, null, null, null, null, null);
        dao.closeDatabase(false);
        return list;
    }

    /**
     * 更新列表
     */
    public void updateAll(List<NewsItem> list) {
        dao.startWritableDatabase(false);
        dao.updateList(list);
        dao.closeDatabase(false);
    }

    /**
     * 是否存在
     */
    public boolean exists(int mid) {
        dao.startReadableDatabase(false);
        // Same mid column that deleteByMid and getHadCaiOrZan filter on.
        String sql = "select * from " + tableName + " where mid = ?";
        boolean flag = dao.isExist(sql, new String[]{String.valueOf(mid)});
        dao.closeDatabase(false);
        return flag;
    }

    /**
     * 获取新闻是否被踩和赞过，没有记录时返回2
     */
    public int getHadCaiOrZan(int mid) {
        // Default returned when no row for this mid is stored.
        int hadCaidOrZan = 2;
        dao.startReadableDatabase(false);
        List<NewsItem> list = dao.queryList(" mid = ?", new String[]{String.valueOf(mid)});
        if (null != list && list.size() > 0) {

            // Only the first matching row is read; save keeps at most one row per mid.
            hadCaidOrZan = list.get(0).getHadCaiOrZan();

        }
        dao.closeDatabase(false);
        return hadCaidOrZan;


    }

    /**
     * 删除过期的缓存 ,48小时删除
     */
    public void deleteExpired() {

        List<NewsItem> list = queryAll();

        // 172,800,000 ms, that is 48 hours.
        long twoDay = 2*24*3600*1000;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        for (NewsItem item : list) {
            Date lastSaveTime = null;
            try {
                // Items without a read time are never expired here.
                if(!AbStrUtil.isEmpty(item.getReadTimeStr())){
                    lastSaveTime = sdf.parse(item.getReadTimeStr());
                    // An item stamped 50 hours ago gives a cutoff two hours in the past, so it is
                    // deleted; one stamped 10 hours ago stays.
                    if(new Date(lastSaveTime.getTime()+twoDay).before(new Date())){
                        deleteByMid(item.getId());
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 关闭数据库
     */
    public void close() {
        // Closes the DAO's database outside the usual open-run-close pattern of the other methods.
        dao.closeDatabase(false);
    }


}
