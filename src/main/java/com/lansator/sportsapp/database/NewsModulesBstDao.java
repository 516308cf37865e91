/*
 * DAO for NewsModulesBst rows, bound to the shared database helper and that entity class.
 */
package com.lansator.sportsapp.database;

import android.content.Context;

import com.ab.db.orm.dao.AbDBDaoImpl;
import com.lansator.sportsapp.model.NewsModulesBst;

public class NewsModulesBstDao extends AbDBDaoImpl<NewsModulesBst>{
    public NewsModulesBstDao(Context context) {
        super(new BstDbHelper(context), NewsModulesBst.class);
    }
}
