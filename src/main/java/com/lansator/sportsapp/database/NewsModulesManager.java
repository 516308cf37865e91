/*
 * Persists NewsModules entries with a list position and a selected flag. A lazily created
 * singleton holds a static DAO, and every method opens the database, performs one DAO call and
 * closes it. The two save methods number entries by their index before inserting, and the query
 * methods read them back sorted by that number, optionally filtered on the flag.
 */
package com.lansator.sportsapp.database;

import android.content.Context;

import com.lansator.sportsapp.model.NewsModules;

import java.util.List;

public class NewsModulesManager {
    public static NewsModulesManager instance;
    private static NewsModulesDao dao;

    /**
     * Later calls ignore their context because the DAO is created only once.
     */
    public static NewsModulesManager getInstance(Context context) {
        if (null == instance) {
            instance = new NewsModulesManager();
            dao = new NewsModulesDao(context);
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
    public void insert(NewsModules item) {
        dao.startWritableDatabase(false);
        dao.insert(item);
        dao.closeDatabase(false);
    }

    /**
     * 更新一条数据
     */
    public void update(NewsModules item) {
        dao.startWritableDatabase(false);
        dao.update(item);
        dao.closeDatabase(false);
    }

    /**
     * 插入全部
     */
    public void insertAll(List<NewsModules> list) {
        dao.startWritableDatabase(false);
        dao.insertList(list);
        dao.closeDatabase(false);
    }

    /**
     * 按列表顺序设置排序，标记为选中后插入
     */
    public void saveSelected(List<NewsModules> list) {
        // Entries receive order ids 0 to size − 1 in list order and are all marked selected; an
        // empty list inserts nothing.
        for (int i = 0; i < list.size(); i++) {
            NewsModules item = list.get(i);
            item.setOrderId(i);
            item.setSelected(1);
        }
        // Existing rows are not cleared here; only new rows are inserted.
        insertAll(list);
    }

    /**
     * 按列表顺序设置排序，标记为未选中后插入
     */
    public void saveUnselected(List<NewsModules> list) {
        // Numbering again starts at 0, independent of the selected entries' positions.
        for (int i = 0; i < list.size(); i++) {
            NewsModules item = list.get(i);
            item.setOrderId(i);
            item.setSelected(0);
        }
        insertAll(list);
    }

    /**
     * 查询全部
     */
    public List<NewsModules> queryAll() {
        dao.startReadableDatabase(false);
        // Sorted by orderid so entries come back in the order they were saved.
        List<NewsModules> list = dao.queryList(null, null, null, null, null, "orderid", null);
        dao.closeDatabase(false);
        return list;
    }

    /**
     * 查询选中
     */
    public List<NewsModules> querySelected() {
        dao.startReadableDatabase(false);
        // Only rows saved through saveSelected match this filter.
        List<NewsModules> list = dao.queryList(null, " selected = 1", null, null, null, "orderid", null);
        dao.closeDatabase(false);
        return list;
    }

    /**
     * 查询未选中
     */
    public List<NewsModules> queryUnselected() {
        dao.startReadableDatabase(false);
        // Only rows saved through saveUnselected match this filter.
        List<NewsModules> list = dao.queryList(null, " selected = 0", null, null, null, "orderid", null);
        dao.closeDatabase(false);
        return list;
    }
}
