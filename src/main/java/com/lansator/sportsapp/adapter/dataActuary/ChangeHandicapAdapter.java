/*
 * Shows handicap-change rows in one of two layouts, chosen by whether the match is running.
 * `getItemViewType` maps a running match to the "after" layout and any other match to the "before"
 * layout, and `onCreateViewHolder` inflates the matching holder. Both holders share a `HeaderVH`
 * for league, time, teams and score, plus a horizontal inner `RecyclerView` whose adapter is
 * created once per holder and only handed a new pan list on each bind. Tapping the title row opens
 * the compare screen with the row's match id, play type and push flag.
 */
package com.lansator.sportsapp.adapter.dataActuary;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IViewHolder;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;
import com.lansator.sportsapp.biz.actuarypage.changeindextab.ChangeHandicapCompareActivity;
import com.lansator.sportsapp.holder.PlaceholderHolder;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapOdds;

import java.util.List;

public class ChangeHandicapAdapter extends BaseRecyclerAdapter<IViewHolder, ChangeHandicapOdds.DataBeanX.DataBean> implements BaseRecyclerAdapter.ItemClickListener<IViewHolder, ChangeHandicapOdds.DataBeanX.DataBean> {

    /**
     * View-type codes returned by `getItemViewType`; any other value, such as -1 for a missing
     * item, produces a placeholder holder.
     */
    private static final int TYPE_MATCH_BEFORE = 1;
    private static final int TYPE_MATCH_AFTER = 2;

    public ChangeHandicapAdapter(Context context) {
        super(context);

        setItemClickListener(this);
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        switch (viewType) {
            case TYPE_MATCH_BEFORE:
                v = inflater.inflate(R.layout.item_change_handicap_match_before, parent, false);
                return new MatchBeforeVH(v);

            case TYPE_MATCH_AFTER:
                v = inflater.inflate(R.layout.item_change_handicap_match_after, parent, false);
                return new MatchAfterVH(v);

            default:
                // Fallback holder for unknown view types, so a row with no data still gets a view.
                return new PlaceholderHolder(getContext());
        }
    }

