/*
 * Stores and reads promotion entries through a lazily created singleton with one static DAO. Each
 * method opens the database, performs a single insert, update, delete or full query, and closes it
 * again.
 */
package com.lansator.sportsapp.database;

import android.content.Context;

import com.lansator.sportsapp.model.Promotion;

import java.util.List;

public class PromotionManager {
    public static PromotionManager instance;
    private static PromotionDao dao;

    /**
     * The DAO is built from the first caller's context and reused afterwards.
     */
    public static PromotionManager getInstance(Context context) {
        if (null == instance) {
            instance = new PromotionManager();
            dao = new PromotionDao(context);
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
     * 根据id删除一条
     */
    public void deleteById(int id) {
        dao.startWritableDatabase(false);
        dao.delete(id);
        dao.closeDatabase(false);
    }

    /**
     * 插入一条数据
     */
    public void insert(Promotion item) {
        dao.startWritableDatabase(false);
        dao.insert(item);
        dao.closeDatabase(false);
    }

    /**
     * 更新一条数据
     */
    public void update(Promotion item) {
        dao.startWritableDatabase(false);
        dao.update(item);
        dao.closeDatabase(false);
    }

    /**
     * 查询全部
     */
    public List<Promotion> queryAll() {
        dao.startReadableDatabase(false);
        // Returns every stored promotion with no filter or explicit ordering.
        List<Promotion> list = dao.queryList(null, null, null, null, null, null, null);
        dao.closeDatabase(false);
        return list;
    }
}
