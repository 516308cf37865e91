/*
 * Renders consecutive-win ranking rows for a load-more list. Each bind sets the rank, count and
 * name, adds a click to the member's page, and shows the win info when present. It also builds a
 * two-color HTML history line. The number in the count text picks one of three colors, which tints
 * both the count's background and its text.
 */
package com.lansator.sportsapp.biz.ballkingpage.rankpage.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.view.TextViewUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.LoadMoreAdapter;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.model.ballKing.RankWin;
import com.lansator.sportsapp.util.IntentUtils;

/**
 * Des:连红排行榜adapter
 */
public class RankRedAdapter extends LoadMoreAdapter<RankWin.ListEntity, RecyclerView.ViewHolder> {

    public RankRedAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_rank_win, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContentHolder contentHolder = (ContentHolder) holder;
        final RankWin.ListEntity item = getItem(position);
        contentHolder.noTv.setText(item.getRank());
        contentHolder.countTv.setText(item.getRed());
        contentHolder.nameTv.setText(item.getName());

        contentHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String memberId = item.getMemberId();
                // The flag is true only when the row's member is the logged-in user.
                IntentUtils.openUserCenterOrOther(context, TextUtils.equals(memberId, AppState.getCurrentUserId()), memberId);

            }
        });
        // The count text has its "连红" suffix removed before parsing. For example, "9连红" becomes 9,
        // which is above 8, so it gets red_1, and "7连红" gets red_2. If getRed is null or its text
        // is not a number, the exception is caught, the count stays 0 and the row gets red_3.
        int red = 0;
        try {
            red = Integer.parseInt(item.getRed().replace("连红", ""));
        } catch (Exception e) {
           // 解析失败时按0处理
        }
        int color = 0;
        if (red > 8) {
            color = context.getResources().getColor(R.color.ball_king_red_1);
        } else if (red >= 6 && red <= 8) {
            color = context.getResources().getColor(R.color.ball_king_red_2);
        } else {
            color = context.getResources().getColor(R.color.ball_king_red_3);
        }
        // Both views are hidden on every bind. INVISIBLE keeps their space, so the row layout does
        // not shift.
        contentHolder.rank_image.setVisibility(View.INVISIBLE);
        contentHolder.rank_imagetwo.setVisibility(View.INVISIBLE);


        if (TextUtils.isEmpty(item.getWinInfo())) {
            contentHolder.tank_win_tv.setVisibility(View.INVISIBLE);
        } else {
            contentHolder.tank_win_tv.setVisibility(View.VISIBLE);
            contentHolder.tank_win_tv.setText(item.getWinInfo());
        }
        // The label is grey, and getHistoryTop is concatenated in orange. A null value would
        // therefore show as the text "null".
        String html = "<font color='#666666'> 盈利金菠萝</font><font color='#fcb829'> "+ item.getHistoryTop() +"</font>";
        contentHolder.historyTv.setText(Html.fromHtml(html));
        // The tint and the text color are applied on every bind, so a recycled row always takes
        // the current item's color.
        contentHolder.countTv.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        contentHolder.countTv.setTextColor(color);
    }

    static class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.red_count_tv)
        TextView countTv;
        @BindView(R.id.red_history_tv)
        TextView historyTv;
        @BindView(R.id.red_name_tv)
        TextView nameTv;
        @BindView(R.id.red_no_tv)
        TextView noTv;
        @BindView(R.id.rank_image)
        ImageView rank_image;
        @BindView(R.id.rank_imagetwo)
        TextView rank_imagetwo;
        @BindView(R.id.tank_win_tv)
        TextView tank_win_tv;
        View itemView;

        public ContentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
            // This runs once per holder when it is created, not on each bind.
            TextViewUtil.adjust(countTv, 20);
        }
    }
}
