/*
 * Lists top players by registering one binder for BallKingHome.TopPlayerList items with the base
 * multi-type adapter.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter;

import android.content.Context;

import com.lansator.sportsapp.adapter.base.MultiTypeAdapter;
import com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder.BallKingViewBinder;
import com.lansator.sportsapp.model.ballKing.BallKingHome;

/**
 * <b>功能描述：</b>球王争霸顶部玩家适配器 <br/>
 */

public class BallKingTopPlayerAdapter extends MultiTypeAdapter {
    /**
     * Items of any other class have no registered binder.
     */
    public BallKingTopPlayerAdapter(Context context) {
        register(BallKingHome.TopPlayerList.class, new BallKingViewBinder(context));
    }
}
