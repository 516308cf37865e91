/*
 * Shows one row per expert entry and lets the user pay to unlock that entry's content. convert
 * fills the row from the entry: trend, avatar, level, rank text, odds, name, price or read count.
 * It also wires two click handlers: the row opens the member's page, and the price label either
 * starts a purchase or opens a member page. The shared ProductPayHelper reports a finished
 * purchase to onPurchased, which hands currentData to the CattleManCallback. setFragmentManager
 * must be called before any purchase can start.
 */
package com.lansator.sportsapp.adapter.score;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.LoadMoreRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.biz.ballkingpage.other.ProductPayHelper;
import com.lansator.sportsapp.biz.userhomepage.NewUserCenterActivity;
import com.lansator.sportsapp.biz.userhomepage.OtherUserCenterActivity;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.CattleManModel;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.widget.WinLostView;

import java.util.List;

/**
 * 牛人匣子Adapter
 */

public class CattleManAdapter extends LoadMoreRecyclerAdapter<CattleManModel.DataEntity> implements ProductPayHelper.PurchaseListener {
    int position;
    /**
     * Holds the entry last bound by convert or last clicked on a price label. onPurchased reports
     * whatever entry is stored here when the purchase completes.
     */
    CattleManModel.DataEntity currentData;
    CattleManCallback callback;
    /**
     * Stays null until setFragmentManager is called. While it is null, a price click on another
     * member's unread entry returns without buying.
     */
    FragmentManager fragmentManager;

    /**
     * Created once per adapter and registered with this adapter as its purchase listener, so every
     * purchase started from any row ends in onPurchased.
     */
    private ProductPayHelper orderHelper;

    public CattleManAdapter(Context context, int layoutResId, List<CattleManModel.DataEntity> result) {
        super(context, layoutResId, result);
        orderHelper = new ProductPayHelper(context);
        orderHelper.setPurchaseListener(this);
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setViewBindCallback(CattleManCallback callback) {
        this.callback = callback;
    }


    @Override
    public void convert(ViewHolder holder, CattleManModel.DataEntity item) {
        currentData = item;

        WinLostView winLostView = (WinLostView) holder.getView(R.id.win_lost_ll);
        winLostView.setData(item.getTrend());

        // Fills the rank template with the week rank, the month rank and the weekly win rate, with
        // a percent sign appended. For example, a winWeek of 65 gives "65%". The result is set as
        // HTML.
        String formatRanking = context.getString(R.string.ball_king_detail_rank, item.getWeekRankStr(), item.getMonthRankStr(), item.getWinWeek() + "%");
        holder.setImageUrl(R.id.head_icon_iv, item.getImg())//头像
                .setImageUrl(R.id.grade_iv, item.getLevelImg())//等级
                .setHtmlText(R.id.rank_tv, formatRanking)//本周成绩
                .setText(R.id.odds_tv, item.getLastMatchOdds())//盈利
                .setText(R.id.name_tv, item.getName())//名称
                .setText(R.id.buy_after_odds_tv, item.getTjDesc())//购买后的赔率
                .setText(R.id.price_tv, "0".equals(item.getPrice()) ? "免费" : item.getPrice() + "V")//价格
                .setText(R.id.read_tv, (!TextUtils.isEmpty(item.getMatchRead()) && !"0".equals(item.getMatchRead())) ? item.getMatchRead() + "已阅" : "")

                .setVisible(R.id.price_tv, !item.isRead())
                .setVisible(R.id.read_tv, !item.isRead())
                .setVisible(R.id.buy_after_odds_tv, item.isRead())
                .setOnClickListener(R.id.root_rl, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.openUserCenterOrOther(context, false, item.getMemberId());
                    }
                })
                .setOnClickListener(R.id.price_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores the clicked entry again, because convert may have bound other
                        // rows since this one. That keeps onPurchased reporting the clicked entry.
                        currentData = item;
                        if (LoginChecker.ensureLoggedIn((Activity) context) && !item.isRead()) {
                            //未付费
                            position = holder.getItemPosition();
                            // The user's own entry opens their own user page instead of starting a
                            // purchase of their own content.
                            if (TextUtils.equals(item.getMemberId(), AppState.getCurrentUserId())) {
                                IntentUtils.openUserCenterOrOther(context, true, item.getMemberId());
                            } else {
                                if (fragmentManager == null) {
                                    return;
                                }
                                // An empty product id falls back to "2", and the message id is
                                // passed as a string.
                                orderHelper.buyWithTicket(
                                        item.getNeedConfirm(),
                                        TextUtils.isEmpty(item.getProductId()) ? "2" : item.getProductId(),
                                        String.valueOf(item.getMessageId()),
                                        item.getTjDesc(),
                                        item.getPrice(),
                                        fragmentManager
                                );
                            }
                        } else if (LoginChecker.ensureLoggedIn((Activity) context) && item.isRead()) {
                            if (TextUtils.equals(item.getMemberId(), AppState.getCurrentUserId())) {
                                context.startActivity(new Intent(context, NewUserCenterActivity.class));
                            } else {
                                if (item.isRead() && !TextUtils.equals(item.getMemberId(), AppState.getCurrentUserId())) {
                                    context.startActivity(OtherUserCenterActivity.createIntent(item.getMemberId(), context));
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onPurchased(BstProductInfoItem product) {
        // With no callback set, a completed purchase is not reported anywhere.
        if (callback != null)
            callback.onDataSelected(currentData);
    }

    /**
     * Implemented by the screen that owns the list, to react to the entry whose purchase just
     * completed.
     */
    public interface CattleManCallback {
        void onDataSelected(CattleManModel.DataEntity data);
    }
}
