/*
 * Shows the welfare center as a single list. Once lazily loaded, it sets up a delegate adapter,
 * fetches the newbie park data and rebuilds the list from the response. The status layout wraps
 * the list and switches between error and content states; its retry button, like startLoad,
 * repeats the fetch. fillAdapter depends on the adapter created in lazyLoad and on the myEntity
 * stored by the last successful fetch.
 */
package com.lansator.bst.biz.homepage.newbie.newbie.welfare;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.home.newbie.NewbieParkListData;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.LazyLoadable;
import com.lansator.sportsapp.util.StatusLayoutManager;

/**
 * 新手乐园福利中心
 */

public class NewbieWelfareFragment extends LazyLoadFragment implements LazyLoadable, StatusLayoutManager.OnRetryListener {
    private RecyclerView recyclerView;
    private DiffDelegateAdapter adapter;
    private StatusLayoutManager stateLayout;
    private HomeServerApi serverApi;
    /**
     * Holds the "my" section of the latest successful response; fillAdapter reads the welfare and
     * task lists from it.
     */
    private NewbieParkListData.MyEntity myEntity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate because onCreateView needs it to wrap the layout.
        stateLayout = new StatusLayoutManager.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);
        serverApi = new HomeServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned view is the status layout's wrapper around the list layout, so the list can
        // be swapped for error views.
        View view = stateLayout.wrapLayoutDefault(R.layout.fragment_list_only);

        recyclerView = view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each delegate claims items by class, so the adapter can mix title, welfare, task,
        // placeholder and space rows in one list.
        adapter = new DiffDelegateAdapter(false, null);
        adapter.delegateManager.addDelegate(new WelfareTitleItemDelegate());
        adapter.delegateManager.addDelegate(new NewbieWelfareMyItemDelegate());
        adapter.delegateManager.addDelegate(new NewbieParkTaskItemDelegate());
        adapter.delegateManager.addDelegate(new EmptyWelfareItemDelegate());
        adapter.delegateManager.addDelegate(new SpaceItemDelegate());
        recyclerView.setAdapter(adapter);
        loadData();
    }

    @Override
    public void onRetry() {
        loadData();
    }

    private void loadData() {
        serverApi.getNewbieParkList(new ApiCallback<NewbieParkListData>() {
            @Override
            public void onResult(ApiRequestResponse2<NewbieParkListData> object) {
                // A failed request shows the default error state and leaves the current rows
                // untouched.
                if (object.hasException()) {
                    stateLayout.showErrorDefault();
                    return;
                }
                NewbieParkListData listData = object.getData();
                myEntity = listData.getMy();
                // A response without the "my" section counts as no data and shows an error message
                // instead of an empty list.
                if (myEntity == null) {
                    stateLayout.showError("暂无数据");
                    return;
                }
                stateLayout.showContent();
                fillAdapter();
            }
        });
    }

    private void fillAdapter() {
        // Clearing first makes every reload rebuild the list instead of appending a second copy.
        adapter.clearItems();
        NewbieParkListData.WelfareEntity welfareEntity = myEntity.getWelfare();
        adapter.addItem(new WelfareTitleItemDelegate.WelfareTitleItem("我的福利"));
        // A missing or empty welfare list gets one placeholder row, so the section header never
        // stands alone.
        if (welfareEntity == null || welfareEntity.getList().isEmpty()) {
            adapter.addItem(new EmptyWelfareItemDelegate.EmptyWelfareItem());
        } else {
            adapter.appendItems(welfareEntity.getList());
        }
        NewbieParkListData.TaskEntity taskEntity = myEntity.getTask();
        if (taskEntity != null) {
            adapter.addItem(new WelfareTitleItemDelegate.WelfareTitleItem("任务领券"));
            // Each task is followed by a 1-unit gray_line space item; with two tasks, the section
            // reads title, task, space, task, space.
            for (NewbieParkListData.TaskListEntity taskListEntity : taskEntity.getList()) {
                adapter.addItem(taskListEntity);
                adapter.addItem(new SpaceItemDelegate.SpaceItem(1, ContextCompat.getColor(getContext(), R.color.gray_line)));
            }
        }
    }

    @Override
    public boolean isReady() {
        // The list is ready only when it cannot scroll up, that is, when it is at its top.
        return !recyclerView.canScrollVertically(-1);
    }

    @Override
    public void startLoad() {
        loadData();
    }

    @Override
    public void stopLoad() {

    }

    @Override
    public void setOnReadyListener(@Nullable OnReadyListener listener) {

    }
}
