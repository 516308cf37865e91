/*
 * Shows the schedule one tag at a time, with previous and next buttons around a filter label that
 * opens the tag picker. The flow runs from lazyLoad to presenter.execute to onTagsLoaded, which
 * selects tag 0, then to onTagSelected, presenter.loadSchedule and finally onScheduleLoaded, which
 * fills the list. tags and currentIndex are the shared state, and every navigation path, including
 * retry and the picker, goes through onTagSelected. StatusLayoutManager switches the list area
 * between loading, error and content.
 */
package com.lansator.bst.biz.worldCup.data.schedule;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.model.worldCup.WorldCupDataScheduleInfo;
import com.lansator.bst.model.worldCup.WorldCupDataScheduleItem;
import com.lansator.bst.model.worldCup.WorldCupDataScheduleTag;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.StatusLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class WorldCupDataScheduleFragment extends LazyLoadFragment implements ScheduleTagDialog.OnTagSelectedListener, WorldCupDataScheduleContract.ScheduleView, StatusLayoutManager.OnRetryListener {
    @BindView(R.id.previous_tv)
    TextView mPreviousTv;
    @BindView(R.id.filter_tv)
    TextView mFilterTv;
    @BindView(R.id.next_tv)
    TextView mNextTv;
    @BindView(R.id.list_rv)
    RecyclerView mListRv;

    private StatusLayoutManager loadingHelper;
    private WorldCupDataScheduleContract.SchedulePresenter presenter;
    private DiffDelegateAdapter adapter;
    private List<WorldCupDataScheduleTag> tags;
    /**
     * -1 until the tag list has loaded. After that it holds the index of the tag whose schedule
     * was last requested.
     */
    private int currentIndex = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the view exists; it wraps the list later, in onViewCreated.
        loadingHelper = new StatusLayoutManager.Builder(getContext()).build();
        loadingHelper.setOnRetryListener(this);
        // Built once per fragment instance, before any view exists. setPresenter can replace it.
        presenter = new SchedulePresenterImpl(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_world_cup_data_schedule, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Must follow ButterKnife.bind, since mListRv is null until then.
        loadingHelper.wrapViewDefault(mListRv);

        mListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows are dispatched to WorldCupDataScheduleID, which handles WorldCupDataScheduleItem
        // objects.
        adapter = new DiffDelegateAdapter(false, null);
        adapter.delegateManager.addDelegate(new WorldCupDataScheduleID());
        mListRv.setAdapter(adapter);

    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        presenter.execute();
    }

    @Override
    public void onRetry() {
        // If a tag was already chosen, retry reloads its schedule. Otherwise the tag request
        // itself failed, so the tags are fetched again.
        if (currentIndex != -1) {
            onTagSelected(currentIndex);
        } else {
            presenter.execute();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The response callbacks touch views bound to this fragment, so pending requests are
        // disposed when the view goes away.
        presenter.cancelRequests();
    }

    @OnClick({R.id.previous_tv, R.id.filter_tv, R.id.next_tv})
    public void onViewClicked(View view) {

        int id = view.getId();
        if (id == R.id.previous_tv) {
            // onTagSelected hides this button at the first tag and the next button at the last
            // tag. An index outside the list would only show the error state.
            onTagSelected(currentIndex - 1);
        } else if (id == R.id.filter_tv) {
            showTagDialog();
        } else if (id == R.id.next_tv) {
            onTagSelected(currentIndex + 1);
        }
    }

    private void showTagDialog() {

        // There is nothing to pick before the tags load or when the list is empty.
        if (tags == null || tags.isEmpty()){
            return;
        }

        List<String> tagList = new ArrayList<>();
        for (WorldCupDataScheduleTag tag :
                tags) {
            tagList.add(tag.getName());
        }

        // The picker receives display names in the same order as tags, so the position it reports
        // indexes straight into tags.
        ScheduleTagDialog dialog = ScheduleTagDialog.newInstance(tagList, currentIndex);
        dialog.setOnTagSelectedListener(this);
        // Allowing state loss lets the picker open even if the host has already saved its state.
        getChildFragmentManager().beginTransaction()
                .add(dialog, "dialog")
                .commitAllowingStateLoss();
    }

    @Override
    public void setPresenter(WorldCupDataScheduleContract.SchedulePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onTagsLoaded(ApiRequestResponse2<List<WorldCupDataScheduleTag>> response) {

        // A failed tag request leaves currentIndex at -1, so a retry fetches the tags again.
        if (response.hasException()) {
            loadingHelper.showErrorDefault();
            return;
        }

        tags = response.getData();
        // An empty tag list is also shown as an error, since there is no tag to select.
        if (tags.isEmpty()) {
            loadingHelper.showErrorDefault();
            return;
        }

        //默认展示第一个
        currentIndex = 0;
        onTagSelected(currentIndex);
    }

    @Override
    public void onScheduleLoaded(ApiRequestResponse2<WorldCupDataScheduleInfo> response) {

        if (response.hasException()) {
            loadingHelper.showErrorDefault();
            return;
        }

        // An empty schedule shows the error view with a fixed message instead of an empty list.
        List<WorldCupDataScheduleItem> items = response.getData().getList();
        if (items.isEmpty()) {
            loadingHelper.showError("暂无相关赛程");
            return;
        }

        // Replaces the whole list with this tag's matches, then reveals it.
        adapter.replaceItems(items);
        loadingHelper.showContent();
    }

    @Override
    public void onTagSelected(int position) {

        // There is nothing to select until tags have loaded.
        if (tags == null) {
            return;
        }

        // Rejects indices outside 0..size-1 without changing currentIndex. With 5 tags, a position
        // of 5 or -1 shows the error view and keeps the previous selection.
        if (position < 0 || tags.size() <= position) {
            loadingHelper.showErrorDefault();
            return;
        }

        currentIndex = position;

        WorldCupDataScheduleTag tag = tags.get(position);
        mFilterTv.setText(tag.getName());

        // At the ends the arrow becomes INVISIBLE rather than GONE, which keeps the filter label
        // in place. With 5 tags, position 0 hides previous and position 4 hides next.
        int lastIndex = tags.size() - 1;
        mPreviousTv.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        mNextTv.setVisibility(position == lastIndex ? View.INVISIBLE : View.VISIBLE);
        // The loading state covers the old list until onScheduleLoaded swaps it for content or an
        // error.
        loadingHelper.showLoading();
        presenter.loadSchedule(tag.getValue());
    }
}
