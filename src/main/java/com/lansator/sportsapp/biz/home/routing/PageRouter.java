/*
 * Turns numeric page codes into chains of tab-switch actions and hands them to PageSwitchManager.
 * The private constructor fills a SparseArray that maps registered codes to SwitchPageAction
 * instances, and getInstance lazily creates the single router. openPage breaks a code into its
 * decimal prefixes and looks each one up. The digit just below each prefix sets the page that
 * action opens. Every chain ends with the default HomeMainFragment action, and its page comes from
 * the leading digit. openLegacyPage translates some codes into ids from the other PageRouter class
 * and forwards the switch to it.
 */
package com.lansator.sportsapp.biz.home.routing;

import android.os.Bundle;
import android.util.SparseArray;

import com.lansator.bst.biz.home.HomeMainFragment;
import com.lansator.bst.biz.homepage.home.HomePageParentFragment;
import com.lansator.bst.biz.homepage.lottery.LotteryFragment;
import com.lansator.bst.biz.message.MessageIndexFragment;
import com.lansator.bst.biz.discovery.index.DiscoveryIndexFragment;
import com.lansator.bst.biz.dk.DkTabFragment;
import com.lansator.bst.biz.master.MasterIndexFragment;
import com.lansator.bst.biz.product.ProductFragment;
import com.lansator.bst.biz.product.expert.ExpertFragment;
import com.lansator.bst.biz.product.lottery.LotteryProductFragment;
import com.lansator.bst.biz.product.newVip.NewVipFragment;
import com.lansator.bst.biz.product.promotion.NewPromotionProductFragment;
import com.lansator.bst.biz.user.UserIndexFragment;
import com.lansator.bst.biz.worldCup.WorldCupFragment;
import com.lansator.bst.biz.worldCup.WorldCupStrategyFragment;
import com.lansator.bst.biz.worldCup.WorldCupTabFragment;
import com.lansator.bst.biz.worldCup.analysis.AnalysisTabFragment;
import com.lansator.sportsapp.biz.homepage.score.ScoreTabFragment;
import com.lansator.sportsapp.biz.onlinepage.NewBoleLiveFragment;
import com.lansator.sportsapp.biz.promotionpage.RecommendFragment;
import com.lansator.sportsapp.model.SwitchMultiPageAction;
import com.lansator.sportsapp.model.SwitchPageAction;
import com.lansator.sportsapp.service.PageSwitchManager;

/**
 * 页面（Tab）切换管理类
 */
public class PageRouter {

    /**
     * Codes are decimal paths: the leading digit selects the main tab, and each lower digit
     * selects a sub-page of the level above. Only codes registered in the constructor produce an
     * action. The _A/_B pairs share one value, so either name picks the same entry.
     */
    public static final int PAGE_CODE_11000 = 11000;
    public static final int PAGE_CODE_12000 = 12000;
    public static final int PAGE_CODE_13000 = 13000;
    public static final int PAGE_CODE_14000_A = 14000;
    public static final int PAGE_CODE_15000 = 15000;
    public static final int PAGE_CODE_16000 = 16000;
    public static final int PAGE_CODE_18000 = 18000;
    public static final int PAGE_CODE_17000_A = 17000;
    public static final int PAGE_CODE_19000 = 19000;
    public static final int PAGE_CODE_17000_B = 17000;

    public static final int PAGE_CODE_21200 = 21200;
    /**
     * 专家
     */
    public static final int PAGE_CODE_21100 = 21100;
    public static final int PAGE_CODE_21000 = 21000;
    public static final int PAGE_CODE_22000 = 22000;
    public static final int PAGE_CODE_24000 = 24000;
    public static final int PAGE_CODE_23200 = 23200;

    public static final int PAGE_CODE_30000 = 30000;


    public static final int PAGE_CODE_50000_A = 50000;
    public static final int PAGE_CODE_60000 = 60000;
    public static final int PAGE_CODE_61100 = 61100;
    public static final int PAGE_CODE_61200 = 61200;
    public static final int PAGE_CODE_62000 = 62000;
    public static final int PAGE_CODE_70000 = 70000;
    public static final int PAGE_CODE_80000 = 80000;

