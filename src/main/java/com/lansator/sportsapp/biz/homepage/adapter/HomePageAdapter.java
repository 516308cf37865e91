/*
 * Builds the home page feed by pairing each HomePageData row class with its binder and then
 * filling the list from a HomePageData snapshot. bindData asks the snapshot for its row list,
 * passing the enabled flag, and hands that list to updateItems. Calling setEnabled refreshes
 * nothing by itself; it only shapes the list produced by the next bindData call.
 */
package com.lansator.sportsapp.biz.homepage.adapter;

import android.content.Context;

import com.lansator.sportsapp.adapter.base.MultiTypeAdapter;
import com.lansator.sportsapp.biz.homepage.viewBinder.BannerViewBinder;
import com.lansator.sportsapp.biz.homepage.viewBinder.CrazyGuessViewBinder;
import com.lansator.sportsapp.biz.homepage.viewBinder.GoldKingTitleViewBinder;
import com.lansator.sportsapp.biz.homepage.viewBinder.GoldPicThreeColumnViewBinder;
import com.lansator.sportsapp.biz.homepage.viewBinder.GoldThreeColumnViewBinder;
import com.lansator.sportsapp.biz.homepage.viewBinder.GoldTwoColumnViewBinder;
import com.lansator.sportsapp.biz.homepage.viewBinder.HomeTitleViewBinder;
import com.lansator.sportsapp.biz.homepage.viewBinder.HotMatchViewBinder;
import com.lansator.sportsapp.biz.homepage.viewBinder.KingHorizontalViewBinder;
import com.lansator.sportsapp.biz.homepage.viewBinder.KingVerticalViewBinder;
import com.lansator.sportsapp.biz.homepage.viewBinder.LiveViewBinder;
import com.lansator.sportsapp.biz.homepage.viewBinder.MoreExpertViewBinder;
import com.lansator.sportsapp.biz.homepage.viewBinder.NewModulesViewBinder;
import com.lansator.sportsapp.biz.homepage.viewBinder.NewsViewBinder;
import com.lansator.sportsapp.biz.homepage.viewBinder.ScrollTJViewBinder;
import com.lansator.sportsapp.biz.homepage.viewBinder.SpaceViewBinder;
import com.lansator.sportsapp.model.home.HomePageData;

public class HomePageAdapter extends MultiTypeAdapter {

    /**
     * Starts as true and is forwarded unchanged to HomePageData.getList, which decides what the
     * flag changes in the row list.
     */
    private boolean enabled = true;

    /**
     * The binders for the spacer, scroll, module and more-expert rows are built without a context;
     * all the others receive the one passed in here.
     */
    public HomePageAdapter(Context context) {
        register(HomePageData.BannerWrapper.class, new BannerViewBinder(context));
        register(HomePageData.Space.class, new SpaceViewBinder());
        register(HomePageData.MatchesWrapper.class, new HotMatchViewBinder(context));
        register(HomePageData.ChatRoomWrapper.class, new LiveViewBinder(context));
        register(HomePageData.ScrollTJWrapper.class, new ScrollTJViewBinder());
        register(HomePageData.ModulesWrapper.class, new NewModulesViewBinder());
        register(HomePageData.NewsBean.class, new NewsViewBinder(context));
        register(HomePageData.HomePageTitle.class, new HomeTitleViewBinder(context));
        register(HomePageData.CrazyGuessWrapper.class, new CrazyGuessViewBinder(context));

        register(HomePageData.TwoColumnGolds.class, new GoldTwoColumnViewBinder(context));
        register(HomePageData.ThreeColumnGolds.class, new GoldThreeColumnViewBinder(context));

        register(HomePageData.VerticalKing.class, new KingVerticalViewBinder(context));
        register(HomePageData.HorizontalKing.class, new KingHorizontalViewBinder(context));
        register(HomePageData.MoreExpert.class, new MoreExpertViewBinder());

        register(HomePageData.GoldKingWrapper.class, new GoldKingTitleViewBinder(context));
        register(HomePageData.PicThreeColumnGolds.class, new GoldPicThreeColumnViewBinder(context));

    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void bindData(HomePageData data) {
        // A null snapshot skips updateItems, so the adapter keeps the rows it already had.
        if (data != null) {
            updateItems(data.getList(enabled));
        }
    }
}
