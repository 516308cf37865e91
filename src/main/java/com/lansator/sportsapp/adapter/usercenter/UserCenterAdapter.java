/*
 * Binds a mixed user-centre list of three row kinds: a summary header with win rates, promoted
 * analysis entries with nested match lists, and expert cards that can be bought. Each model's type
 * picks both the layout and the branch taken in convert. Buying goes through a ProductPayHelper
 * created in the constructor. A card click stores the row position and member id in fields, and
 * the helper's onPurchased callback reads them back to update that card, refresh the list and open
 * the member's page. The click handlers cast the context to Activity, so the adapter must be built
 * with an Activity.
 */
package com.lansator.sportsapp.adapter.usercenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.MultiItemLoadMoreAdapter;
import com.lansator.sportsapp.adapter.Base.RecyclerItemTypeSupport;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.adapter.MatchListAdapter;
import com.lansator.sportsapp.biz.ballkingpage.other.ProductPayHelper;
import com.lansator.sportsapp.biz.userhomepage.NewUserCenterActivity;
import com.lansator.sportsapp.biz.userhomepage.OtherUserCenterActivity;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.BstNiuProductItem;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.CattleManModel;
import com.lansator.sportsapp.model.usercenter.UserCenterModel;
import com.lansator.sportsapp.widget.MyListView;

import java.util.List;

public class UserCenterAdapter extends MultiItemLoadMoreAdapter<UserCenterModel> implements ProductPayHelper.PurchaseListener{

    /**
     * Row index of the expert card being bought, read by onPurchased. Every card bind overwrites
     * it, so the buy click sets it again just before the purchase starts.
     */
    private int position;

    /**
     * Member whose page onPurchased opens; it is set only on the path that starts a purchase.
     */
    private String memberId;

    /**
     * These values serve as view types and also as the model type values that convert switches on.
     */
    static final int TYPE_TOP = 0;
    static final int TYPE_CENTER = 1;
    static final int TYPE_GUESS = 2;

    /**
     * 1 labels the text as analysis, and 2 swaps it for the bet amount. Any other value leaves the
     * label untouched.
     */
    int analysisType = 1;
    /**
     * When true, entry rows show the score result instead of the buy/follow controls.
     */
    private boolean scoreMode;
    View.OnClickListener itemClickListener;
    private ProductPayHelper buyPresenter;

    public UserCenterAdapter(Context context, List<UserCenterModel> items) {
        super(context, items, new RecyclerItemTypeSupport<UserCenterModel>() {
            @Override
            public int getLayoutId(int viewType) {
                switch (viewType) {
                    case TYPE_TOP:
                        return R.layout.item_new_user_top;
                    case TYPE_CENTER:
                        return R.layout.item_new_user_center;
                    case TYPE_GUESS:
                        return R.layout.item_new_guess;
                    default:
                        return R.layout.item_new_user_top;
                }
            }

            @Override
            public int getItemViewType(int position, UserCenterModel item) {
                // Model types 0, 1 and 2 map one-to-one onto view types, and anything else gets
                // the top layout. convert switches on the raw model type, so an unknown type
                // shows the top layout with nothing bound.
                switch (item.getType()) {
                    case 0:
                        return TYPE_TOP;
                    case 1:
                        return TYPE_CENTER;
                    case 2:
                        return TYPE_GUESS;
                    default:
                        return TYPE_TOP;
                }
            }
        });
        // The adapter registers itself as the purchase listener, so a successful buy comes back
        // through onPurchased.
        buyPresenter = new ProductPayHelper(context);
        buyPresenter.setPurchaseListener(this);
    }

