/*
 * Shows a paged list of CattleManModel.DataEntity rows with avatar, win rate, recent results,
 * price state and rank badge, and turns clicks into login checks, navigation or a purchase. A buy
 * click stores the row's position, member id and name, then starts ProductPayHelper. The helper
 * calls back onPurchased, which reads that stored state to update the row and open a user center.
 * That pending state is shared across rows, so only the most recent buy click is tracked.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.LoadMoreAdapter;
import com.lansator.sportsapp.biz.ballkingpage.other.ProductPayHelper;
import com.lansator.sportsapp.biz.userhomepage.NewUserCenterActivity;
import com.lansator.sportsapp.biz.userhomepage.OtherUserCenterActivity;
import com.lansator.sportsapp.core.AppState;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.CattleManModel;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.widget.CircleImageView;

/**
 * <b>功能描述：</b>竞猜适配器 <br />
 */

public class NewGuessAdapter extends LoadMoreAdapter<CattleManModel.DataEntity, RecyclerView.ViewHolder>
        implements ProductPayHelper.PurchaseListener {

    private ProductPayHelper buyHelper;
    /**
     * Position of the row whose buy button was clicked last. onPurchased reads it, so a later
     * click on another row replaces it before an earlier purchase reports back.
     */
    private int pendingPosition;

    private String targetMemberId;
    private String targetName;
    /**
     * Maps list positions 0 to 2 to the three top-rank drawables. Other positions have no entry.
     */
    private SparseIntArray rankIconMap;

    public NewGuessAdapter(Context mContext) {
        super(mContext);
        buyHelper = new ProductPayHelper(mContext);
        // The adapter is its own purchase listener, so onPurchased is called through the helper.
        buyHelper.setPurchaseListener(this);

        rankIconMap = new SparseIntArray();
        rankIconMap.put(0, R.drawable.no1_icon);
        rankIconMap.put(1, R.drawable.no2_icon);
        rankIconMap.put(2, R.drawable.no3_icon);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_new_guess, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CattleManModel.DataEntity entity = getItem(position);
        // Final copy of the position for the click listeners below. They keep the position from
        // bind time.
        final int pos = position;

        ContentHolder contentHolder = (ContentHolder) holder;

        ImageLoader.getInstance().displayDefault(entity.getImg(), contentHolder.imgIv);

        // Formats with %d followed by a literal percent sign, so a value of 65 shows as "65%".
        contentHolder.winRateTv.setText(String.format("%d%%", entity.getWinMonth()));
        contentHolder.nameTv.setText(entity.getName());

        ImageLoader.getInstance().displayDefault(entity.getLevelImg(), contentHolder.levelIv);
        contentHolder.lotteryTv.setText(entity.getLotteryName());
        contentHolder.matchTv.setText(entity.getLastMatchInfo());
        // The results text is HTML font markup, so it goes through Html.fromHtml after the fixed
        // label.
        contentHolder.specialityTv.setText(Html.fromHtml(String.format("近十场: %s", buildRecordText(entity.getWin8log()))));
        // Every "V" in the price string is removed before display, so "10V" shows as "10".
        contentHolder.priceTv.setText(entity.getPrice().replace("V", ""));
        contentHolder.redRankIv.setVisibility(entity.isRedRank() ? View.VISIBLE : View.GONE);
        contentHolder.winRankIv.setVisibility(entity.isWinRank() ? View.VISIBLE : View.GONE);

        // A read row always shows the purchased state, whatever its price. Otherwise a price
        // string equal to exactly "0" shows as free, and any other string, such as "0.0", takes
        // the priced branch.
        if (entity.isRead()) {
            contentHolder.priceStatusTv.setText("已购买");
            contentHolder.priceStatusTv.setBackgroundColor(ContextCompat.getColor(context, R.color.gray));
            contentHolder.priceStatusTv.setTextColor(Color.WHITE);
        } else {
            if ("0".equals(entity.getPrice())) {
                contentHolder.priceStatusTv.setText("免费");
                contentHolder.priceStatusTv.setBackgroundColor(ContextCompat.getColor(context, R.color.red_title));
                contentHolder.priceStatusTv.setTextColor(Color.WHITE);
            } else {
                contentHolder.priceStatusTv.setText(context.getString(R.string.global_price_unit, entity.getPrice()));
                contentHolder.priceStatusTv.setBackgroundResource(R.drawable.selector_stroke_orange_solid_white_orange_r4);
                contentHolder.priceStatusTv.setTextColor(ContextCompat.getColor(context, R.color.main_color));
            }
        }

        if (entity.getMatchInfoCount() > 0) {
            contentHolder.newCountLayout.setVisibility(View.VISIBLE);
            // Counts above 99 are capped as "99+". When the count is exactly 1, the badge layout
            // is shown but the number inside is hidden.
            String countText = entity.getMatchInfoCount() > 99 ? "99+" : String.valueOf(entity.getMatchInfoCount());
            contentHolder.newCountTv.setText(countText);
            contentHolder.newCountTv.setVisibility(entity.getMatchInfoCount() > 1 ? View.VISIBLE : View.GONE);
        } else {
            contentHolder.newCountLayout.setVisibility(View.GONE);
        }

        // Steps run in this order. First, a failed login check stops here. Next, the user's own
        // row opens the own user center, and an already-read row opens that member's center. Only
        // after both checks does a purchase start.
        contentHolder.buyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginChecker.ensureLoggedIn((Activity) context)) {
                    return;
                }

                if (TextUtils.equals(entity.getMemberId(), AppState.getCurrentUserId())) {
                    context.startActivity(new Intent(context, NewUserCenterActivity.class));
                    return;
                }

                if (entity.isRead()) {
                    context.startActivity(OtherUserCenterActivity.createIntent(entity.getMemberId(), context));
                    return;
                }

                // Pending state must be stored before buyWithConfirm because onPurchased relies on
                // it. An empty product id falls back to "2".
                pendingPosition = pos;
                targetMemberId = entity.getMemberId();
                targetName = entity.getName();
                buyHelper.buyWithConfirm(entity.getNeedConfirm(),
                        TextUtils.isEmpty(entity.getProductId()) ? "2" : entity.getProductId(),
                        String.valueOf(entity.getMessageId()), null);
            }
        });

        contentHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginChecker.ensureLoggedIn((Activity) context)) {
                    return;
                }

                String memberId = entity.getMemberId();
                // Player type 1 opens a user center, the user's own or another member's. Any other
                // type opens a product detail whose id is the member id parsed as an integer, so
                // that id must be numeric here or parseInt throws.
                if (entity.getPlayerType() == 1) {
                    if (TextUtils.equals(memberId, AppState.currentUser.getUserId())) {
                        context.startActivity(new Intent(context, NewUserCenterActivity.class));
                    } else {
                        StatisticsManager.recordDefault(context, "50013", "球王争霸-滚球竞猜-下注");

                        context.startActivity(OtherUserCenterActivity.createIntent(memberId, context));
                    }
                } else {
                    context.startActivity(BstProductDetailActivity.createIntent(context, Integer.parseInt(entity.getMemberId())));
                }
            }
        });

        // Every branch sets both the icon and the text, because recycled holders keep the previous
        // row's values. Ranks 0 to 2 take the medal by list position, with 0, meaning no image,
        // when that position has none. Ranks 3 to 9 show the number on a background, and 10 and
        // above clear both.
        int rank = NumberUtil.parseRank(entity.getRank());
        if (rank < 3) {
            int iconId = rankIconMap.get(pos, 0);
            contentHolder.gradeIv.setImageResource(iconId);
            contentHolder.positionTv.setText("");
        } else if (rank < 10) {
            contentHolder.gradeIv.setImageResource(R.drawable.no_icon_bg);
            contentHolder.positionTv.setText(String.valueOf(rank));
        } else {
            contentHolder.gradeIv.setImageResource(0);
            contentHolder.positionTv.setText("");
        }

    }

    /**
     * Converts a comma-separated result string into colored font tags. Input that is empty or has
     * no comma, such as a single "W", gives "". Empty pieces and any piece other than W, L or D
     * are skipped, so "W,L,,X,D" produces three tags.
     */
    private String buildRecordText(String results) {
        if (TextUtils.isEmpty(results)) {
            return "";
        }

        if (!results.contains(",")) {
            return "";
        }

        String[] resultArray = results.split(",");

        StringBuilder builder = new StringBuilder();
        for (String result : resultArray) {
            if (TextUtils.isEmpty(result)) {
                continue;
            }

            switch (result) {
                case "W":
                    builder.append("<font color='#C40001'> " + result + "</font>");
                    break;
                case "L":
                    builder.append("<font color='#089C00'> " + result + "</font>");
                    break;
                case "D":
                    builder.append("<font color='#004ACE'> " + result + "</font>");
                    break;
            }
        }

        return builder.toString();
    }

    @Override
    public void onPurchased(BstProductInfoItem item) {
        // Uses the stored pendingPosition, not the purchased item, to find the row.
        CattleManModel.DataEntity entity = getItem(pendingPosition);
        entity.setMatchInfoCount(entity.getMatchInfoCount() - 1);

        // Marks the row read only when the count lands exactly on 0. Going from 1 to 0 sets read,
        // while a count already at 0 becomes -1 and stays unread.
        if (entity.getMatchInfoCount() == 0) {
            entity.setRead(true);
        }

        // A full refresh redraws the changed badge and price state. Navigation then goes to the
        // member id stored at click time.
        notifyDataSetChanged();

        if (TextUtils.equals(targetMemberId, AppState.getCurrentUserId())) {
            IntentUtils.openUserCenter(context);
        } else {
            StatisticsManager.recordDefault(context, "50016", "球王争霸-最新发布-购买球王的推介");

            IntentUtils.openOtherUserCenter(context, targetMemberId);
        }
    }

    /**
     * Fields are filled by ButterKnife from the row layout. rootView is the whole row, used for
     * the detail click.
     */
    static class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_iv)
        CircleImageView imgIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.level_iv)
        ImageView levelIv;
        @BindView(R.id.lottery_tv)
        TextView lotteryTv;
        @BindView(R.id.win_count_tv)
        TextView winCountTv;
        @BindView(R.id.win_rate_tv)
        TextView winRateTv;
        @BindView(R.id.buy_tv)
        TextView buyTv;
        @BindView(R.id.buy_layout)
        LinearLayout buyLayout;
        @BindView(R.id.match_tv)
        TextView matchTv;
        @BindView(R.id.speciality_tv)
        TextView specialityTv;
        @BindView(R.id.new_count_tv)
        TextView newCountTv;
        @BindView(R.id.new_count_layout)
        LinearLayout newCountLayout;
        @BindView(R.id.medal_iv)
        ImageView medalIv;
        @BindView(R.id.red_rank_iv)
        ImageView redRankIv;
        @BindView(R.id.win_rank_iv)
        ImageView winRankIv;
        View rootView;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.grade_iv)
        ImageView gradeIv;
        @BindView(R.id.position_tv)
        TextView positionTv;
        @BindView(R.id.price_status_tv)
        TextView priceStatusTv;

        public ContentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }
}
