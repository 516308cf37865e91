/*
 * Drives the comment list screen for one article: paged loading, pull-to-refresh, retries,
 * praising a comment, and writing new comments or replies. It is the presenter's view. User
 * actions go to the presenter, and the presenter calls back into showComments, onSendResult,
 * onPraiseResult or showLoadError. The presenter is built in onCreate, the adapter in lazyLoad,
 * and the first fetch starts at the end of lazyLoad. Loading state is shown in two places: a
 * status layout wrapping the refresh layout, and the load-more footer the adapter hands in.
 */
package com.lansator.bst.biz.homepage.column.comment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.b.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.homepage.column.detail.CommentEditPopup;
import com.lansator.bst.model.home.column.NewsCommentInfo;
import com.lansator.bst.model.home.column.NewsCommentList;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

public class CommentListFragment extends LazyLoadFragment implements View.OnClickListener
        , LoadMoreDelegate.LoadMoreListener, CommentItemDelegate.CommentItemListener, CommentContract.CommentView, CommentEditPopup.OnCommentListener, StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {
    private View rootView;
    private RecyclerView recyclerView;

    private DiffDelegateAdapter adapter;
    private CommentContract.CommentPresenter presenter;

    /**
     * Updated only from refresh responses; onLoadMore reads it to decide whether another page may
     * be requested.
     */
    private boolean hasNext;

    private LoadingDialog2 progressDialog;

    private String articleId, articleTitle;

    private TextView commentEditView;

    private StatusLayoutManager stateHelper;

    private LoadMoreFooterView loadMoreFooter;

    private CommentEditPopup replyDialog;

    /**
     * Comment that the next send replies to; null sends a top-level comment.
     */
    private NewsCommentInfo replyTarget;

    /**
     * Comment whose praise request is in flight; onPraiseResult marks it praised on success.
     */
    private NewsCommentInfo praiseTarget;

    private RefreshLayout refreshLayout;

    public static CommentListFragment newInstance(String id,String title){
        Bundle bundle=new Bundle();
        bundle.putString("params_id",id);
        bundle.putString("params_title",title);
        CommentListFragment fragment=new CommentListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments()!=null){
            articleId=getArguments().getString("params_id");
            articleTitle=getArguments().getString("params_title");
        }
        // Created here so it exists before onCreateView wraps the refresh layout with it.
        stateHelper = new StatusLayoutManager.Builder(getActivity()).build();
        stateHelper.setOnRetryListener(this);
        presenter = new CommentPresenterImpl(this,articleId);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_comment_list, container, false);
        initViews();
        // Must follow initViews, which assigns refreshLayout.
        stateHelper.wrapViewDefault(refreshLayout);
        return rootView;
    }

    private void initViews() {
        refreshLayout= (RefreshLayout) rootView.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        commentEditView = (TextView) rootView.findViewById(R.id.edit_comment_tv);
        TextView titleTv= (TextView) rootView.findViewById(R.id.title_tv);
        titleTv.setText(articleTitle);
        commentEditView.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void setPresenter(CommentContract.CommentPresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        RecyclerView.LayoutManager lm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(lm);

        recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity()).color(ContextCompat.getColor(getActivity(), R.color.gray_line)).size(1).build());

        adapter = new DiffDelegateAdapter(true, this);
        CommentItemDelegate delegate = new CommentItemDelegate(getActivity());
        delegate.setListener(this);
        adapter.delegateManager.addDelegate(delegate);
        recyclerView.setAdapter(adapter);

        // First fetch runs with refresh true, and the presenter's cursor is still unset at that
        // point.
        presenter.execute();
    }

    @Override
    public void onClick(View v) {
        // The comment box always starts a top-level comment, so any earlier reply target is
        // dropped.
        replyTarget=null;
        showReplyDialog("写评论");
    }

    @Override
    public void onRefresh() {
        presenter.refreshComments();
    }

    @Override
    public void showComments(boolean refresh, NewsCommentList o) {
        List<NewsCommentInfo> list = o.getList();
        // An empty page shows the empty-list message only while the status layout's state is not
        // 0, and it returns before any items are touched.
        if (list.size() == 0 && stateHelper.getState() != 0) {
            stateHelper.showError("暂无评论");
            return;
        }
        if (refresh) {
            adapter.clearItems();
        }
        // Only a refresh resets the list and the spinner and records whether more pages exist; a
        // load-more page is simply appended.
        if (refresh) {
            refreshLayout.setRefreshing(false);
            hasNext=o.hasNext();
        }

        adapter.appendItems(list);
        stateHelper.showContent();
        if (null != loadMoreFooter) {
            // The footer is known only after the adapter's first onLoadMore. It hides when the
            // response reports more pages and shows the end marker otherwise.
            loadMoreFooter.setStatus(o.hasNext() ? LoadMoreFooterView.Status.GONE : LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void onPraiseResult(boolean success, String msg) {
        ToastUtil.getInstance(rootView.getContext()).show(msg);
        if (success) {
            // Marks the praised comment and redraws every row so its count and selected state
            // update.
            praiseTarget.setPraise();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSendResult(boolean success, String msg) {
        ToastUtil.getInstance(rootView.getContext())
                .show(msg);
        if (success){
          // A successful send reloads from the first page so the new comment appears, then clears
          // and closes the dialog.
          presenter.refreshComments();
            replyDialog.setContent("");
            replyDialog.dismiss();
        }
    }

    @Override
    public void showProgress() {
        if (null == progressDialog) {
            progressDialog = new LoadingDialog2();
        }

        // Each call adds the dialog to the child fragment manager in a new transaction.
        getChildFragmentManager().beginTransaction()
                .add(progressDialog, LoadingDialog2.class.getName())
                .commitAllowingStateLoss();
    }

    @Override
    public void hideProgress() {
        // Dismisses only while the dialog is visible.
        if (null != progressDialog && progressDialog.isVisible()) progressDialog.dismissAllowingStateLoss();
    }

    @Override
    public void showLoadError(boolean refresh, String errorMessage) {
        refreshLayout.setRefreshing(false);
        // The status layout error shows only when its state is not 0. The footer, if known,
        // switches to its error status so the user can retry the page.
        if (stateHelper.getState() != 0) {
            stateHelper.showError(errorMessage);
        }
        if (null != loadMoreFooter) {
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.ERROR);
        }
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView, LoadMoreFooterView footerView) {
        // Kept so later responses can update the same footer.
        loadMoreFooter = footerView;
        // With no further page, the footer shows the end marker and no request is made.
        if (hasNext){
            presenter.loadMoreComments();
        }else {
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void onRetry(LoadMoreFooterView footerView) {
        loadMoreFooter = footerView;
        loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
        presenter.loadMoreComments();
    }

    @Override
    public void onRetry() {
        presenter.refreshComments();
    }

    @Override
    public void onReplyClick(NewsCommentInfo replyComment) {
        // Stops before changing replyTarget when the user is not logged in.
        if (!LoginChecker.ensureLoggedIn(getActivity())) return;
        replyTarget=replyComment;
        showReplyDialog("回复："+replyComment.getUsername());
    }

    @Override
    public void onLikeClick(NewsCommentInfo newsCommentInfo) {
        if (!LoginChecker.ensureLoggedIn(getActivity())) return;
        praiseTarget=newsCommentInfo;
        presenter.praiseComment(newsCommentInfo.getCid());
    }

    private void showReplyDialog(String title){
        if (!LoginChecker.ensureLoggedIn(getActivity())) return;
        if (replyDialog==null){
            replyDialog=new CommentEditPopup(getActivity());
            replyDialog.setOnCommentListener(this);
        }
        replyDialog.setTitle(title);
        replyDialog.show(commentEditView);
    }

    @Override
    public void onSend(String str) {
        // A top-level comment sends an empty reply id; a reply sends the target's cid.
        String replyTo="";
        if (replyTarget!=null){
            replyTo=replyTarget.getCid();
        }
        presenter.sendComment(str,replyTo);
    }

    @Override
    public void onCancel(String str) {
        // Puts the unsent text back into the comment box before closing the dialog.
        commentEditView.setText(str);
        replyDialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the API's requests when the view goes away, since the callbacks touch views
        // such as refreshLayout.
        presenter.cancelRequests();
    }
}
