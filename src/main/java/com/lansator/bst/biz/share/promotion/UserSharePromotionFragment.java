/*
 * Drives the shared-promotion screen: the user's own promotions with a per-row share toggle, a
 * related friend's promotions or an invitation-code form, a horizontal list of more promotions,
 * and a product list with a remaining-days label. initViews builds four RecyclerViews over lists
 * the fragment owns and asks SharePromotionApi for the whole screen through getShareTj.
 * onResult(ShareTjModel) refills those lists in place and notifies the adapters. Code
 * verification, the friend reminder and the share toggle show loadingDialog and their callbacks
 * dismiss it. Code verification and prize receipt call getShareTj again, while the share toggle
 * only flips the local row.
 */
package com.lansator.bst.biz.share.promotion;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.api.product.ProductListItemDelegate;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.biz.share.promotion.adapter.FreePromotionAdapter;
import com.lansator.bst.biz.share.promotion.adapter.SharePromotionAdapter;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.model.share.CodeVerifyModel;
import com.lansator.bst.model.share.MoreTJModel;
import com.lansator.bst.model.share.ShareTjModel;
import com.lansator.bst.model.share.ShareUserPromotionModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class UserSharePromotionFragment extends LazyLoadFragment implements View.OnClickListener, ProductListItemDelegate.OnItemClickListener, UserSharePromotionDialog.PrizeListener, PromotionCallbacks.CodeVerifyCallback, PromotionCallbacks.ShareBindCallback, PromotionCallbacks.ShareActionCallback, PromotionCallbacks.ShareTjCallback {

    @BindView(R.id.user_share_RecyclerView)
    RecyclerView UserShareRecyclerView;
    @BindView(R.id.friend_promotion_RecyclerView)
    RecyclerView mFriendPromotionRecyclerView;
    @BindView(R.id.more_promotion_RecyclerView)
    RecyclerView mMorePromotionRecyclerView;
    @BindView(R.id.share_product_RecyclerView)
    RecyclerView mShareProductRecyclerView;
    @BindView(R.id.share_image)
    CircleImageView share_image;
    @BindView(R.id.share_name_tv)
    TextView share_name_tv;
    @BindView(R.id.share_MultipleStatusView)
    MultipleStatusView mShareMultipleStatusView;
    @BindView(R.id.user_share_MultipleStatusView)
    MultipleStatusView mUserShareMultipleStatusView;
    @BindView(R.id.user_is_share_tv)
    TextView user_is_share_tv;
    @BindView(R.id.more_view)
    LinearLayout more_view;
    @BindView(R.id.user_day)
    TextView user_day;
    @BindView(R.id.other_day)
    TextView other_day;
    @BindView(R.id.NestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.promotion_day_tv)
    TextView promotion_day_tv;
    @BindView(R.id.share_user_number)
    LinearLayout share_user_number;
    @BindView(R.id.share_more_promotion_tv)
    TextView share_more_promotion_tv;

    /**
     * Created in initViews, so setRefreshLayout, the click handlers and the callbacks all need
     * onActivityCreated to have run first.
     */
    SharePromotionApi presenter;
    SharePromotionAdapter friendAdapter;
    SharePromotionAdapter shareAdapter;
    FreePromotionAdapter moreAdapter;
    DiffDelegateAdapter productAdapter;

    /**
     * The fragment only clears and refills these lists and never reassigns them, calling
     * notifyDataSetChanged afterward; the adapters receive these same instances in initViews.
     */
    List<ShareUserPromotionModel> myPromotions = new ArrayList<>();
    List<ShareUserPromotionModel> friendPromotions = new ArrayList<>();
    List<MoreTJModel> morePromotions = new ArrayList<>();

    LoadingDialog loadingDialog;
    /**
     * Null until setRefreshLayout is called, which is why onResult(ShareTjModel) checks it before
     * stopping the spinner.
     */
    RefreshLayout refreshLayout;
    /**
     * Row index saved by the share-toggle click and read back in onResult(ABaseModel) to flip that
     * same row.
     */
    int clickedPosition;
    /**
     * Computed once in initViews and reused by showFriendEmptyView, so it does not change if the
     * day rolls over while the fragment is alive.
     */
    String todayDate;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_share_promotion, container, false);
        // Binding here fills the @BindView fields before onActivityCreated calls initViews, which
        // uses them straight away.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }


    private void initViews() {
        more_view.setVisibility(View.GONE);
        loadingDialog = new LoadingDialog(getActivity());
        presenter = new SharePromotionApi();
        presenter.getShareTj(getActivity(), this);

        Calendar calendar = Calendar.getInstance();
        // Evaluation runs left to right, so the month index and 1 are added as ints before string
        // concatenation starts. Calendar.MONTH is zero-based: on 5 March it gives 2, and 2 + 1
        // produces "3月5日".
        todayDate = calendar.get(Calendar.MONTH) + 1 + "月" + calendar.get(Calendar.DATE) + "日";
        user_day.setText(todayDate);
        other_day.setText(todayDate);
        // With nested scrolling off, these lists scroll as part of the enclosing NestedScrollView
        // rather than on their own.
        UserShareRecyclerView.setNestedScrollingEnabled(false);
        mFriendPromotionRecyclerView.setNestedScrollingEnabled(false);
        mMorePromotionRecyclerView.setNestedScrollingEnabled(false);
        mShareProductRecyclerView.setNestedScrollingEnabled(false);

        UserShareRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        UserShareRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity()).size(1).color(ContextCompat.getColor(getActivity(), R.color.gray_line)).build());
        shareAdapter = new SharePromotionAdapter(getActivity(), myPromotions);
        shareAdapter.setShareClickListener(this);
        UserShareRecyclerView.setAdapter(shareAdapter);

        mFriendPromotionRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        friendAdapter = new SharePromotionAdapter(getActivity(), friendPromotions);
        mFriendPromotionRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity()).size(1).color(ContextCompat.getColor(getActivity(), R.color.gray_line)).build());
        // friendAdapter uses the same class as shareAdapter but is switched by setShareMode(1),
        // and no share click listener is set on it here.
        friendAdapter.setShareMode(1);
        mFriendPromotionRecyclerView.setAdapter(friendAdapter);

        // Horizontal layout, so the more-promotions list scrolls sideways inside the vertical
        // page.
        mMorePromotionRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        moreAdapter = new FreePromotionAdapter(getActivity(), morePromotions);
        mMorePromotionRecyclerView.setAdapter(moreAdapter);

        mShareProductRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ProductListItemDelegate itemDelegate = new ProductListItemDelegate(getActivity());
        itemDelegate.setListener(this);
        productAdapter = new DiffDelegateAdapter(false, null);
        mShareProductRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity()).size(1).color(ContextCompat.getColor(getActivity(), R.color.gray_line)).build());
        // Product rows are drawn by ProductListItemDelegate, whose listener is this fragment, so a
        // tap on a product reaches onItemClick.
        productAdapter.delegateManager.addDelegate(itemDelegate);
        mShareProductRecyclerView.setAdapter(productAdapter);
    }

    /**
     * The annotation wires only share_relation_tv; the share_tv branch runs only when some other
     * caller passes a share_tv view to this method.
     */
    @OnClick(R.id.share_relation_tv)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_relation_tv:
                showPromotionDialog(0, "");
                break;
            case R.id.share_tv:
                loadingDialog.showLoading();
                // The tag must hold an Integer row index into myPromotions. A missing tag fails on
                // unboxing, and a non-Integer tag fails on the cast.
                clickedPosition = (int) view.getTag();
                ShareUserPromotionModel model = myPromotions.get(clickedPosition);
                // Requests the opposite of the current state: a shared row sends 0 and an unshared
                // row sends 1, and the statistics suffix is chosen the same way.
                int share = model.isShare() ? 0 : 1;
                String shared = model.isShare() ? "取消" : "设置";
                StatisticsManager.recordDefault(getActivity(), "10805", "首页-热点-共享推介-共享推介-设置推介共享状态-" + shared);
                presenter.shareTj(getActivity(), model.getMsg_id(), share, this);
                break;
        }
    }


    @Override
    public void onResult(boolean isSuccess, String message, ShareTjModel model) {
        // The spinner is stopped before any early return, so a pull-to-refresh ends even when the
        // response failed or is empty.
        if (refreshLayout != null) refreshLayout.setRefreshing(false);
        if (!isSuccess) return;
        if (model == null) return;
        if (model.getData() == null) return;

        // A non-zero code is dropped without a message and leaves the screen unchanged.
        if (model.getCode() == 0) {
            if (model.getData().getMy_tj().size() > 0) {
                user_is_share_tv.setVisibility(View.INVISIBLE);
                mUserShareMultipleStatusView.showContent();
                myPromotions.clear();
                myPromotions.addAll(model.getData().getMy_tj());
                shareAdapter.notifyDataSetChanged();
            } else {
                user_is_share_tv.setVisibility(View.VISIBLE);
                mUserShareMultipleStatusView.showEmpty();
            }

            if (model.getData().getFriend_tj() != null) {
                ShareTjModel.DataBean.FriendTjBean friendTjBean = model.getData().getFriend_tj();
                ImageLoader.getInstance().displayImage(friendTjBean.getIcon(), share_image);
                share_name_tv.setText(friendTjBean.getNickname());

                // is_relate decides between the friend's list (or its empty view) and the
                // invitation-code form.
                if (friendTjBean.isIs_relate()) {
                    share_user_number.setVisibility(View.VISIBLE);
                    share_more_promotion_tv.setVisibility(View.GONE);
                    if (model.getData().getFriend_tj().getTjs().size() > 0) {
                        mShareMultipleStatusView.showContent();
                        friendPromotions.clear();
                        friendPromotions.addAll(model.getData().getFriend_tj().getTjs());
                        friendAdapter.notifyDataSetChanged();
                    } else {
                        showFriendEmptyView(friendTjBean);
                    }
                } else {
                    share_user_number.setVisibility(View.INVISIBLE);
                    share_more_promotion_tv.setVisibility(View.VISIBLE);
                    showInvitationCodeView();
                }
            }

            // The more list and the product list are replaced only when the response has items, so
            // an empty response keeps whatever was shown before.
            if (model.getData().getMore().size() > 0) {
                morePromotions.clear();
                morePromotions.addAll(model.getData().getMore());
                moreAdapter.notifyDataSetChanged();
            }
            if (model.getData().getGolds() != null) {
                // The day count is wrapped in a font tag, so Html.fromHtml renders it in color
                // between the two fixed words. For example, a day of 3 shows the 3 highlighted.
                String text = "最后<font color='#EF2900'>" + model.getData().getGolds().getDay() + "</font>天";
                promotion_day_tv.setText(Html.fromHtml(text));
                if (model.getData().getGolds().getProducts().size() > 0) {
                    productAdapter.clearItems();
                    productAdapter.appendItems(model.getData().getGolds().getProducts());
                }
            }

            mNestedScrollView.smoothScrollBy(0, 0);

        }

    }

    @Override
    public void onResult(boolean isSuccess, String message, CodeVerifyModel model) {
        // Dismissed first so the loading dialog closes on every exit path, including the early
        // returns.
        loadingDialog.dismissLoading();
        if (!isSuccess) return;
        if (model == null) return;
        if (model.getData() == null) return;

        if (model.getCode() == 0) {
            // Re-fetches the whole screen so the friend section reflects the verified code.
            presenter.getShareTj(getActivity(), this);
            if (model.getData().getPrize() > 0) {
                // Only a positive prize opens the dialog, using display value 2 and the prize as
                // text; a prize of 50 passes "50".
                UserSharePromotionDialog.newInstance(2, String.valueOf(model.getData().getPrize())).show(getChildFragmentManager(), "userSharePromotionDialog");
            }
        } else {
            ToastUtil.getInstance(getActivity()).show(model.getErrMsg());
        }

    }

    /**
     * The widgets are looked up inside the MultipleStatusView's empty layout right after
     * showEmpty. The listeners are set again on each call and capture this friendTjBean, so a
     * reminder uses the nickname and inviter id from the latest response.
     */
    private void showFriendEmptyView(ShareTjModel.DataBean.FriendTjBean friendTjBean) {
        mShareMultipleStatusView.showEmpty();
        LinearLayout linearLayout = (LinearLayout) mShareMultipleStatusView.findViewById(R.id.user_null_view);
        TextView user_text = (TextView) linearLayout.findViewById(R.id.user_share_info_tv);
        TextView date_text = (TextView) linearLayout.findViewById(R.id.text_view);
        TextView name_tv = (TextView) linearLayout.findViewById(R.id.user_share_name_tv);
        date_text.setText(todayDate + "您正在查看");
        linearLayout.findViewById(R.id.share_user_action_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatisticsManager.recordDefault(getActivity(), "10809", "首页-热点-共享推介-共享推介-共享推介-提醒对方发布共享推介");
                loadingDialog.showLoading();
                presenter.pushShare(getActivity(), friendTjBean.getNickname(), friendTjBean.getInviter_id(), UserSharePromotionFragment.this);
            }
        });

        linearLayout.findViewById(R.id.share_relation_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPromotionDialog(0, "");
            }
        });
        name_tv.setText(friendTjBean.getNickname());
        user_text.setText("暂无" + friendTjBean.getNickname() + "共享推介");
    }

    private void showPromotionDialog(int display, String name) {
        UserSharePromotionDialog userSharePromotionDialog = UserSharePromotionDialog.newInstance(display, name);
        userSharePromotionDialog.setPrizeListener(this);
        userSharePromotionDialog.show(getChildFragmentManager(), "userSharePromotionDialog");
    }

    private void showInvitationCodeView() {
        // showError is used here to show the invitation-code layout, not an error message.
        mShareMultipleStatusView.showError();
        LinearLayout shareCodeView = (LinearLayout) mShareMultipleStatusView.findViewById(R.id.share_code_view);
        EditText invitation_code_edit = (EditText) shareCodeView.findViewById(R.id.invitation_code_edit);
        shareCodeView.findViewById(R.id.post_code_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String code = invitation_code_edit.getText().toString();
                // TextUtils.isEmpty checks only for zero length, so whitespace-only input still
                // goes to codeVerify, and only truly empty input gets the toast.
                if (!TextUtils.isEmpty(code)) {
                    StatisticsManager.recordDefault(getActivity(), "10808", "首页-热点-共享推介-共享推介-共享推介-绑定邀请码");
                    loadingDialog.showLoading();
                    presenter.codeVerify(getActivity(), code, UserSharePromotionFragment.this);
                } else {
                    ToastUtil.getInstance(getActivity()).show("验证码不能为空~");
                }
            }
        });
    }

    @Override
    public void onRemindResult(boolean isSuccess, String message, ABaseModel model) {
        loadingDialog.dismissLoading();
        if (!isSuccess) return;
        if (model == null) return;
        if (model.getCode() == 0) {
            ToastUtil.getInstance(getActivity()).show("提醒成功~");
        }
    }

    @Override
    public void onPrizeReceived(int prize) {
        presenter.getShareTj(getActivity(), this);
        if (prize > 0) {
            UserSharePromotionDialog.newInstance(3, String.valueOf(prize)).show(getChildFragmentManager(), "userSharePromotionDialog");
        }
    }

    /**
     * Starts a fetch at once, and its result stops the spinner. presenter is created in initViews,
     * so this must not be called before onActivityCreated.
     */
    public void setRefreshLayout(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        presenter.getShareTj(getActivity(), this);
    }

    @Override
    public void onResult(boolean isSuccess, String message, ABaseModel model) {
        loadingDialog.dismissLoading();
        // On success this flips the local flag of the clickedPosition row instead of re-fetching.
        // On failure the toast shows the server's error message when a model exists and the
        // callback message otherwise.
        if (isSuccess && model.getCode() == 0) {
            myPromotions.get(clickedPosition).setShare(!myPromotions.get(clickedPosition).isShare());
            shareAdapter.notifyDataSetChanged();
        } else {
            ToastUtil.getInstance(getActivity()).show(model != null ? model.getErrMsg() : message);
        }
    }

    @Override
    public void onItemClick(ProductListItem item) {
        String text = "首页-热点-共享推介-共享推介-共享推介-查看推介产品-" + item.getProductName();
        StatisticsManager.recordDefault(getActivity(), "10810", text);
        // The product id is converted with NumberUtil.toInt before the detail intent is built.
        Intent intent = BstProductDetailActivity.createIntent(getActivity(), NumberUtil.toInt(item.getProductId()));
        getActivity().startActivity(intent);
    }

}
