/*
 * Loads free-product data and flattens it into one mixed list for a delegate adapter: a column
 * row, numbered section titles, entries, empty states and separator items. Ads are then prepended.
 * onCreate builds the status layout manager, purchase helper and API. onCreateView wraps the
 * layout and finds the refresh layout and list. lazyLoad registers the delegates and triggers the
 * first load. Pull-to-refresh, retry, a completed purchase and an OK result from the detail screen
 * all reload through onRefresh, which replaces the whole list.
 */
package com.lansator.bst.biz.homepage.newbie.hot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.api.upload.CommonApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.homepage.ai.HomeTabActivity;
import com.lansator.bst.biz.homepage.ai.detail.AIInfoActivity;
import com.lansator.bst.biz.homepage.home.itemDelegate.ai.HomeAITJItemDelegate;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list2.AnalysisListItemDelegate;
import com.lansator.bst.biz.product.free.ProductFreeEmptyDelegate;
import com.lansator.bst.biz.user.group.GroupActionListener;
import com.lansator.bst.common.itemDelegate.AdListItemDelegate;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.model.home.ai.AIListItem;
import com.lansator.bst.model.product.ProductFreeInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.ProductPayHelper;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.product.QuickWinListInfo;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class NewbieHotFragment extends LazyLoadFragment
        implements HomeAITJItemDelegate.AIClickListener, AnalysisListItemDelegate.OnItemClickListener,
        GroupActionListener, ProductPayHelper.PurchaseListener, StatusLayoutManager.OnRetryListener,
        RefreshLayout.OnRefreshListener {
    /**
     * Wraps the content layout and switches between content and error states. Its retry action
     * calls back into onRetry.
     */
    private StatusLayoutManager statusView;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;


    /**
     * Stays null until lazyLoad runs, and every load callback writes into it.
     */
    private DiffDelegateAdapter adapter;

    // 购买赛事帮助类
    private ProductPayHelper purchaseHelper;
    private ProductServerApi productApi;

    /**
     * Matched in onActivityResult to tell a return from the analysis detail screen apart from
     * other results.
     */
    private static final int REQUEST_CODE_DETAIL = 0x110;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate because onCreateView wraps its layout with this manager, so it must
        // exist first.
        statusView = new StatusLayoutManager.Builder(getContext()).build();
        statusView.setOnRetryListener(this);
        purchaseHelper = new ProductPayHelper(getContext());
        purchaseHelper.setPurchaseListener(this);
        productApi = new ProductServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned root is the status wrapper, not the bare list layout; the refresh layout
        // and list are looked up inside it.
        View view = statusView.wrapLayoutDefault(R.layout.fragment_common_list);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // This uses the views found in onCreateView, so it depends on lazyLoad running after the
        // view exists.
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DiffDelegateAdapter(false, null);
        // Each object in the flat list is drawn by whichever registered delegate claims its type.
        // The ad list that loadAds inserts is also a List, and ColumnListDelegate claims only
        // lists whose first element is a ColumnEntity.
        adapter.delegateManager.addDelegate(new TitleDelegate());

        AnalysisItemDelegate delegate1 = new AnalysisItemDelegate();
        delegate1.setItemClickListener(this);
        adapter.delegateManager.addDelegate(delegate1);

        adapter.delegateManager.addDelegate(new GroupItemDelegate());

        //AI列表
        HomeAITJItemDelegate delegate2 = new HomeAITJItemDelegate();
        delegate2.setClickListener(this);
        adapter.delegateManager.addDelegate(delegate2);

        //广告
        adapter.delegateManager.addDelegate(new AdListItemDelegate());
        adapter.delegateManager.addDelegate(new ColumnListDelegate());

        adapter.delegateManager.addDelegate(new ProductFreeEmptyDelegate());

        adapter.delegateManager.addDelegate(new SpaceItemDelegate());
        recyclerView.setAdapter(adapter);
        // The first data request happens here, after the adapter is attached, so the callbacks
        // have somewhere to write.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        loadProduct();
    }

    private void loadProduct() {
        productApi.getFreeProductList(new ApiCallback<ProductFreeInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<ProductFreeInfo> result) {
                // The spinner is stopped whether the request succeeded or failed.
                refreshLayout.setRefreshing(false);
                if (result.hasException()) {
                    // On failure only the error state is shown; the adapter keeps whatever rows it
                    // already had.
                    statusView.showErrorDefault();
                } else {

                    statusView.showContent();

                    // Ads are requested only after a successful product load, and after
                    // replaceItems. Because of that order they land at position 0 of the new list,
                    // and each refresh rebuilds from scratch rather than piling up ad rows.
                    bindProductInfo(result.getData());
                    loadAds();
                }
            }
        });
    }


    private void loadAds() {
        CommonApi.getAdvertise(getContext(), this, "", new ApiCallback<List<AdvertiseItem>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<AdvertiseItem>> result) {
                if (!result.hasException()) {
                    List<AdvertiseItem> list = result.getData();
                    // The whole ad list is inserted as one item at index 0, above the column row.
                    // An empty list adds nothing.
                    if (!list.isEmpty())
                        adapter.addItemAt(0, list);
                }
            }
        });
    }

    /**
     * Builds the list in a fixed order: columns, free, AI, tj, then group. Each section present
     * adds a numbered title. With all sections present the numbers are 1, 2, 3, 4. With the AI
     * section empty: free 1, tj 2, group 3. With free missing, AI starts at 2, because mainCount
     * begins at 1 whether or not free exists.
     */
    private void bindProductInfo(ProductFreeInfo info) {
        //免费方案固定为第1项，后续序号由此递增
        int mainCount = 1;
        List<Object> items = new ArrayList<>();
        String numStr;

        List<ProductFreeInfo.ColumnEntity> column = info.getColumn();
        if (!column.isEmpty()) {
            // The column list goes in as one item, which ColumnListDelegate then shows as a single
            // grid row.
            items.add(column);
        }

        ProductFreeInfo.FreeEntity free = info.getFree();
        if (free != null) {
            numStr = String.valueOf(mainCount);
            items.add(new TitleDelegate.TitleItem(numStr, free.getTitle(), free.getDesc()));
            // The free entity itself is added as a separate row between its title and its entries.
            items.add(free);

            List<TjListItem> list = free.getList();
            // An empty free list shows an empty-state row with the free entity's icon and message.
            // Otherwise a separator comes before the first entry and after each one: two entries
            // give space, entry, space, entry, space.
            if (list.isEmpty()) {
                items.add(new ProductFreeEmptyDelegate.EmptyItem(free.getNoIcon(), free.getNoMsg()));
            } else {
                items.add(createSpaceItem());
                for (TjListItem item : list) {
                    items.add(item);
                    items.add(createSpaceItem());
                }
            }
        }

        //如果ai方案为空就不显示
        ProductFreeInfo.AiEntity aiEntity = info.getAi();

        if (aiEntity != null && aiEntity.getList().size() > 0) {
            numStr = String.valueOf(++mainCount);
            items.add(new TitleDelegate.TitleItem(numStr, aiEntity.getTitle(), aiEntity.getDesc()));

            // The AI entries are packed into a HomePageBean.DataBean with the icon, the list and
            // type id 23, so the whole AI list becomes one row rather than one row per entry.
            HomePageBean.DataBean dataBean = new HomePageBean.DataBean();
            dataBean.setIcon(aiEntity.getIcon());
            dataBean.setList(aiEntity.getList());
            dataBean.setTypeId(23);
            items.add(dataBean);

            items.add(createSpaceItem());
        }

        ProductFreeInfo.TjEntity tj = info.getTj();
        if (tj != null) {
            numStr = String.valueOf(++mainCount);
            items.add(new TitleDelegate.TitleItem(numStr, tj.getTitle(), tj.getDesc()));

            List<TjListItem> list = tj.getList();
            // Unlike the free section, an empty tj list leaves only its title, with no empty-state
            // row.
            if (!list.isEmpty()) {
                items.add(createSpaceItem());
                for (TjListItem item : list) {
                    items.add(item);
                    items.add(createSpaceItem());
                }
            }

        }

        ProductFreeInfo.GroupEntity group = info.getGroup();
        if (group != null) {
            // mainCount + 1 is used without storing it back because group is the last numbered
            // section.
            numStr = String.valueOf(mainCount + 1);

            items.add(new TitleDelegate.TitleItem(numStr, group.getTitle(), group.getDesc()));

            List<QuickWinListInfo.GroupItem> list = group.getList();
            if (!list.isEmpty()) {
                items.add(createSpaceItem());
                for (QuickWinListInfo.GroupItem item : list) {
                    items.add(item);
                    items.add(createSpaceItem());
                }
            }
        }

        // This replaces every row, including any ad row, so ads appear again only once loadAds
        // inserts them.
        adapter.replaceItems(items);
    }

    /**
     * A new separator item is built with the value 1 and the gray line color. The color is
     * resolved through getContext(), so the fragment must be attached when this runs.
     */
    public SpaceItemDelegate.SpaceItem createSpaceItem() {
        int color = ContextCompat.getColor(getContext(), R.color.gray_line);
        return new SpaceItemDelegate.SpaceItem(1, color);
    }

    @Override
    public void onItemClick(TjListItem item, int position) {
        // The detail screen is opened for a result, with 1 as its last argument. An OK result
        // brings the list back through onActivityResult and a refresh.
        startActivityForResult(AnalysisDetailActivity.createIntent(getActivity(), item.getId(), 1), REQUEST_CODE_DETAIL);
    }

    @Override
    public void onRetry() {
        onRefresh();
    }

    @Override
    public void onBuyClick(final QuickWinListInfo.GroupItem groupItem) {
        // A detached fragment has no context, so no dialog is shown.
        Context context = getContext();
        if (context == null) {
            return;
        }

        // The confirmation dialog highlights the price in the main color. The left button only
        // dismisses. The right button dismisses, then starts a purchase of the group id at the
        // item's price; success comes back through onPurchased.
        Spanned spanned = SpanUtil.setColorSpans(String.format("", groupItem.getPrice()),
                new int[]{ContextCompat.getColor(context, R.color.main_color)});
        new CommonTipsDialog.Builder(this)
                .setContent(spanned)
                .setLeftButton("", new CommonTipsDialog.OnTipsClickListener() {
                    @Override
                    public void onTipsClick(int which, CommonTipsDialog dialog) {
                        dialog.dismissAllowingStateLoss();
                    }
                })
                .setRightButton("", new CommonTipsDialog.OnTipsClickListener() {
                    @Override
                    public void onTipsClick(int which, CommonTipsDialog dialog) {
                        dialog.dismissAllowingStateLoss();
                        purchaseHelper.purchaseWithDefault(getActivity(), "",
                                groupItem.getGroupId(), groupItem.getPrice());
                    }
                })
                .showDialog();
    }

    @Override
    public void onMoreClick() {
        // The title depends on AppState.isSensitiveData(). HomeTabActivity is opened with the
        // fixed argument "36".
        String title = AppState.isSensitiveData() ? "" : "";
        startActivity(HomeTabActivity.newIntent(getContext(), "36", title));
    }

    @Override
    public void onItemClick(AIListItem item) {
        startActivity(AIInfoActivity.createIntent(getContext(), item.getMatchId(), item.getType()));
    }

    @Override
    public void onPurchased(BstProductInfoItem item) {
        // Reloading after a purchase lets the list show the changed purchase state.
        onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the detail screen triggers a reload; a cancelled return leaves
        // the list as it is.
        if (requestCode == REQUEST_CODE_DETAIL && resultCode == Activity.RESULT_OK) {
            //更新状态
            onRefresh();
        }
    }
}
