/*
 * Shows one home-page module entry (icon, title and a count badge) inside a nested RecyclerView
 * and, when it is tapped, opens the page chosen by the entry's URL or numeric type. The delegate
 * holds settings shared by all its entries: channel, compact width and the overflow module list.
 * It copies them onto each view holder during binding, so its setters must run before items are
 * bound. The view holder is its own click listener. A non-empty URL wins over the type switch, and
 * type 1000 shows a popup of the overflow modules. Each case that ends in a break then records a
 * statistics event with the module title.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.attention.UserAttentionActivity;
import com.lansator.bst.biz.dk.newDKTab.NewDKTabActivity;
import com.lansator.bst.biz.home.plus.VipPlusActivity;
import com.lansator.bst.biz.homepage.activity.NewYearActActivity;
import com.lansator.sportsapp.biz.actuarypage.activity.TestOddsActivity;
import com.lansator.bst.biz.homepage.newbie.NewbieParkActivity;
import com.lansator.bst.biz.homepage.news.NewsListActivity;
import com.lansator.bst.biz.homepage.vipWorld.VipWorldActivity;
import com.lansator.bst.biz.homescore.HomeScoreActivity;
import com.lansator.bst.biz.match.hotList.HotMatchListActivity;
import com.lansator.bst.biz.message.list.MessageListActivity;
import com.lansator.bst.biz.product.carefree.ProductCarefreeActivity;
import com.lansator.bst.biz.product.free.ProductFreeActivity;
import com.lansator.bst.biz.product.golden.ProductGoldenTopActivity;
import com.lansator.bst.biz.product.newVip.newbie.ProductNewbieActivity;
import com.lansator.bst.biz.product.rank.ExpertRankActivity;
import com.lansator.bst.biz.product.star.ProductStarActivity;
import com.lansator.bst.biz.share.ShareActivity;
import com.lansator.bst.common.StatisticHelper;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.BallKingActivity;
import com.lansator.sportsapp.biz.home.routing.PageRouter;
import com.lansator.sportsapp.biz.homepage.data.HomeDataActivity;
import com.lansator.sportsapp.biz.homepage.data.HomeGoodsActivity;
import com.lansator.sportsapp.biz.homepage.ui.ModulesPopupWindow;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.PreferenceStore;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

/**
 * One instance is built for each parent holder by ModulesItemDelegate.NewModulesVH.bindModules, so
 * its settings belong to a single module row.
 */
public class ModulesChildItemDelegate extends ItemViewDelegate<HomePageBean.ModulesBean, ModulesChildItemDelegate.NewsModulesChildVH> {

    /**
     * When true, createViewHolder fixes each entry's width instead of leaving it to the layout.
     * This affects only holders created after the flag is set.
     */
    private boolean compact = false;

    /**
     * Overflow list for the "more" popup. It is handed to a holder only when that holder binds the
     * type-1000 entry, and it stays null until setModules is called.
     */
    private List<HomePageBean.ModulesBean> modules;
    /**
     * Used as the Glide request context when icons are loaded in bindItem.
     */
    public Context context;

    /**
     * Copied onto every holder on each bind, where onClick compares it in the tracking branches.
     */
    private String channel;

    public ModulesChildItemDelegate(Context context) {
        this.context = context;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    @Override
    public NewsModulesChildVH createViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View root = inflater.inflate(R.layout.item_home_page_modules_child, parent, false);
        if (compact) {
            // The width is two ninths of the screen width. On a 1080 px screen that is 2*1080/9 =
            // 240 px per entry, so four and a half entries fit across the horizontal list.
            root.getLayoutParams().width = 2 * ScreenUtil.getScreenWidth(parent.getContext()) / 9;
        }
        return new NewsModulesChildVH(root);
    }

