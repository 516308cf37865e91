/*
 * League filter screen: it loads the leagues for a date, lets the user pick leagues in three
 * grids, and posts the chosen ids over EventBus before closing. onCreate binds views, sets up a
 * hot grid, a tag grid and a main grid over the list fields below, then asks LeagueFilterPresenter
 * to load, with the answer arriving in onLeagueListLoaded. Tag clicks rebuild filteredLeagues from
 * allLeagues, hot clicks are recorded in selectedLeagues, and the toolbar action joins the
 * selected ids into one string. The list fields are shared with the adapters and edited in place,
 * then notified.
 */
package com.lansator.sportsapp.biz.homepage.score.leaguFileter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.model.home.match.NewFilterLeague;
import com.lansator.bst.model.home.match.NewFilterLeagueModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ItemClickListener;
import com.lansator.sportsapp.model.evbus.LeagueFilterData;
import com.lansator.sportsapp.util.TopBarHelper;
import com.lansator.sportsapp.widget.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewLeagueFilterActivity extends BaseActivity implements View.OnClickListener, LeagueListCallback {

    public static final String SEARCH_TYPE = "searchType";
    public static final String INDEX = "index";
    public static final String DATE = "date";

    @BindView(R.id.league_tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.league_MultipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.hot_recycler_view)
    RecyclerView HotRecyclerView;
    @BindView(R.id.all_recycler_view)
    RecyclerView AllRecyclerView;
    @BindView(R.id.NestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.select_ok_tv)
    TextView select_ok_tv;
    @BindView(R.id.select_tv)
    TextView select_tv;

    TopBarHelper toolBarHelper;
    LeagueFilterPresenter presenter;

    LeagueAdapter leagueAdapter;
    HotLeagueAdapter hotAdapter;
    TagAdapter tagAdapter;


    String searchType;

    int index;

    String date;

    /**
     * Full list from the last successful load; tag filtering copies from it and the completion
     * action collects ids from it.
     */
    ArrayList<NewFilterLeagueModel> allLeagues = new ArrayList<>();
    /**
     * The list object LeagueAdapter displays; it holds the same model objects as allLeagues.
     */
    ArrayList<NewFilterLeagueModel> filteredLeagues = new ArrayList<>();
    ArrayList<NewFilterLeagueModel> hotLeagues = new ArrayList<>();
    ArrayList<NewFilterLeague.TagBean> tags = new ArrayList<>();
    /**
     * Gets the clicked hot model on every hot-grid click, whether that click selected or
     * deselected it, so a model can appear more than once; readers check isSelected, and
     * buildSelectedIds skips ids already listed.
     */
    ArrayList<NewFilterLeagueModel> selectedLeagues = new ArrayList<>();

    /**
     * Incremented by buildSelectedIds for each id it appends, and sent with the id string in
     * LeagueFilterData.
     */
    int selectedCount;

    public static Intent newIntent(Context context, int index, String searchType) {
        Intent intent = new Intent(context, NewLeagueFilterActivity.class);
        intent.putExtra(SEARCH_TYPE, searchType);
        intent.putExtra(INDEX, index);
        return intent;
    }

    /**
     * Sets DATE, which onCreate reads and sends unchanged as the date query parameter on each load
     * and reload.
     */
    public static Intent newIntent(Context context, String date) {
        Intent intent = new Intent(context, NewLeagueFilterActivity.class);
        intent.putExtra(DATE, date);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_new_leaguefilter);
        ButterKnife.bind(this);
        date = getIntent().getStringExtra(DATE);
        toolBarHelper = new TopBarHelper(this, mToolBar, true);
        toolBarHelper.setTitleText("赛事赛选");
        // This action's id is new_league_complete_tv and its clicks reach onClick through this
        // listener, not through the @OnClick list.
        toolBarHelper.addTextAction("完成", R.id.new_league_complete_tv, this);
        presenter = new LeagueFilterPresenter();

        // Four columns for the hot and main grids, five for the tag grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false);
        leagueAdapter = new LeagueAdapter(this, R.layout.item_new_leaguefilter, filteredLeagues);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(leagueAdapter);

        hotAdapter = new HotLeagueAdapter(this, R.layout.item_new_leaguefilter, hotLeagues);
        HotRecyclerView.setLayoutManager(new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false));
        HotRecyclerView.setAdapter(hotAdapter);

        tagAdapter = new TagAdapter(this, R.layout.item_new_tag_leaguefilter, tags);
        AllRecyclerView.setLayoutManager(new GridLayoutManager(this, 5, LinearLayoutManager.VERTICAL, false));
        AllRecyclerView.setAdapter(tagAdapter);

        hotAdapter.setListener(new ItemClickListener<NewFilterLeagueModel>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, NewFilterLeagueModel data, int pos) {
                data.setSelected(!data.isSelected());
                // Matched later against the main list by league id rather than by reference.
                selectedLeagues.add(data);
                hotAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, NewFilterLeagueModel data, int pos) {
                return false;
            }
        });

        tagAdapter.setListener(new ItemClickListener<NewFilterLeague.TagBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, NewFilterLeague.TagBean data, int pos) {
                onTagSelected(data);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, NewFilterLeague.TagBean data, int pos) {
                return false;
            }
        });

        leagueAdapter.setListener(new ItemClickListener<NewFilterLeagueModel>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, NewFilterLeagueModel data, int pos) {
                // No other bookkeeping is needed: buildSelectedIds reads this flag straight from
                // allLeagues, which holds this same object.
                data.setSelected(!data.isSelected());
                leagueAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, NewFilterLeagueModel data, int pos) {
                return false;
            }
        });

        // Each grid stops nested scrolling, so scroll gestures are handled by a scrolling parent
        // such as mNestedScrollView rather than inside the grid.
        mRecyclerView.setNestedScrollingEnabled(false);
        HotRecyclerView.setNestedScrollingEnabled(false);
        AllRecyclerView.setNestedScrollingEnabled(false);

        // The loading view stays until onLeagueListLoaded shows the content or the error view;
        // this activity itself is the LeagueListCallback.
        multipleStatusView.showLoading();

        presenter.loadLeagues(this, date, this);
    }

    /**
     * Keeps the leagues whose typeId string contains the type number. Each comma-separated entry
     * is compared whole, so type 2 matches both "2" and "1,2".
     */
    private void filterByType(int type) {
        filteredLeagues.clear();
        for (int i = 0; i < allLeagues.size(); i++) {
            // Example: typeId "1,12" becomes ",1,12,", which contains ",12," but not ",2,", so
            // type 2 leaves that league out.
            if (("," + allLeagues.get(i).getTypeId() + ",").contains("," + type + ",")) {
                filteredLeagues.add(allLeagues.get(i));
            }
        }
        // keep the leagues already picked from the hot list selected
        for (int i = 0; i < filteredLeagues.size(); i++) {
            NewFilterLeagueModel league = filteredLeagues.get(i);
            int leagueId = league.getId();
            for (int j = 0; j < selectedLeagues.size(); j++) {
                // Only sets the flag: a selection made in the main grid is never cleared here, and
                // hot entries toggled off fail the isSelected test.
                if (selectedLeagues.get(j).isSelected() && selectedLeagues.get(j).getId() == leagueId) {
                    league.setSelected(true);
                }
            }
        }
        leagueAdapter.notifyDataSetChanged();

    }

    private void onTagSelected(NewFilterLeague.TagBean data) {
        // Every tag with a different id is cleared, so only the clicked tag, and any tag sharing
        // its id, stays highlighted.
        data.setSelected(true);
        for (int i = 0; i < tags.size(); i++) {
            if (data.getId() != tags.get(i).getId()) {
                tags.get(i).setSelected(false);
            }
        }
        tagAdapter.notifyDataSetChanged();

        // The tag named 全部 restores the whole list without reapplying hot-list selections; any
        // other tag's id is used as the type number for filterByType.
        if ("全部".equals(data.getName())) {
            filteredLeagues.clear();
            filteredLeagues.addAll(allLeagues);
            leagueAdapter.notifyDataSetChanged();
        } else {
            int id = data.getId();
            filterByType(id);
        }
    }

    /**
     * The parameter shadows the filteredLeagues field; the one call passes allLeagues. Example:
     * selected ids 3 and 7 in the list plus selected hot ids 7 and 9 give "3,7,9" and add 3 to
     * selectedCount.
     */
    private String buildSelectedIds(List<NewFilterLeagueModel> filteredLeagues) {
        String strIds = "";
        for (int i = 0; i < filteredLeagues.size(); i++) {
            if (filteredLeagues.get(i).isSelected()) {
                selectedCount++;
                if (strIds.equals("")) {
                    strIds = String.valueOf(filteredLeagues.get(i).getId());
                } else {
                    strIds += ("," + String.valueOf(filteredLeagues.get(i).getId()));
                }
            }
        }
        // add the hot leagues that are still selected and not yet listed
        for (int i = 0; i < selectedLeagues.size(); i++) {
            if (selectedLeagues.get(i).isSelected()) {
                // When the list loop found nothing, the first selected hot id starts the string
                // without a duplicate check; later ones must pass the padded check.
                if (strIds.equals("")) {
                    selectedCount++;
                    strIds = String.valueOf(selectedLeagues.get(i).getId());
                } else if (!("," + strIds + ",").contains("," + selectedLeagues.get(i).getId() + ",")) {
                    selectedCount++;
                    strIds += ("," + String.valueOf(selectedLeagues.get(i).getId()));
                }
            }
        }
        return strIds;
    }

    @OnClick({R.id.select_ok_tv, R.id.select_tv, R.id.updata_list})
    @Override
    public void onClick(View v) {
        // A reload does not clear selectedLeagues, so hot picks made earlier still count once the
        // new list arrives.
        int id = v.getId();
        if (id == R.id.updata_list) {
            multipleStatusView.showLoading();
            presenter.loadLeagues(this, date, this);
        } else if (id == R.id.select_ok_tv) {
            // Selects only the leagues in the current filter; leagues hidden by the chosen tag
            // keep their flags.
            for (int i = 0; i < filteredLeagues.size(); i++) {
                filteredLeagues.get(i).setSelected(true);
            }
            // The two label views act as a pair: the tapped one is marked selected and the other
            // cleared.
            select_ok_tv.setSelected(true);
            select_tv.setSelected(false);
            leagueAdapter.notifyDataSetChanged();
        } else if (id == R.id.select_tv) {
            for (int i = 0; i < filteredLeagues.size(); i++) {
                // Inverts each visible league on its own, so leagues that were unselected become
                // selected.
                filteredLeagues.get(i).setSelected(!filteredLeagues.get(i).isSelected());
            }
            leagueAdapter.notifyDataSetChanged();
            select_ok_tv.setSelected(false);
            select_tv.setSelected(true);
        } else if (id == R.id.new_league_complete_tv) {  //选择完成,广播出去已选择的联赛
            // Scans allLeagues rather than the filtered list, so leagues picked under another tag
            // are still sent.
            String strIds = buildSelectedIds(allLeagues);
            LeagueFilterData data = new LeagueFilterData(selectedCount, strIds);
            // Goes to subscribers of the default EventBus; finish follows, so the screen closes
            // right after posting.
            EventBus.getDefault().post(data);

            finish();
        }
    }

    /**
     * On success all four lists are refilled, and the filtered list starts as the full list. A
     * failure or null data shows the error view.
     */
    @Override
    public void onLeagueListLoaded(boolean isSuccess, String msg, NewFilterLeague data) {
        if (isSuccess && data != null) {
            multipleStatusView.showContent();
            allLeagues.clear();
            hotLeagues.clear();
            filteredLeagues.clear();
            tags.clear();
            // allLeagues and filteredLeagues receive the same model objects from getAll, which
            // lets grid selections show up in allLeagues.
            allLeagues.addAll(data.getAll());
            hotLeagues.addAll(data.getHot());
            filteredLeagues.addAll(data.getAll());
            tags.addAll(data.getTag());
            hotAdapter.notifyDataSetChanged();
            tagAdapter.notifyDataSetChanged();
            leagueAdapter.notifyDataSetChanged();
        } else {
            multipleStatusView.showError();
        }
    }
}
