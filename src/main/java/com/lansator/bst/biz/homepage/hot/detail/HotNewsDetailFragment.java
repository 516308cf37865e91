/*
 * Renders the hot-news detail list and the comment composer for the presenter. lazyLoad sets up a
 * delegate adapter for the mixed row types and starts the presenter. The detail rows then arrive
 * through showDetailList, which replaces the list, and comment pages arrive through
 * showCommentList, which appends. Load-more requests pass through to the presenter only after the
 * detail has loaded. A single reused CommentEditPopup writes either a top-level comment or a
 * reply, depending on replyTarget. The last playing video view is remembered so that back presses
 * can be blocked while it refuses to exit.
 */
package com.lansator.bst.biz.homepage.hot.detail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.b.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.homepage.column.detail.CommentEditPopup;
import com.lansator.bst.biz.homepage.hot.detail.item.HotCommentTitleDelegate;
import com.lansator.bst.biz.homepage.hot.detail.item.HotCommentTitleHotDelegate;
import com.lansator.bst.biz.homepage.hot.detail.item.HotNewsDetailCommentID;
import com.lansator.bst.biz.homepage.hot.detail.item.HotNewsDetailContentID;
import com.lansator.bst.biz.homepage.hot.detail.item.HotNewsDetailNewsDelegate;
import com.lansator.bst.biz.homepage.hot.detail.item.HotNewsDetailRelationTitleDelegate;
import com.lansator.bst.biz.homepage.hot.detail.item.HotNewsDetailTitleDelegate;
import com.lansator.bst.biz.homepage.hot.item.HotNewsNormalDelegate;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.home.column.ColumnDetailInfo;
import com.lansator.bst.model.home.hot.HotNewsDetailCommentItem;
import com.lansator.bstapplib.R;
import com.lansator.playVideo.PlayVideoView;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

