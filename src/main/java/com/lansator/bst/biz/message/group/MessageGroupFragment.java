/*
 * Shows a grid of column tabs fetched from the server and, under it, one child list fragment for
 * the selected column type. lazyLoad sets up the grid adapter with the header delegate and then
 * calls loadIndex. A successful response is stored in indexInfo, and bindColumns fills the grid
 * and picks a column, which goes through onColumnClick to showTab. showTab hides currentFragment,
 * then shows the child cached under the tag "list"+type or creates it with a
 * MessageGroupPresenter. A failed load or an empty column list shows the error state, and its
 * retry calls loadIndex again.
 */
package com.lansator.bst.biz.message.group;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.message.MessageServerApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.message.MessageCenterHeaderID;
import com.lansator.bst.biz.message.list.MessageGroupPresenter;
import com.lansator.bst.biz.message.list.MessageListContract;
import com.lansator.bst.biz.message.list.MessageListFragment;
import com.lansator.bst.model.message.MessageIndexInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.StatusLayoutManager;

import java.util.List;

/**
 * Describe: 消息中心-Group Fragment
 */
public class MessageGroupFragment extends LazyLoadFragment implements MessageCenterHeaderID.OnColumnClickListener, StatusLayoutManager.OnRetryListener {
    private DiffDelegateAdapter adapter;
    private RecyclerView tabRecyclerView;
    private StatusLayoutManager stateView;
    private MessageCenterHeaderID headerId;
    private MessageServerApi serverApi;
    private MessageIndexInfo indexInfo;

    /**
     * 当前的 Fragment
     */
    private Fragment currentFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate because onCreateView wraps the layout with it, and onRetry depends on
        // the retry listener registered here.
        stateView = new StatusLayoutManager.Builder(getContext())
                .build();
        stateView.setOnRetryListener(this);
        serverApi = new MessageServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned view is the status wrapper rather than the bare layout, so showContent and
        // showErrorDefault can switch what is displayed.
        View view = stateView.wrapLayoutDefault(R.layout.fragment_message_group);
        tabRecyclerView = view.findViewById(R.id.tab_rv);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        // Starts with 4 spans; bindColumns installs a new layout manager once the real column
        // count is known.
        tabRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter = new DiffDelegateAdapter(false, null);
        headerId = new MessageCenterHeaderID();
        headerId.setOnColumnClickListener(this);
        adapter.delegateManager.addDelegate(headerId);
        tabRecyclerView.setAdapter(adapter);

        // Runs last because bindColumns, reached from the callback, uses both adapter and
        // headerId.
        loadIndex();
    }

    @Override
    public void onRetry() {
        loadIndex();
    }

    /**
     * The tag gives one child per type, e.g. type "2" becomes "list2", so clicking a column again
     * reuses its fragment and keeps its list.
     */
    private void showTab(String type) {
        String tag = "list" + type;
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        String className = MessageListFragment.class.getName();

        // Hiding the old child and showing or adding the new one in the same transaction switches
        // the visible list in one step.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }

        Fragment tar = getChildFragmentManager().findFragmentByTag(tag);
        if (tar == null) {
            // A presenter is attached only when the child is created here; a child found by tag is
            // shown without new wiring.
            tar = Fragment.instantiate(getActivity(), className, bundle);
            MessageListContract.MessageListView lv = (MessageListContract.MessageListView) tar;
            MessageListContract.MessageListPresenter2 presenter = new MessageGroupPresenter(lv, type);
            lv.setPresenter(presenter);
            ft.add(R.id.container_fl, tar, tag);
        } else {
            ft.show(tar);
        }
        // Allowing state loss lets this run from the asynchronous load callback even after the
        // fragment's state has been saved.
        ft.commitAllowingStateLoss();

        // Remembered so the next showTab call knows which child to hide.
        currentFragment = tar;
    }

    private void loadIndex() {
        serverApi.loadGroupTopTab(new ApiCallback<MessageIndexInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<MessageIndexInfo> resp) {
                // On error, indexInfo and the grid keep whatever the last successful load set.
                if (resp.hasException()) {
                    stateView.showErrorDefault();
                } else {
                    stateView.showContent();
                    indexInfo = resp.getData();
                    bindColumns();
                }
            }
        });
    }

    private void bindColumns() {
        List<MessageIndexInfo.ColumnsEntity> columns = indexInfo.getColumns();
        if (!columns.isEmpty()) {
            adapter.replaceItems(columns);
            // The span count is the column count capped at 4: 3 columns give 3 spans, while 6
            // columns give 4 spans over two rows.
            int spanCount = columns.size() > 4 ? 4 : columns.size();
            tabRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
            // If the header reports a selected type, the column with that type is shown again; if
            // no column matches, the visible child stays as it was.
            if (!TextUtils.isEmpty(headerId.getSelectedType())) {
                for (MessageIndexInfo.ColumnsEntity entity : columns) {
                    if (TextUtils.equals(entity.getType(), headerId.getSelectedType())) {
                        onColumnClick(entity);
                        break;
                    }
                }
            } else {
                onColumnClick(columns.get(0));
            }
        } else {
            stateView.showErrorDefault();
        }
    }

    @Override
    public void onColumnClick(MessageIndexInfo.ColumnsEntity entity) {
        showTab(entity.getType());
    }
}
