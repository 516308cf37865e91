/*
 * Caches match score rows locally and prunes them by age. A lazily created singleton holds one
 * static DAO, and every public method opens the database, runs one DAO call and closes it again.
 * Rows inserted one at a time get a match time string, which deleteExpired parses to drop rows
 * older than 48 hours.
 */
package com.lansator.sportsapp.database;

import android.content.Context;

import com.ab.util.AbStrUtil;
import com.lansator.sportsapp.model.MatchScoresItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Description：比分manager
 *
 */
public class MatchScoresManager {
    /**
     * Created on the first getInstance call; later calls return it unchanged.
     */
    public static MatchScoresManager instance;
    private static MatchScoresItemDao dao;
    private static final String tableName = "MatchScoresItem";

    /**
     * The DAO is built only with the context from the first call; contexts passed later are
     * ignored.
     */
    public static MatchScoresManager getInstance(Context context) {
        if (null == instance) {
            instance = new MatchScoresManager();
            dao = new MatchScoresItemDao(context);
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
     * 根据MatchId删除一条
     */
    public void deleteByMatchId(int MatchId) {
        dao.startWritableDatabase(false);
        dao.delete("MatchId=?", new String[]{String.valueOf(MatchId)});
        dao.closeDatabase(false);
    }

    /**
     * 插入一条数据
     */
    public void insert(MatchScoresItem item) {
        // Fills the match time string before writing, because deleteExpired reads it to judge age;
        // insertAll and update do not do this.
        item.setMatchTimeStr();
        dao.startWritableDatabase(false);
        dao.insert(item);
        dao.closeDatabase(false);
    }

    /**
     * 更新一条数据
     */
    public void update(MatchScoresItem item) {
        dao.startWritableDatabase(false);
        dao.update(item);
        dao.closeDatabase(false);
    }

    /**
     * 插入全部
     */
    public void insertAll(List<MatchScoresItem> list) {
        dao.startWritableDatabase(false);
        dao.insertList(list);
        dao.closeDatabase(false);
    }

    /**
     * 查询全部
     */
    public List<MatchScoresItem> queryAll() {
        dao.startReadableDatabase(false);
        List<MatchScoresItem> list = dao.queryList(null, null, null, null, null, null, null);
        dao.closeDatabase(false);
        return list;
    }

    /**
     * 是否存在
     */
    public boolean exists(long mid) {
        dao.startReadableDatabase(false);
        // Matches on the MatchId column, the same column deleteByMatchId uses.
        String sql = "select * from " + tableName + " where MatchId = ?";
        boolean flag = dao.isExist(sql, new String[]{String.valueOf(mid)});
        dao.closeDatabase(false);
        return flag;
    }

    /**
     * 删除过期的缓存 ,48小时删除
     */
    public void deleteExpired() {

        // Reads the full table first, then deletes rows one by one, each deletion opening and
        // closing the database on its own.
        List<MatchScoresItem> list = queryAll();

        // 2 × 24 × 3600 × 1000 = 172,800,000 ms, which fits in an int before widening to long.
        long twoDay = 2*24*3600*1000;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        for (MatchScoresItem item : list) {
            Date lastSaveTime = null;
            try {
                // Rows with an empty time string are kept, since there is no time to compare.
                if(!AbStrUtil.isEmpty(item.getMatchTimeStr())){
                    lastSaveTime = sdf.parse(item.getMatchTimeStr());
                    // A row stamped 49 hours ago has its 48-hour mark one hour in the past, so it
                    // is deleted; one stamped 47 hours ago is kept.
                    if(new Date(lastSaveTime.getTime()+twoDay).before(new Date())){
                        deleteByMatchId((int) item.getMatchId());
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

}
