/*
 * Shows the see-promotion tab: a product list, plus hot and more promotion sections filled from
 * invite info, and a per-item share toggle. initViews, run from onActivityCreated, creates the
 * loading dialog and both presenters, sends the product-list and invite-info requests, and then
 * connects three RecyclerViews to adapters built on this fragment's own lists. The callbacks only
 * refill those lists and notify the adapters. loadData repeats both requests for a pull-to-refresh
 * and keeps the RefreshLayout so the invite callback can stop its spinner. Invite info is also
 * passed on through ShareInfoListener, and share toggles go through onClick and
 * onResult(ABaseModel), which share the position field.
 */
package com.lansator.bst.biz.share.promotion;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.api.product.ProductListItemDelegate;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.promotion.ExpertPresenter;
import com.lansator.bst.biz.product.promotion.PromotionListener;
import com.lansator.bst.biz.share.promotion.adapter.FreePromotionAdapter;
import com.lansator.bst.biz.share.promotion.adapter.HotPromotionAdapter;
import com.lansator.bst.model.product.ProductListTypeModel;
import com.lansator.bst.model.share.InviteInfoModel;
import com.lansator.bst.model.share.MoreTJModel;
import com.lansator.bst.model.share.ShareUserPromotionModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SeePromotionFragment extends LazyLoadFragment implements View.OnClickListener, PromotionListener.ProductListCallback, PromotionCallbacks.InviteInfoCallback, PromotionCallbacks.ShareActionCallback {
    public static String TAG = "seePromotionFragment";
    @BindView(R.id.hot_view)
    LinearLayout hot_view;
    @BindView(R.id.shareMultipleStatusView)
    MultipleStatusView mShareMultipleStatusView;
    @BindView(R.id.msRecyclerView)
    RecyclerView msRecyclerView;
    @BindView(R.id.mmRecyclerView)
    RecyclerView mMorePromotionRecyclerView;
    @BindView(R.id.hot_promotion_rv)
    RecyclerView mHotPromotionRecyclerView;
    @BindView(R.id.more_view)
    LinearLayout more_view;
    @BindView(R.id.promotion_image_iv)
    ImageView imageView;
    @BindView(R.id.text_view)
    TextView text_view;
    @BindView(R.id.NestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.share_tip_info)
    TextView share_tip_info;
    HotPromotionAdapter hotPromotionAdapter;
    FreePromotionAdapter morePromotionAdapter;
    /**
     * Backs the share toggle: onClick and onResult(ABaseModel) both index into it with the stored
     * position.
     */
    List<ShareUserPromotionModel> userPromotions = new ArrayList<>();
    /**
     * The hot and more adapters receive these list objects in initViews; the invite callback
     * clears and refills these same objects and then notifies the adapters.
     */
    List<InviteInfoModel.DataBean.HotsBean> hotPromotions = new ArrayList<>();
    List<MoreTJModel> morePromotions = new ArrayList<>();
    ExpertPresenter productPresenter;
    DiffDelegateAdapter productAdapter;
    SharePromotionApi infoPresenter;
    RefreshLayout refreshLayout;
    ShareInfoListener shareInfoListener;
    LoadingDialog loadingDialog;
    String dateText;
    /**
     * Index of the most recently clicked share toggle, read back when a share result arrives in
     * onResult(ABaseModel).
     */
    int position;
    /**
     * Re-requests both data sets for a refresh and keeps the layout so the invite-info callback
     * can end the refresh animation. It needs initViews to have run first, because it uses the
     * presenters created there.
     */
    public void loadData(RefreshLayout layout) {
        this.refreshLayout = layout;
        infoPresenter.getInviteInfo(getActivity(),this);
        productPresenter.loadProductList(getActivity(), "4", this);
    }

    public void setShareInfoListener(ShareInfoListener shareInfoListener) {
        this.shareInfoListener = shareInfoListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_see_promotion, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    private void initViews() {
        // The loading dialog is shown before the requests go out; onResult(InviteInfoModel)
        // dismisses it, while the product-list callback does not.
        loadingDialog = new LoadingDialog(getActivity());
        infoPresenter = new SharePromotionApi();
        productPresenter = new ExpertPresenter();
        loadingDialog.showLoading();
        productPresenter.loadProductList(getActivity(), "4", this);
        infoPresenter.getInviteInfo(getActivity(),this);
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1: on March 5 this gives 3, the month suffix,
        // 5, then the day suffix.
        dateText = calendar.get(Calendar.MONTH) + 1 + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日";

        // Nested scrolling is turned off on all three lists, so the enclosing NestedScrollView
        // handles the scrolling.
        msRecyclerView.setNestedScrollingEnabled(false);
        mHotPromotionRecyclerView.setNestedScrollingEnabled(false);
        mMorePromotionRecyclerView.setNestedScrollingEnabled(false);

        msRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        productAdapter = new DiffDelegateAdapter(false, null);
        // Draws a 1-pixel gray divider between product rows.
        msRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity())
                .size(1).color(ContextCompat.getColor(getActivity(), R.color.gray_line)).build());
        productAdapter.delegateManager.addDelegate(new ProductListItemDelegate(getActivity()));
        msRecyclerView.setAdapter(productAdapter);

        mHotPromotionRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity() ));
        hotPromotionAdapter = new HotPromotionAdapter(getActivity(), hotPromotions);
        mHotPromotionRecyclerView.setAdapter(hotPromotionAdapter);

        // The more list scrolls horizontally, unlike the other two lists, which are vertical.
        mMorePromotionRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        morePromotionAdapter = new FreePromotionAdapter(getActivity(), morePromotions);
        mMorePromotionRecyclerView.setAdapter(morePromotionAdapter);
    }

    @Override
    public void onClick(View view) {
        // The clicked view's tag must hold an Integer index into userPromotions; a missing or
        // non-Integer tag makes the cast throw.
        if (view.getId() == R.id.documentary_tv) {
            position = (int) view.getTag();
            ShareUserPromotionModel promotionModel = userPromotions.get(position);
            // Request the opposite of the item's current share state
            int type = 1;
            if (promotionModel.isShare()) type = 0;
            loadingDialog.showLoading();
            infoPresenter.shareTj(getActivity(),promotionModel.getMsg_id(),type,this);
        }
    }

    @Override
    public void onResult(boolean isSuccess, String msg, ABaseModel model) {
        loadingDialog.dismissLoading();
        if (isSuccess && model != null && model.getCode() == 0) {
            userPromotions.get(position).setShare(!userPromotions.get(position).isShare());
        }else {
            ToastUtil.getInstance(getActivity()).showToast(model != null ? model.getErrMsg() : msg);
        }
    }

    @Override
    public void onResult(boolean isSuccess, String msg, InviteInfoModel model) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        loadingDialog.dismissLoading();
        if (isSuccess) {
            if (model == null) return;
            if (model.getData() == null) return;

            // Share info is passed on only when a listener is set and the data carries a share
            // model; the code and rule go with it.
            if (shareInfoListener != null && model.getData().getShare() != null) {
                shareInfoListener.onShareInfoLoaded(model.getData().getCode(), model.getData().getRule(),model.getData().getShare());
            }
            int hotSize = model.getData().getHots().size();
            // Each section is hidden when its list is empty and refilled otherwise. An empty
            // result leaves the old list contents in place behind the hidden section.
            if (hotSize > 0) {
                hot_view.setVisibility(View.VISIBLE);
                hotPromotions.clear();
                hotPromotions.addAll(model.getData().getHots());
                hotPromotionAdapter.notifyDataSetChanged();
            }else {
                hot_view.setVisibility(View.GONE);
            }

            int moreSize = model.getData().getMore().size();
            if (moreSize > 0) {
                more_view.setVisibility(View.VISIBLE);
                morePromotions.clear();
                morePromotions.addAll(model.getData().getMore());
                morePromotionAdapter.notifyDataSetChanged();
            }else {
                more_view.setVisibility(View.GONE);
            }

            mNestedScrollView.smoothScrollBy(0,0);

        }
    }

    @Override
    public void onProductListLoaded(boolean isSuccess, String msg,ProductListTypeModel model) {
        if (isSuccess) {
            if (model == null) return;
            if (model.getList().size() > 0) {
                productAdapter.clearItems();
                productAdapter.appendItems(model.getList());
            }

        }
    }
}
