/*
 * Shows the head-to-head records for one id in a list, with loading, empty and error states
 * handled by a StatusLayoutManager. onCreate builds the presenter and the state manager. lazyLoad
 * then sets up the list and starts the presenter's request, whose result comes back through
 * showAgainst or showError. A retry from the error state and a callback of type "999" both ask the
 * presenter to refresh.
 */
package com.lansator.bst.biz.product.match.teamagainst;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.RaceDetailsAdapter;
import com.lansator.sportsapp.biz.homemenupage.adapter.ExpertRecommendAdapter;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.model.ExpertListData;
import com.lansator.sportsapp.model.teamAgainst.RaceDetailsTypeModel;
import com.lansator.sportsapp.model.teamAgainst.TeamAgainstModel;
import com.lansator.sportsapp.util.PurchaseHelper;
import com.lansator.sportsapp.util.StatusLayoutManager;

import java.util.ArrayList;

public class TeamAgainstFragment extends LazyLoadFragment
        implements View.OnClickListener, TeamAgainstContract.View
        , ExpertRecommendAdapter.ItemClickInterceptor
        , Callback<ArrayMap>
        , StatusLayoutManager.OnRetryListener {

    public static final String PARAMS_ID = "params_id";
    public static final String FREE_STATE = "free_state";

    RaceDetailsAdapter adapter;

    private String paramsId;
    private TeamAgainstContract.Presenter presenter;
    private View rootView;
    StatusLayoutManager stateManager;

    /**
     * Passed to the adapter and refilled in place by showAgainst, which then calls
     * notifyDataSetChanged.
     */
    ArrayList<RaceDetailsTypeModel> races = new ArrayList<>();

    int freeState;

    public static TeamAgainstFragment newInstance(String paramsId) {
        TeamAgainstFragment teamAgainstFragment = new TeamAgainstFragment();
        Bundle args = new Bundle();
        args.putString(PARAMS_ID, paramsId);
        teamAgainstFragment.setArguments(args);
        return teamAgainstFragment;
    }

    public static TeamAgainstFragment newInstanceWithFreeState(String paramsId, int freeState) {
        TeamAgainstFragment teamAgainstFragment = new TeamAgainstFragment();
        Bundle args = new Bundle();
        args.putString(PARAMS_ID, paramsId);
        args.putInt(FREE_STATE,freeState);
        teamAgainstFragment.setArguments(args);
        return teamAgainstFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is used directly, so the fragment must be built with arguments, as both
        // factories do. freeState stays 0 when its key is absent.
        paramsId = getArguments().getString(PARAMS_ID);
        Bundle bundle =getArguments();
        if(bundle!=null){
            freeState = bundle.getInt(FREE_STATE);
        }
        presenter = new TeamAgainstPresenter(paramsId, this,freeState);

        // Built here so the retry listener is set before the list exists; initRecyclerView later
        // wraps the list with it.
        stateManager = new StatusLayoutManager.Builder(getActivity()).build();
        stateManager.setOnRetryListener(this);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_match_tj, container, false);

        return rootView;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The list and adapter must exist before execute, because the result path uses the adapter
        // and the wrapped state manager.
        initRecyclerView();
        presenter.execute();
    }

    private void initRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        // 添加默认加载中界面
        stateManager.wrapViewDefault(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RaceDetailsAdapter(getActivity(), races,this);
        // freeState is handed to the adapter through setPosition.
        adapter.setPosition(freeState);
        recyclerView.setAdapter(adapter);

    }


    @Override
    public void setPresenter(TeamAgainstContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showAgainst(TeamAgainstModel teamAgainstModel) {
        // Only code 0 with a non-null list replaces the rows. An empty list shows the no-data
        // message and returns before showContent. Any other code, or null data, keeps the previous
        // rows and still shows content.
        if (teamAgainstModel.getCode() == 0 && teamAgainstModel.getData() != null) {
            races.clear();

            if (teamAgainstModel.getData().size() <= 0) {
                stateManager.showError("暂无相关数据");
                return;
            }

            for (TeamAgainstModel.DataEntity entity : teamAgainstModel.getData()) {
                // Each entity is wrapped as a row model of type 1.
                races.add(new RaceDetailsTypeModel(1, entity));
            }
            adapter.notifyDataSetChanged();
        }
        stateManager.showContent();
    }

    @Override
    public void showError() {
        stateManager.showErrorDefault();
    }

    @Override
    public void onRetry() {
        presenter.refresh();
    }

    @Override
    public boolean intercept(ExpertListData data, int position) {
        // 处理预测推
        new PurchaseHelper(getActivity(), this).purchase("1", data.getProductId(), data.getNewWebServiceId(), null);
        // Returns true after starting the purchase, with this fragment as the callback that later
        // receives onCallback.
        return true;
    }

    @Override
    public void onCallback(ArrayMap o) {
        // Only type "999" triggers a refresh, and other values are ignored. The value must be a
        // non-null String, because a switch on a null String throws NullPointerException.
        String key = (String) o.get("type");
        switch (key) {
            case "999":
                presenter.refresh();
                break;
        }
    }

    @Override
    public com.trello.rxlifecycle2.components.support.RxFragment getLifecycleProvider() {
        // Returns this fragment, so requests bound to it follow this fragment's lifecycle.
        return this;
    }

    @Override
    public void onClick(View v) {
    }
}
