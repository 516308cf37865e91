/*
 * Renders one tappable entry in a grid of shared-feature shortcuts. Each entry shows an icon, a
 * title, a summary, and a red dot when its new count is above zero. CommonShareID creates this
 * delegate and sets the page name before any item is bound. onBindViewHolder copies that name into
 * the holder each time, and the holder, acting as its own click listener, reads the bound
 * CommonShare when tapped. A tap opens the item's URL if it has one; otherwise the type string
 * selects an action index, and the second switch starts the matching screen and records a
 * statistic that can depend on the page name.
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

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.homepage.newbie.hot.NewbieHotActivity;
import com.lansator.bst.biz.homepage.vipWorld.VipWorldActivity;
import com.lansator.bst.biz.product.freeball.FreeAreaActivity;
import com.lansator.bst.biz.product.hot.HotProductActivity;
import com.lansator.bst.biz.share.ShareActivity;
import com.lansator.bst.common.StatisticHelper;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;

/**
 * Handles any HomePageBean.CommonShare item. pageName is only stored here and handed to holders at
 * bind time, so a change takes effect on the next bind.
 */
public class CommonShareChildID extends ItemViewDelegate<HomePageBean.CommonShare, CommonShareChildID.CommonShareChildVH> {
    private String pageName;

    @Override
    public CommonShareChildVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createViewHolder(inflater, parent, viewType);
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    /**
     * Holds the bound item and the page name so the click handler can act without reaching back to
     * the adapter. Both fields are overwritten on each bind, so a recycled holder acts on its
     * latest item.
     */
    static class CommonShareChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.summary_tv)
        TextView summaryTv;
        @BindView(R.id.red_dot_view)
        View redDotView;

        private HomePageBean.CommonShare share;
        private String pageName;


        public CommonShareChildVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setShare(HomePageBean.CommonShare share) {
            this.share = share;
        }

        @Override
        public void onClick(View v) {
            // A holder tapped before its first bind has no item and ignores the click.
            if (share == null) {
                return;
            }
            Context context = v.getContext();

            // A non-empty URL wins over the type: the link is opened, and no type action or
            // statistic runs.
            if (!TextUtils.isEmpty(share.getUrl())) {
                IntentUtils.openUrl(context, share.getUrl());
                return;
            }

            // the type is matched by its hash code first, then by value
            String type = share.getType();
            // -1 marks no match and reaches the default branch of the second switch, so an
            // unrecognised type does nothing.
            int action = -1;
            int hashCode = type.hashCode();
            switch (hashCode) {
                case 49:
                    if (type.equals("")) {
                        action = 0;
                    }
                    break;
                case 50:
                    if (type.equals("")) {
                        action = 1;
                    }
                    break;
                case 51:
                    if (type.equals("")) {
                        action = 2;
                    }
                    break;
                case 1630:
                    if (type.equals("")) {
                        action = 3;
                    }
                    break;
                case 1631:
                    if (type.equals("")) {
                        action = 4;
                    }
                    break;
                default:
                    break;
            }

            // Indices 0 to 2 start their screen with FLAG_ACTIVITY_NEW_TASK, which lets the start
            // succeed even when the view's context is not an Activity. Indices 3 and 4 start
            // theirs without that flag.
            switch (action) {
                case 0: //分享
                    // The login check runs only when the context is an Activity, and nothing opens
                    // when ensureLoggedIn returns false. From any other context the share screen
                    // opens without the check.
                    if (context instanceof Activity && !LoginChecker.ensureLoggedIn(((Activity) context))) {
                        return;
                    }
                    Intent intent = new Intent(context, ShareActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
                case 1: //热卖
                    intent = new Intent(context, HotProductActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    StatisticsManager.recordDefault(context, "", "");
                    break;
                case 2: //免费
                    intent = new Intent(context, FreeAreaActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    StatisticsManager.recordDefault(context, "", "");

                    break;
                case 3: //新人爆红
                    context.startActivity(new Intent(context, NewbieHotActivity.class));
                    // The event tracked depends on the page name copied into this holder at bind.
                    // A page name that matches neither branch tracks nothing, but the screen is
                    // still opened.
                    if (TextUtils.equals(pageName, "")) {
                        StatisticHelper.trackEvent(context, "");
                    } else if (TextUtils.equals(pageName, "")) {
                        StatisticHelper.trackEvent(context, "");

                    }
                    break;
                case 4://VIP世界
                    // Same pattern as the previous case: open the screen, then track an event
                    // chosen by page name.
                    context.startActivity(new Intent(context, VipWorldActivity.class));
                    if (TextUtils.equals(pageName, "")) {
                        StatisticHelper.trackEvent(context, "");
                    } else if (TextUtils.equals(pageName, "")) {
                        StatisticHelper.trackEvent(context, "");

                    }
                    break;
                default:
                    break;
            }
        }
    }


    public CommonShareChildVH createViewHolder(LayoutInflater inflater, ViewGroup parent,
                                               int viewType) {
        View view = inflater.inflate(R.layout.item_home_page_common_share_child, parent, false);
        return new CommonShareChildVH(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, HomePageBean.CommonShare dataBean,
                                 RecyclerView.Adapter adapter, CommonShareChildVH holder,
                                 int position) {
        // Copied on every bind because the click handler reads the holder's copy, not the
        // delegate's.
        holder.pageName = pageName;
        ImageLoader.getInstance().load(dataBean.getIcon(), holder.logoIv);
        holder.titleTv.setText(dataBean.getTitle());
        holder.summaryTv.setText(dataBean.getSummary());
        // The dot shows only when the parsed count is above zero: a new count of "3" gives 3.0 and
        // shows it, while "0" hides it. GONE frees the dot's space.
        boolean isShoe = NumberUtil.parseDouble(dataBean.getNewCount()) > 0;
        holder.redDotView.setVisibility(isShoe ? View.VISIBLE : View.GONE);
        holder.setShare(dataBean);
        // The holder is its own listener, so the click reads whatever setShare stored on the most
        // recent bind.
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HomePageBean.CommonShare;
    }
}
