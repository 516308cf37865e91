/*
 * Lists online rooms in a refreshable RecyclerView. When the view is created it loads the online
 * list, flattens each group into title, room, grid and spacer rows, and then requests ads to put
 * at the top. Scrolling to the end pages through history rooms using the page counter, which a
 * pull refresh resets to 1. One ReportApi instance serves all three requests and reports back
 * through the callback methods here. Pay and login events from EventBus trigger the same refresh,
 * and registration lasts only as long as the view.
 */
package com.lansator.bst.biz.dk.dkOnline;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.b.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.bst.api.dkactivity.online.ReportApi;
import com.lansator.bst.api.dkactivity.online.ReportCallbacks;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.dk.dkOnline.itemDelegate.AdItemDelegate;
import com.lansator.bst.biz.dk.dkOnline.itemDelegate.DKOnlineFocusDelegate;
import com.lansator.bst.biz.dk.dkOnline.itemDelegate.DkOnlineGridParentItemDelegate;
import com.lansator.bst.biz.dk.dkOnline.itemDelegate.DkOnlineImageItemDelegate;
import com.lansator.bst.biz.dk.dkOnline.itemDelegate.DkOnlineItemDelegate;
import com.lansator.bst.biz.dk.dkOnline.itemDelegate.DkOnlineListGridParentItemDelegate;
import com.lansator.bst.biz.dk.dkOnline.itemDelegate.DkOnlineTitleItemDelegate;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.dklive.DkOnline;
import com.lansator.sportsapp.model.dklive.DkOnlineHistoryMore;
import com.lansator.sportsapp.model.dklive.DkOnlineTitle;
import com.lansator.sportsapp.model.dklive.DkPayEvent;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.CoverViewManager;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DkOnlineFragment extends LazyLoadFragment implements LoadMoreDelegate.LoadMoreListener,
        ReportCallbacks.OnlineListCallback, ReportCallbacks.AdvertiseCallback, ReportCallbacks.HistoryMoreCallback,
        RefreshLayout.OnRefreshListener {

    @BindView(R.id.rootFl) FrameLayout rootFl;
    @BindView(R.id.dkOnlineRv) RecyclerView dkOnlineRv;
    @BindView(R.id.refreshLayout) RefreshLayout refreshLayout;

    private ReportApi dkOnlineApi;
    private DiffDelegateAdapter adapter;
    /**
     * Footer handed in by the latest load-more or retry call. It is null until the first of those,
     * so onRefresh checks it, while onHistoryMoreResult relies on a request having set it.
     */
    private LoadMoreFooterView loadMoreFooter;
    /**
     * Next history page to request. It advances only after a successful page that reports more,
     * and returns to 1 on refresh.
     */
    private int page = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before any view exists, so the same instance survives the view
        // being destroyed and recreated.
        dkOnlineApi=new ReportApi();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_dk_act_online, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Context context= getContext();

        refreshLayout.setOnRefreshListener(this);

        // Delegates are registered before setAdapter so the adapter can render the row types that
        // buildItems, onAdvertiseResult and onHistoryMoreResult add.
        adapter=new DiffDelegateAdapter(true,this);
        adapter.delegateManager.addDelegate(new DkOnlineItemDelegate(context,false));
        adapter.delegateManager.addDelegate(new DkOnlineTitleItemDelegate(context));
        adapter.delegateManager.addDelegate(new DkOnlineGridParentItemDelegate());
        adapter.delegateManager.addDelegate(new DKOnlineFocusDelegate());
        adapter.delegateManager.addDelegate(new DkOnlineListGridParentItemDelegate());
        adapter.delegateManager.addDelegate(new DkOnlineImageItemDelegate(context));
        adapter.delegateManager.addDelegate(new SpaceItemDelegate());
        adapter.delegateManager.addDelegate(new AdItemDelegate());
        dkOnlineRv.setLayoutManager(new LinearLayoutManager(getContext()));
        dkOnlineRv.setAdapter(adapter);

        // The first load shows the progress cover. A pull refresh passes false, since the refresh
        // indicator is already showing.
        loadData(true);

        // EventBus throws on a duplicate register, so this is paired with the unregister in
        // onDestroyView; a recreated view can then register again.
        EventBus.getDefault().register(this);
    }

    private void loadData(boolean showProgress) {
        if (showProgress)
            CoverViewManager.getInstance().showProgress(rootFl, null);

        dkOnlineApi.loadOnlineList(this,this );
    }

    @Override
    public void onOnlineListResult(boolean isSuccess, String msg, List<DkOnline> list) {
        // Both the pull indicator and the progress cover are cleared whichever way the result
        // went.
        refreshLayout.setRefreshing(false);
        CoverViewManager.getInstance().removeCover(rootFl);
        // A null list counts as a failure. Ads are requested only after the rows are replaced, so
        // they are inserted above the new rows instead of being wiped by the replace.
        if (isSuccess&&list!=null){
            adapter.replaceItems(buildItems(list));
            dkOnlineApi.loadAdvertise(this,this);
        }else {
            // The retry action reloads with the progress cover shown again.
            CoverViewManager.getInstance().showNetworkError(rootFl, null,"暂无数据", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadData(true);
                }
            });
        }
    }

    /**
     * Live and focus groups become a title followed by the group itself. Other groups with rooms
     * become a title, their rooms with spacers, and a closing padding spacer. Other groups with a
     * null or empty room list produce no rows.
     */
    private List<Object> buildItems(List<DkOnline> list) {
        int padding=Math.round(ScreenUtil.dip2px(getContext(),10.0F));
        int color= ResourcesCompat.getColor(getResources(),R.color.tongyong_bg,null);
        List<Object> items=new ArrayList<>();
        items.clear();
        for (DkOnline model:list){
            //直播
            if (model.isLive()){
                items.add(new DkOnlineTitle(model.getName(),model.getIcon(),model.getIcon()));
                items.add(model);
            }else if (model.isFocus()){
                //关注
                items.add(new DkOnlineTitle(model.getName(),model.getIcon(),model.getIcon()));
                // getList() must not be null for a focus group, because it is iterated here
                // without the check used in the plain-group branch.
                for (HomePageBean.ChatRoomsBean room:model.getList()){
                    room.setShowStyle(99);
                }
                items.add(model);
            }else {
                List<HomePageBean.ChatRoomsBean> lists= model.getList();
                if (lists!=null&&!lists.isEmpty()){
                    items.add(new DkOnlineTitle(model.getName(),model.getIcon(),model.getIcon()));
                    // showType "2" 的房间先收集，遇到其他类型时合并成一个网格项
                    List<HomePageBean.ChatRoomsBean> list1=new ArrayList<>();
                    list1.clear();
                    // E.g. rooms A(2), B(2), C(1), D(2) give grid[A,B], C, thin spacer, grid[D],
                    // then the padding spacer. A non-"2" room with nothing pending yields just
                    // itself and a thin spacer.
                    for (HomePageBean.ChatRoomsBean chatRoomsBean:lists){
                        if ("2".equals(chatRoomsBean.getShowType())){
                            list1.add(chatRoomsBean);
                        }else {
                            if (list1.size()>0){
                                DkOnline gridDkOnline=new DkOnline();
                                // The grid gets its own copy because list1 is cleared right after
                                // and reused for the next run of "2" rooms.
                                final List<HomePageBean.ChatRoomsBean> gridChatRooms=new ArrayList<>();
                                gridChatRooms.clear();
                                for (HomePageBean.ChatRoomsBean windRoom:list1){
                                    gridChatRooms.add(windRoom);
                                }
                                list1.clear();
                                gridDkOnline.setList(gridChatRooms);
                                gridDkOnline.setType(model.getType());
                                items.add(gridDkOnline);
                                items.add(chatRoomsBean);
                                // A spacer of size 1 in gray4 follows each single room, but a grid
                                // row gets no spacer of its own.
                                items.add(new SpaceItemDelegate.SpaceItem(1, ContextCompat.getColor(getContext(), R.color.gray4)));
                            }else {
                                items.add(chatRoomsBean);
                                items.add(new SpaceItemDelegate.SpaceItem(1, ContextCompat.getColor(getContext(), R.color.gray4)));
                            }
                        }
                    }
                    // Rooms still pending when the group ends form a final grid, with no thin
                    // spacer after it.
                    if (list1.size()>0){
                        DkOnline gridDkOnline=new DkOnline();
                        gridDkOnline.setList(new ArrayList<>(list1));
                        gridDkOnline.setType(model.getType());
                        items.add(gridDkOnline);
                    }
                    // Every non-empty plain group ends with a 10dp spacer in the common background
                    // color.
                    items.add(new SpaceItemDelegate.SpaceItem(padding,color));
                }
            }
        }
        return items;
    }

    @Override
    public void onRefresh() {
        // loadData replaces every row, so paging restarts at page 1, and a footer left at THE_END
        // or ERROR is hidden.
        loadData(false);
        page=1;
        if (loadMoreFooter!=null){
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    @Override
    public void onAdvertiseResult(List<AdvertiseItem> adlist) {
        // A null or empty ad list leaves the rows untouched; otherwise the ads go in at position
        // 0.
        if (adlist==null||adlist.size()==0)
            return;
        adapter.addItemAt(0,adlist);
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView, LoadMoreFooterView loadMoreFooterView) {
        // Load-more and retry both request the current page, so a retry after an error asks for
        // the same page again.
        loadMoreFooter=loadMoreFooterView;
        dkOnlineApi.loadHistoryMore(this,page,this);
    }

    @Override
    public void onRetry(LoadMoreFooterView loadMoreFooterView) {
        loadMoreFooter=loadMoreFooterView;
        dkOnlineApi.loadHistoryMore(this,page,this);
    }

    @Override
    public void onHistoryMoreResult(boolean isSuccess, DkOnlineHistoryMore more) {
        // On success more.getList() must not be null.
        if (isSuccess){
            // The page advances only when the server reports more; otherwise the footer shows the
            // end state and no further page is counted.
            if (more.hasNext()){
                page++;
                loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
            }else {
                loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
            }
            // Rows start with a padding spacer and each room is followed by one, e.g. two rooms
            // give spacer, room, spacer, room, spacer. Color 0 is fully transparent.
            List<Object> items=new ArrayList<>();
            int padding=Math.round(ScreenUtil.dip2px(getContext(),10.0F));
            items.add(new SpaceItemDelegate.SpaceItem(padding,0));
            for (HomePageBean.ChatRoomsBean room:more.getList()){
                items.add(room);
                items.add(new SpaceItemDelegate.SpaceItem(padding,0));
            }
            adapter.appendItems(items);
        }else {
            // Failure leaves page unchanged, so the footer's retry repeats the failed page.
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.ERROR);
        }
    }

    /**
     * MAIN thread mode is needed because onRefresh touches views. Paying refreshes without the
     * progress cover.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDkPayEvent(DkPayEvent event){
        onRefresh();
    }

    /**
     * Logging in refreshes the list the same way, with paging reset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event){
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check skips unregistering when this fragment is not registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
