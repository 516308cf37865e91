/*
 * DAO for NewsModules rows, bound to the shared database helper and that entity class.
 */
package com.lansator.sportsapp.database;

import android.content.Context;

import com.ab.db.orm.dao.AbDBDaoImpl;
import com.lansator.sportsapp.model.NewsModules;

public class NewsModulesDao extends AbDBDaoImpl<NewsModules>{
    public NewsModulesDao(Context context) {
        super(new BstDbHelper(context), NewsModules.class);
    }
}