    public void setAnalysisType(int analysisType) {
        this.analysisType = analysisType;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setScoreMode(boolean scoreMode) {
        this.scoreMode = scoreMode;
    }

    @Override
    public void convert(ViewHolder holder, final UserCenterModel item) {
        switch (item.getType()) {
            case TYPE_TOP:
                // The rates are placed inside an orange span with a trailing percent sign, e.g. a
                // rate of 60 renders as "60%".
                String type7Win = "<font color='#060607'>近七场胜率  </font>" +
                        "<font color='#FF7809'>" + item.getSevenCountWinrate() + "%</font>";

                String typeZWin = "<font color='#060607'>周胜率  </font>" +
                        "<font color='#FF7809'>" + item.getWeekWinrate() + "%</font>";
                holder
                        .setHtml(R.id.winningprobability_tv, type7Win)
                        .setHtml(R.id.weekwinning_tv, typeZWin)
                        .setText(R.id.winCount_tv, "净胜数 " + item.getWinCount());
                break;
            case TYPE_CENTER:
                // A model of type 1 must carry this entity, since its getters are called on it
                // without a null check.
                final BstNiuProductItem.DataEntity.WebserviceListEntity mWebserviceListEntity = item.getmWebserviceListEntity();
                holder.setBackgroundResource(R.id.re_title,mWebserviceListEntity.isMajor() ? R.drawable.bg_promotion_item_title : R.drawable.bg_promotion_item_title_yellow);
                holder.setText(R.id.tv_title_date, mWebserviceListEntity.getMatchTime());
                holder.setTag(R.id.tv_buy_notice, mWebserviceListEntity);
                // A price of 0 or less shows the free label. A price of 30 shows "购买 (需30V币)".
                holder.setText(R.id.tv_buy_notice, mWebserviceListEntity.getPrice() > 0 ? "购买 (需" + (mWebserviceListEntity.getPrice()) + "V币)" : "免费");
                // Normal mode: the buy bar appears only for status 1, and the win badge only when
                // isWin is above 0. The profit label stays hidden.
                if (!scoreMode) {
                    holder.setVisible(R.id.re_action_buy, mWebserviceListEntity.getMessageStatus() == 1);
                    holder.setVisible(R.id.iv_win, mWebserviceListEntity.getIsWin() > 0);
                    holder.setVisible(R.id.profit_tv, false);
                    if (mWebserviceListEntity.getMessageStatus() == 1) { // 服务未购买
                        holder.setVisible(R.id.documentary_tv, false);
                        holder.setSpannedText(R.id.tv_content, Html.fromHtml("<font size=\"3\" color=\"red\">购买后可查看</font>"));

                    } else if (mWebserviceListEntity.getMessageStatus() == 2) {
                        holder.setVisible(R.id.documentary_tv, mWebserviceListEntity.isCanFollow());
                        holder.setText(R.id.tv_content, mWebserviceListEntity.getAnalysis() + " 仅供参考");
                    } else {
                        holder.setVisible(R.id.documentary_tv, false);
                        holder.setText(R.id.tv_content, mWebserviceListEntity.getAnalysis() + " 仅供参考");
                    }
                } else {
                    // Score mode hides all purchase and follow controls. It shows the score text
                    // only when it is non-empty, and selects it when the entry did not win.
                    String showScore = mWebserviceListEntity.getShowScore();
                    holder.setVisible(R.id.re_action_buy, false);
                    holder.setVisible(R.id.profit_tv, !TextUtils.isEmpty(showScore));
                    holder.setVisible(R.id.iv_win, false);

                    holder.setVisible(R.id.documentary_tv, false);
                    holder.setText(R.id.tv_content, mWebserviceListEntity.getAnalysis() + " 仅供参考");
                    boolean isWin = mWebserviceListEntity.getIsWin() > 0;
                    holder.setSelected(R.id.profit_tv, !isWin);
                    holder.setText(R.id.profit_tv, showScore);
                }

                // The shared listener is attached only when one was supplied. The entity tag on
                // the buy label is set regardless, while the follow button's tag is set only here.
                if (itemClickListener != null) {
                    holder.setTag(R.id.documentary_tv, mWebserviceListEntity);
                    holder.setOnClickListener(R.id.tv_buy_notice, itemClickListener);
                    holder.setOnClickListener(R.id.documentary_tv, itemClickListener);
                }

                List<BstProductInfoItem.MatchListModel> matchListModels = mWebserviceListEntity.getMatchList();
                // The inner match list is only given a new adapter when there are matches, and an
                // empty list clears the recycled list view.
                if (matchListModels != null && matchListModels.size() > 0) {
                    // A fresh MatchListAdapter is built on every bind. It shows a buy hint when
                    // the service is still unpurchased (status 1).
                    MyListView listView = (MyListView) holder.getView(R.id.listview);
                    MatchListAdapter matchListAdapter = new MatchListAdapter(context, matchListModels);
                    matchListAdapter.setShowBuyHint(mWebserviceListEntity.getMessageStatus() == 1);
                    listView.setAdapter(matchListAdapter);
                } else {
                    ((MyListView) holder.getView(R.id.listview)).setAdapter(null);
                }

                Logger.info("aaaa", "AnalysisType>>>" + analysisType);
                // This runs after the status branches, so analysisType 2 overwrites the analysis
                // text set above with the bet score.
                if (analysisType == 1) {
                    holder.setText(R.id.Analysis_tv, "  分  析:");
                } else if (analysisType == 2) {
                    holder.setText(R.id.Analysis_tv, " 投注额：").
                            setText(R.id.tv_content, mWebserviceListEntity.getBetScore());
                }

                break;
            case TYPE_GUESS:
                // Model type 2 must carry this entity. The badge layout shows for any pending
                // count above 0, but the number inside it appears only above 1. So a count of 1
                // shows the badge with no digit.
                final CattleManModel.DataEntity dataEntity = item.getDataEntity();
                // An unread card shows "查阅" with its price, and a read card shows "已购买" in the
                // selected style with the price hidden.
                holder.setImageUrl(R.id.new_guess_img_iv, dataEntity.getImg())
                        .setText(R.id.new_guess_win_rate_tv, String.format("%d%%", dataEntity.getWinMonth()))
                        .setText(R.id.new_guess_match_tv, dataEntity.getLastMatchInfo())
                        .setVisible(R.id.new_guess_new_count_layout, dataEntity.getMatchInfoCount() > 0)
                        .setText(R.id.new_guess_buy_tv, dataEntity.isRead() ? "已购买" : "查阅")
                        .setText(R.id.new_guess_new_count_tv, String.valueOf(dataEntity.getMatchInfoCount()))
                        .setVisible(R.id.new_guess_new_count_tv, dataEntity.getMatchInfoCount() > 1)
                        .setSelected(R.id.new_guess_buy_tv, dataEntity.isRead())
                        .setVisible(R.id.new_guess_price_tv, !dataEntity.isRead())
                        .setHtml(R.id.new_guess_speciality_tv, String.format("近十场: %s", buildRecordHtml(dataEntity.getWin8log())))
                        .setText(R.id.new_guess_name_tv, dataEntity.getName())
                        .setImageUrl(R.id.new_guess_level_iv, dataEntity.getLevelImg())
                ;
                // A final copy of the bind-time position is captured for the click handler,
                // because the field changes as other cards bind.
                position = holder.getItemPosition();
                final int itemPosition = position;
                holder.setOnClickListener(R.id.new_guess_buy_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Nothing happens unless the login check passes.
                        if (LoginChecker.ensureLoggedIn((Activity) context)) {
                            // A card for the current user opens that user's own centre, whatever
                            // its read state.
                            if (TextUtils.equals(dataEntity.getMemberId(), AppState.getCurrentUserId()) || (dataEntity.isRead() && TextUtils.equals(dataEntity.getMemberId(), AppState.getCurrentUserId()))) {
                                Intent intent = new Intent(context, NewUserCenterActivity.class);
                                context.startActivity(intent);
                            } else {
                                // An already-read card for another member opens their page. An
                                // unread one starts a purchase instead.
                                if (dataEntity.isRead() && !TextUtils.equals(dataEntity.getMemberId(), AppState.getCurrentUserId())) {
                                    context.startActivity(OtherUserCenterActivity.createIntent(dataEntity.getMemberId(), context));
                                } else {
                                    memberId = dataEntity.getMemberId();
                                    // remember which item is being bought so the purchase callback updates it
                                    position = itemPosition;
                                    // An empty product id falls back to the literal "2". The
                                    // message id is passed as a string.
                                    buyPresenter.buyWithConfirm(dataEntity.getNeedConfirm(), TextUtils.isEmpty(dataEntity.getProductId()) ? "2" : dataEntity.getProductId(), String.valueOf(dataEntity.getMessageId()), null);
                                }
                            }
                        }
                    }
                });
                holder.setOnClickListener(R.id.new_guess_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the card body never buys anything. It only opens either the
                        // user's own centre or the member's page.
                        if (LoginChecker.ensureLoggedIn((Activity) context)) {
                            String memberId = dataEntity.getMemberId();
                            if (TextUtils.equals(memberId, AppState.currentUser.getUserId())) {
                                Intent intent = new Intent(context, NewUserCenterActivity.class);
                                context.startActivity(intent);
                            } else {
                                context.startActivity(OtherUserCenterActivity.createIntent(memberId, context));
                            }
                        }
                    }
                });
                break;
        }

    }

    // Turns a comma separated W/L/D record into coloured HTML.
    private String buildRecordHtml(String win8log) {
        // Empty input yields an empty string, so the record line shows just its prefix.
        if (TextUtils.isEmpty(win8log)) {
            return "";
        }
        // Input without a comma also yields nothing, so a single result such as "W" is dropped.
        if (!win8log.contains(",")) {
            return "";
        }
        String[] data = win8log.split(",");
        StringBuilder builder = new StringBuilder();
        // Empty tokens and anything other than W, L or D are skipped. For example, "W,,L,X"
        // renders only the W span and the L span, each preceded by a space.
        for (String item : data) {
            if (TextUtils.isEmpty(item)) {
                continue;
            }
            switch (item) {
                case "W":
                    builder.append("<font color='#C40001'> " + item + "</font>");
                    break;
                case "L":
                    builder.append("<font color='#089C00'> " + item + "</font>");
                    break;
                case "D":
                    builder.append("<font color='#004ACE'> " + item + "</font>");
                    break;
            }
        }
        return builder.toString();
    }

    @Override
    public void onPurchased(BstProductInfoItem pay) {
        // This uses the position saved by the buy click. It assumes the list has not been
        // reordered since then.
        CattleManModel.DataEntity dataEntity = data.get(position).getDataEntity();
        // One pending item is consumed per purchase. A count of 1 drops to 0 and marks the card
        // read, while 3 drops to 2 and the card stays unread.
        dataEntity.setMatchInfoCount(dataEntity.getMatchInfoCount() - 1);
        if (dataEntity.getMatchInfoCount() == 0) {
            dataEntity.setRead(true);
        }
        // A full refresh rebinds the card, so the new count and read state reach the badge and buy
        // button.
        notifyDataSetChanged();

        // After a purchase, the page of the member saved at click time is opened.
        context.startActivity(OtherUserCenterActivity.createIntent(memberId, context));
    }
}
