/*
 * Builds a table of odds movements from a flat list in which each item's own view type picks its
 * row kind: header, data, "now" or empty. oddsType is set once in the constructor. The setup
 * methods use it when a holder is created to choose which columns are visible, and the bind
 * methods use it again to decide whether the middle column gets values. Data rows show up and down
 * counts per column. "Now" rows colour each value by a trend code. Tapping a header opens
 * OddsTrendActivity for that header's table data.
 */
package com.lansator.sportsapp.biz.actuarypage.bigindextab.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.actuarypage.bigindextab.OddsTrendActivity;
import com.lansator.sportsapp.model.dataActuary.OddsTrendTableData;
import com.lansator.sportsapp.util.ColorUtil;

import java.util.ArrayList;
import java.util.List;

public class OddsTrendLotteryAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list, so the adapter reads the
     * caller's list directly.
     */
    private List<OddsTrendTableData> items = new ArrayList<>();

    private LayoutInflater inflater;

    /**
     * These colours are resolved once in the constructor so binding does not look them up again
     * for every row. diverColor is also the background of odd-indexed data rows.
     */
    private final int diverColor;
    private final int upColor;
    private final int downColor;
    private final int normalTextColor;

    /**
     * Column layout is set when holders are created, not when they are bound. That is only
     * consistent because this value is never reassigned after the constructor.
     */
    private String oddsType;

    public OddsTrendLotteryAdapter2(Context context, List<OddsTrendTableData> items, String oddsType) {
        this.context = context;
        this.items = items;
        this.oddsType = oddsType;

        inflater = LayoutInflater.from(context);

        this.diverColor = ContextCompat.getColor(context, R.color.diver);
        this.upColor = ContextCompat.getColor(context, R.color.odds_trend_up);
        this.downColor = ContextCompat.getColor(context, R.color.odds_trend_down);
        this.normalTextColor = ContextCompat.getColor(context, R.color.text_color_4);
    }


    /**
     * Each row's kind comes from the data, so header, data, "now" and empty rows can be mixed in
     * any order in one list.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Codes are 0 header, 1 data, 3 now and 2 empty. Any other code also gets an empty row, so
        // an unknown type still yields a holder.
        switch (viewType) {
            case 0: {
                View view = inflater.inflate(R.layout.item_odds_trend_lottery_header, parent, false);
                HeaderHolder holder = new HeaderHolder(view);
                setupHeader(holder);
                return holder;
            }
            case 1: {
                View view = inflater.inflate(R.layout.item_odds_trend_lottery_data, parent, false);
                DataHolder holder = new DataHolder(view);
                setupData(holder);
                return holder;
            }
            case 3: {
                View view = inflater.inflate(R.layout.item_odds_trend_lottery_now, parent, false);
                NowHolder holder = new NowHolder(view);
                setupNow(holder);
                return holder;
            }
            case 2: {
                View view = inflater.inflate(R.layout.item_odds_trend_lottery_empty, parent, false);
                view.setBackgroundColor(ContextCompat.getColor(context, R.color.diver));
                return new EmptyHolder(view);
            }
            default:
                View view = inflater.inflate(R.layout.item_odds_trend_lottery_empty, parent, false);
                view.setBackgroundColor(ContextCompat.getColor(context, R.color.diver));
                return new EmptyHolder(view);
        }
    }


    /**
     * When oddsType is "ep" only the ep header columns show. Any other value shows the an columns
     * instead. When it is "ou", the two an column titles are also replaced with fixed text.
     */
    private void setupHeader(HeaderHolder holder) {
        if (TextUtils.equals(oddsType, "ep")) {
            //欧赔
            holder.epLayout.setVisibility(View.VISIBLE);
            holder.anLayout.setVisibility(View.GONE);
        } else {
            holder.epLayout.setVisibility(View.GONE);
            holder.anLayout.setVisibility(View.VISIBLE);

            if (TextUtils.equals(oddsType, "ou")) {
                holder.anColumn1Tv.setText("大球");
                holder.anColumn2Tv.setText("小球");
            }
        }
    }

    /**
     * The middle column is shown only for "ep", which matches bindData filling it only in that
     * case.
     */
    private void setupData(DataHolder holder) {
        if (TextUtils.equals(oddsType, "ep")) {
            //欧赔
            holder.column2Layout.setVisibility(View.VISIBLE);
        } else {
            holder.column2Layout.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same "ep" rule as setupData, but hides just the middle text view rather than a
     * layout.
     */
    private void setupNow(NowHolder holder) {
        if (TextUtils.equals(oddsType, "ep")) {
            //欧赔
            holder.column2Tv.setVisibility(View.VISIBLE);
        } else {
            holder.column2Tv.setVisibility(View.GONE);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OddsTrendTableData tableData = items.get(position);
        // Type 2 and unknown types fall through with no binding, because empty rows carry no data.
        switch (getItemViewType(position)) {
            case 0:
                bindHeader((HeaderHolder) holder, tableData);
                break;
            case 1:
                bindData((DataHolder) holder, tableData);
                break;
            case 3:
                bindNow((NowHolder) holder, tableData);
                break;
        }
    }


    private void bindHeader(HeaderHolder holder, OddsTrendTableData tableData) {
        holder.timeTv.setText(tableData.getFstartdateStr());
        holder.leagueTv.setText(tableData.getFleaguename());
        holder.scoreTv.setText(tableData.getScore());

        // ColorUtil.parseColor receives the row's style string with text_color_2 as the default.
        // The result colours both the left divider and the league name, so the two always match.
        int defaultColor = ContextCompat.getColor(context, R.color.text_color_2);
        String fstyle = tableData.getFstyle();
        int color = ColorUtil.parseColor(fstyle, defaultColor);
        holder.mLeftDivider.setBackgroundColor(color);
        holder.leagueTv.setTextColor(color);


        holder.hostTv.setText(tableData.getFteamhname());
        holder.againstTv.setText(tableData.getFteamaname());

        //亚盘盘口
        List<String> panTitle = tableData.getPanTitle();
        // Only the first pan title is shown, wrapped in brackets. For example, "X" becomes "(X)".
        // An empty list leaves the text unchanged.
        if (panTitle.size() > 0) {
            holder.anHandicapTv.setText("(" + panTitle.get(0) + ")");
        }

        // The row's data is stored as the view's tag so the shared clickListener can read it back.
        // One listener instance then serves every header.
        holder.topLayout.setTag(tableData);
        holder.topLayout.setOnClickListener(clickListener);
    }


    private void bindData(DataHolder holder, OddsTrendTableData tableData) {
        OddsTrendTableData.TableItem tableItem = tableData.getTableItem();
        holder.typeNameTv.setText(tableItem.getName());
        // Rows alternate by the item's own index, not by adapter position. Index 0 is white, index
        // 1 uses diverColor, index 2 is white again, and so on.
        if (tableItem.getIndex() % 2 == 0) {
            holder.itemView.setBackgroundColor(Color.WHITE);
        } else {
            holder.itemView.setBackgroundColor(diverColor);
        }

        // Only the first entry of each pan list is used. The h list fills column 1 and the a list
        // fills column 3.
        if (tableItem.gethPanList().size() > 0) {
            OddsTrendTableData.PanListEntity panListEntity = tableItem.gethPanList().get(0);
            holder.column1UpTv.setText(panListEntity.getUpCountTx());
            holder.column1DownTv.setText(panListEntity.getDownCountTx());
        }
        if (tableItem.getaPanList().size() > 0) {
            OddsTrendTableData.PanListEntity panListEntity = tableItem.getaPanList().get(0);
            holder.column3UpTv.setText(panListEntity.getUpCountTx());
            holder.column3DownTv.setText(panListEntity.getDownCountTx());
        }

        //欧赔
        if (TextUtils.equals(oddsType, "ep")) {
            // The c list feeds the middle column only for "ep", since setupData hid that column
            // for every other type.
            if (tableItem.getcPanList().size() > 0) {
                OddsTrendTableData.PanListEntity panListEntity = tableItem.getcPanList().get(0);
                holder.column2UpTv.setText(panListEntity.getUpCountTx());
                holder.column2DownTv.setText(panListEntity.getDownCountTx());
            }
        }
    }


    /**
     * Each column takes a value paired with its own trend code. Column 1 uses hp with hasc, column
     * 2 uses cp with casc, and column 3 uses ap with aasc.
     */
    private void bindNow(NowHolder holder, OddsTrendTableData tableData) {
        setColumnValue(holder.column1Tv, tableData.getHp(), tableData.getHasc());
        setColumnValue(holder.column2Tv, tableData.getCp(), tableData.getCasc());
        setColumnValue(holder.column3Tv, tableData.getAp(), tableData.getAasc());
    }

    private void setColumnValue(TextView view, String value, String trend) {
//        1：goUp  0：noChange  -1：goDown
        String content = value;
        view.setText(content);

        // When the trend is empty, only the text changes, and the background and text colours stay
        // as they were.
        if (TextUtils.isEmpty(trend)) {
            return;
        }
        int bg = 0;
        int tc = 0;
        // "-1" gives the down colour with white text and "1" gives the up colour with white text.
        // Any other code, such as "0", sets background colour 0, which is fully transparent, and
        // uses the normal text colour.
        switch (trend) {
            case "-1":
                bg = downColor;
                tc = Color.WHITE;
                break;
            case "1":
                bg = upColor;
                tc = Color.WHITE;
                break;
            default:
                bg = 0;
                tc = normalTextColor;
                break;
        }
        view.setBackgroundColor(bg);
        view.setTextColor(tc);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * ButterKnife binds every annotated view in the constructor. Both the ep and an header groups
     * exist in the layout, and setupHeader only toggles which one is visible.
     */
    static class HeaderHolder extends RecyclerView.ViewHolder {
        //        名称
        @BindView(R.id.an_name_tv)
        TextView anNameTv;
        @BindView(R.id.ep_type_name_tv)
        TextView epTypeNameTv;

        //        欧赔栏
        @BindView(R.id.ep_layout)
        LinearLayoutCompat epLayout;
        @BindView(R.id.ep_column1_tv)
        TextView epColumn1Tv;
        @BindView(R.id.ep_column2_tv)
        TextView epColumn2Tv;
        @BindView(R.id.ep_column3_tv)
        TextView epColumn3Tv;

        //        亚盘盘口
        @BindView(R.id.an_layout)
        LinearLayoutCompat anLayout;
        @BindView(R.id.an_column1_tv)
        TextView anColumn1Tv;
        @BindView(R.id.an_column2_tv)
        TextView anColumn2Tv;
        @BindView(R.id.an_handicap_tv)
        TextView anHandicapTv;


        //        赛事情况
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.league_tv)
        TextView leagueTv;
        @BindView(R.id.score_tv)
        TextView scoreTv;
        @BindView(R.id.host_tv)
        TextView hostTv;
        @BindView(R.id.against_tv)
        TextView againstTv;
        @BindView(R.id.m_left_divider)
        View mLeftDivider;
        @BindView(R.id.odds_trend_top_layout)
        RelativeLayout topLayout;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds one label and three value cells. The middle cell is hidden unless oddsType is "ep".
     */
    static class NowHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.type_name_tv)
        TextView typeNameTv;

        @BindView(R.id.column1_tv)
        TextView column1Tv;
        @BindView(R.id.column2_tv)
        TextView column2Tv;
        @BindView(R.id.column3_tv)
        TextView column3Tv;

        NowHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Each column is a layout holding an up count and a down count. setupData toggles only the
     * column 2 layout.
     */
    static class DataHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.type_name_tv)
        TextView typeNameTv;

        @BindView(R.id.column1_layout)
        LinearLayoutCompat column1Layout;
        @BindView(R.id.column1_up_tv)
        TextView column1UpTv;
        @BindView(R.id.column1_down_tv)
        TextView column1DownTv;

        @BindView(R.id.column2_layout)
        LinearLayoutCompat column2Layout;
        @BindView(R.id.column2_up_tv)
        TextView column2UpTv;
        @BindView(R.id.column2_down_tv)
        TextView column2DownTv;

        @BindView(R.id.column3_layout)
        LinearLayoutCompat column3Layout;
        @BindView(R.id.column3_up_tv)
        TextView column3UpTv;
        @BindView(R.id.column3_down_tv)
        TextView column3DownTv;

        DataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Has no bound views. onCreateViewHolder sets the divider background on it when the holder is
     * created.
     */
    private static class EmptyHolder extends RecyclerView.ViewHolder {
        EmptyHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Shared by every header row. It relies on the tag set in bindHeader to know which row was
     * tapped.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            // Views with no tag, or a tag of another type, are ignored, so the cast below cannot
            // fail.
            if (tag == null || !(tag instanceof OddsTrendTableData)) {
                return;
            }

            OddsTrendTableData data = (OddsTrendTableData) v.getTag();
            int id = v.getId();
            // Only the top layout id is handled. It starts OddsTrendActivity with the tapped row's
            // data and the adapter's oddsType, so the next screen keeps the same odds type.
            switch (id) {
                case R.id.odds_trend_top_layout:
                    context.startActivity(OddsTrendActivity.createIntent(context, data,oddsType));
                    break;
            }
        }
    };

}
