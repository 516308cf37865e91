/*
 * Shows the photo wall as a pull-to-refresh, two-column staggered grid with a load-more footer,
 * driven by a presenter that must be set before the first lazy load. The first load,
 * pull-to-refresh, status-screen retry and a successful upload all ask for page 1. Reaching the
 * footer or retrying it asks for the next page, and answers come back through showPhotos or
 * showError.
 */
package com.lansator.bst.biz.dk.photowall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.b.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.ApiException;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.dk.uploadphoto.DkUploadPhotoActivity;
import com.lansator.bst.model.dkactvity.PhotoWallData;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

public class PhotoWallFragment extends LazyLoadFragment implements View.OnClickListener,
        LoadMoreDelegate.LoadMoreListener, PhotoWallContract.PhotoWallView, StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {
    private static final String PARAMS_ID_KEY = "params_id";
    private static final int REQUEST_UPLOAD = 1;

    private String paramsId;

    private PhotoWallContract.PhotoWallPresenter presenter;
    private StatusLayoutManager statusLayoutManager;

    private View rootView;
    private RefreshLayout refreshLayout;
    private DiffDelegateAdapter adapter;
    /**
     * Null until the first onLoadMore or footer onRetry, so footer updates are skipped before
     * then.
     */
    private LoadMoreFooterView footerView;


    public static PhotoWallFragment newInstance(String paramsId) {
        PhotoWallFragment photoWallFragment = new PhotoWallFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_ID_KEY, paramsId);
        photoWallFragment.setArguments(bundle);
        return photoWallFragment;
    }

    @Override
    public void setPresenter(PhotoWallContract.PhotoWallPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before onCreateView, which wraps the refresh layout with it.
        statusLayoutManager = new StatusLayoutManager.Builder(getActivity()).build();
        statusLayoutManager.setOnRetryListener(this);
        this.paramsId = getArguments().getString(PARAMS_ID_KEY);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dk_photo_wall, container, false);

        initViews();

        statusLayoutManager.wrapViewDefault(refreshLayout);

        return rootView;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Starts the first load, so the presenter must already have been set through setPresenter,
        // as the hosting activity does.
        presenter.execute();
    }

    private void initViews() {
        RecyclerView photoRv = (RecyclerView) rootView.findViewById(R.id.photo_rv);

        refreshLayout = (RefreshLayout) rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);

        adapter = new DiffDelegateAdapter(true, this);
        PhotoWallDelegate photoWallDelegate = new PhotoWallDelegate(getActivity());
        adapter.delegateManager.addDelegate(photoWallDelegate);

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        // This gap strategy lets the layout shift items between the two columns to close gaps left
        // by cards of different heights.
        layoutManager.setItemPrefetchEnabled(false);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        photoRv.setLayoutManager(layoutManager);
        int padding = AbViewUtil.dip2px(getActivity(), 4.0F);
        photoRv.addItemDecoration(new com.lansator.sportsapp.widget.RecycView.SpaceItemDecoration(padding));
        photoRv.setAdapter(adapter);

        rootView.findViewById(R.id.upload_ib).setOnClickListener(this);
    }

    @Override
    public com.trello.rxlifecycle2.components.support.RxFragment getLifecycleProvider() {
        return this;
    }

    @Override
    public void showPhotos(int page, boolean hasMore, List<PhotoWallData> photos) {
        // In any status state other than 0, an empty result shows the empty-data message and
        // returns early, leaving the list and refresh indicator untouched. A non-empty result
        // brings the content back first.
        if (statusLayoutManager.getState() != 0) {
            if (photos.size() == 0) {
                statusLayoutManager.showError("暂无数据");
                return;
            }
            statusLayoutManager.showContent();
        }

        adapter.updateItems(page, photos);
        refreshLayout.setRefreshing(false);

        // Footer status is only set for later pages: hasMore hides the footer, and otherwise the
        // footer marks the end of the list.
        if (page != 1 && footerView != null) {
            footerView.setStatus(hasMore ? LoadMoreFooterView.Status.GONE : LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void showError(int page, ApiException e) {
        // In a non-zero status state the whole screen shows the error. Otherwise a failed later
        // page marks only the footer, and a failed first page just gets the toast.
        if (statusLayoutManager.getState() != 0) {
            statusLayoutManager.showErrorDefault();
        } else if (page != 1 && footerView != null) {
            footerView.setStatus(LoadMoreFooterView.Status.ERROR);
        }

        ToastUtil.getInstance(getContext()).showToast(e.getDisplayMessage());
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {
        // Only the upload button uses this listener, and the upload screen opens only when
        // LoginChecker.ensureLoggedIn returns true.
        if (LoginChecker.ensureLoggedIn(getActivity())) {
            startActivityForResult(DkUploadPhotoActivity.newIntent(getActivity(), paramsId), REQUEST_UPLOAD);
        }
    }
    @Override
    public void onLoadMore(RecyclerView recyclerView, LoadMoreFooterView footerView) {
        this.footerView = footerView;
        presenter.loadMore();
    }

    @Override
    public void onRetry(LoadMoreFooterView footerView) {
        // Retrying from the footer re-requests the same page, since the presenter advances its
        // page only after a success.
        this.footerView = footerView;
        presenter.loadMore();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onRetry() {
        // Retrying from the status screen starts over from page 1.
        presenter.refresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful upload reloads from page 1, so the new photo can appear.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_UPLOAD) {
                presenter.refresh();
            }
        }
    }
}
