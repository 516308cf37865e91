/*
 * Loops NewslistBean entries endlessly for a scrolling news strip bound by KingFlashViewBinder, by
 * reporting a huge count and wrapping positions.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter;

import android.content.Context;

import com.lansator.sportsapp.adapter.base.MultiTypeAdapter;
import com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder.KingFlashViewBinder;
import com.lansator.sportsapp.model.ballKing.BallKingHome;

public class KingFlashAdapter extends MultiTypeAdapter {

    public KingFlashAdapter(Context context) {
        register(BallKingHome.DataBean.NewslistBean.class, new KingFlashViewBinder());
    }

    @Override
    public int getItemCount() {
        // A non-empty list reports Integer.MAX_VALUE so scrolling never reaches an end; getItem
        // folds each position back onto the real list.
        return getItems().size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        int realCount = getItems().size();
        // With 5 news items, position 12 maps to item 2; an empty list maps to 0 instead of taking
        // a modulo by zero.
        position = realCount == 0 ? 0 : position % realCount;
        return super.getItem(position);
    }
}
