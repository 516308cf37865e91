/*
 * Shows live chat rooms and activities in one list. On lazy load it reads whether to show its own
 * toolbar, registers a row delegate for each item type, wires pull-to-refresh and retry, and asks
 * the report API for data, which comes back through onResult. buildItems flattens each section
 * into title rows, grouped room cells, single rooms, activity rows and spacers for the diff
 * adapter. The status view moves from loading to content, empty or error, and both refresh and
 * retry run the same load again.
 */
package com.lansator.bst.biz.dk.newDKTab;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.api.dkactivity.roomlist.ReportApi;
import com.lansator.bst.api.dkactivity.roomlist.ReportCallbacks;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.dk.activityList.itemDelegate.DkActCoverDelegate;
import com.lansator.bst.biz.dk.activityList.itemDelegate.DkActLabelItemDelegate;
import com.lansator.bst.biz.dk.activityList.itemDelegate.DkActLocTimeItemDelegate;
import com.lansator.bst.biz.dk.dkOnline.itemDelegate.AdItemDelegate;
import com.lansator.bst.biz.dk.dkOnline.itemDelegate.DkOnlineGridParentItemDelegate;
import com.lansator.bst.biz.dk.dkOnline.itemDelegate.DkOnlineImageItemDelegate;
import com.lansator.bst.biz.dk.dkOnline.itemDelegate.DkOnlineItemDelegate;
import com.lansator.bst.biz.dk.dkOnline.itemDelegate.DkOnlineListGridParentItemDelegate;
import com.lansator.bst.biz.dk.dkOnline.itemDelegate.DkOnlineTitleItemDelegate;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.dkactvity.ChatRoomAndActivityModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.dklive.DkActivity;
import com.lansator.sportsapp.model.dklive.DkOnline;
import com.lansator.sportsapp.model.dklive.DkOnlineTitle;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.TopBarHelper;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * DK直播和活动的聚合页面Fragment
 */

public class NewDKTabFragment extends LazyLoadFragment implements View.OnClickListener, ReportCallbacks.ReportListener, RefreshLayout.OnRefreshListener {
    /**
     * Argument key for the flag that shows or hides this fragment's own toolbar.
     */
    public static final String TOOL_BAR_KEY = "DKToolBar";
    boolean showToolBar;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    ReportApi reportApi;
    private DiffDelegateAdapter adapter;
    TopBarHelper topBarHelper;

    /**
     * Packs the toolbar flag into the arguments, where lazyLoad reads it back.
     */
    public static NewDKTabFragment newInstance(boolean showToolBar) {
        NewDKTabFragment fragment = new NewDKTabFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(TOOL_BAR_KEY, showToolBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_dk_tab, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        Bundle bundle = getArguments();
        if (bundle != null) {
            showToolBar = bundle.getBoolean(TOOL_BAR_KEY);
        }

        if (getActivity() instanceof AppCompatActivity) {
            topBarHelper = new TopBarHelper((AppCompatActivity) getActivity(), mToolBar, true);
            topBarHelper.setTitleText("");
        }

        // When hidden, the host activity supplies the toolbar; the helper above still gets the
        // fragment's toolbar.
        mToolBar.setVisibility(showToolBar ? View.VISIBLE : View.GONE);

        reportApi = new ReportApi();
        // Each row class added to the list in buildItems needs a matching delegate here, including
        // the spacer, label wrapper and activity rows.
        adapter = new DiffDelegateAdapter(false, null);
        adapter.delegateManager.addDelegate(new DkOnlineItemDelegate(getActivity(), false));
        adapter.delegateManager.addDelegate(new DkOnlineTitleItemDelegate(getActivity()));
        adapter.delegateManager.addDelegate(new DkOnlineGridParentItemDelegate());
        adapter.delegateManager.addDelegate(new DkOnlineListGridParentItemDelegate());
        adapter.delegateManager.addDelegate(new DkOnlineImageItemDelegate(getActivity()));
        adapter.delegateManager.addDelegate(new DkActCoverDelegate(getActivity(), false));
        adapter.delegateManager.addDelegate(new DkActLocTimeItemDelegate(getActivity()));
        adapter.delegateManager.addDelegate(new DkActLabelItemDelegate(getChildFragmentManager()));
        adapter.delegateManager.addDelegate(new SpaceItemDelegate());
        adapter.delegateManager.addDelegate(new AdItemDelegate());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);

        mRefreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh may start only when the list cannot scroll further up.
        mRefreshLayout.setOnChildScrollUpCallback(new RefreshLayout.ChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(RefreshLayout parent, View child) {
                return NewDKTabFragment.this.canChildScrollUp();
            }
        });
        mMultipleStatusView.setOnRetryClickListener(this);

        mMultipleStatusView.showLoading();

