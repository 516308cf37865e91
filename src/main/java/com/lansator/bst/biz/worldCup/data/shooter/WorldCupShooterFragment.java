/*
 * Shows a league's scorer ranking as a pull-to-refresh list inside a status layout that switches
 * between content and error views. onCreate builds the status manager and the API client and reads
 * the league from the arguments; onCreateView inflates the list through that manager, so it
 * depends on onCreate having run. The lazy load, a retry from the error view and a pull-to-refresh
 * all call loadData. Its callback stops the spinner and then shows an error, a no-data message or
 * the rows, which ShooterItemDelegate draws into ShooterHolder.
 */
package com.lansator.bst.biz.worldCup.data.shooter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.worldCup.WorldCupServerApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.image.DividerFactory;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.worldCup.WorldCupDataShooterItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

/**
 * 射手榜：名次、球员、球队和进球数
 */
public class WorldCupShooterFragment extends LazyLoadFragment implements StatusLayoutManager.OnRetryListener,
        RefreshLayout.OnRefreshListener {

    /**
     * The league id is read from the arguments only in onCreate, so it must be in the arguments
     * Bundle before then.
     */
    public static final String ARG_LEAGUE_ID = "leagueId";

    private StatusLayoutManager stateManager;
    private RefreshLayout refreshLayout;
    private DiffDelegateAdapter adapter;
    private WorldCupServerApi api;
    /** empty: the league the server ranks by default */
    private String leagueId = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateManager = new StatusLayoutManager.Builder(getContext()).build();
        stateManager.setOnRetryListener(this);
        api = new WorldCupServerApi(getContext());
        // Only a non-null string under ARG_LEAGUE_ID replaces the field's default; missing
        // arguments keep it.
        if (getArguments() != null && getArguments().getString(ARG_LEAGUE_ID) != null) {
            leagueId = getArguments().getString(ARG_LEAGUE_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The status manager wraps the list layout, so the returned view already holds the error
        // and content states; the refresh layout and the list are found inside it.
        View view = stateManager.wrapLayoutDefault(R.layout.fragment_common_list);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        RecyclerView listRv = view.findViewById(R.id.list_rv);
        refreshLayout.setOnRefreshListener(this);
        listRv.setLayoutManager(new LinearLayoutManager(getContext()));
        listRv.addItemDecoration(DividerFactory.createDefault(getContext()));
        adapter = new DiffDelegateAdapter(false, null);
        adapter.delegateManager.addDelegate(new ShooterItemDelegate());
        listRv.setAdapter(adapter);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Data is requested from lazyLoad, after the base class's own handling, rather than from
        // onCreateView.
        loadData();
    }

    @Override
    public void onRetry() {
        loadData();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    /**
     * Shared by lazyLoad, onRetry and onRefresh. Each call sends a new request, and the last
     * response to arrive decides what is shown.
     */
    private void loadData() {
        api.getShooterRank(leagueId, new ApiCallback<List<WorldCupDataShooterItem>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<WorldCupDataShooterItem>> response) {
                // The spinner is stopped on every outcome, so a failed refresh does not leave it
                // spinning.
                refreshLayout.setRefreshing(false);
                // There are three outcomes. A failed request shows the default error view. A null
                // or empty list shows a no-data message through the error view and leaves the
                // adapter's items as they were. Otherwise the rows are replaced.
                if (response.hasException()) {
                    stateManager.showErrorDefault();
                } else if (response.getData() == null || response.getData().isEmpty()) {
                    stateManager.showError("暂无相关数据");
                } else {
                    // replaceItems swaps the whole list for the response before the content view
                    // is shown.
                    adapter.replaceItems(response.getData());
                    stateManager.showContent();
                }
            }
        });
    }

    /**
     * Draws one WorldCupDataShooterItem per row; isForViewType lets the adapter route only those
     * items to it.
     */
    static class ShooterItemDelegate extends ItemViewDelegate<WorldCupDataShooterItem, ShooterHolder> {

        @Override
        public ShooterHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new ShooterHolder(inflater.inflate(R.layout.item_world_cup_shooter, parent, false));
        }

        @Override
        public void onBindViewHolder(List<?> items, WorldCupDataShooterItem item, RecyclerView.Adapter adapter,
                                     ShooterHolder holder, int position) {
            // Sets rank, circular photo, name, team and goals from the item. The photo loads
            // through ImageLoader with the image view's own context.
            holder.rankTv.setText(item.getRank());
            ImageLoader.loadCircle(holder.photoIv.getContext(), item.getPhoto(), holder.photoIv);
            holder.nameTv.setText(item.getName());
            holder.teamTv.setText(item.getTeamName());
            holder.shootTv.setText(item.getShoot());
        }

        @Override
        public boolean isForViewType(@NonNull Object item) {
            return item instanceof WorldCupDataShooterItem;
        }
    }

    /**
     * Finds the five row views once, when the holder is created, so binding only has to set their
     * content.
     */
    static class ShooterHolder extends RecyclerView.ViewHolder {
        final TextView rankTv;
        final ImageView photoIv;
        final TextView nameTv;
        final TextView teamTv;
        final TextView shootTv;

        ShooterHolder(View itemView) {
            super(itemView);
            rankTv = itemView.findViewById(R.id.rank_tv);
            photoIv = itemView.findViewById(R.id.photo_iv);
            nameTv = itemView.findViewById(R.id.name_tv);
            teamTv = itemView.findViewById(R.id.team_tv);
            shootTv = itemView.findViewById(R.id.shoot_tv);
        }
    }
}
