/*
 * Defines the single SQLite database that every DAO in this package opens, and lists the five
 * entity classes whose tables the helper manages. Every DAO constructor below builds a fresh
 * instance of this helper, so all managers read and write the same database file.
 */
package com.lansator.sportsapp.database;

import android.content.Context;

import com.ab.db.orm.AbDBHelper;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.lansator.sportsapp.model.NewsItem;
import com.lansator.sportsapp.model.NewsModules;
import com.lansator.sportsapp.model.NewsModulesBst;
import com.lansator.sportsapp.model.Promotion;

public class BstDbHelper extends AbDBHelper {
    //数据库名
    private static final String DB_NAME = "bst.db";
    //数据库版本
    private static final int DB_VERSION = 10;
    //数据库管理的实体类
    private static final Class<?>[] MODEL_CLASSES =
            new Class[]{
                    NewsModules.class,
                    NewsModulesBst.class,
                    Promotion.class,
                    MatchScoresItem.class,
                    NewsItem.class
            };

    /**
     * Name, version and entity list are fixed constants, so each caller only supplies the Android
     * context.
     */
    public BstDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION, MODEL_CLASSES);
    }


}
