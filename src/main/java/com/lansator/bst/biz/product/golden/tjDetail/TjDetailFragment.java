/*
 * Shows a recommendation detail for one product id. onCreate builds the presenter and a
 * StatusLayoutManager that wraps the layout with error and content states. lazyLoad sets up the
 * match list and asks the presenter for data. Pull-to-refresh and the error view's retry repeat
 * that request. showDetail receives the response, stores it in detailInfo and binds it.
 * bindDetail, bindMatches and onClick all read that shared field. The presenter is released when
 * the view is destroyed.
 */
package com.lansator.bst.biz.product.golden.tjDetail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailMatchItemDelegate;
import com.lansator.bst.biz.product.analysis.detail.TjDetailContract;
import com.lansator.bst.biz.product.analysis.detail.TjDetailPresenter;
import com.lansator.bst.common.ImageBrowserActivity;
import com.lansator.bst.common.image.ImageHtmlUtils;
import com.lansator.bst.common.image.LinkSpan;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.product.PayAfterPrizeInfo;
import com.lansator.bst.widget.NormalAudioPlayButton;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.product.tjDetail.TjDetailInfo;
import com.lansator.sportsapp.model.product.tjDetail.TjFollowBetInfo;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class TjDetailFragment extends LazyLoadFragment implements View.OnClickListener,
        TjDetailContract.View, LinkSpan.OnLinkClickListener, StatusLayoutManager.OnRetryListener,
        RefreshLayout.OnRefreshListener {
    /**
     * Argument key for the product id, written by newInstance and read in onCreate.
     */
    private static final String idKey = "id";

    private TjDetailContract.Presenter presenter;

    private RefreshLayout refreshLayout;
    private StatusLayoutManager statusLayoutManager;

    private LinearLayout productLayout;
    private ImageView headImage;
    private TextView descText;
    private TextView descDetailText;

    private LinearLayout contentLayout;
    private RecyclerView matchList;
    private NormalAudioPlayButton audioButton;
    private TextView contentText;
    private TextView tjInfoText;
    private LinearLayout reviewLayout;
    private TextView reviewText;

    private DiffDelegateAdapter adapter;

    /**
     * Stays null when the fragment was created without arguments.
     */
    private String productId;

    /**
     * Null until the first successful response, which is why onClick checks it before use.
     */
    private TjDetailInfo detailInfo;

    public static TjDetailFragment newInstance(String productId) {
        Bundle args = new Bundle();
        args.putString(idKey, productId);
        TjDetailFragment fragment = new TjDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusLayoutManager = new StatusLayoutManager.Builder(getContext()).build();
        statusLayoutManager.setOnRetryListener(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            productId = bundle.getString(idKey);
        }
        // The presenter is created once per fragment instance and kept only in this field;
        // setPresenter ignores any instance passed back.
        presenter = new TjDetailPresenter(productId, 0, 0, this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned root wraps the inflated layout, so every view lookup below goes through it
        // rather than a freshly inflated view.
        View root = statusLayoutManager.wrapLayoutDefault(R.layout.fragment_product_golden_top_tj_detail);
        refreshLayout = root.findViewById(R.id.refresh_layout);

        productLayout = root.findViewById(R.id.product_ll);
        headImage = root.findViewById(R.id.img_iv);
        descText = root.findViewById(R.id.desc_tv);
        descDetailText = root.findViewById(R.id.desc_detail_tv);

        contentLayout = root.findViewById(R.id.content_ll);
        matchList = root.findViewById(R.id.match_rv);
        audioButton = root.findViewById(R.id.audio_play_btn);
        contentText = root.findViewById(R.id.content_tv);
        tjInfoText = root.findViewById(R.id.tj_info_tv);
        reviewLayout = root.findViewById(R.id.review_ll);
        reviewText = root.findViewById(R.id.review_tv);

        // Only the description-detail text gets this listener; onClick still filters by id.
        descDetailText.setOnClickListener(this);
        return root;
    }

    /**
     * Runs on deferred loading. The adapter created here must exist before bindMatches runs, so
     * the first refresh is issued only after the list is fully set up.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        refreshLayout.setOnRefreshListener(this);
        // 构建适配器
        adapter = new DiffDelegateAdapter(false, null);
        adapter.delegateManager.addDelegate(new AnalysisDetailMatchItemDelegate());

        // 设置适配器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        matchList.setLayoutManager(layoutManager);
        // Disables the list's own nested scrolling, so the parent drives scrolling.
        matchList.setNestedScrollingEnabled(false);
        // Adds a transparent (colour 0) divider that is 16dp tall, converted to pixels; at density
        // 2 that is 32px of gap between matches.
        matchList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .size(AbViewUtil.dip2px(getActivity(), 16))
                .color(0)
                .build());
        matchList.setAdapter(adapter);

        presenter.refresh();
    }

    @Override
    public void onRetry() {
        presenter.refresh();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void setPresenter(TjDetailContract.Presenter presenter) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Stops the refresh spinner whether or not the request failed. On failure the error view is
     * shown and its retry calls onRetry. Otherwise content is shown and the new data replaces
     * detailInfo before binding.
     */
    @Override
    public void showDetail(ApiRequestResponse2<TjDetailInfo> response) {
        refreshLayout.setRefreshing(false);
        if (response.hasException()) {
            statusLayoutManager.showErrorDefault();
        } else {
            statusLayoutManager.showContent();
            detailInfo = response.getData();
            bindDetail();
        }
    }

    @Override
    public void showFollowBet(ApiRequestResponse2<TjFollowBetInfo> response) {

    }

    @Override
    public void showResult(boolean success, String msg) {

    }

    @Override
    public void showGuessResult(boolean success, String msg) {

    }

    @Override
    public void showPrizeInfo(ApiRequestResponse2<PayAfterPrizeInfo> response) {

    }

    /**
     * The product header hides when no product entity is present. The purchase flag gates
     * everything else: the audio button, the recommendation text, the match list and the review
     * are bound only when the item is bought.
     */
    private void bindDetail() {
        TjDetailInfo.ProductEntity productEntity = detailInfo.getProduct();
        if (productEntity == null) {
            productLayout.setVisibility(View.GONE);
        } else {
            productLayout.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(productEntity.getHeadUrl(), headImage);
            descText.setText(productEntity.getProductDesc());
        }

        if (detailInfo.getBuyInfo().isBuy()) {
            // The audio button appears only for a non-empty audio URL.
            if (TextUtils.isEmpty(detailInfo.getAudioUrl())) {
                audioButton.setVisibility(View.GONE);
            } else {
                audioButton.setVisibility(View.VISIBLE);
                audioButton.setMediaUrl(detailInfo.getAudioUrl());
            }
            TjDetailInfo.TjEntity tjEntity = detailInfo.getTj();
            // Without a recommendation entity, the content, match list and info text are all
            // hidden together.
            if (tjEntity == null) {
                contentText.setVisibility(View.GONE);
                matchList.setVisibility(View.GONE);
                tjInfoText.setVisibility(View.GONE);
            } else {
                contentText.setVisibility(View.VISIBLE);
                matchList.setVisibility(View.VISIBLE);
                tjInfoText.setVisibility(View.VISIBLE);
                // Passing this as the listener routes taps on links in the HTML to onLinkClick.
                ImageHtmlUtils.setHtmlText(contentText, tjEntity.getContent(), this);
                tjInfoText.setText(tjEntity.getTjInfo());
                bindMatches();
                // The review shows only when the entity flags it and the text is non-empty; an
                // empty review hides the block even when the flag is set.
                if (tjEntity.isShowReview() && !TextUtils.isEmpty(tjEntity.getReview())) {
                    reviewLayout.setVisibility(View.VISIBLE);
                    ImageHtmlUtils.setHtmlText(reviewText, tjEntity.getReview(), this);
                } else {
                    reviewLayout.setVisibility(View.GONE);
                }
            }
        } else {
            // When the item is not bought, the error view replaces the content that showDetail had
            // just shown.
            statusLayoutManager.showErrorDefault();
        }
    }

    private void bindMatches() {
        List<TjDetailInfo.MatchEntity> mMatches = detailInfo.getMatch();
        // Replaces the whole adapter list with the matches from the latest detail.
        adapter.replaceItems(mMatches);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.desc_detail_tv) {
            // Navigation happens only once detail has loaded with a product that has a non-empty
            // description URL; otherwise the tap does nothing.
            if (detailInfo != null && detailInfo.getProduct() != null &&
                    !TextUtils.isEmpty(detailInfo.getProduct().getDescUrl())) {
                startActivity(CommonWebActivity.createIntent(getContext(), detailInfo.getProduct().getDescUrl()));
            }
        }
    }

    @Override
    public void onLinkClick(String url, View view) {
        // Any link tapped in the content or review HTML opens the image browser with that URL.
        startActivity(ImageBrowserActivity.createIntent(getContext(), url));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released with the view, although it was created in onCreate.
        this.presenter.release();
    }
}
