/*
 * Lets the user pick handicap options from a two-column grid filled by BallKingDataLoader, and
 * hands the picks back to the launching screen. onCreate reads the label type, the request URL and
 * any earlier picks from the Intent extras. initList then builds the grid and starts the load. The
 * loader answers through onHandicapLoaded, which removes the progress cover and either marks and
 * shows the items or puts an error cover with a retry listener over rootLl. The confirm button
 * returns the adapter's selected items with RESULT_OK; the other buttons finish, invert the
 * selection or select everything.
 */
package com.lansator.sportsapp.biz.homepage.index.filter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.actuarypage.adapter.FilterHandicapAdapter;
import com.lansator.sportsapp.core.ApiCallbacks;
import com.lansator.sportsapp.account.BallKingDataLoader;
import com.lansator.sportsapp.holder.BlankClickListener;
import com.lansator.sportsapp.model.matchOdds.Handicap;
import com.lansator.sportsapp.util.CoverViewManager;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.RecycView;

import java.util.ArrayList;
import java.util.List;

public class FilterHandicapActivity extends AbstractActivity implements ApiCallbacks.HandicapDataCallback {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindView(R.id.type_tv)
    TextView typeTv;
    private BallKingDataLoader presenter;
    /**
     * Built once in initList, with the status bar height as the top inset, and passed to every
     * progress and error cover shown over rootLl.
     */
    private Rect rootPadding;
    private BlankClickListener retryListener;

    public static final String typeKey = "type";
    public static final String requestUrlKey = "request_url";
    private String type;
    private String requestUrl;
    private FilterHandicapAdapter adapter;
    /**
     * Earlier picks from the launching Intent, matched by id against the loaded items;
     * markSelected fills it with a default entry when no list was passed.
     */
    private List<Handicap.DataBean> selectedHandicaps;

    public static final String selectedHandicapKey = "selected_handicap";

    private static final String className = FilterHandicapActivity.class.getCanonicalName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_handicap);
        ButterKnife.bind(this);
        clearBackground();
        hideTitleLayout();

        Intent intent= getIntent();
        if (intent!=null && intent.getExtras()!=null){
            type = intent.getExtras().getString(typeKey);
            requestUrl = intent.getExtras().getString(requestUrlKey);
            // A missing selected_handicap extra leaves selectedHandicaps null, which markSelected
            // later treats as no earlier pick.
            selectedHandicaps = intent.getExtras().getParcelableArrayList(selectedHandicapKey);
        }

        initList();
    }

    // Sets up the list and starts the first load.
    private void initList() {
        showTypeLabel();
        presenter = new BallKingDataLoader();
        rootPadding = new Rect(0, ScreenUtil.getStatusBarHeight(this), 0, 0);
        // Retry repeats the same request as the first load; the listener is handed to the error
        // cover in onHandicapLoaded.
        retryListener = new BlankClickListener() {
            @Override
            public void onClick(View view) {
                loadData("an");
            }
        };
        adapter = new FilterHandicapAdapter(this);
        // The grid has 2 columns and the decoration below is also given a span count of 2, so keep
        // the two in step when changing either.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // 8dp is converted to pixels for the current density, e.g. 24 px at density 3.0.
        int space = (int) ScreenUtil.dp2px(this, 8f);
        recyclerView.addItemDecoration(new RecycView.SpaceItemDecoration(2, space, true));
        recyclerView.setAdapter(adapter);
        loadData("an");
    }

    private void showTypeLabel() {
        // "an" and "ep" share one label and "ou" gets another; any other value leaves typeTv as
        // the layout set it.
        switch (type) {
            case "an":
            case "ep":
                typeTv.setText("让球");
                break;
            case "ou":
                typeTv.setText("大小");
                break;
            default:
                break;
        }
    }

    private void loadData(String handicapType) {
        // The progress cover goes up before the request, and onHandicapLoaded removes it on both
        // success and failure.
        CoverViewManager.getInstance().showProgress(rootLl, rootPadding);
        presenter.load(this, className, handicapType, requestUrl, this);
    }

    @OnClick({R.id.navigator_back_tv, R.id.select_all_back_tv,
            R.id.select_all_tv, R.id.positive_tv})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.navigator_back_tv) {
            finish();
        } else if (viewId == R.id.positive_tv) {
            // adapter is created in initList during onCreate, so it is normally set by the time a
            // click arrives.
            if (adapter != null) {
                List<Handicap.DataBean> result = adapter.getSelectedItems();
                Intent intent = new Intent();
                // The cast needs getSelectedItems to return an ArrayList. The same key carries
                // picks in through the Intent and out in the result, so a caller can pass the
                // result straight back next time.
                intent.putParcelableArrayListExtra(selectedHandicapKey, (ArrayList<? extends Parcelable>) result);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        } else if (viewId == R.id.select_all_back_tv) {
            if (adapter != null) {
                adapter.invertSelection();
            }
        } else if (viewId == R.id.select_all_tv) {
            if (adapter != null) {
                adapter.selectAll();
            }
        }
    }

    @Override
    public void onHandicapLoaded(int status, @Nullable Handicap result) {
        CoverViewManager.getInstance().removeCover(rootLl);
        // Only status 200 with a body counts as success. A 404 gets the reload text and any other
        // status gets the no-data text, both with the retry listener.
        if (status == 200 && result != null) {
            // Flags are set on the loaded beans before setData, so the adapter receives them
            // already marked.
            markSelected(result.getData());
            adapter.setData(result.getData());
        } else {
            String msg = status == 404 ? "点击重新加载" : "暂无数据";
            CoverViewManager.getInstance().showNetworkError(rootLl,
                    rootPadding, msg, retryListener);
        }
    }

    // Marks loaded items that were selected before; with no prior selection, id 400000 is selected.
    private void markSelected(List<Handicap.DataBean> result) {
        // The default list is stored in the field, so a later retry reuses it instead of building
        // it again.
        if (selectedHandicaps == null) {
            selectedHandicaps = new ArrayList<>();
            Handicap.DataBean defaultBean = new Handicap.DataBean();
            defaultBean.setId(400000);
            selectedHandicaps.add(defaultBean);
        }
        for (Handicap.DataBean selected : selectedHandicaps) {
            // Ids are compared with ==, and the break marks only the first loaded item with a
            // matching id; flags are only set to true here, never cleared. Example: picks {400000}
            // against loaded ids 400000 and 400001 mark just the first.
            for (Handicap.DataBean bean : result) {
                if (selected.getId() == bean.getId()) {
                    bean.setSelect(true);
                    break;
                }
            }
        }
    }
}
