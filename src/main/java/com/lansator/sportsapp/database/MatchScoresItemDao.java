/*
 * DAO for match score rows, bound to the shared database helper and the MatchScoresItem entity.
 */
package com.lansator.sportsapp.database;

import android.content.Context;

import com.ab.db.orm.dao.AbDBDaoImpl;
import com.lansator.sportsapp.model.MatchScoresItem;

public class MatchScoresItemDao extends  AbDBDaoImpl<MatchScoresItem>{
    public MatchScoresItemDao(Context context) {
        super(new BstDbHelper(context),MatchScoresItem.class);
    }
}
