/*
 * DAO for promotion rows, bound to the shared database helper and the Promotion entity.
 */
package com.lansator.sportsapp.database;

import android.content.Context;

import com.ab.db.orm.dao.AbDBDaoImpl;
import com.lansator.sportsapp.model.Promotion;

public class PromotionDao extends  AbDBDaoImpl<Promotion>{
    public PromotionDao(Context context) {
        super(new BstDbHelper(context),Promotion.class);
    }
}