public class HotNewsDetailFragment extends LazyLoadFragment implements LoadMoreDelegate.LoadMoreListener, CommentEditPopup.OnCommentListener,
        HotNewsDetailContract.HotNewsDetailView, HotNewsDetailCommentID.CommentActionListener
        , HotNewsDetailContentID.PlayVideoListener, StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {

    /**
     * Filled in by the view binding during onCreateView, like the other bound fields below.
     */
    @BindView(R.id.list_rv)
    RecyclerView mListRv;
    /**
     * Not bound; onPlayVideo sets it. It stays null until a video plays, which lets canLeave
     * return true.
     */
    PlayVideoView playVideoView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.input_tv)
    TextView mInputTv;
    @BindView(R.id.comment_ll)
    LinearLayout mCommentLl;

    /**
     * Created in lazyLoad, which is also where the presenter is started, so presenter callbacks
     * arrive only after it exists.
     */
    private DiffDelegateAdapter adapter;
    /**
     * Footer from the latest load-more callback; it is null until the first one, so
     * showCommentList checks it.
     */
    private LoadMoreFooterView footerView;

    private HotNewsDetailContract.HotNewsDetailPresenter presenter;
    private ColumnDetailInfo columnDetail;
    /**
     * Set to true after the first successful detail list and never reset; it decides whether
     * load-more asks the presenter for a page.
     */
    private boolean loaded = false;
    private LoadingDialog2 loadingDialog;

    private CommentEditPopup commentDialog;
    /**
     * null means the next send is a top-level comment; onItemClick sets it to the comment being
     * replied to.
     */
    private HotNewsDetailCommentItem replyTarget;
    private StatusLayoutManager statusView;

    public static HotNewsDetailFragment newInstance() {
        return new HotNewsDetailFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate because onCreateView wraps the content layout with it.
        statusView = new StatusLayoutManager.Builder(getContext()).build();
        statusView.setOnRetryListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The wrapped root holds the content and the status views, and ButterKnife binds the
        // content views inside it.
        View view = statusView.wrapLayoutDefault(R.layout.fragment_hot_news_detail);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        mRefreshLayout.setOnRefreshListener(this);
        mListRv.setLayoutManager(new LinearLayoutManager(getContext()));

        // The fragment is passed in and implements LoadMoreListener; onLoadMore and
        // onRetry(footer) below are those callbacks.
        adapter = new DiffDelegateAdapter(true, this);


        // The content and comment delegates get this fragment as listener, for video playback and
        // for comment taps and praises.
        HotNewsDetailContentID normalDelegate = new HotNewsDetailContentID();
        normalDelegate.setListener(this);
        adapter.delegateManager.addDelegate(normalDelegate);

        adapter.delegateManager.addDelegate(new HotNewsDetailNewsDelegate());
        adapter.delegateManager.addDelegate(new HotNewsDetailTitleDelegate());
        adapter.delegateManager.addDelegate(new HotCommentTitleDelegate());


        HotNewsDetailCommentID commentDelegate = new HotNewsDetailCommentID();
        commentDelegate.setListener(this);

        adapter.delegateManager.addDelegate(commentDelegate);
        adapter.delegateManager.addDelegate(new HotCommentTitleHotDelegate());
        adapter.delegateManager.addDelegate(new SpaceItemDelegate());
        adapter.delegateManager.addDelegate(new HotNewsNormalDelegate());
        adapter.delegateManager.addDelegate(new HotNewsDetailRelationTitleDelegate());
        mListRv.setAdapter(adapter);

        // execute() in the presenter calls loadDetail, which leads to the detail list and then the
        // first comment page.
        presenter.execute();

    }

    @Override
    public void onRetry() {
        // Retry from the error status view reloads from the detail, which also restarts comment
        // paging.
        presenter.loadDetail();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh uses the same full reload; showDetailList stops the spinner.
        presenter.loadDetail();
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView, LoadMoreFooterView loadMoreFooterView) {
        this.footerView = loadMoreFooterView;
        // The end text is set on every callback because the footer instance passed in may change.
        this.footerView.setTheEndText("已经到底了");

        loadMoreOrShowEnd();
    }

    @Override
    public void onRetry(LoadMoreFooterView loadMoreFooterView) {
        this.footerView = loadMoreFooterView;
        this.footerView.setTheEndText("已经到底了");

        loadMoreOrShowEnd();
    }


    /**
     * Before the detail has loaded there is nothing to page from, so the footer shows its end
     * state; for example, reaching the bottom while the first request is still pending shows the
     * end text instead of asking for comments.
     */
    private void loadMoreOrShowEnd() {
        if (loaded) {
            presenter.loadComments();
        } else {
            footerView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }


    @Override
    public void showDetailList(boolean success, String errorMsg, List<Object> list) {
        // The refresh indicator is stopped on both success and failure.
        mRefreshLayout.setRefreshing(false);
        if (success) {
            statusView.showContent();
            // replaceItems drops any comment rows; the presenter then requests the first comment
            // page, which is appended after these rows.
            adapter.replaceItems(list);
            loaded = true;
        } else {
            // errorMsg is not shown here; the error status view offers retry, which leads to
            // onRetry.
            statusView.showErrorDefault();
        }
    }

    @Override
    public void showColumnDetail(ColumnDetailInfo columnDetail) {
        // Kept only for share(), which needs the title, cover and share URL.
        this.columnDetail = columnDetail;
    }

    @Override
    public void onCommentPosted(ApiRequestResponse2<String> response) {
        // On failure the popup stays open with its text, so the user can send again.
        if (response.hasException()) {
            ToastUtil.getInstance(getContext())
                    .show(response.getErrorMessage());
        } else {
            ToastUtil.getInstance(getContext()).show("回复成功");
            // The text is cleared before dismissing so the reused popup opens empty next time;
            // reloadComments then rebuilds the list and scrolls down.
            commentDialog.setContent("");
            commentDialog.dismiss();
            presenter.reloadComments();
        }
    }

    @Override
    public void showLoading() {
        // One dialog is created lazily and reused, shown under the "loading" tag.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2();
        }
        loadingDialog.show(getChildFragmentManager(), "loading");
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showCommentList(boolean success, String errorMsg, List<Object> list, boolean hasMore) {
        if (success) {
            // The first page lands right after the detail rows; later pages land after earlier
            // comments.
            adapter.appendItems(list);

            if (footerView != null) {

                // GONE hides the footer until the next load-more, while THE_END shows the end text
                // once hasMore is false.
                footerView.setStatus(hasMore ? LoadMoreFooterView.Status.GONE : LoadMoreFooterView.Status.THE_END);

            }
        } else {
            if (footerView != null)
                footerView.setStatus(LoadMoreFooterView.Status.ERROR);
        }
    }

    @Override
    public void showActionResult(boolean success, String errorMsg) {
        if (success) {
            // The presenter has already updated the praised item in place, so a full redraw shows
            // the new count.
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.getInstance(getContext()).show(errorMsg);
        }
    }

    @Override
    public void scrollToBottom() {
        // Posted so the scroll runs after the adapter changes just made have been laid out.
        mListRv.post(new Runnable() {
            @Override
            public void run() {
                mListRv.scrollToPosition(adapter.getItemCount() - 1);
            }
        });
    }

    @Override
    public void setPresenter(HotNewsDetailContract.HotNewsDetailPresenter componentCallback) {
        // Must be called before lazyLoad and onDestroyView, because both use presenter; the
        // activity calls it in onCreate.
        this.presenter = componentCallback;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests are cancelled so their callbacks no longer reach this fragment once its
        // views are gone.
        presenter.cancelRequests();

    }

    public void share() {
        if (columnDetail == null) {
            return;
        }

        // The title is passed as both the first and second argument.
        ShareFragment fragment = ShareFragment.newInstance(
                columnDetail.getTitle(),
                columnDetail.getTitle(),
                columnDetail.getCoverpath(),
                columnDetail.getShareUrl()
        );

        // The tag combines the class name and the title; the fragment is added with no view
        // container.
        getChildFragmentManager().beginTransaction().add(fragment, ShareFragment.class.getName() + columnDetail.getTitle()).commitAllowingStateLoss();
    }

    @OnClick({R.id.input_tv, R.id.comment_ll})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.input_tv || id == R.id.comment_ll) {
            if (!LoginChecker.ensureLoggedIn(getActivity())) {
                return;
            }

            // Clearing the reply target makes onSend post a top-level comment.
            replyTarget = null;
            showCommentInput("写评论");
        }
    }

    private void showCommentInput(String title) {
        if (!LoginChecker.ensureLoggedIn(getActivity())) {
            return;
        }

        // Created once; the listener is this fragment, which receives onSend and onCancel.
        if (commentDialog == null) {
            commentDialog = new CommentEditPopup(getActivity());
            commentDialog.setOnCommentListener(this);
        }

        commentDialog.setTitle(title);
        // The popup is shown anchored to the input text view.
        commentDialog.show(mInputTv);
    }

    @Override
    public void onSend(String content) {
        String cid = "";
        if (replyTarget != null) {
            // A reply carries the target's cid; a top-level comment carries an empty string.
            cid = replyTarget.getCid();
        }

        presenter.sendComment(content, cid);
    }

    @Override
    public void onCancel(String content) {
        // The unsent draft is copied to the input text view before the popup closes.
        mInputTv.setText(content);
        commentDialog.dismiss();
    }


    //回复
    @Override
    public void onItemClick(HotNewsDetailCommentItem item) {
        if (!LoginChecker.ensureLoggedIn(getActivity())) {
            return;
        }

        // Tapping your own comment does nothing: it compares the logged-in member id with the
        // comment's uid.
        if (TextUtils.equals(UserManager.getInstance().getUser(getContext()).getMemberId(), item.getUid())) {
            return;
        }

        replyTarget = item;
        showCommentInput(String.format("回复: %s", item.getUsername()));
    }

    @Override
    public void onPraiseClick(HotNewsDetailCommentItem item) {
        if (!LoginChecker.ensureLoggedIn(getActivity())) {
            return;
        }

        // Praising needs a login; after that the presenter reports the result through
        // showActionResult.
        presenter.praiseComment(item);
    }

    @Override
    public void onPlayVideo(PlayVideoView playVideoView) {
        this.playVideoView = playVideoView;
    }

    public boolean canLeave() {
        // With no video played, leaving is allowed; otherwise the video view decides.
        return playVideoView == null || playVideoView.canExit();
    }
}