    public static final int PAGE_CODE_90000 = 90000;
    public static final int PAGE_CODE_14000_B = 14000;
    public static final int PAGE_CODE_50000_B = 50000;
    public static final int PAGE_CODE_41000 = 41000;
    public static final int PAGE_CODE_22200 = 22200;

    public static final int PAGE_CODE_21310 = 21310;
    public static final int PAGE_CODE_21320 = 21320;
    public static final int PAGE_CODE_21330 = 21330;
    public static final int PAGE_CODE_21340 = 21340;

    /**
     * volatile is required for the double-checked locking in getInstance to publish a fully built
     * router.
     */
    private static volatile PageRouter instance;
    // Tab 跳转配置
    private SparseArray<SwitchPageAction> pageActions = new SparseArray<>();

    // 默认跳转action, 其他 Tab 跳转都是 需加上默认跳转
    private SwitchPageAction defaultAction;

    /**
     * 构造器 初始化 配置
     */
    private PageRouter() {
        // The action instances are created once and reused, so every openPage call changes their
        // page and args.
        defaultAction = new SwitchPageAction(HomeMainFragment.class);
        SwitchPageAction action1 = new SwitchPageAction(HomePageParentFragment.class);
        SwitchPageAction action2 = new SwitchPageAction(ProductFragment.class);
        SwitchPageAction action3 = new SwitchPageAction(LotteryFragment.class);
        SwitchPageAction action4 = new SwitchPageAction(DkTabFragment.class);
        SwitchPageAction action5 = new SwitchPageAction(MessageIndexFragment.class);
        SwitchPageAction action6 = new SwitchPageAction(NewBoleLiveFragment.class);
        SwitchPageAction action7 = new SwitchPageAction(UserIndexFragment.class);

        // Some codes are registered as literals and not through the constants. Each code maps to
        // exactly one action, and different codes may share the same fragment class.
        pageActions.put(10000, action1);
        pageActions.put(20000, action2);
        pageActions.put(PAGE_CODE_21000, new SwitchPageAction(RecommendFragment.class));
        pageActions.put(PAGE_CODE_22000, new SwitchPageAction(ExpertFragment.class));
        pageActions.put(PAGE_CODE_21100, new SwitchPageAction(ExpertFragment.class));
        pageActions.put(PAGE_CODE_21200, new SwitchPageAction(NewPromotionProductFragment.class));
        pageActions.put(21300, new SwitchPageAction(LotteryProductFragment.class));
        pageActions.put(23000, new SwitchPageAction(NewVipFragment.class));
        pageActions.put(PAGE_CODE_30000, action3);
        pageActions.put(40000, action4);
        pageActions.put(42000, action6);
        pageActions.put(PAGE_CODE_13000, new SwitchPageAction(ScoreTabFragment.class));
        pageActions.put(PAGE_CODE_60000, new SwitchPageAction(WorldCupTabFragment.class));

        pageActions.put(61000, new SwitchPageAction(WorldCupFragment.class));
        pageActions.put(62000, new SwitchPageAction(WorldCupStrategyFragment.class));
        pageActions.put(63000, new SwitchPageAction(AnalysisTabFragment.class));
        pageActions.put(PAGE_CODE_50000_A, action5);
        pageActions.put(80000, new SwitchPageAction(DiscoveryIndexFragment.class));
        pageActions.put(PAGE_CODE_70000, new SwitchPageAction(MasterIndexFragment.class));
        pageActions.put(PAGE_CODE_90000, action7);
    }

    public static PageRouter getInstance() {
        if (instance == null) {
            synchronized (PageRouter.class) {
                if (instance == null) {
                    // Created under the class lock only after the second null check, so concurrent
                    // first callers build just one instance.
                    instance = new PageRouter();
                }
            }
        }
        return instance;
    }

