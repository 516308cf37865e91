/*
 * Shows the partner's list of recommendations that can be shared, lets the user pick one, and
 * opens a share dialog filled with that item's share data. onCreate builds the status layout and
 * the API object before onCreateView wraps the refresh layout with it, and lazyLoad sets up the
 * adapter before the first loadData. Each load replaces the whole list and switches the status
 * layout between error, the custom empty view and the content. The current selection is held in
 * two places: selectedItem and selectedPosition here, and selectedId in the item delegate.
 * onItemClick updates both and asks only the affected rows to redraw.
 */
package com.lansator.bst.biz.user.partner.tjShare;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.analysis.list2.AnalysisListItemDelegate;
import com.lansator.bst.biz.user.partner.PartnerIndexActivity;
import com.lansator.bst.image.DividerFactory;
import com.lansator.bst.model.user.partner.PartnerShareTjList;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.home.TjShareEntity;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

/**
 * 合伙人名家推介分享列表
 */
public class PartnerTjShareFragment extends LazyLoadFragment implements View.OnClickListener, AnalysisListItemDelegate.OnItemClickListener, StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {
    /**
     * Key under which the custom empty view is registered with the status layout; loadData shows
     * the empty view by this same key.
     */
    private static final int EMPTY_STATUS = 0x111;
    private StatusLayoutManager statusLayout;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private DiffDelegateAdapter adapter;
    private PartnerTjShareItemDelegate delegate;
    private TextView tipView;
    private TextView shareView;
    /**
     * Item whose share data the share button uses; null until a row is tapped, and while null a
     * share click does nothing.
     */
    private TjListItem selectedItem ;
    /**
     * Adapter position of the highlighted row, or -1 before any tap; used to clear the old row's
     * highlight on the next tap.
     */
    private int selectedPosition = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The button in this empty view is handled by onClick through its id coupon_share_tv.
        View emptyView = View.inflate(getContext(), R.layout.view_partner_share_tj_empty, null);
        emptyView.findViewById(R.id.coupon_share_tv).setOnClickListener(this);
        // Built in onCreate because onCreateView already needs it to wrap the refresh layout.
        statusLayout = new StatusLayoutManager.Builder(getContext()).putEmptyView(emptyView,EMPTY_STATUS).build();
        statusLayout.setOnRetryListener(this);

        // Assigned here, before lazyLoad runs loadData, which uses it.
        productApi = new ProductServerApi(getContext());
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_partner_tj_share_list, container, false);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.list_rv);
        tipView = view.findViewById(R.id.tip_tv);
        shareView = view.findViewById(R.id.share_tv);
        shareView.setOnClickListener(this);
        // Hands the refresh layout to the status layout, which later swaps it for the error, empty
        // or content view.
        statusLayout.wrapViewDefault(refreshLayout);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Registered only here, after onCreateView, because a refresh runs loadData, which then
        // writes to the adapter created below.
        refreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerFactory.createDefault(getContext()));
        // No load-more listener is passed, because the whole list comes back in one request.
        adapter = new DiffDelegateAdapter(false, null);
        // Kept in a field so onItemClick can pass the selected id to it.
        delegate = new PartnerTjShareItemDelegate();
        delegate.setItemClickListener(this);
        adapter.delegateManager.addDelegate(delegate);
        recyclerView.setAdapter(adapter);

        loadData();
    }

    private ProductServerApi productApi;

    /**
     * Used for the first load, for pull-to-refresh and for retry; each call requests the full list
     * without paging.
     */
    private void loadData() {
        productApi.getPartnerShareTjList(new ApiCallback<PartnerShareTjList>() {
            @Override
            public void onResult(ApiRequestResponse2<PartnerShareTjList> response) {
                // Stops the refresh spinner on every result, whether it succeeded or failed.
                refreshLayout.setRefreshing(false);
                if (response.hasException()) {
                    statusLayout.showErrorDefault();
                } else {
                    PartnerShareTjList data = response.getData();

                    List<TjListItem> items = data.getList();

                    if (items.isEmpty()) {
                        statusLayout.showEmptyView(EMPTY_STATUS);
                    } else {
                        statusLayout.showContent();
                        // Replaces rather than appends, so a refresh never duplicates rows.
                        adapter.replaceItems(items);

                        // The tip is only set when the response has one, with main_color given as
                        // the single highlight colour; otherwise the earlier text stays.
                        if (!TextUtils.isEmpty(data.getTip())){
                            Spanned text = SpanUtil.highlight(data.getTip(), new int[]{ContextCompat.getColor(getContext(),R.color.main_color)});
                            tipView.setText(text);
                        }
                    }
                }
            }
        });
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
     * Example: row 1 is selected and the user taps row 3. The delegate's selectedId becomes row
     * 3's id, row 3 is redrawn with the highlight, row 1 is redrawn without it, and
     * selectedPosition becomes 3. Tapping the same row again redraws it twice and changes nothing.
     */
    @Override
    public void onItemClick(TjListItem entity, int position) {
        selectedItem = entity;
        delegate.setSelectedId(entity.getId());
        // A non-empty payload makes the delegate skip the full bind and only update the highlight
        // overlay.
        adapter.notifyItemChanged(position,"status");
        if (selectedPosition!=-1){
            adapter.notifyItemChanged(selectedPosition,"status");
        }
        selectedPosition = position;
    }

    @Override
    public void onClick(View v) {
        // This is the empty view's button. It opens the partner home screen with SINGLE_TOP, so an
        // instance already on top is reused, and then closes the host activity.
        if (v.getId() == R.id.coupon_share_tv){
            if (getActivity()!=null){
                Intent intent = new Intent(getActivity(), PartnerIndexActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                getActivity().finish();
            }
        }else {
            // Any other clicked view here is the share button.
            if (selectedItem!=null){
                TjShareEntity shareEntity = selectedItem.getShare();

                ShareFragment fragment = ShareFragment.newInstance(shareEntity.getTitle(), shareEntity.getDesc(), shareEntity.getImg(), shareEntity.getUrl());
                // Committed through the child fragment manager with an empty tag;
                // commitAllowingStateLoss also commits after the activity has saved its state.
                getChildFragmentManager().beginTransaction().add(fragment,"").commitAllowingStateLoss();
            }
        }
    }
}
