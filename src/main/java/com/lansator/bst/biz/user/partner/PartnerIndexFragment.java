/*
 * Loads the partner index data and shows it as one mixed list. onCreate prepares the status
 * wrapper and the API, onCreateView wraps the list layout, and lazyLoad builds the adapter with
 * one delegate per item type before the first loadData call. First load, retry and pull-to-refresh
 * all go through loadData; on success it stores the response in indexInfo. bindItems then flattens
 * indexInfo into an ordered list of user, earn and group items, separated by title and spacer
 * rows. Taps on an earn row come back through onEarnClick, which opens a URL, a share fragment or
 * the share list screen.
 */
package com.lansator.bst.biz.user.partner;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.home.UserColumnApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.analysis.list2.GroupBuyInfoDelegate;
import com.lansator.bst.biz.user.partner.tjShare.PartnerTjShareListActivity;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.user.partner.PartnerIndexInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.model.home.TjShareEntity;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：合伙人首页
 */

public class PartnerIndexFragment extends LazyLoadFragment implements EarnItemDelegate.EarnClickListener, StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {

    private RecyclerView recyclerView;
    private DiffDelegateAdapter adapter;
    private UserColumnApi api;

    /**
     * Holds the last successful response and is read only by bindItems.
     */
    private PartnerIndexInfo indexInfo;

    private StatusLayoutManager stateView;
    private RefreshLayout refreshLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built in onCreate because onCreateView needs it to wrap the layout.
        stateView = new StatusLayoutManager.Builder(getContext()).build();
        stateView.setOnRetryListener(this);
        api = new UserColumnApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned root is the status wrapper around the list layout, so showContent and
        // showErrorDefault can switch what it displays.
        View root = stateView.wrapLayoutDefault(R.layout.fragment_common_list);
        refreshLayout = (RefreshLayout) root.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) root.findViewById(R.id.list_rv);
        return root;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The refresh listener, layout manager and adapter are set here rather than in
        // onCreateView, so a refresh can only start once the list is fully wired.
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Each delegate claims items by runtime type in isForViewType, so every item class that
        // bindItems adds needs a matching delegate registered here.
        adapter = new DiffDelegateAdapter(false, null);

        adapter.delegateManager.addDelegate(new GroupBuyInfoDelegate());
        adapter.delegateManager.addDelegate(new UserItemDelegate());
        adapter.delegateManager.addDelegate(new TitleItemDelegate());
        EarnItemDelegate earnItemDelegate = new EarnItemDelegate();
        // Set before the delegate is added, so every bound earn row reports back to this fragment.
        earnItemDelegate.setListener(this);
        adapter.delegateManager.addDelegate(earnItemDelegate);
        adapter.delegateManager.addDelegate(new GroupItemDelegate());
        adapter.delegateManager.addDelegate(new SpaceItemDelegate());

        recyclerView.setAdapter(adapter);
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

    private void loadData() {
        api.getPartnerIndex(new ApiCallback<PartnerIndexInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<PartnerIndexInfo> response) {
                // Stops the refresh indicator on both success and failure.
                refreshLayout.setRefreshing(false);
                if (response.hasException()) {
                    // On failure, indexInfo and the list keep their previous content; the retry
                    // listener set in onCreate calls loadData again.
                    stateView.showErrorDefault();
                } else {
                    stateView.showContent();
                    indexInfo = response.getData();
                    bindItems();
                }
            }
        });
    }

    /**
     * Builds the list in this order: user card, earn section, group section, then a bottom spacer.
     * The list is a raw List because it mixes several item types.
     */
    private void bindItems() {
        List items = new ArrayList();
        // 个人信息
        PartnerIndexInfo.UserEntity user = indexInfo.getUser();
        if (user != null) {
            items.add(user);
        }

        // 轻松赚现金
        List<PartnerIndexInfo.EarnEntity> earn = indexInfo.getEarn();
        // An empty earn list adds nothing, not even the title. With two entities, the section
        // becomes title, 1px gray line, entity, 8dp spacer, entity, 8dp spacer: six items in all.
        if (!earn.isEmpty()) {
            items.add(new TitleItemDelegate.TitleItem("轻松赚现金"));
            items.add(new SpaceItemDelegate.SpaceItem(1, ContextCompat.getColor(getContext(), R.color.gray_line)));
            for (PartnerIndexInfo.EarnEntity e : earn) {
                items.add(e);
                // An 8dp spacer with color 0 follows every entity, including the last one.
                items.add(new SpaceItemDelegate.SpaceItem(ScreenUtils.dpToPx(getContext(), 8.0F), 0));
            }
        }

        // 拼团更划算
        PartnerIndexInfo.GroupEntity group = indexInfo.getGroup();
        if (group != null) {
            items.add(new TitleItemDelegate.TitleItem("拼团更划算"));
            items.add(new SpaceItemDelegate.SpaceItem(1, ContextCompat.getColor(getContext(), R.color.gray_line)));
            // The group row comes first and its merge entries follow it; each merge entry must
            // match one of the delegates registered in lazyLoad.
            items.add(group);
            items.addAll(group.getMerge());
        }

        // 底部
        items.add(new SpaceItemDelegate.SpaceItem(ScreenUtils.dpToPx(getContext(), 16.0F), Color.WHITE));

        // Passes the fully rebuilt list on every load; no earlier items are carried over here.
        adapter.replaceItems(items);
    }

    @Override
    public void onEarnClick(PartnerIndexInfo.EarnEntity entity) {
        // A non-empty URL takes priority over the type; the type is checked only when the URL is
        // null or empty.
        if (!TextUtils.isEmpty(entity.getUrl())) {
            IntentUtils.openUrl(getContext(), entity.getUrl());
            return;
        }

        if (!TextUtils.isEmpty(entity.getType())) {
            switch (entity.getType()) {
                // Type "1" builds a ShareFragment from the entity's share data; nothing happens if
                // share is null.
                case "1":
                    TjShareEntity shareEntity = entity.getShare();
                    if (shareEntity != null) {
                        ShareFragment shareFragment = ShareFragment.newInstance(shareEntity.getTitle(), shareEntity.getDesc(), shareEntity.getImg(), shareEntity.getUrl());
                        // Added without a container view and with an empty tag;
                        // commitAllowingStateLoss lets the transaction commit even after state has
                        // been saved.
                        getChildFragmentManager().beginTransaction().add(shareFragment, "").commitAllowingStateLoss();
                    }

                    break;
                case "2":
                    // Type "2" opens the share list screen; any other type is ignored.
                    startActivity(new Intent(getContext(), PartnerTjShareListActivity.class));

                    break;
            }
        }
    }
}