    /**
     * 打开ID为 52000 的页面
     *
     * @param bundle 传递的参数
     */
    public void openDefaultPage(Bundle bundle) {
        // Example: 52000 has no entry of its own, so 50000 (MessageIndexFragment) gets page 1 from
        // the digit 2. The default action gets page 4 from the leading 5.
        openPage(52000, bundle);
    }

    /**
     * 打开指定ID的页面（Tab）
     *
     * @param id     页面ID
     * @param bundle 传递的参数
     */
    public boolean openPage(int id, Bundle bundle) {
        // Codes outside 10000..100000 are rejected without any lookup.
        if (id >= 10000 && id <= 100000) {

            String idText = String.valueOf(id);
            int bitSize = idText.length();
            int count = bitSize;
            int[] ids = new int[count];
            int[] levels = new int[count];
            // For digit position i, ids[i] is the code with its lowest i digits zeroed, and
            // levels[i] is the digit at that position. For 21100 this gives ids 21100, 21100,
            // 21100, 21000, 20000 and levels 0, 0, 1, 1, 2.
            for (int i = 0; i < bitSize; i++) {
                int base = (int) Math.pow(10, i);
                int level = (id / base) % 10;
                ids[i] = (id / base) * base;
                levels[i] = level;
            }

            SwitchMultiPageAction multiPageAction = new SwitchMultiPageAction();
            for (int i = 0; i < count; i++) {
                int id1 = ids[i];
                // Each prefix takes its page from the digit one position lower. Tracing 21100: the
                // three 21100 entries get page -1, 21000 gets page 0 and 20000 gets page 0,
                // ordered from the deepest page to the main tab.
                int level = i > 0 ? levels[i - 1] : 0;
                // An action found for a repeated prefix is added again each time, e.g. three times
                // for 21100. Missing prefixes are skipped.
                SwitchPageAction pageAction = pageActions.get(id1);
                if (pageAction != null) {
                    // 低一位的数字决定该页面要切换到的页码
                    pageAction.setPage(level - 1);
                    // With a null bundle, the args from an earlier call stay on the shared action.
                    if (bundle != null) pageAction.setArgs(bundle);
                    multiPageAction.addAction(pageAction);
                }
            }

            // If no prefix matched, nothing is sent to PageSwitchManager and the caller gets
            // false.
            if (multiPageAction.getActions().isEmpty()) {
                return false;
            } else {
                // The leading digit minus one is the home tab index, e.g. 21100 makes the default
                // action open page 1.
                int last = levels[bitSize - 1];
                defaultAction.setPage(last - 1);
                multiPageAction.addAction(defaultAction);
                PageSwitchManager.getInstance().setMultiPageAction(multiPageAction);
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * 打开老版本同 ID 的页面
     *
     * @param id     页面ID
     * @param bundle 参数
     */
    private boolean openLegacyPage(int id, Bundle bundle) {
        // Most listed codes are mapped to base ids from the other PageRouter class. Any other
        // code, including 21310..21340, is passed through unchanged, and the method always returns
        // true.
        int legacyId;
        switch (id) {
            case 14000:
                legacyId = com.lansator.bst.common.pageswitch.PageRouter.matchPageBase;
                break;
            case 15000:
                legacyId = com.lansator.bst.common.pageswitch.PageRouter.liveScorePageBase;
                break;
            case 21310:
                legacyId = 21310;
                break;
            case 21320:
                legacyId = 21320;
                break;
            case 21330:
                legacyId = 21330;
                break;
            case 21340:
                legacyId = 21340;
                break;
            case 21100:
                legacyId = com.lansator.bst.common.pageswitch.PageRouter.productPageBase;
                break;
            case 30000:
                legacyId = com.lansator.bst.common.pageswitch.PageRouter.lotteryStorePageBase;
                break;
            case 41000:
                legacyId = com.lansator.bst.common.pageswitch.PageRouter.dkPageBase;
                break;
            default:
                legacyId = -1;
                break;
        }
        if (legacyId == -1) legacyId = id;
        com.lansator.bst.common.pageswitch.PageRouter.getInstance().switchToPage(legacyId, bundle);
        return true;
    }
}
