/*
 * DAO for news item rows, bound to the shared database helper and the NewsItem entity.
 */
package com.lansator.sportsapp.database;

import android.content.Context;

import com.ab.db.orm.dao.AbDBDaoImpl;
import com.lansator.sportsapp.model.NewsItem;

public class NewsItemDao extends  AbDBDaoImpl<NewsItem>{
    public NewsItemDao(Context context) {
        super(new BstDbHelper(context),NewsItem.class);
    }
}