    @Override
    public void bindItem(List<?> items, HomePageBean.ModulesBean item, RecyclerView.Adapter adapter, NewsModulesChildVH holder, int position) {
        // Holders are recycled, so the channel, module and listener are all reassigned on every
        // bind rather than once at creation.
        holder.channel = channel;
        holder.nameTv.setText(item.getTitle());

        // The badge shows only when the parsed count is above zero. Above 99 it stays visible with
        // empty text. For example, "5" shows "5", "120" shows an empty dot, and "0" hides the
        // badge.
        double newCount = NumberUtil.parseDouble(item.getNewCount());
        boolean isRead = NumberUtil.parseDouble(item.getNewCount()) > 0;
        holder.redDotTv.setVisibility(isRead ? View.VISIBLE : View.GONE);
        holder.redDotTv.setText(newCount > 99 ? "" : item.getNewCount());

        // onClick reads this module at tap time, so it must be replaced on every bind or a
        // recycled holder would open the previous entry's page.
        holder.setModule(item);
        holder.itemView.setOnClickListener(holder);
        // type 1000 is the synthetic "more" entry that opens the popup with the remaining modules
        if (item.getType() == 1000) {
            holder.logoIv.setImageResource(R.drawable.index_icon_gd);
            holder.setModules(modules);
        } else Glide.with(context).load(item.getIcon())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.logoIv);

    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Matches every ModulesBean whatever its type, including the synthetic type-1000 entry.
        return item instanceof HomePageBean.ModulesBean;
    }

    /**
     * ModulesItemDelegate calls this before supplying the row's items, so the "more" entry already
     * has the list when it binds.
     */
    public void setModules(List<HomePageBean.ModulesBean> modules) {
        this.modules = modules;
    }

    /**
     * Bound views, the current module and the overflow list for one entry. It handles the entry's
     * taps itself.
     */
    static class NewsModulesChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.red_dot_tv)
        TextView redDotTv;

        private HomePageBean.ModulesBean module;

        /**
         * Used only by the type-1000 branch of onClick. Other entry types ignore it.
         */
        List<HomePageBean.ModulesBean> modules;

        /**
         * Created on the first tap of the "more" entry and reused after that. It keeps the list it
         * was built with even if setModules later assigns a different one.
         */
        ModulesPopupWindow popup;

        private String channel;

        public NewsModulesChildVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setModule(HomePageBean.ModulesBean module) {
            this.module = module;
        }

        @Override
        public void onClick(View v) {
            // A tap before any module is bound is ignored, and no statistics are recorded.
            if (module == null) {
                return;
            }
            Context context = v.getContext();
            int type = module.getType();
            String url = module.getUrl();
            // A URL overrides the type entirely, and this path returns before the statistics call
            // at the end of the method.
            if (!TextUtils.isEmpty(url)) {
                IntentUtils.openUrl(v.getContext(), url);
                return;
            } else {
                // Some cases route through PageRouter by page id instead of starting an activity
                // directly. Only some cases add FLAG_ACTIVITY_NEW_TASK.
                switch (type) {
                    case 1:
                        PageRouter.getInstance().openPage(21100, null);
                        break;
                    case 2:
                        context.startActivity(new Intent(context, HomeDataActivity.class));
                        break;
                    case 3://即时比分
                        Intent hsIntent = new Intent(context, HomeScoreActivity.class);
                        hsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(hsIntent);
                        break;
                    case 4://我的球王
                        context.startActivity(BallKingActivity.newIntent(context, module.getTitle()));
                        break;
                    case 5:
                        PageRouter.getInstance().openPage(30000, null);
                        break;
                    case 6://红黑DK
                        Intent dkIntent = new Intent(context, NewDKTabActivity.class);
                        context.startActivity(dkIntent);
                        break;
                    case 8:
                        Intent dataIntent = new Intent(context, HomeDataActivity.class);
                        dataIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(dataIntent);
                        break;
                    case 9:
                    case 10:
                        Intent nIntent = NewsListActivity.createIntent(context, "", "");
                        nIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(nIntent);
                        break;
                    case 1000://全部
                        // With no overflow list nothing opens, but the break still leads to the
                        // statistics call.
                        if (modules == null || modules.isEmpty()) {
                            break;
                        }
                        if (popup == null) {
                            popup = new ModulesPopupWindow(v.getContext(), modules);
                        }
                        // The popup is anchored to the tapped entry with zero offsets.
                        popup.showAtAnchor(v, 0, 0);
                        break;
                    case 11://赔率快讯
                        Intent oIntent = new Intent(context, TestOddsActivity.class);
                        oIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(oIntent);
                        break;
                    case 12://积分商城
                        Intent mIntent = new Intent(context, HomeGoodsActivity.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(mIntent);
                        break;
                    case 13://免费
                        Intent freeIntent = new Intent(context, ProductFreeActivity.class);
                        freeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(freeIntent);

                        if (TextUtils.equals(channel, "")) {
                            StatisticHelper.trackEvent(context, "");
                        } else if (TextUtils.equals(channel, "")) {
                            StatisticHelper.trackEvent(context, "");
                        }

                        break;
                    case 14://APP分享
                        // The login check runs only when the context is an Activity. A failed
                        // check returns, skipping both the share page and the statistics call. A
                        // non-Activity context opens the share page without the check.
                        if (context instanceof Activity) {
                            if (!LoginChecker.ensureLoggedIn((Activity) context))
                                return;
                        }
                        Intent asIntent = new Intent(context, ShareActivity.class);
                        asIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(asIntent);
                        break;
                    case 15://首页风格切换
                        // Saves the home-style preference, finishes the current activity, then
                        // starts the home intent from it. With a non-Activity context the case
                        // does nothing.
                        if (context instanceof Activity) {
                            PreferenceStore.saveHomeStyle(context, true);
                            ((Activity) context).finish();
                            context.startActivity(IntentUtils.createHomeIntent(context));
                        }
                        break;
                    case 21://免费
                        Intent oldFreeIntent = new Intent(context, ProductFreeActivity.class);
                        context.startActivity(oldFreeIntent);

                        if (TextUtils.equals(channel, "")) {
                            StatisticHelper.trackEvent(context, "");
                        } else if (TextUtils.equals(channel, "")) {
                            StatisticHelper.trackEvent(context, "");
                        }

                        break;
                    case 22:
                        Intent crownIntent = new Intent(context, ProductNewbieActivity.class);

                        context.startActivity(crownIntent);
                        break;
                    case 23://关注
                        if (context instanceof Activity) {
                            // Without a login the page does not open, yet the break still records
                            // statistics for the tap.
                            if (LoginChecker.ensureLoggedIn((Activity) context)) {
                                Intent attentionIntent = new Intent(context, UserAttentionActivity.class);
                                context.startActivity(attentionIntent);
                            }
                        }
                        break;
                    case 24://热门赛事
                        Intent hotMatchIntent = HotMatchListActivity.createIntent(context, module.getTitle());
                        context.startActivity(hotMatchIntent);
                        break;
                    case 25:
                        PageRouter.getInstance().openPage(22000, null);
                        break;
                    case 27://无忧包赢
                        Intent carefreeIntent = ProductCarefreeActivity.createIntent(context, module.getTitle());
                        context.startActivity(carefreeIntent);
                        break;
                    case 28:
                        PageRouter.getInstance().openPage(19000, null);
                        break;
                    case 30://达人排行
                        context.startActivity(new Intent(context, ExpertRankActivity.class));
                        break;
                    case 31://小白练手
                        context.startActivity(new Intent(context, NewbieParkActivity.class));

                        if (TextUtils.equals(channel, "")) {
                            StatisticHelper.trackEvent(context, "");
                        } else if (TextUtils.equals(channel, "")) {
                            StatisticHelper.trackEvent(context, "");
                        }

                        break;
                    case 32://专家世界
                        context.startActivity(new Intent(context, VipWorldActivity.class));

                        if (TextUtils.equals(channel, "")) {
                            StatisticHelper.trackEvent(context, "");
                        } else if (TextUtils.equals(channel, "")) {
                            StatisticHelper.trackEvent(context, "");
                        }

                        break;
                    case 35:
                        context.startActivity(ProductFreeActivity.createIntent(context, 1));
                        break;
                    case 36:
                        context.startActivity(new Intent(context, VipPlusActivity.class));
                        break;
                    case 37://消息
                        context.startActivity(MessageListActivity.newIntent(context, "", module.getTitle()));
                        break;
                    case 38://明星赛
                        context.startActivity(ProductStarActivity.newIntent(context));
                        break;
                    case 39:
                        context.startActivity(ProductStarActivity.newIntentForType(context));
                        break;
                    case 40://新春活动
                        context.startActivity(new Intent(context, NewYearActActivity.class));
                        break;
                    case 41://黄金专家
                        context.startActivity(new Intent(context, ProductGoldenTopActivity.class));
                        break;
                    // Unknown types open nothing, but they still fall through to the statistics
                    // call.
                    default:
                        break;
                }
            }
            // The string concatenation turns a null title into the text "null" instead of passing
            // null.
            StatisticsManager.recordDefault(context, "", "" + module.getTitle());
        }

        /**
         * Only the type-1000 branch of onClick reads this list. The delegate passes it in while
         * binding the "more" entry.
         */
        public void setModules(List<HomePageBean.ModulesBean> modules) {
            this.modules = modules;
        }
    }
}
