/*
 * Builds an odds-trend list in a RecyclerView from a flat list of OddsTrendTableData, where each
 * entry's getViewType picks the row kind: a match header (0), a table row of up and down counts
 * (1), an empty placeholder (2) or a start/current handicap row (3). The oddsType string given at
 * construction ("an", "ou" or "ep") fixes the header option labels and handicap titles when each
 * holder is created. It also decides which count list the table rows show. Tapping a header option
 * flips that entry's host/away status and redraws the whole list, while tapping the header body
 * opens the match detail screen.
 */
package com.lansator.sportsapp.biz.actuarypage.bigindextab.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.dataActuary.OddsTrendTableData;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.ArrayList;
import java.util.List;

public class OddsTrendLotteryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private String oddsType;
    /**
     * Held by reference from the constructor, so getItemCount and binding read the caller's own
     * list; the empty default is replaced at construction.
     */
    private List<OddsTrendTableData> items = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Resolved once from R.color.diver and used as the background of odd-indexed table rows.
     */
    private int dividerColor = 0;

    public OddsTrendLotteryAdapter(Context context, List<OddsTrendTableData> items, String oddsType) {
        this.context = context;
        this.items = items;
        this.oddsType = oddsType;
        inflater = LayoutInflater.from(context);
        dividerColor = ContextCompat.getColor(context, R.color.diver);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view types 0 to 3 create a holder. The header and handicap holders get their
        // oddsType-specific labels here, because those texts depend only on the adapter and not on
        // the bound position.
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case 0: // header
                view = inflater.inflate(R.layout.item_odds_trend_lottery, parent, false);
                holder = new HeaderHolder(view);
                configureHeaderOptions((HeaderHolder) holder);
                break;
            case 1: // table row
                view = inflater.inflate(R.layout.item_odds_trend_lottery_table, parent, false);
                holder = new TableRowHolder(view);
                break;
            case 3: // handicap
                view = inflater.inflate(R.layout.item_odds_trend_lottery_handicap, parent, false);
                holder = new HandicapHolder(view);
                configureHandicapTitles((HandicapHolder) holder);
                break;
            case 2: // empty
                view = inflater.inflate(R.layout.item_odds_trend_lottery_empty, parent, false);
                holder = new EmptyHolder(view);
                break;
        }
        return holder;
    }

    private void configureHeaderOptions(HeaderHolder holder) {
        // A switch on a String throws NullPointerException when oddsType is null, so the
        // constructor must receive a non-null type. Any other unmatched value keeps the layout's
        // own labels and option visibility. "ep" hides the host/away options because its table
        // rows do not pick a list by host status.
        switch (oddsType) {
            case "an":
                holder.optionLayout.setVisibility(View.VISIBLE);
                holder.option1Tv.setText("主赔百家");
                holder.option2Tv.setText("客赔百家");
                holder.topTypeNameTv.setText("指数\\让球");
                break;
            case "ou":
                holder.optionLayout.setVisibility(View.VISIBLE);
                holder.option1Tv.setText("大球百家");
                holder.option2Tv.setText("小球百家");
                holder.topTypeNameTv.setText("指数\\比分");
                break;
            case "ep":
                holder.optionLayout.setVisibility(View.GONE);
                holder.topTypeNameTv.setText("指数\\欧指");
                break;
        }
    }

    private void configureHandicapTitles(HandicapHolder holder) {
        // Starts at the "an" titles so that an unrecognised oddsType still resolves to a valid
        // array.
        int resId = R.array.odds_title_an;
        switch (oddsType) {
            case "an":
                resId = R.array.odds_title_an;
                break;
            case "ou":
                resId = R.array.odds_title_ou;
                break;
            case "ep":
                resId = R.array.odds_title_ep;
                break;
        }

        // Each of these arrays must hold at least three strings, since indexes 0 to 2 are read
        // without a length check.
        String [] titles = context.getResources().getStringArray(resId);

        holder.titleOption1Tv.setText(titles[0]);
        holder.titleOption2Tv.setText(titles[1]);
        holder.titleOption3Tv.setText(titles[2]);


    }

    @Override
    public int getItemViewType(int position) {
        // The data entry, not the position, decides the row kind. The caller therefore builds the
        // list in display order, with headers, table rows and handicap rows interleaved.
        return items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OddsTrendTableData data = items.get(position);
        // Type 2 has no case because EmptyHolder has no views to fill.
        switch (getItemViewType(position)) {
            case 0:
                bindHeader((HeaderHolder) holder, data, position);
                break;
            case 1:
                bindTableRow((TableRowHolder) holder, data, position);
                break;
            case 3:
                bindHandicap((HandicapHolder) holder, data, position);
                break;
        }
    }

    private void bindHeader(HeaderHolder holder, OddsTrendTableData data, final int position) {
        holder.timeTv.setText(data.getFstartdateStr());
        holder.leagueTv.setText(data.getFleaguename());

        // The parsed style colour, with text_color_2 passed as the default, tints both the left
        // divider and the league name.
        int baseTextColor = ContextCompat.getColor(context, R.color.text_color_2);
        int color = SpanUtil.parseColor(data.getFstyle(), baseTextColor);

        holder.mLeftDivider.setBackgroundColor(color);
        holder.leagueTv.setTextColor(color);

        holder.hostTv.setText(data.getFteamhname());
        holder.againstTv.setText(data.getFteamaname());

        List<String> list = data.getPanTitle();
        // All three columns are hidden first because a recycled holder may still show columns from
        // a longer title list; then one column per title is shown, up to three. For example, a
        // two-title list shows columns 1 and 2 and leaves column 3 gone, and titles past the third
        // are ignored.
        holder.topColumn1Tv.setVisibility(View.GONE);
        holder.topColumn2Tv.setVisibility(View.GONE);
        holder.topColumn3Tv.setVisibility(View.GONE);
        if (list.size() > 0) {
            holder.topColumn1Tv.setText(list.get(0));
            holder.topColumn1Tv.setVisibility(View.VISIBLE);
            if (list.size() > 1) {
                holder.topColumn2Tv.setText(list.get(1));
                holder.topColumn2Tv.setVisibility(View.VISIBLE);
                if (list.size() > 2) {
                    holder.topColumn3Tv.setText(list.get(2));
                    holder.topColumn3Tv.setVisibility(View.VISIBLE);
                }
            }
        }
        // The two options act as a toggle with exactly one selected: option 1 when the status is
        // host, option 2 otherwise.
        boolean isHostType = data.getStatusInfo().isHost();

        holder.option1Tv.setSelected(isHostType);
        holder.option2Tv.setSelected(!isHostType);

        // The entry is stored as the tag on each clickable view so the shared itemClickListener
        // can recover it without looking up a position.
        holder.option1Tv.setTag(data);
        holder.option2Tv.setTag(data);

        holder.topLayout.setTag(data);

        holder.topLayout.setOnClickListener(itemClickListener);
        holder.option1Tv.setOnClickListener(itemClickListener);
        holder.option2Tv.setOnClickListener(itemClickListener);

    }

    private void bindHandicap(HandicapHolder holder, OddsTrendTableData data, int position) {
        // The first row shows the opening values and the second the current ones, under the three
        // titles set from the oddsType array when the holder was created.
        holder.startOption1Tv.setText(data.getFirstHp());
        holder.startOption2Tv.setText(data.getFirstCp());
        holder.startOption3Tv.setText(data.getFirstAp());

        holder.nowOption1Tv.setText(data.getHpTx());
        holder.nowOption2Tv.setText(data.getCpTx());
        holder.nowOption3Tv.setText(data.getApTx());
    }

    private void bindTableRow(TableRowHolder holder, OddsTrendTableData data, int position) {
        OddsTrendTableData.TableItem item = data.getTableItem();
        // Rows alternate by the item's own index rather than by adapter position, so index 4 gets
        // white and index 3 gets the divider colour.
        if (item.getIndex() % 2 == 0) {
            holder.itemView.setBackgroundColor(Color.WHITE);
        } else {
            holder.itemView.setBackgroundColor(dividerColor);
        }

        List<OddsTrendTableData.PanListEntity> list;

        // "ep" rows always read the c list. Other types read the h list when the status is host
        // and the a list otherwise, which is why a header toggle changes what table rows show
        // after the rebind.
        if (TextUtils.equals(oddsType, "ep")) {
            list = item.getcPanList();
        } else {
            list = data.getStatusInfo().isHost() ? item.gethPanList() : item.getaPanList();
        }

        holder.nameTv.setText(item.getName());

        // Same show-up-to-three rule as the header titles: hide every column, then reveal one per
        // list entry, each with its up and down count text.
        holder.column1Layout.setVisibility(View.GONE);
        holder.column2Layout.setVisibility(View.GONE);
        holder.column3Layout.setVisibility(View.GONE);
        if (list.size() > 0) {
            OddsTrendTableData.PanListEntity panListEntity = list.get(0);
            holder.column1UpTv.setText(panListEntity.getUpCountTx());
            holder.column1DownTv.setText(panListEntity.getDownCountTx());
            holder.column1Layout.setVisibility(View.VISIBLE);
            if (list.size() > 1) {
                OddsTrendTableData.PanListEntity panListEntity2 = list.get(1);
                holder.column2UpTv.setText(panListEntity2.getUpCountTx());
                holder.column2DownTv.setText(panListEntity2.getDownCountTx());
                holder.column2Layout.setVisibility(View.VISIBLE);
                if (list.size() > 2) {
                    OddsTrendTableData.PanListEntity panListEntity3 = list.get(2);
                    holder.column3UpTv.setText(panListEntity3.getUpCountTx());
                    holder.column3DownTv.setText(panListEntity3.getDownCountTx());
                    holder.column3Layout.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Bound by ButterKnife from item_odds_trend_lottery. The top layout and the two option views
     * are the clickable parts that carry the data tag.
     */
    static class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.odds_trend_top_layout)
        RelativeLayout topLayout;
        @BindView(R.id.odds_trend_top_time_tv)
        TextView timeTv;
        @BindView(R.id.odds_trend_top_left_divider)
        View mLeftDivider;

        @BindView(R.id.odds_trend_top_label_tv)
        TextView leagueTv;
        @BindView(R.id.odds_trend_top_host_tv)
        TextView hostTv;
        @BindView(R.id.odds_trend_top_against_tv)
        TextView againstTv;
        @BindView(R.id.odds_trend_top_type_tv)
        TextView topTypeNameTv;

        @BindView(R.id.odds_trend_top_column1_tv)
        TextView topColumn1Tv;
        @BindView(R.id.odds_trend_top_column2_tv)
        TextView topColumn2Tv;
        @BindView(R.id.odds_trend_top_column3_tv)
        TextView topColumn3Tv;
        @BindView(R.id.odds_trend_top_ll_option)
        LinearLayout optionLayout;
        @BindView(R.id.odds_trend_top_option1_tv)
        TextView option1Tv;
        @BindView(R.id.odds_trend_top_option2_tv)
        TextView option2Tv;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class TableRowHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.odds_trend_top_type_tv)
        TextView nameTv;
        @BindView(R.id.odds_trend_detail_column1_ll)
        LinearLayout column1Layout;
        @BindView(R.id.odds_trend_detail_column1_up_tv)
        TextView column1UpTv;
        @BindView(R.id.odds_trend_detail_column1_down_tv)
        TextView column1DownTv;
        @BindView(R.id.odds_trend_detail_column2_ll)
        LinearLayout column2Layout;
        @BindView(R.id.odds_trend_detail_column2_up_tv)
        TextView column2UpTv;
        @BindView(R.id.odds_trend_detail_column2_down_tv)
        TextView column2DownTv;
        @BindView(R.id.odds_trend_detail_column3_ll)
        LinearLayout column3Layout;
        @BindView(R.id.odds_trend_detail_column3_up_tv)
        TextView column3UpTv;
        @BindView(R.id.odds_trend_detail_column3_down_tv)
        TextView column3DownTv;

        public TableRowHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    static class HandicapHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.odds_trend_detail_first_title_tv)
        TextView startTitleTv;
        @BindView(R.id.odds_trend_detail_first_option1_tv)
        TextView startOption1Tv;
        @BindView(R.id.odds_trend_detail_first_option2_tv)
        TextView startOption2Tv;
        @BindView(R.id.odds_trend_detail_first_option3_tv)
        TextView startOption3Tv;
        @BindView(R.id.odds_trend_detail_now_title_tv)
        TextView nowTitleTv;
        @BindView(R.id.odds_trend_detail_now_option1_tv)
        TextView nowOption1Tv;
        @BindView(R.id.odds_trend_detail_now_option2_tv)
        TextView nowOption2Tv;
        @BindView(R.id.odds_trend_detail_now_option3_tv)
        TextView nowOption3Tv;
        @BindView(R.id.odds_trend_detail_title_option1_tv)
        TextView titleOption1Tv;
        @BindView(R.id.odds_trend_detail_title_option2_tv)
        TextView titleOption2Tv;
        @BindView(R.id.odds_trend_detail_title_option3_tv)
        TextView titleOption3Tv;


        HandicapHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private static class EmptyHolder extends RecyclerView.ViewHolder {

        EmptyHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * One listener instance serves every header. It tells the views apart by id, reads the data
     * entry from the view's tag and ignores views without an OddsTrendTableData tag.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() == null || !(v.getTag() instanceof OddsTrendTableData)) {
                return;
            }

            OddsTrendTableData data = (OddsTrendTableData) v.getTag();
            int id = v.getId();
            if (id == R.id.odds_trend_top_option1_tv) {
                // Tapping the option that is already selected does nothing; otherwise the status
                // flips to the tapped side.
                if (data.getStatusInfo().isHost()) {
                    return;
                }

                data.getStatusInfo().setHost(!data.getStatusInfo().isHost());
                // notifyDataSetChanged rebinds every row, so the header's selection state and any
                // table row reading this status are redrawn with the new host or away list.
                OddsTrendLotteryAdapter.this.notifyDataSetChanged();

            } else if (id == R.id.odds_trend_top_option2_tv) {
                if (!data.getStatusInfo().isHost()) {
                    return;
                }
                data.getStatusInfo().setHost(!data.getStatusInfo().isHost());
                OddsTrendLotteryAdapter.this.notifyDataSetChanged();
            } else if (id == R.id.odds_trend_top_layout) {
                // Opens the match detail screen for this entry's match id, using the adapter's
                // context.
                context.startActivity(MatchInfoActivity.createIntent(context, data.getFmatchrid()));
            }
        }
    };
}
