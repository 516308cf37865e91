/*
 * Turns a numeric page id into a chain of page-switch actions. Each decimal digit picks a tab at
 * one level, and the id with its lower digits zeroed names the fragment for that level. The
 * constructor registers one reusable action per such key. switchToPage decodes the digits, sets
 * each matched action's page index, appends the home action and hands the chain to
 * PageSwitchManager. A single lazily built instance owns the registry.
 */
package com.lansator.bst.common.pageswitch;

import android.os.Bundle;
import android.util.SparseArray;

import com.lansator.bst.biz.dk.DkTabFragment;
import com.lansator.bst.biz.dk.activityList.DkActFragment;
import com.lansator.bst.biz.dk.dkOnline.DkOnlineFragment;
import com.lansator.bst.biz.home.HomeTabFragment;
import com.lansator.bst.biz.home.match.HomeMatchFragment;
import com.lansator.bst.biz.home.match.MatchTabFragment;
import com.lansator.bst.biz.lotteryStore.LotteryStoreFragment;
import com.lansator.bst.biz.product.ProductFragment;
import com.lansator.bst.biz.product.lottery.LotteryProductFragment;
import com.lansator.bst.biz.product.newVip.NewVipFragment;
import com.lansator.bst.biz.product.promotion.NewPromotionProductFragment;
import com.lansator.bst.biz.user.UserIndexFragment;
import com.lansator.sportsapp.biz.homepage.score.ScoreTabFragment;
import com.lansator.sportsapp.biz.promotionpage.RecommendFragment;
import com.lansator.sportsapp.model.SwitchMultiPageAction;
import com.lansator.sportsapp.model.SwitchPageAction;
import com.lansator.sportsapp.service.PageSwitchManager;

/**
 * Des:页面切换路由，根据给定id中每一位的数值确定各级页面的位置，构建切换动作，
 * 最后通过PageSwitchManager发出切换动作
 */
public class PageRouter {
    public static int matchPageBase = 11000;
    public static int scorePageBase = 12000;
    public static int liveScorePageBase = 12400;
    public static int productPageBase = 21100;
    public static int lotteryStorePageBase = 22000;
    public static int dkPageBase = 31000;
    /**
     * Decoded by switchToPage, 21310 gives home index 1, product 0, recommend 2 and
     * lottery-product 0; the sibling ids change only the tens digit, so the last index becomes 1,
     * 2 or 3.
     */
    public static final int LOTTERY_PRODUCT_TAB_FIRST = 21310;
    public static final int LOTTERY_PRODUCT_TAB_SECOND = 21320;
    public static final int LOTTERY_PRODUCT_TAB_THIRD = 21330;
    public static final int LOTTERY_PRODUCT_TAB_FOURTH = 21340;

    private static volatile PageRouter instance;

    private SwitchPageAction homePageAction;

    /**
     * Keys are page ids with their low digits zeroed; the home action is kept apart because every
     * successful switch ends with it.
     */
    private SparseArray<SwitchPageAction> pageActions;

    private PageRouter() {
        pageActions = new SparseArray<>();

        homePageAction = new SwitchPageAction(HomeTabFragment.class);

        SwitchPageAction matchPageAction = new SwitchPageAction(HomeMatchFragment.class);

        SwitchPageAction productPageAction = new SwitchPageAction(ProductFragment.class);

        SwitchPageAction dkPageAction = new SwitchPageAction(DkTabFragment.class);

        SwitchPageAction userPageAction = new SwitchPageAction(UserIndexFragment.class);


        pageActions.put(10000, matchPageAction);
        pageActions.put(11000, new SwitchPageAction(MatchTabFragment.class));
        pageActions.put(12000, new SwitchPageAction(ScoreTabFragment.class));
        pageActions.put(20000, productPageAction);
        pageActions.put(21000, new SwitchPageAction(RecommendFragment.class));
        pageActions.put(21200, new SwitchPageAction(NewPromotionProductFragment.class));
        pageActions.put(22000, new SwitchPageAction(LotteryStoreFragment.class));
        pageActions.put(23000, new SwitchPageAction(NewVipFragment.class));

        pageActions.put(21300, new SwitchPageAction(LotteryProductFragment.class));

        pageActions.put(30000, dkPageAction);
        pageActions.put(31000, new SwitchPageAction(DkOnlineFragment.class));
        pageActions.put(32000, new SwitchPageAction(DkActFragment.class));
        pageActions.put(40000, userPageAction);

    }

    /**
     * Double-checked locking on the volatile field builds the router once and returns that same
     * instance, with its shared actions, afterwards.
     */
    public static PageRouter getInstance() {
        if (instance == null) {
            synchronized (PageRouter.class) {
                if (instance == null) {
                    instance = new PageRouter();
                }
            }
        }
        return instance;
    }

    public void switchToDefault(Bundle paramsBundle) {
        switchToPage(52000, paramsBundle);
    }

    /**
     * 跳转页面
     *
     * @param pageId       页面id
     * @param paramsBundle 参数
     * @return 是否跳转成功
     */
    public boolean switchToPage(int pageId, Bundle paramsBundle) {
        // Only ids from 10000 to 100000, that is five or six digits, are decoded; anything else
        // returns false without dispatching.
        if (pageId < 10000 || pageId > 100000)
            return false;
        String idStr = String.valueOf(pageId);
        int len = idStr.length();
        int[] baseArray = new int[len];
        int[] leveArray = new int[len];

        // At position i, baseArray holds the id with its i lowest digits zeroed and leveArray the
        // digit at i; for 21310 that is bases 21310, 21310, 21300, 21000, 20000 and digits 0, 1,
        // 3, 1, 2.
        for (int i = 0; i < len; i++) {
            int base = (int) Math.pow(10, i);
            base = pageId / base;
            int moder = base % 10;
            baseArray[i] = base * (int) Math.pow(10, i);
            leveArray[i] = moder;
        }

        SwitchMultiPageAction pageAction = new SwitchMultiPageAction();
        int i = 0;
        // Each registered base takes the digit just below its own level as a one-based tab index:
        // in 21310, base 21300 gets page 0, 21000 gets page 2 and 20000 gets page 0; a zero digit
        // yields page -1.
        for (int base : baseArray) {
            int le = 0;
            if (i > 0)
                le = leveArray[i - 1];
            SwitchPageAction action = pageActions.get(base);
            // The same action objects are reused and mutated on every call, so with a null bundle
            // they get no new setArgs call.
            if (action != null) {
                action.setPage(le - 1);
                if (paramsBundle != null)
                    action.setArgs(paramsBundle);
                pageAction.addAction(action);
            }
            i++;
        }
        if (pageAction.getActions().isEmpty())
            return false;
        // The leading digit picks the home tab; adding home last lists the chain from the deepest
        // page up to the root.
        homePageAction.setPage(leveArray[len - 1] - 1);
        pageAction.addAction(homePageAction);
        PageSwitchManager.getInstance().setMultiPageAction(pageAction);
        return true;
    }
}
