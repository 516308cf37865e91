/*
 * Lazily opens a greenDAO database by name and hands out one cached session over it. getSession
 * builds the DaoMaster on first use, which opens a DevOpenHelper and its writable database.
 * closeAll tears both down, so the next getSession call reopens everything.
 */
package com.lansator.bst.common.statistics;

import android.content.Context;

import com.lansator.bst.model.common.DaoMaster;
import com.lansator.bst.model.common.DaoSession;

import org.greenrobot.greendao.query.QueryBuilder;

public class DaoManager {
	private static final String TAG = DaoManager.class.getSimpleName();
	private Context appContext;
	
	public void setContext(Context context) {
		this.appContext = context;
	}
	
	private String dbName;// 数据库名字
	private DaoMaster daoMaster;
	private DaoMaster.DevOpenHelper dbHelper;

	private DaoSession daoSession;
	
	public DaoManager(Context context, String dbName) {
		// Keeps the application context rather than the one passed in, so the manager does not
		// hold on to an activity.
		this.appContext = context.getApplicationContext();
		this.dbName = dbName;
	}

	public DaoMaster getDaoMaster() {
		if (daoMaster == null) {
			// The null third argument means no custom cursor factory is used.
			dbHelper = new DaoMaster.DevOpenHelper(
					appContext, dbName, null);
			daoMaster = new DaoMaster(dbHelper.getWritableDatabase());
		}

		
		return daoMaster;
	}

	public DaoSession getSession() {
		if (daoSession == null) {
			if (daoMaster == null) {
				daoMaster = getDaoMaster();
			}
			// A session created here is reused by every later call until clearSession drops it.
			daoSession = daoMaster.newSession();
		}
		return daoSession;
	}

	public void enableSqlLogging() {
		// These are static flags on QueryBuilder, so logging is switched on for every query
		// builder in the process, not only for this database.
		QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
	}
	/**
	 * Closes helper when was initialized.
	 * Closes session when was used before.
	 */
	public void closeAll(){
		closeHelper();
		clearSession();
	}
	
	/**
	 * Closes {@link DaoMaster.DevOpenHelper} when was initialized.
	 */
	public void closeHelper(){
		if(null != dbHelper){
			dbHelper.close();
			dbHelper = null;
			// Clearing daoMaster too makes the next getDaoMaster call open a fresh helper instead
			// of returning a master bound to a closed database.
			daoMaster = null;
		}
	}
	
	
	/**
	 * Clears {@link DaoSession} when was used before.
	 *
	 */
	public void clearSession(){
		if(null != daoSession){
			daoSession.clear();
			daoSession = null;
		}
	}
}
