/*
 * Renders one tipster row in a delegate-based RecyclerView list and sends taps on it either to a
 * user profile or to a paid purchase. The adapter uses isForViewType to pick this delegate for
 * CattleManModel.DataEntity items, then calls onCreateViewHolder2 and onBindViewHolder2, which
 * forward to createViewHolder and bind. One ProductPayHelper, built in the constructor, is shared
 * by every row this delegate binds. It reports finished purchases to onPurchased, which passes
 * them on to the owner's PurchaseCallback. The context is cast to Activity for login checks, so it
 * must be an Activity.
 */
package com.lansator.sportsapp.biz.matchscorepage.promotion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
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

public class BallKingGuessDelegate extends ItemViewDelegate<CattleManModel.DataEntity,ViewHolder> implements ProductPayHelper.PurchaseListener{

    /**
     * 回调接口
     */
    public interface PurchaseCallback{
        /**
         * 购买成功
         */
        void onPurchased();
    }

    Context context;
    FragmentManager fragmentManager;
    private ProductPayHelper payHelper;
    /**
     * Optional owner listener; onPurchased skips it when it is null.
     */
    PurchaseCallback callback;

    @Override
    public ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup root, int viewType) {
        return createViewHolder(inflater, root, viewType);
    }

    @Override
    public void onBindViewHolder2(List<?> datas, CattleManModel.DataEntity data, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        bind(datas, data, adapter, holder, position);
    }


    /**
     * The helper is wired to this delegate before any row exists, so every purchase started
     * through payHelper reports back here.
     */
    public BallKingGuessDelegate(Context context, FragmentManager fragmentManager, PurchaseCallback callback) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.payHelper = new ProductPayHelper(context);
        this.payHelper.setPurchaseListener(this);
        this.callback = callback;
    }

    public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup root, int viewType) {
        View v = inflater.inflate(R.layout.item_ball_king_guess_content, root, false);
        return new ViewHolder(context, v);
    }

    public void bind(List<?> datas, final CattleManModel.DataEntity data, RecyclerView.Adapter adapter, ViewHolder holder, int position){

        ((WinLostView)holder.getView(R.id.win_lost_ll)).setData(data.getTrend());

        // Fills the rank string resource with the week rank, the month rank and the weekly win
        // rate with a percent sign appended, so 65 becomes "65%". The result is set as HTML text
        // below.
        String rankFormat = context.getString(R.string.ball_king_detail_rank
                ,data.getWeekRankStr()
                ,data.getMonthRankStr()
                ,data.getWinWeek() + "%");

        // Unread rows show the price and the read count and hide the after-purchase description;
        // read rows show the reverse. A price of "0" shows a fixed free label, and any other price
        // gets a V suffix, so "38" shows "38V". The read count stays blank when it is empty or
        // "0".
        holder.setImageUrl(R.id.head_icon_iv,data.getImg())
                .setImageUrl(R.id.grade_iv,data.getLevelImg())
                .setHtmlText(R.id.rank_tv,rankFormat)
                .setText(R.id.odds_tv,data.getLastMatchOdds())
                .setText(R.id.name_tv,data.getName())
                .setText(R.id.buy_after_odds_tv,data.getTjDesc())
                .setText(R.id.price_tv,"0".equals(data.getPrice())?"免费":data.getPrice() + "V")
                .setText(R.id.read_tv,
                        (!TextUtils.isEmpty(data.getMatchRead()) && !"0".equals(data.getMatchRead()))?data.getMatchRead()  + "已阅":"")
                .setVisible(R.id.price_tv,!data.isRead())
                .setVisible(R.id.read_tv,!data.isRead())
                .setVisible(R.id.buy_after_odds_tv,data.isRead())
                .setOnClickListener(R.id.root_rl, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.openUserCenterOrOther(context, false, data.getMemberId());
                    }
                })
                .setOnClickListener(R.id.price_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For an unread row, a tap on the price starts a purchase, except on the
                        // current user's own row, which opens their own center instead. If the
                        // login check fails, the else-if runs the check again and neither branch
                        // acts.
                        if (LoginChecker.ensureLoggedIn((Activity) context) && !data.isRead()) {
                            // 先判断是否登录

                            if (TextUtils.equals(data.getMemberId(), AppState.getCurrentUserId())) {

                                IntentUtils.openUserCenterOrOther(context, true, data.getMemberId());

                            }else {
                                // With no fragment manager no purchase is started and the tap is
                                // dropped.
                                if (fragmentManager == null){
                                    return;
                                }

                                // An empty product id falls back to "2", and the numeric message
                                // id is passed as a string.
                                payHelper.buyWithTicket(data.getNeedConfirm()
                                        , TextUtils.isEmpty(data.getProductId())?"2":data.getProductId()
                                        ,String.valueOf(data.getMessageId())
                                        ,data.getTjDesc()
                                        ,data.getPrice()
                                        ,fragmentManager);

                            }
                        } else if (LoginChecker.ensureLoggedIn((Activity) context) && data.isRead()) {

                            // For an already-read row, the tap opens a profile: the new user
                            // center for the current user, another user's center for anyone else.
                            if (TextUtils.equals(data.getMemberId(), AppState.getCurrentUserId())) {

                                context.startActivity(new Intent(context, NewUserCenterActivity.class));


                            }else {

                                if (data.isRead() && !TextUtils.equals(data.getMemberId(),AppState.getCurrentUserId())) {
                                    context.startActivity(OtherUserCenterActivity.createIntent(data.getMemberId(),context));
                                }

                            }
                        }
                    }
                });


    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof CattleManModel.DataEntity;
    }


    @Override
    public void onPurchased(BstProductInfoItem item) {
        // Called by payHelper after a purchase; the owner learns only that a purchase finished,
        // not which item was bought.
        if (callback != null)
            callback.onPurchased();
    }
}