    @Override
    public void bindViewHolder(IViewHolder holder, int position, View.OnClickListener listener) {
        // A holder without an adapter position is not attached to a row, so binding is skipped.
        if (holder == null || holder.getIAdapterPosition() == RecyclerView.NO_POSITION) return;

        // The holder's live position replaces the passed one so the data lookup matches the row's
        // current place.
        position = holder.getIAdapterPosition();
        ChangeHandicapOdds.DataBeanX.DataBean dataBean = getItem(position);
        if (dataBean == null) return;

        if (holder instanceof MatchBeforeVH) {
            MatchBeforeVH viewHolder = (MatchBeforeVH) holder;

            viewHolder.titleRl.setOnClickListener(listener);

            // Hands the pan list to the holder's inner horizontal adapter before the header and
            // company are filled.
            viewHolder.bindPanList(dataBean.getPanList());
            bindHeader(dataBean, viewHolder.header);
            viewHolder.companyTv.setText(dataBean.getCompany());

            // The last row hides its bottom divider; every other row shows it.
            boolean last = position == getList().size() - 1;
            viewHolder.bottomDivider.setVisibility(last ? View.GONE : View.VISIBLE);
        } else if (holder instanceof MatchAfterVH) {
            MatchAfterVH viewHolder = (MatchAfterVH) holder;

            viewHolder.titleRl.setOnClickListener(listener);

            viewHolder.bindPanList(dataBean.getPanList());
            bindHeader(dataBean, viewHolder.header);
            viewHolder.companyTv.setText(dataBean.getCompany());

            boolean last = position == getList().size() - 1;
            viewHolder.bottomDivider.setVisibility(last ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Fills the shared header views. A null or unparsable `Fstyle` makes `Color.parseColor` throw;
     * the exception is swallowed and the colours are left unchanged.
     */
    private void bindHeader(ChangeHandicapOdds.DataBeanX.DataBean dataBean, HeaderVH holder) {
        try {
            holder.leftDivider.setBackgroundColor(Color.parseColor(dataBean.getFstyle()));
            holder.leagueTv.setTextColor(Color.parseColor(dataBean.getFstyle()));
        } catch (Exception ignored) {
        }
        holder.startTimeTv.setText(dataBean.getFstartdateStr());
        holder.leagueTv.setText(dataBean.getFleaguename());
        holder.homeTeamNameTv.setText(dataBean.getFteamhname());
        holder.awayTeamNameTv.setText(dataBean.getFteamaname());

        // The score line is set only when `status` differs from the empty-string literal; because
        // of how `TextUtils.equals` compares, a null `status` also counts as different.
        boolean showScore = !TextUtils.equals("", dataBean.getStatus());
        holder.titleScoreTv.setText(showScore ? String.format("", dataBean.getHscore(), dataBean.getAscore()) : "");
    }

    @Override
    public int getItemViewType(int position) {
        ChangeHandicapOdds.DataBeanX.DataBean dataBean = getItem(position);
        // A missing item maps to -1, which `onCreateViewHolder` turns into a placeholder.
        if (dataBean == null) return -1;

        // `isRun` picks the layout: true gives the after-match row, false the before-match row.
        return dataBean.isRun() ? TYPE_MATCH_AFTER : TYPE_MATCH_BEFORE;
    }

    @Override
    public void onItemClick(View v, IViewHolder holder, BaseRecyclerAdapter<IViewHolder, ChangeHandicapOdds.DataBeanX.DataBean> adapter) {
        // Ignores clicks from holders that are no longer at an adapter position.
        if (holder == null || holder.getIAdapterPosition() == RecyclerView.NO_POSITION) return;

        ChangeHandicapOdds.DataBeanX.DataBean bean = getItem(holder.getIAdapterPosition());

        int id = v.getId();
        if (id == R.id.title_rl) {
            // Passes the match id, play type and push flag to the compare screen;
            // `FLAG_ACTIVITY_NEW_TASK` lets the start work from a non-Activity context.
            Intent intent = ChangeHandicapCompareActivity.createIntent(getContext(), bean.getFmatchrid(), bean.getFplaytype(),bean.isHasPush());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }
    }

    /**
     * A plain helper rather than a `RecyclerView` holder: it binds the header views found under
     * whichever root view it is given, and both row types reuse it.
     */
    static class HeaderVH {
        @BindView(R.id.left_divider)
        View leftDivider;
        @BindView(R.id.start_time_tv)
        TextView startTimeTv;
        @BindView(R.id.league_tv)
        TextView leagueTv;
        @BindView(R.id.home_team_name_tv)
        TextView homeTeamNameTv;
        @BindView(R.id.title_score_tv)
        TextView titleScoreTv;
        @BindView(R.id.away_team_name_tv)
        TextView awayTeamNameTv;
        @BindView(R.id.title_rl)
        RelativeLayout titleRl;

        public HeaderVH(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    static class MatchBeforeVH extends IViewHolder {

        @BindView(R.id.company_tv)
        TextView companyTv;
        @BindView(R.id.title_rl)
        RelativeLayout titleRl;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        @BindView(R.id.bottom_divider)
        View bottomDivider;

        private ChangeHandicapBeforeAdapter adapter;

        private HeaderVH header;

        public MatchBeforeVH(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // The before-match header looks up its views from the whole item view.
            header = new HeaderVH(itemView);
            // Turning off nested scrolling keeps the inner horizontal list out of the outer list's
            // nested-scroll handling.
            recyclerView.setNestedScrollingEnabled(false);
            // One inner adapter per holder, created once; later binds only swap its list.
            adapter = new ChangeHandicapBeforeAdapter(itemView.getContext());
            LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
        }


        public void bindPanList(List<ChangeHandicapOdds.DataBeanX.DataBean.PanListBean> panList) {
            // A null or empty pan list, or a missing adapter, leaves the inner adapter's current
            // list in place.
            if (panList == null || panList.isEmpty() || adapter == null) return;

            adapter.setList(panList);
        }
    }


    static class MatchAfterVH extends IViewHolder {

        @BindView(R.id.company_tv)
        TextView companyTv;
        @BindView(R.id.title_rl)
        RelativeLayout titleRl;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        @BindView(R.id.bottom_divider)
        View bottomDivider;

        private ChangeHandicapAfterAdapter adapter;

        private HeaderVH header;

        public MatchAfterVH(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // the header views are looked up inside the title row
            header = new HeaderVH(titleRl);
            recyclerView.setNestedScrollingEnabled(false);
            adapter = new ChangeHandicapAfterAdapter(itemView.getContext());
            LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext());
            // Sets how many inner items are prefetched when this nested horizontal list is about
            // to scroll into view.
            manager.setInitialPrefetchItemCount(4);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
        }

        public void bindPanList(List<ChangeHandicapOdds.DataBeanX.DataBean.PanListBean> panList) {
            // Unlike the before-match holder, any list, including null or empty, is passed
            // straight to the inner adapter.
            if (adapter == null) return;

            adapter.setList(panList);
        }
    }
}
