/*
 * Shows a product's purchase center: account balance and remaining count, title, an expert card
 * with a follow button, colored labels, a grid of purchasable fields and a list of related
 * recommendations. onCreate creates the presenter, and lazyLoad wires the two adapters before
 * asking it to execute. Retry, pull-to-refresh and payment-finished all call execute again, and
 * the result comes back through showDetail, which caches the detail and rebinds each section.
 * Tapping a field reaches onFieldSelected, which fills the price bar; the buy button then hands
 * that stored field to the presenter.
 */
package com.lansator.bst.biz.product.buyCenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.analysis.list.AnalysisItemClickHandler;
import com.lansator.bst.biz.product.analysis.list.SenAnalysisAdapter;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list2.AnalysisListItemDelegate;
import com.lansator.bst.image.DividerFactory;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.home.TjLabelItem;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.product.ProductFieldListItem;
import com.lansator.sportsapp.model.product.tjDetail.TjDetailInfo;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

/**
 * 款项购买中心
 */

public class ProductBuyCenterFragment extends LazyLoadFragment implements AnalysisItemClickHandler.PaySuccessListener
        , AnalysisListItemDelegate.OnItemClickListener, ProductBuyCenterContract.View, ProductFieldDelegate.OnFieldSelectedListener
        , StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {

    @BindView(R.id.account_title_tv)
    TextView mAccountTitleTv;
    @BindView(R.id.account_tv)
    TextView mAccountTv;
    @BindView(R.id.account_rl)
    RelativeLayout mAccountRl;
    @BindView(R.id.count_title_tv)
    TextView mCountTitleTv;
    @BindView(R.id.count_tv)
    TextView mCountTv;
    @BindView(R.id.count_rl)
    RelativeLayout mCountRl;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.icon_iv)
    CircleImageView mIconIv;
    @BindView(R.id.expert_name_tv)
    TextView mExpertNameTv;
    @BindView(R.id.attention_tv)
    TextView mAttentionTv;
    @BindView(R.id.expert_info_fl)
    FrameLayout mExpertInfoFl;
    @BindView(R.id.expert_desc_tv)
    TextView mExpertDescTv;
    @BindView(R.id.expert_ll)
    LinearLayout mExpertLl;
    @BindView(R.id.label_tv)
    TextView mLabelTv;
    @BindView(R.id.label_ll)
    LinearLayout mLabelLl;
    @BindView(R.id.field_title_tv)
    TextView mFieldTitleTv;
    @BindView(R.id.field_rv)
    RecyclerView mFieldRv;
    @BindView(R.id.recommend_title_tv)
    TextView mRecommendTitleTv;
    @BindView(R.id.recommend_rv)
    RecyclerView mRecommendRv;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.fold_tv)
    TextView mFoldTv;
    @BindView(R.id.price_tv)
    TextView mPriceTv;
    @BindView(R.id.ori_price_tv)
    TextView mOriPriceTv;
    @BindView(R.id.discount_tv)
    TextView mDiscountTv;
    @BindView(R.id.buy_ll)
    LinearLayout mBuyLl;
    @BindView(R.id.ori_price_ll)
    LinearLayout mOriPriceLl;

    /**
     * Number of fields shown while the grid is collapsed. Longer lists get the fold toggle; for
     * example, six fields show the first four until "更多" is tapped.
     */
    private static final int COLLAPSED_FIELD_COUNT = 4;
    /**
     * Request code used when opening a recommendation's detail screen from onItemClick.
     */
    private static final int REQUEST_CODE_DETAIL = 1;

    private StatusLayoutManager statusView;
    private ProductBuyCenterContract.Presenter presenter;
    private LoadingDialog2 loadingDialog;
    private DiffDelegateAdapter fieldAdapter;
    private DiffDelegateAdapter recommendAdapter;
    /**
     * Last successfully loaded detail. onAttentionChanged reads the expert's follow flag from it,
     * so it is null until the first successful showDetail.
     */
    private TjDetailInfo detailInfo;
    /**
     * Full field list from the last detail. The collapsed view is a subList of it, so folding and
     * unfolding both rebuild from this list.
     */
    private List<ProductFieldListItem> fieldList;
    /**
     * Field last tapped in the grid. It stays null until a tap, and while it is null the buy
     * button does nothing.
     */
    private ProductFieldListItem selectedField;

    /**
     * Stores the product id under "id", the key onCreate reads back.
     */
    public static ProductBuyCenterFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        ProductBuyCenterFragment fragment = new ProductBuyCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusView = new StatusLayoutManager.Builder(getContext()).build();
        statusView.setOnRetryListener(this);
        // Falls back to an empty id when the fragment was created without arguments.
        String productId = getArguments() != null ? getArguments().getString("id") : "";
        presenter = new BuyCenterPresenterImpl(this, productId);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The status manager wraps the page layout so it can switch between content and error
        // views. ButterKnife binds the fields against that wrapped view.
        View inflateView = statusView.wrapLayoutDefault(R.layout.fragment_product_buy_center);
        ButterKnife.bind(this, inflateView);
        return inflateView;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Listeners and adapters are set up here, and the first load is triggered only after them,
        // because showDetail writes into both adapters.
        mRefreshLayout.setOnRefreshListener(this);
        // Fields lay out in two columns with 8dp spacing. Nested scrolling is turned off for both
        // lists so they do not scroll independently of their parent.
        mFieldRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mFieldRv.setNestedScrollingEnabled(false);
        int margin = AbViewUtil.dip2px(getContext(), 8);
        mFieldRv.addItemDecoration(new com.lansator.sportsapp.widget.RecycView.SpaceItemDecoration(margin, true, 0));
        fieldAdapter = new DiffDelegateAdapter(false, null);
        ProductFieldDelegate delegate = new ProductFieldDelegate();
        delegate.setOnFieldSelectedListener(this);
        fieldAdapter.delegateManager.addDelegate(delegate);
        mFieldRv.setAdapter(fieldAdapter);

        mRecommendRv.setNestedScrollingEnabled(false);
        mRecommendRv.setLayoutManager(new LinearLayoutManager(getContext()));
        recommendAdapter = new DiffDelegateAdapter(false, null);
        AnalysisListItemDelegate delegate2 = new AnalysisListItemDelegate();
        delegate2.setItemClickListener(this);
        recommendAdapter.delegateManager.addDelegate(delegate2);
        // Recommendations use two delegates. AnalysisListItemDelegate routes taps to onItemClick,
        // and SenAnalysisAdapter gets a click handler that reports back to this fragment through
        // onFinished.
        recommendAdapter.delegateManager.addDelegate(new SenAnalysisAdapter(new AnalysisItemClickHandler(getContext(), getChildFragmentManager(), this)));
        mRecommendRv.addItemDecoration(DividerFactory.createDefault(getContext()));
        mRecommendRv.setAdapter(recommendAdapter);

        presenter.execute();
    }

    @Override
    public void onRetry() {
        presenter.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Presenter teardown is tied to the view's destruction, not to the fragment's onDestroy.
        presenter.release();
    }

    @OnClick({R.id.attention_tv, R.id.fold_tv, R.id.buy_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.attention_tv) {
            // Following needs a logged-in user; toggleAttention is called only when ensureLoggedIn
            // returns true.
            if (LoginChecker.ensureLoggedIn(getActivity())){
                presenter.toggleAttention();
            }
        } else if (id == R.id.fold_tv) {
            // The fold button's selected state means expanded. When selected it shows all fields
            // and reads "收起"; when unselected it shows the first COLLAPSED_FIELD_COUNT and reads
            // "更多".
            if (mFoldTv.isSelected()) {
                mFoldTv.setSelected(false);
                mFoldTv.setText("更多");
                setFieldsFolded(true);
            } else {
                mFoldTv.setSelected(true);
                mFoldTv.setText("收起");
                setFieldsFolded(false);
            }
        } else if (id == R.id.buy_tv) {
            // Without a prior tap on a field there is nothing to buy, so the click is ignored.
            if (selectedField != null) {
                presenter.buyField(selectedField);
            }
        }
    }

    private void setFieldsFolded(boolean isFold) {
        if (isFold) {
            fieldAdapter.replaceItems(fieldList.subList(0, COLLAPSED_FIELD_COUNT));
        } else {
            fieldAdapter.replaceItems(fieldList);
        }
    }

    @Override
    public void setPresenter(ProductBuyCenterContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showDetail(ApiRequestResponse2<TjDetailInfo> response) {
        // The refresh spinner stops in both outcomes. On error the status view shows its error
        // page, and its retry comes back through onRetry.
        mRefreshLayout.setRefreshing(false);
        if (response.hasException()) {
            statusView.showErrorDefault();
        }else {
            statusView.showContent();
            detailInfo = response.getData();
            bindDetail();
        }
    }

    private void bindDetail() {
        // Account and expert are optional: the account texts are left unchanged and the expert
        // card is hidden when they are missing. buyInfo, its labels, the field list and relationTj
        // are expected to be present.
        TjDetailInfo.AccountEntity account = detailInfo.getAccount();
        if (account != null) {
            mAccountTv.setText(account.getLeftMoney());
            mCountTv.setText(account.getLeftField());
        }

        mTitleTv.setText(detailInfo.getTitle());

        TjDetailInfo.ExpertEntity expert = detailInfo.getExpert();
        if (expert == null) {
            mExpertInfoFl.setVisibility(View.GONE);
        }else {
            mExpertInfoFl.setVisibility(View.VISIBLE);
            ImageLoader.load(expert.getHead(), mIconIv,R.drawable.bg_default_header_small);
            mExpertNameTv.setText(expert.getExpertName());
            mExpertDescTv.setText(expert.getIntroduction());
            setAttentionState(expert.isAttention());
        }


        TjDetailInfo.BuyInfoEntity buyInfo = detailInfo.getBuyInfo();
        if (!buyInfo.getLabels().isEmpty()) {
            mLabelLl.setVisibility(View.VISIBLE);
            List<TjLabelItem> labels = buyInfo.getLabels();
            // Builds one string of all labels and colors only each name, not the space after it.
            // For example, labels "A" and "BC" give "A BC " with spans over 0–1 and 2–4. A label's
            // color falls back to the recommend_win_red resource when its own color does not
            // parse.
            SpannableStringBuilder sb = new SpannableStringBuilder();
            int colorInt = ContextCompat.getColor(getContext(), R.color.recommend_win_red);
            for (TjLabelItem label : labels) {
                int tagColor = SpanUtil.parseColor(label.getColor(), colorInt);
                String format = String.format("%s", label.getName());
                sb.append(format);
                sb.setSpan(new ForegroundColorSpan(tagColor), sb.length() - format.length(), sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.append(" ");
            }
            mLabelTv.setText(sb);
        }else {
            mLabelLl.setVisibility(View.GONE);
        }
        // The buy bar is hidden on every rebind and reappears only through onFieldSelected.
        mBuyLl.setVisibility(View.GONE);

        fieldList = detailInfo.getField();
        if (!fieldList.isEmpty()) {
            mFieldRv.setVisibility(View.VISIBLE);
            mFieldTitleTv.setVisibility(View.VISIBLE);
            // With more than COLLAPSED_FIELD_COUNT fields, the grid starts collapsed with the
            // toggle reset to "更多". With four or fewer, the toggle is hidden and all fields are
            // shown.
            if (fieldList.size() > COLLAPSED_FIELD_COUNT) {
                mFoldTv.setVisibility(View.VISIBLE);
                mFoldTv.setSelected(false);
                mFoldTv.setText("更多");
                fieldAdapter.replaceItems(fieldList.subList(0,COLLAPSED_FIELD_COUNT));
            }else {
                mFoldTv.setVisibility(View.GONE);
                fieldAdapter.replaceItems(fieldList);
            }
        }else {
            mFieldRv.setVisibility(View.GONE);
            mFieldTitleTv.setVisibility(View.GONE);
        }

        List<TjListItem> relationTj = detailInfo.getRelationTj();
        if (!relationTj.isEmpty()) {
            mRecommendTitleTv.setVisibility(View.VISIBLE);
            mRecommendRv.setVisibility(View.VISIBLE);
            recommendAdapter.replaceItems(relationTj);
        }else {
            mRecommendTitleTv.setVisibility(View.GONE);
            mRecommendRv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttentionChanged(boolean isAttention, String message) {
        // Re-renders the follow button from the flag stored on the cached expert, not from the
        // isAttention argument. Nothing happens until a detail with an expert has loaded.
        if (detailInfo == null || detailInfo.getExpert() == null) {
            return;
        }
        setAttentionState(detailInfo.getExpert().isAttention());
    }

    private void setAttentionState(boolean isAttention) {
        if (isAttention) {
            mAttentionTv.setSelected(true);// 已关注
            mAttentionTv.setText("已关注");
        } else {
            mAttentionTv.setSelected(false);// 未关注
            mAttentionTv.setText("+ 关注");
        }
    }


    @Override
    public void showLoading() {
        // The dialog is created once and reused for later loads.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2();
        }
        loadingDialog.show(getChildFragmentManager(), null);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void onRefresh() {
        presenter.execute();
    }

    @Override
    public void onFieldSelected(ProductFieldListItem field) {
        mBuyLl.setVisibility(View.VISIBLE);
        selectedField = field;
        // Prices are formatted through the global_price_unit string. When the original price is
        // empty, the original-price row is hidden. Otherwise the discount is the original price
        // minus the current one after NumberUtil.toInt; for example, 30 and 20 show a discount of
        // 10.
        mPriceTv.setText(getString(R.string.global_price_unit, field.getPrice()));
        if (TextUtils.isEmpty(field.getOriPrice())) {
            mOriPriceLl.setVisibility(View.GONE);
        }else {
            mOriPriceLl.setVisibility(View.VISIBLE);
            String oriPrice = getString(R.string.global_price_unit, field.getOriPrice());
            mOriPriceTv.setText(String.format("原价: %s", oriPrice));
            int discount = NumberUtil.toInt(field.getOriPrice()) - NumberUtil.toInt(field.getPrice());
            String discountStr = getString(R.string.global_price_unit, String.valueOf(discount));
            mDiscountTv.setText(String.format("已优惠%s", discountStr));
        }

    }

    @Override
    public void onItemClick(TjListItem item, int i) {
        // Opens the recommendation's detail screen with REQUEST_CODE_DETAIL.
        startActivityForResult(AnalysisDetailActivity.createIntent(getContext(), item.getId()), REQUEST_CODE_DETAIL);
    }

    @Override
    public void onFinished() {
        // Called by the recommendation click handler after a payment succeeds, so the page is
        // rebuilt from a fresh load.
        presenter.execute();
    }
}
