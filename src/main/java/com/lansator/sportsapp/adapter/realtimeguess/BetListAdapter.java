/*
 * Backs a live-match guessing screen in which each model item carries a type code that picks one
 * of four layouts. These are a top match header, a two-option bet row, a recommended expert row
 * with a paid unlock, and a "more" row. Tapping a bet option marks it selected and sends the
 * shared bet model, updated with that option's number and odds, to `betListener`. Taps on a
 * recommendation either open a user centre or start a purchase through `ProductPayHelper`. That
 * helper calls back `onPurchased`, which reports the entry at `selectedIndex` to
 * `moreListener.onRecommendClick`. `selectedIndex` must therefore be recorded before the purchase
 * is started.
 */
package com.lansator.sportsapp.adapter.realtimeguess;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.MultiItemRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.RecyclerItemTypeSupport;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.biz.ballkingpage.other.ProductPayHelper;
import com.lansator.sportsapp.biz.userhomepage.NewUserCenterActivity;
import com.lansator.sportsapp.biz.userhomepage.OtherUserCenterActivity;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.CattleManModel;
import com.lansator.sportsapp.model.realtime.BetListModel;
import com.lansator.sportsapp.model.realtime.MatchDetailsModel;
import com.lansator.sportsapp.model.realtime.RealTimeGuessInfoModel;
import com.lansator.sportsapp.widget.CircleProgressView;

import java.util.List;

public class BetListAdapter extends MultiItemRecyclerAdapter<RealTimeGuessInfoModel> implements ProductPayHelper.PurchaseListener {

    /**
     * Type codes that serve both as `RealTimeGuessInfoModel.getType()` values and as view types.
     */
    static final int TYPE_TOP = 0;
    static final int TYPE_BET = 1;
    static final int TYPE_RECOMMEND = 2;
    static final int TYPE_MORE = 3;
    /**
     * Position of the recommend row whose purchase was last started; `onPurchased` reads it to
     * find the bought entry.
     */
    int selectedIndex;
    /**
     * Receives both "more" taps and the recommend entry after a successful purchase.
     */
    RealTimeListener moreListener;
    /**
     * Receives the bet model each time a bet option is chosen; while it is null, taps only toggle
     * the selection.
     */
    Callback betListener;
    /**
     * Pay helper created once per adapter; it reports finished purchases to `onPurchased`.
     */
    private ProductPayHelper presenter;

    public BetListAdapter(Context context, List<RealTimeGuessInfoModel> list) {
        // `getLayoutId` maps a type code to its layout, and any unknown code falls back to the top
        // layout.
        super(context, list, new RecyclerItemTypeSupport<RealTimeGuessInfoModel>() {
            @Override
            public int getLayoutId(int position) {
                switch (position) {
                    case TYPE_TOP:
                        return R.layout.item_realtimeguess_top;
                    case TYPE_BET:
                        return R.layout.item_realtimeguessinfo_choose;
                    case TYPE_RECOMMEND:
                        return R.layout.item_realtimeguessinfo_recommend;
                    case TYPE_MORE:
                        return R.layout.item_realtimeguess_more;
                }
                return R.layout.item_realtimeguess_top;
            }

            @Override
            public int getItemViewType(int position, RealTimeGuessInfoModel realTimeGuessInfoModel) {
                // An item with an unknown type gets the top view type, while `bindItem`'s switch
                // binds nothing for it.
                switch (realTimeGuessInfoModel.getType()) {
                    case TYPE_TOP:
                        return TYPE_TOP;
                    case TYPE_BET:
                        return TYPE_BET;
                    case TYPE_RECOMMEND:
                        return TYPE_RECOMMEND;
                    case TYPE_MORE:
                        return TYPE_MORE;
                }
                return TYPE_TOP;
            }
        });

        presenter = new ProductPayHelper(context);
        // Registering the adapter as purchase listener links `buyWithConfirm` calls to
        // `onPurchased`.
        presenter.setPurchaseListener(this);
    }

    public void setMoreListener(RealTimeListener moreListener) {
        this.moreListener = moreListener;
    }

    public void setBetListener(Callback betListener) {
        this.betListener = betListener;
    }

