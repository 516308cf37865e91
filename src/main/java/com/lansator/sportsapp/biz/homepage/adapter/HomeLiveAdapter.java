/*
 * Feeds the home live strip with chat room, smart live, guess and ball king entries, each class
 * paired with its own binder at construction. Any non-empty item list reports Integer.MAX_VALUE
 * rows, and getItem wraps the position, e.g. 4 items and position 10 give item 2.
 */
package com.lansator.sportsapp.biz.homepage.adapter;

import android.content.Context;

import com.lansator.sportsapp.adapter.base.MultiTypeAdapter;
import com.lansator.sportsapp.biz.homepage.viewBinder.BallKingViewBinder;
import com.lansator.sportsapp.biz.homepage.viewBinder.GuessViewBinder;
import com.lansator.sportsapp.biz.homepage.viewBinder.LiveChildViewBinder;
import com.lansator.sportsapp.biz.homepage.viewBinder.SmartLiveViewBinder;
import com.lansator.sportsapp.model.home.HomePageData;

public class HomeLiveAdapter extends MultiTypeAdapter {

    public HomeLiveAdapter(Context context) {
        register(HomePageData.ChatRoomsBean.class, new LiveChildViewBinder(context));
        register(HomePageData.SmartLiveBean.class, new SmartLiveViewBinder(context));
        register(HomePageData.GuessBean.class, new GuessViewBinder(context));
        register(HomePageData.BallKingBean.class, new BallKingViewBinder(context));
    }

    @Override
    public int getItemCount() {
        // Returning 0 for an empty list keeps getItem from taking a modulo by zero.
        return getItems().size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        return super.getItem(position % getItems().size());
    }
}
