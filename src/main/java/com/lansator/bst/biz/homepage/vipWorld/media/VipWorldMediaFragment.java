/*
 * Shows a paged list of VIP audio and video entries with adverts inserted at the top, and allows
 * opening an entry only when the VipInfo passed in is unlocked. lazyLoad wires up the list,
 * adapter and delegates, then onRefresh clears the cursor and loadData fetches 20 entries per
 * page. The shared lastId cursor decides how each response is handled. When it is empty, the
 * response is a first page: it replaces the list, shows full-screen error or empty states, and
 * triggers loadAds. Otherwise results are appended and problems show only in the load-more footer.
 * hasNext, set by each successful response, decides whether the footer requests another page.
 */
package com.lansator.bst.biz.homepage.vipWorld.media;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.b.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.api.upload.CommonApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.homepage.column.detail.ColumnDetailActivity;
import com.lansator.bst.biz.homepage.vipWorld.item.AudioClickListener;
import com.lansator.bst.biz.homepage.vipWorld.item.VipWorldAudioItemDelegate;
import com.lansator.bst.biz.homepage.vipWorld.item.VipWorldVideoItemDelegate;
import com.lansator.bst.common.itemDelegate.AdListItemDelegate;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bst.model.vipWorld.VipWorldMediaChoice;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * VIP音频、视频列表
 */