    @Override
    public void bindItem(ViewHolder holder, RealTimeGuessInfoModel item) {
        switch (item.getType()) {
            case TYPE_TOP:
                // Top row: team images, names, half-time score, match name and time, current
                // score, and a back button.
                final MatchDetailsModel model = item.getmMatchDetailsModel();
                holder.setImageUrl(R.id.question_haerd, model.getHomeTeamURL())
                        .setImageUrl(R.id.image_guest_team, model.getGuestTeamURL())
                        .setText(R.id.realtime_hometeam_tv, model.getHomeTeamName())
                        .setText(R.id.guest_team_tv, model.getGuestTeamName())
                        .setText(R.id.halfcourtScore_tv, model.getHalfCourtScore())
                        .setText(R.id.realtime_matchname_tv, model.getMatchName())
                        .setText(R.id.realtime_matchtime_tv, model.getMatchTime())
                        .setText(R.id.realtime_score_tv, model.getScore())
                        .setOnClickListener(R.id.realtime_topleft_image, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((Activity) BetListAdapter.this.context).finish();
                            }
                        });
                CircleProgressView circleProgressView = (CircleProgressView) holder.getView(R.id.CircleProgressView);
                // The ring is scaled against 90, so a game time of 45 fills half of it.
                circleProgressView.setMaxProgress(90);
                circleProgressView.setProgress(model.getGameTime());
                break;
            case TYPE_BET:
                final BetListModel betList = item.getmBetListModel();
                // The bet row reads `betData` entries 0 and 1 as the left and right options, so
                // the list needs at least two. Both options are tagged with the item and
                // deselected on every bind, so a recycled row starts with nothing chosen.
                holder.setText(R.id.tv_team_muber, betList.getBetData().get(0).getDataDescribe() + betList.getBetData().get(0).getDataOdds())
                        .setTag(R.id.tv_team_muber, item)
                        .setTag(R.id.tv_guess_muber, item)
                        .setSelected(R.id.tv_team_muber, false)
                        .setSelected(R.id.tv_guess_muber, false)
                        .setText(R.id.tv_guess_muber, betList.getBetData().get(1).getDataDescribe() + betList.getBetData().get(1).getDataOdds())
                        .setText(R.id.tv_center_guessinfo, "" + betList.getBetData().get(0).getDataRq())
                        .setOnClickListener(R.id.tv_team_muber, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Choosing the left option deselects the right one, so at most one
                                // of the pair is selected.
                                holder.setSelected(R.id.tv_team_muber, true)
                                        .setSelected(R.id.tv_guess_muber, false);
                                if (betListener != null) {
                                    // The chosen option's number and odds are written into the
                                    // row's `BetListModel` before it is passed on, so the callback
                                    // sees the latest choice.
                                    betList.setItemID(betList.getBetData().get(0).getNo())
                                            .setDataOdds(betList.getBetData().get(0).getDataOdds());
                                    betListener.onCallback(betList);
                                }
                            }
                        })
                        .setOnClickListener(R.id.tv_guess_muber, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Mirror of the left option: selects the right option and clears
                                // the left one.
                                holder.setSelected(R.id.tv_team_muber, false)
                                        .setSelected(R.id.tv_guess_muber, true);
                                if (betListener != null) {
                                    // Records the right option's number and odds, from entry 1, in
                                    // the same model before reporting it.
                                    betList.setItemID(betList.getBetData().get(1).getNo())
                                            .setDataOdds(betList.getBetData().get(1).getDataOdds());
                                    betListener.onCallback(betList);
                                }
                            }
                        });
                break;
            case TYPE_RECOMMEND:
                final CattleManModel.DataEntity dataEntity = item.getDataEntity();
                // Recommend row: avatar, name, last match info and score, price, and the monthly
                // win figure.
                holder.setImageUrl(R.id.imag_recommend_head, dataEntity.getImg())
                        .setText(R.id.tv_center_guessinfo_team, dataEntity.getName())
                        .setText(R.id.tv_center_guessinfo_mach, dataEntity.getLotteryName() + "  " + dataEntity.getLastMatchInfo())
                        .setText(R.id.tv_center_guessinfo_time, dataEntity.getLastMatchGameTime() + "" + dataEntity.getLastMatchScore())
                        .setText(R.id.price_tv, dataEntity.getPrice().replace("", ""))
                        .setText(R.id.tv_winn_count, String.format("", dataEntity.getWinMonth()))
                        .setOnClickListener(R.id.ll_content_view, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // A content tap first requires login. The user's own entry opens
                                // their own user centre. Another user's entry opens that user's
                                // centre only if it has already been read; otherwise nothing
                                // happens.
                                if (LoginChecker.ensureLoggedIn((Activity) context)) {
                                    if (TextUtils.equals(dataEntity.getMemberId(), AppState.getCurrentUserId())) {
                                        context.startActivity(new Intent(context, NewUserCenterActivity.class));
                                    } else {
                                        if (dataEntity.isRead() && !TextUtils.equals(dataEntity.getMemberId(), AppState.getCurrentUserId())) {
                                            context.startActivity(OtherUserCenterActivity.createIntent(dataEntity.getMemberId(), context));
                                        }
                                    }
                                }
                            }
                        })
                        .setOnClickListener(R.id.tv_realtime_consutl, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // When logged in and the entry is unread, the row position is
                                // saved first, because `onPurchased` reads it. An own entry opens
                                // the user's own centre; any other entry starts a confirmed
                                // purchase. A null or empty product id is sent as an empty string,
                                // and the message id is sent as text.
                                if (LoginChecker.ensureLoggedIn((Activity) context) && !dataEntity.isRead()) { //去购买
                                    selectedIndex = holder.getItemPosition();
                                    if (TextUtils.equals(dataEntity.getMemberId(), AppState.getCurrentUserId())) {
                                        if (TextUtils.equals(dataEntity.getMemberId(), AppState.getCurrentUserId())) {
                                            context.startActivity(new Intent(context, NewUserCenterActivity.class));
                                        } else {
                                            if (dataEntity.isRead() && !TextUtils.equals(dataEntity.getMemberId(), AppState.getCurrentUserId())) {
                                                context.startActivity(OtherUserCenterActivity.createIntent(dataEntity.getMemberId(), context));
                                            }
                                        }
                                    } else {
                                        presenter.buyWithConfirm(dataEntity.getNeedConfirm(),
                                                TextUtils.isEmpty(dataEntity.getProductId()) ? "" : dataEntity.getProductId(), String.valueOf(dataEntity.getMessageId()), null);
                                    }
                                } else {
                                    // Reached when login fails or the entry was already read:
                                    // after a second login check, a read entry navigates the same
                                    // way as a content tap.
                                    if (LoginChecker.ensureLoggedIn((Activity) context) && dataEntity.isRead()) {
                                        if (TextUtils.equals(dataEntity.getMemberId(), AppState.getCurrentUserId())) {
                                            context.startActivity(new Intent(context, NewUserCenterActivity.class));
                                        } else {
                                            if (dataEntity.isRead() && !TextUtils.equals(dataEntity.getMemberId(), AppState.getCurrentUserId())) {
                                                context.startActivity(OtherUserCenterActivity.createIntent(dataEntity.getMemberId(), context));
                                            }
                                        }
                                    }
                                }

                            }
                        });
                // 是否购买过了
                if (dataEntity.isRead()) {
                    // A read entry hides the price; an unread one shows it.
                    holder.setText(R.id.tv_realtime_consutl, "")
                            .setVisible(R.id.price_tv, false);
                } else {
                    holder.setText(R.id.tv_realtime_consutl, "")
                            .setVisible(R.id.price_tv, true);
                }

                //新闻
                if (dataEntity.getMatchInfoCount() > 0) {

                    // 提示有信息
                    holder.setVisible(R.id.ll_news_view, true)
                            .setText(R.id.msg_number_tv, String.valueOf(dataEntity.getMatchInfoCount()))
                            .setVisible(R.id.msg_number_tv, dataEntity.getMatchInfoCount() > 1);

                } else {
                    // 不提示信息
                    holder.setVisible(R.id.ll_news_view, false);
                }

                break;
            case TYPE_MORE:
                // The "more" row only forwards its tap to `moreListener`, if one is set.
                holder.setOnClickListener(R.id.more_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (moreListener != null)
                            moreListener.onMoreClick();
                    }
                });
                break;
        }
    }

    @Override
    public void onPurchased(BstProductInfoItem bstProductItem) {
        if (moreListener != null) {
            moreListener.onRecommendClick(getItem(selectedIndex).getDataEntity());
        }
    }

    /**
     * Callbacks for the "more" row tap and for a recommendation that has just been bought.
     */
    public interface RealTimeListener {
        void onMoreClick();

        void onRecommendClick(CattleManModel.DataEntity data);
    }
}
