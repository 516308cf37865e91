/*
 * Drives a RecyclerView of guessable matches. Header views come first, then entries from items,
 * where viewType 0 is a date group row and anything else is a match row. Group rows toggle
 * membership in expandedGroups and ask OnMatchChangeListener to insert or remove that group's
 * matches. Match rows toggle membership in selected, one or many per selectMode, and build one
 * tappable cell per odds line of the first company, reporting taps as a BallKingItem. Rows are
 * built in code as a title over a horizontal odds strip, and state is kept per entity rather than
 * per position.
 */
package com.lansator.sportsapp.adapter.ballKing;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.sportsapp.model.LaunchBstModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 竞猜赛事列表。条目 viewType 为 0 的是日期分组行，其余（1、2、3、5）是比赛行：点分组行展开或收起该组
 * （交给 OnMatchChangeListener 增删比赛行）。比赛行可选中（单选或多选），点盘口赔率交给
 * OnMatchItemListener 投注。列表上方可加头部视图。
 */
public class MatchGuessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Every non-group entry is reported with this single view type, whatever its own viewType
     * value is.
     */
    public static final int TYPE_MATCH = 5;
    /** 单选 */
    public static final int SELECT_SINGLE = 1;
    /** 多选 */
    public static final int SELECT_MULTIPLE = 2;

    /**
     * Header types are 1000 plus the header index, so each header has its own type that
     * onCreateViewHolder can map back. Entry types, 0 and 5, stay below it.
     */
    private static final int VIEW_TYPE_HEADER = 1000;

    /**
     * The group click handler only updates expandedGroups and calls no notify method, so the
     * listener must change items and refresh the list.
     */
    public interface OnMatchChangeListener {
        /** 展开分组：在 position 后加入该组比赛 */
        void onAddMatch(LaunchBstModel.MatchListEntity model, int position);

        /** 收起分组 */
        void onRemoveMatch(LaunchBstModel.MatchListEntity model, int position);
    }

    public interface OnMatchItemListener {
        void onItemBet(BallKingItem item);
    }

    public interface OnBetListener {
        void onBetClick(LaunchBstModel.MatchListEntity match);
    }

    private final Context context;
    private final List<View> headerViews = new ArrayList<>();
    private List<LaunchBstModel.MatchListEntity> items = new ArrayList<>();
    /**
     * Both sets key on entity objects through MatchListEntity's equals and hashCode, so selection
     * and expansion follow the match when rows shift as groups open or close.
     */
    private final Set<LaunchBstModel.MatchListEntity> selected = new HashSet<>();
    private final Set<LaunchBstModel.MatchListEntity> expandedGroups = new HashSet<>();
    /**
     * Any value other than SELECT_MULTIPLE behaves as single selection.
     */
    private int selectMode = SELECT_SINGLE;
    private int selectedPosition = -1;
    private OnMatchChangeListener matchChangeListener;
    private OnMatchItemListener matchItemListener;

    public MatchGuessAdapter(Context context) {
        this.context = context;
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    public void setOnMatchChangeListener(OnMatchChangeListener listener) {
        this.matchChangeListener = listener;
    }

    public void setOnMatchItemListener(OnMatchItemListener listener) {
        this.matchItemListener = listener;
    }

    public void addHeaderView(View header) {
        headerViews.add(header);
        notifyDataSetChanged();
    }

    public List<LaunchBstModel.MatchListEntity> getItems() {
        return items;
    }

    public void setItems(List<LaunchBstModel.MatchListEntity> items) {
        // A null list becomes an empty one, so counting never sees null. A non-null list is kept
        // by reference; no redraw is requested and selection is kept.
        this.items = items == null ? new ArrayList<LaunchBstModel.MatchListEntity>() : items;
    }

    /**
     * Also clears selection and expansion, which would otherwise refer to entities no longer
     * listed. No redraw is requested.
     */
    public void clearItems() {
        items = new ArrayList<>();
        selected.clear();
        expandedGroups.clear();
        selectedPosition = -1;
    }

    public List<LaunchBstModel.MatchListEntity> getData() {
        return items;
    }

    public void addData(List<LaunchBstModel.MatchListEntity> data) {
        if (data != null) {
            // Appends to the current list, which is the caller's own list if it came from
            // setItems.
            items.addAll(data);
        }
    }

    public void clearData() {
        clearItems();
    }

    /** 选中的比赛（按列表顺序） */
    public List<LaunchBstModel.MatchListEntity> getSelectedMatches() {
        List<LaunchBstModel.MatchListEntity> result = new ArrayList<>();
        // Walks items rather than the set, so the result follows list order and leaves out
        // selected entities no longer listed.
        for (LaunchBstModel.MatchListEntity item : items) {
            if (selected.contains(item)) {
                result.add(item);
            }
        }
        return result;
    }

    /** 最后选中的比赛在列表中的位置（头部算在内），没有为 -1 */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerViews.size()) {
            // E.g. with two headers, positions 0 and 1 get types 1000 and 1001.
            return VIEW_TYPE_HEADER + position;
        }
        // The entry index is offset by the header count, e.g. position 3 with two headers reads
        // items index 1.
        return items.get(position - headerViews.size()).getViewType() == 0 ? 0 : TYPE_MATCH;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType >= VIEW_TYPE_HEADER) {
            // The same header view instance becomes the holder's itemView; no copy is made.
            view = headerViews.get(viewType - VIEW_TYPE_HEADER);
        } else {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            int padding = dp(10);
            row.setPadding(padding, padding, padding, padding);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView titleTv = new TextView(context);
            titleTv.setTextColor(0xFF333333);
            row.addView(titleTv);
            LinearLayout oddsLayout = new LinearLayout(context);
            oddsLayout.setOrientation(LinearLayout.HORIZONTAL);
            row.addView(oddsLayout);
            view = row;
        }
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < headerViews.size()) {
            // Headers arrive already filled by the caller, so nothing is bound here.
            return;
        }
        final int dataPosition = position - headerViews.size();
        final LaunchBstModel.MatchListEntity item = items.get(dataPosition);
        LinearLayout row = (LinearLayout) holder.itemView;
        TextView titleTv = (TextView) row.getChildAt(0);
        LinearLayout oddsLayout = (LinearLayout) row.getChildAt(1);
        // Cleared on every bind because recycled rows still hold the previous match's odds cells.
        oddsLayout.removeAllViews();
        if (item.getViewType() == 0) {
            // Captured at bind time, so a click acts on the state the label showed.
            final boolean expanded = expandedGroups.contains(item);
            // E.g. a collapsed group of 12 shows the date, then "共12场  展开".
            titleTv.setText(item.getMatchDate() + "  共" + item.getNumber() + "场  " + (expanded ? "收起" : "展开"));
            row.setBackgroundColor(0xFFF2F2F2);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (matchChangeListener == null) {
                        return;
                    }
                    // The set changes before the listener runs, so a rebind it triggers shows the
                    // new label.
                    if (expanded) {
                        expandedGroups.remove(item);
                        matchChangeListener.onRemoveMatch(item, dataPosition);
                    } else {
                        expandedGroups.add(item);
                        matchChangeListener.onAddMatch(item, dataPosition);
                    }
                }
            });
            return;
        }
        titleTv.setText(item.getLeagueName() + "  " + item.getStartTimeStr() + "\n" + item.getTeamHName() + " VS " + item.getTeamAName());
        // Light orange when selected, white otherwise; setting both also resets recycled rows.
        row.setBackgroundColor(selected.contains(item) ? 0xFFFFF3E0 : 0xFFFFFFFF);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSelection(item, dataPosition);
            }
        });
        // Only the first company's odds are shown, and getCompanys must not return null.
        if (!item.getCompanys().isEmpty()) {
            final LaunchBstModel.CompanysData company = item.getCompanys().get(0);
            List<LaunchBstModel.CompanysData.OddsListEntity> oddsList = company.getOddsList();
            for (int i = 0; oddsList != null && i < oddsList.size(); i++) {
                final LaunchBstModel.CompanysData.OddsListEntity odds = oddsList.get(i);
                // Copied into a final local so the click handler can report which odds line was
                // tapped.
                final int oddsPosition = i;
                TextView oddsTv = new TextView(context);
                oddsTv.setGravity(Gravity.CENTER);
                oddsTv.setPadding(dp(4), dp(6), dp(4), dp(6));
                oddsTv.setText(odds.getHOdds() + " " + odds.getConcedeName() + " " + odds.getDOdds());
                oddsTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (matchItemListener != null) {
                            // A fresh BallKingItem per tap carries the match, company, odds line
                            // and its index.
                            matchItemListener.onItemBet(new BallKingItem(item, company, odds, oddsPosition));
                        }
                    }
                });
                // Zero width with weight 1 makes the odds cells share the strip equally.
                oddsLayout.addView(oddsTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
    }

    private void toggleSelection(LaunchBstModel.MatchListEntity item, int dataPosition) {
        if (selected.contains(item)) {
            selected.remove(item);
            // Removing one of several selections leaves selectedPosition as it was; it drops to -1
            // only when the set becomes empty.
            selectedPosition = selected.isEmpty() ? -1 : selectedPosition;
        } else {
            if (selectMode != SELECT_MULTIPLE) {
                // Single mode drops any earlier choice, so at most one match stays selected.
                selected.clear();
            }
            selected.add(item);
            // Stored with headers added, e.g. data index 4 with one header gives 5.
            selectedPosition = dataPosition + headerViews.size();
        }
        // A full redraw, so the old selection's background is reset as well.
        notifyDataSetChanged();
    }

    private int dp(float dp) {
        // dp to pixels with rounding, e.g. 10dp at density 1.5 gives 15.5, truncated to 15.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