public class VipWorldMediaFragment extends LazyLoadFragment implements LoadMoreDelegate.LoadMoreListener,
        AudioClickListener,
        CommonTipsDialog.OnTipsClickListener,
        StatusLayoutManager.OnRetryListener,
        RefreshLayout.OnRefreshListener {

    @BindView(R.id.list_rv)
    RecyclerView mListRv;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    /**
     * Whether the server reported more pages. It stays false until the first successful response,
     * so an early load-more shows THE_END without sending a request.
     */
    private boolean hasNext = false;
    /**
     * Paging cursor holding the id of the last item received; empty means the next request is for
     * the first page.
     */
    private String lastId = "";
    private StatusLayoutManager statusLayout;
    private HomeServerApi api;
    /**
     * Set only by onLoadMore or by footer retry, so it stays null until then and loadData checks
     * it before use.
     */
    private LoadMoreFooterView footerView;

    private DiffDelegateAdapter adapter;

    private VipWorldMediaActivity.VipInfo vipInfo;

    public static VipWorldMediaFragment newInstance(VipWorldMediaActivity.VipInfo vipInfo) {
        Bundle args = new Bundle();
        args.putParcelable(VipWorldMediaActivity.EXTRA_VIP, vipInfo);
        VipWorldMediaFragment fragment = new VipWorldMediaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusLayout = new StatusLayoutManager.Builder(getContext())
                .build();
        statusLayout.setOnRetryListener(this);
        api = new HomeServerApi(getContext());

        if (getArguments() != null) {
            vipInfo = getArguments().getParcelable(VipWorldMediaActivity.EXTRA_VIP);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = statusLayout.wrapLayoutDefault(R.layout.fragment_common_list);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void lazyLoad() {
        super.lazyLoad();
        mRefreshLayout.setOnRefreshListener(this);
        mListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds an 8 dp gap between rows; colour 0 is fully transparent, so the divider is only
        // spacing.
        mListRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).size(AbViewUtil.dip2px(getContext(), 8)).color(0).build());
        // The fragment itself is passed as the LoadMoreDelegate.LoadMoreListener, and the audio
        // and video delegates also report clicks back to it.
        adapter = new DiffDelegateAdapter(true, this);
        adapter.delegateManager.addDelegate(new AdListItemDelegate());
        VipWorldAudioItemDelegate audioItemDelegate = new VipWorldAudioItemDelegate();
        audioItemDelegate.setContract(this);
        adapter.delegateManager.addDelegate(audioItemDelegate);
        VipWorldVideoItemDelegate videoItemDelegate = new VipWorldVideoItemDelegate();
        videoItemDelegate.setListener(this);
        adapter.delegateManager.addDelegate(videoItemDelegate);
        mListRv.setAdapter(adapter);
        onRefresh();
    }

    @Override
    public void onRetry() {
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        api.disposeAll();
    }


    @Override
    public void onLoadMore(RecyclerView recyclerView, LoadMoreFooterView loadMoreFooterView) {
        footerView = loadMoreFooterView;
        updateFooter();
    }

    @Override
    public void onRetry(LoadMoreFooterView loadMoreFooterView) {
        footerView = loadMoreFooterView;
        updateFooter();
    }

    /**
     * Serves both scroll-triggered load-more and footer retry. It fetches the next page with the
     * current lastId only when hasNext is true, and otherwise just marks the end.
     */
    private void updateFooter() {
        if (hasNext) {
            footerView.setStatus(LoadMoreFooterView.Status.LOADING);
            loadData();
        } else {
            footerView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    private void loadData() {
        api.getVipWorldMediaChoice(lastId, 20, new ApiCallback<VipWorldMediaChoice>() {
            @Override
            public void onResult(ApiRequestResponse2<VipWorldMediaChoice> response) {
                mRefreshLayout.setRefreshing(false);
                if (response.hasException()) {
                    ToastUtil.getInstance(getContext()).show(response.getErrorMessage());
                    // A failed first page has nothing to show, so the whole screen switches to the
                    // error state. A failed later page keeps the list and marks only the footer as
                    // ERROR.
                    if (TextUtils.isEmpty(lastId)) {
                        statusLayout.showErrorDefault();

                    } else {
                        if (footerView != null) {
                            footerView.setStatus(LoadMoreFooterView.Status.ERROR);
                        }
                    }
                } else {
                    VipWorldMediaChoice choice = response.getData();
                    // Only a first page that comes back empty counts as no data; an empty later
                    // page still goes through the append branch.
                    if (!(TextUtils.isEmpty(lastId) && choice.getList().isEmpty())) {
                        if (TextUtils.isEmpty(lastId)) {
                            // Clearing on the first page turns a pull-to-refresh into a full
                            // replacement instead of appending duplicates.
                            adapter.clearItems();
                        }
                        adapter.appendItems(choice.getList());
                        statusLayout.showContent();

                        hasNext = choice.hasNext();

                        // Adverts are requested once per first page, after that page's items are
                        // in place, so they are inserted above them.
                        if (TextUtils.isEmpty(lastId)) {
                            loadAds();
                        }

                        if (hasNext) {
                            // The cursor advances only when another page exists. For example, a
                            // first page of 20 items with hasNext true sets lastId to the 20th
                            // item's id, and the next load-more asks for items after it.
                            lastId = choice.getList().get(choice.getList().size() - 1).getId();

                        }
                        if (footerView != null) {
                            footerView.setStatus(hasNext ? LoadMoreFooterView.Status.GONE : LoadMoreFooterView.Status.THE_END);
                        }
                    } else {
                        statusLayout.showError("暂无相关数据");
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting the cursor makes the next response be handled as a first page.
        lastId = "";
        loadData();
    }

    private void loadAds() {
        CommonApi.getAdvertise(getContext(), this, "",
                new ApiCallback<List<AdvertiseItem>>() {
                    @Override
                    public void onResult(ApiRequestResponse2<List<AdvertiseItem>> response) {
                        // Adverts are inserted at position 0 only when the request succeeds and
                        // returns at least one advert; a failure leaves the list unchanged.
                        if (!response.hasException() && !response.getData().isEmpty()) {
                            adapter.addItemAt(0, response.getData());
                        }
                    }
                });
    }

    @Override
    public void onAudioClick(ColumnListInfo.ListEntity listEntity) {
        // Without VipInfo there is no unlock state or dialog text, so the click is ignored.
        if (vipInfo == null) {
            return;
        }
        if (vipInfo.isUnlocked()) {
            startActivity(ColumnDetailActivity.newIntent(getContext(), listEntity.getId()));
        } else {
            // Locked content shows a dialog with the VipInfo text, and both buttons report back to
            // onTipsClick with their id.
            new CommonTipsDialog.Builder(this)
                    .setTitle("")
                    .setContent(vipInfo.getText())
                    .setLeftButton("", this)
                    .setRightButton("", this)
                    .showDialog();
        }
    }

    @Override
    public void onTipsClick(int id, CommonTipsDialog dialog) {
        // The dialog is dismissed for every button. Only id 2 does more: it opens the VipInfo url
        // in the web screen.
        dialog.dismissAllowingStateLoss();
        switch (id) {
            case 2:
                if (vipInfo != null) {
                    startActivity(CommonWebActivity.createIntent(getContext(), vipInfo.getUrl()));
                }
            case 1:
            default:
                // do nothing
        }
    }

}