        reportApi.loadData(this, this);
    }

    /**
     * Direction -1 checks upward scrolling; with no list view this returns true, which blocks the
     * refresh gesture.
     */
    private boolean canChildScrollUp() {
        if (mRecyclerView != null)
            return ViewCompat.canScrollVertically(mRecyclerView, -1);
        return true;
    }

    @Override
    public void onResult(boolean success, ArrayList<ChatRoomAndActivityModel> items) {
        if (success) {
            if (items.size() > 0) {
                mMultipleStatusView.showContent();
                mRefreshLayout.setRefreshing(false);
                adapter.replaceItems(buildItems(items));
            } else {
                mMultipleStatusView.showEmpty();
            }
        } else {
            mMultipleStatusView.showError();
        }

    }

    /**
     * Converts sections into flat rows. A live section gets a title, then its rooms in one grid
     * cell; when the room count is odd, the last room is set apart with show style 2. Other
     * sections skip empty lists and otherwise add a title, rooms, activities, and a 10 dp spacer
     * at the end.
     */
    private List<Object> buildItems(ArrayList<ChatRoomAndActivityModel> items) {


        int space = Math.round(ScreenUtil.dpToPx(getContext(), 10));
        int color = ResourcesCompat.getColor(getResources(), R.color.tongyong_bg, null);
        List<Object> data = new ArrayList<>();
        data.clear();
        for (ChatRoomAndActivityModel item : items) {
            if (item.isLive()) {
                data.add(new DkOnlineTitle(item.getName(), item.getIcon(), item.getIcon()));
                List<ChatRoomAndActivityModel.ListBean> list = item.getList();
                List<HomePageBean.ChatRoomsBean> listNew = new ArrayList<>();
                listNew.clear();
                DkOnline dkOnline = new DkOnline();
                dkOnline.setName(item.getName());
                dkOnline.setIcon(item.getIcon());
                dkOnline.setType(item.getType());

                HomePageBean.ChatRoomsBean lastItem = null;
                // Parity is taken over all entries, including ones without a chat, so with 5
                // entries the first 4 go into the grid and the fifth stands alone.
                boolean isBool = list.size() % 2 == 0;
                for (int i = 0; i < list.size(); i++) {
                    ChatRoomAndActivityModel.ListBean model = list.get(i);
                    // Entries without a chat are skipped; when the skipped one is the odd last
                    // entry, no standalone room is added.
                    if (model.getChat() == null) continue;
                    if (!isBool && i == list.size() - 1) {
                        lastItem = model.getChat();
                        lastItem.setShowStyle(2);
                    } else {
                        listNew.add(model.getChat());
                    }
                }


                // The grid cell is added only when it holds at least one room, and the standalone
                // room always comes after it.
                if (listNew.size() > 0) {
                    dkOnline.setList(listNew);
                    data.add(dkOnline);
                }
                if (lastItem != null) {
                    data.add(lastItem);
                }


            } else {
                List<ChatRoomAndActivityModel.ListBean> list = item.getList();
                if (list == null || list.isEmpty()) {
                    continue;
                }
                data.add(new DkOnlineTitle(item.getName(), item.getIcon(), item.getIcon()));
                List<HomePageBean.ChatRoomsBean> listC = new ArrayList<>();
                listC.clear();
                for (ChatRoomAndActivityModel.ListBean model : list) {
                    HomePageBean.ChatRoomsBean chatRoom = model.getChat();
                    DkActivity.ListBeanX.ListBean activity = model.getAct();

                    if (chatRoom != null) {
                        // Rooms with show type "2" are paired into two-column cells as they
                        // arrive; any other room takes a full row followed by a 1 px gray divider.
                        boolean showStyleDouble = "2".equals(chatRoom.getShowType());
                        if (showStyleDouble) {
                            listC.add(chatRoom);
                            if (listC.size() == 2) {
                                DkOnline dkOnline = new DkOnline();
                                dkOnline.setList(listC);
                                dkOnline.setType(chatRoom.getType());
                                data.add(dkOnline);
                                // A fresh list starts after each pair, so the cell just added
                                // keeps its own two rooms.
                                listC = new ArrayList<>();
                            }
                        } else {
                            data.add(chatRoom);
                            data.add(new SpaceItemDelegate.SpaceItem(1, ResourcesCompat.getColor(getResources(), R.color.gray4, null)));
                        }
                    }

                    if (activity != null) {
                        data.add(activity);
                        List<DkActivity.ListBeanX.ListBean.ZdlistBean> zdlist;
                        // The last entry of the activity's sub-list carries the participant count,
                        // parsed from the activity, before all entries are added as rows.
                        if ((zdlist = activity.getZdlist()) != null && !zdlist.isEmpty()) {
                            DkActivity.ListBeanX.ListBean.ZdlistBean bean = zdlist.get(zdlist.size() - 1);
                            bean.setPartNum(NumberUtil.parseNumber(activity.getPart_num()));
                            data.addAll(zdlist);
                        }
                        data.add(new DkActivity.LabelWrapper(activity.getLabel()));
                        data.add(new SpaceItemDelegate.SpaceItem(1, ResourcesCompat.getColor(getResources(), R.color.gray4, null)));
                    }
                }
                // A paired room left without a partner is shown alone in style 2, after the
                // section's other rows. With three type "2" rooms, the first two form one cell and
                // the third is added here.
                if (listC.size() == 1) {
                    listC.get(0).setShowStyle(2);
                    data.add(listC.get(0));
                }

                data.add(new SpaceItemDelegate.SpaceItem(space, color));
            }

        }
        return data;
    }

    @Override
    public void onRefresh() {
        mMultipleStatusView.showLoading();
        reportApi.loadData(this, this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.default_load_error_text:
                mMultipleStatusView.showLoading();
                reportApi.loadData(this, this);
                break;
        }
    }
}
