/*
 * Fragment that loads a club's type=2 detail and flattens its today list and recent list into
 * typed rows for AttackAdapter. onCreateView inflates and binds the layout. onActivityCreated then
 * builds the list, runs the first load and installs a pull-to-refresh handler that repeats the
 * load. Each response rebuilds the shared attackItems list in place and notifies the adapter. The
 * id comes from the fragment arguments, or from the static sourceId when the arguments lack it.
 */
package com.lansator.sportsapp.biz.homemenupage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.AttackAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.AttackDataModel;
import com.lansator.sportsapp.model.AttackModel;
import com.lansator.sportsapp.pull.AbPtrHander;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;

import java.util.ArrayList;
import java.util.List;

public class AttackFragment extends LazyLoadFragment {
    View rootView;
    @BindView(R.id.attack_recycer)
    RecyclerView attack_recycer;
    @BindView(R.id.mPtrFrameLayout)
    PtrFrameLayout mPtrFrameLayout;
    /**
     * The adapter holds this same list. loadData clears and refills it instead of replacing it, so
     * the adapter sees each new result after notifyDataSetChanged.
     */
    List<AttackModel> attackItems = new ArrayList<>();
    AttackAdapter adapter;

    /**
     * newInstance writes this shared static field. Each instance builds its URL from the id kept
     * in its own arguments, falling back to this field when none is set.
     */
    static String sourceId = "";

    /**
     * Records the id in two places: the shared static field and this instance's own "id" argument.
     */
    public static AttackFragment newInstance(String id) {
        AttackFragment fragment = new AttackFragment();
        sourceId = id;
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.attack_fm, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupViews();
    }

    private void setupViews(){
        LinearLayoutManager manager=new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        attack_recycer.setLayoutManager(manager);
        adapter = new AttackAdapter(getContext(),attackItems);
        attack_recycer.setAdapter(adapter);
        // The first load starts before the refresh handler is installed, so this load never shows
        // the pull header.
        loadData();
        final AbPtrHander h = new AbPtrHander(getActivity());
        mPtrFrameLayout.setHeaderView(h);
        mPtrFrameLayout.addPtrUIHandler(h);
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when canScrollUp returns true, which happens when
                // the list is already at its top.
                return canScrollUp();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                loadData();
            }
        });

    }
    private boolean canScrollUp() {
        if (attack_recycer != null) {
            // Direction -1 asks whether the list can scroll further up. The negation is true only
            // when it is scrolled to the top. When the view is unbound, the method returns true.
            return !ViewCompat.canScrollVertically(attack_recycer, -1);
        }

        return true;
    }

    private void loadData(){
        if (isDetached()) {
            return;
        }
        // getString with a default returns sourceId when the arguments exist but have no "id" key.
        String id = getArguments() != null ? getArguments().getString("id", sourceId) : sourceId;
        String url = ApiUrls.userFinancingTopDetailUrl +"?id="+ id+"&type=2";
        Logger.info("aaaa","理财攻略》》"+url);
        AbHttpUtil httpUtil = new AbHttpUtil(getActivity());
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                // The refresh indicator stops before parsing, so it stops even when the response
                // does not parse.
                mPtrFrameLayout.refreshComplete();
                AttackDataModel mx = JsonHelper.fromJson(content, AttackDataModel.class);
                // On a null parse the previous rows stay as they are.
                if (mx==null)return;
                attackItems.clear();
                //赋值数据
                if (mx.getData().getTodayList().size()>0){
                    attackItems.add(new AttackModel(0));
                    for (int i = 0; i < mx.getData().getTodayList().size(); i++) {
                        if(i==0){
                            if(i==mx.getData().getTodayList().size()-1){
                                attackItems.add(new AttackModel(8,mx.getData().getTodayList().get(i)));

                            }else{
                                attackItems.add(new AttackModel(4,mx.getData().getTodayList().get(i)));
                            }

                        }else if(i>0 && i==mx.getData().getTodayList().size()-1){
                            attackItems.add(new AttackModel(6,mx.getData().getTodayList().get(i)));
                        }else{
                            attackItems.add(new AttackModel(2,mx.getData().getTodayList().get(i)));
                        }

                    }
                }else {
                    attackItems.add(new AttackModel(10));
                }
                // Recent rows use header type 1: type 9 for a single entry, otherwise 5 for the
                // first, 7 for the last and 3 for the rest. Two entries give 1, 5, 7. An empty
                // recent list adds no rows.
                if (mx.getData().getRecentList().size()>0) {
                    attackItems.add(new AttackModel(1));
                    for (int i = 0; i < mx.getData().getRecentList().size(); i++) {
                        if(i==0){
                            if(i==mx.getData().getRecentList().size()-1){
                                Logger.info("aaaa","成立了》》》");
                                attackItems.add(new AttackModel(9,mx.getData().getRecentList().get(i)));

                            }else{
                                attackItems.add(new AttackModel(5,mx.getData().getRecentList().get(i)));
                            }

                        }else if(i>0 && i==mx.getData().getRecentList().size()-1){
                            attackItems.add(new AttackModel(7,mx.getData().getRecentList().get(i)));
                        }else{
                            attackItems.add(new AttackModel(3,mx.getData().getRecentList().get(i)));
                        }
                    }
                    for (AttackDataModel.DataEntity.RecentListEntity model:mx.getData().getRecentList()){
                    }
                }
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                mPtrFrameLayout.refreshComplete();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mPtrFrameLayout.refreshComplete();
            }
        });
    }

}
