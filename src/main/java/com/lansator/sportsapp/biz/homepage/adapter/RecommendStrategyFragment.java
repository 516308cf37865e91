/*
 * Fetches the recommendation index JSON from ApiUrls.tjIndexUrl, parses it into HomeRecommendInfo
 * and fills a two-column grid of quick groups and a horizontal row of products.
 * StatusLayoutManager wraps the layout and switches between loading, content and error views. Its
 * retry callback and the SpringView pull-down both call loadRecommendData again. Clicks are gated
 * by LoginChecker.ensureLoggedIn before a web page or product detail screen opens, and the
 * full-list more click goes to the host's MoreClickListener. Setup depends on the order onCreate,
 * then onCreateView, then onActivityCreated, each using what the one before built.
 */
package com.lansator.sportsapp.biz.homepage.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbViewUtil;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.recommend.HomeRecommendInfo;
import com.lansator.sportsapp.pull.SpringFooter;
import com.lansator.sportsapp.pull.SpringHeader;
import com.lansator.sportsapp.pull.SpringView;
import com.lansator.sportsapp.util.ColorUtil;
import com.lansator.sportsapp.util.ListViewUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RecycView;

import in.srain.cube.views.ptr.PtrDefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 推介攻略
 */
@Deprecated
public class RecommendStrategyFragment extends LazyLoadFragment
        implements AdapterView.OnItemClickListener, RecommendQuickAdapter2.OnQuickClickListener,
        RecommendProductAdapter2.OnProductClickListener, StatusLayoutManager.OnRetryListener {

    /**
     * Time in milliseconds for one smooth news scroll, and the pause before the next one is
     * scheduled.
     */
    private static final int NEWS_SCROLL_DURATION_MS = 500;
    private static final int NEWS_SCROLL_DELAY_MS = 2500;

    @BindView(R.id.home_recommend_strategy_spring_view)
    SpringView mSpringView;

    @BindView(R.id.home_recommend_quick_more_tv)
    TextView mQuickMoreTv;
    @BindView(R.id.home_recommend_quick_img_iv)
    ImageView mQuickImgIv;
    @BindView(R.id.home_recommend_quick_desc_tv)
    TextView mQuickDescTv;
    @BindView(R.id.home_recommend_quick_rv)
    RecyclerView mQuickRv;

    @BindView(R.id.home_recommend_full_desc_tv)
    TextView mFullDescTv;
    @BindView(R.id.home_recommend_full_product_rv)
    RecyclerView mFullProductRv;

    @BindView(R.id.home_recommend_sv)
    ScrollView mSv;
    @BindView(R.id.home_recommend_news_lv)
    ListView mNewsLv;
    @BindView(R.id.home_recommend_news_empty_tv)
    TextView mNewsEmptyTv;

    /**
     * Built in onCreate, because onCreateView needs it to wrap the layout.
     */
    StatusLayoutManager stateManager;

    private MoreClickListener moreListener;
    /**
     * Null until the first successful response. onHiddenChanged checks it to decide whether to
     * fetch again.
     */
    private HomeRecommendInfo.DataEntity dataEntity;
    private HomeRecommendInfo.FastProfitEntity fastProfit;

    //data
    private List<HomeRecommendInfo.NewTjListEntity> newTjList = new ArrayList<>();

    /**
     * Both lists are cleared and refilled on each successful load, and a new adapter is built
     * around them each time.
     */
    private List<HomeRecommendInfo.GroupListEntity> groupList = new ArrayList<>();
    private List<HomeRecommendInfo.ComplexTjProductEntity> complexTjProducts = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateManager = new StatusLayoutManager.Builder(getActivity()).build();
        stateManager.setOnRetryListener(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by wrapLayoutDefault, not the raw layout, is bound and returned, so
        // ButterKnife searches inside what the manager built.
        View view = stateManager.wrapLayoutDefault(R.layout.fragment_reommend_strategy);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts here because the views it configures were bound in onCreateView.
        loadData();
    }


    private void loadData() {
        // Two columns with vertical scrolling turned off, so the enclosing ScrollView does all
        // vertical scrolling.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mQuickRv.setLayoutManager(gridLayoutManager);

        // Dividers are 0.5dp converted to pixels, in the light_gray color.
        RecycView.DividerDecoration itemDecoration = new RecycView.DividerDecoration.Builder(getActivity())
                .size(AbViewUtil.dip2px(getActivity(), 0.5f))
                .color(ColorUtil.getColor(getActivity(), R.color.light_gray))
                .build();
        mQuickRv.addItemDecoration(itemDecoration);
        mFullProductRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        loadRecommendData();

        mSpringView.setType(SpringView.SpringType.FOLLOW);
        mSpringView.setFooter(new SpringFooter(getActivity()));
        mSpringView.setHeader(new SpringHeader(getActivity()));
        // canScrollUp returns true only when mSv can no longer scroll up, that is, at its top.
        // canScrollDown always returns false.
        mSpringView.setContentScrollable(new SpringView.ScrollableChecker() {
            @Override
            public boolean canScrollUp() {
                return !PtrDefaultHandler.canChildScrollUp(mSv);
            }

            @Override
            public boolean canScrollDown() {
                return false;
            }
        });
        // Pull-down reloads the whole page, and load-more does nothing.
        mSpringView.setListener(new SpringView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadRecommendData();
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads on becoming visible only when no data has arrived yet and the manager's state is
        // not 1. The loading view is shown first.
        if(!hidden&&stateManager.getState()!=1&&dataEntity==null){
            stateManager.showLoading();
            loadRecommendData();
        }
    }

    private void loadRecommendData() {
        // Skips the request while detached, since the request and its callbacks use getActivity().
        if(isDetached()){
            return;
        }
        String url = ApiUrls.tjIndexUrl;

        Logger.info("aaa", "推介攻略url:" + url);

        AbHttpUtil httpUtil = new AbHttpUtil(getActivity());
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Logger.info("aaa", "推介攻略返回：" + content);
                // A parse result of null, or one with null data, is shown as an error just like a
                // network failure.
                HomeRecommendInfo info = JsonHelper.fromJson(content, HomeRecommendInfo.class);

                if (info != null && info.getData() != null) {
                    // The field is set before refreshViews because both bind methods read it.
                    dataEntity = info.getData();
                    refreshViews();
                    stateManager.showContent();
                } else {
                    stateManager.showErrorDefault();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                stateManager.showErrorDefault();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success and after failure alike, so the pull-down indicator always
                // closes.
                mSpringView.finishRefresh();
            }
        });

    }

    @Override
    public void onRetry() {
        loadRecommendData();
    }

    private void refreshViews() {
        initPlaceholder();

        //快讯
        bindQuickList();

        //全面
        bindFullList();
    }

    private void bindQuickList() {
        // getFastProfit() must not be null here. The result is kept in a field for the quick image
        // click.
        fastProfit = dataEntity.getFastProfit();
        groupList.clear();
        groupList.addAll(fastProfit.getGroupList());
        RecommendQuickAdapter2 adapter = new RecommendQuickAdapter2(getActivity(), groupList);
        adapter.setOnItemClickListener(this);
        mQuickRv.setAdapter(adapter);
    }

    private void bindFullList() {
        HomeRecommendInfo.ComplexTjEntity complexTjEntity = dataEntity.getComplexTj();
        // getComplexTj() must not be null here, or this throws NullPointerException.
        mFullDescTv.setText(complexTjEntity.getDesc());
        complexTjProducts.clear();
        complexTjProducts.addAll(complexTjEntity.getComplexTjProduct());

        RecommendProductAdapter2 adapter = new RecommendProductAdapter2(getActivity(), complexTjProducts);
        adapter.setListener(this);
        mFullProductRv.setAdapter(adapter);
    }

    @OnClick({R.id.home_recommend_quick_more_tv, R.id.home_recommend_quick_img_iv, R.id.home_recommend_full_more_tv})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.home_recommend_quick_img_iv) {
            // When any of the three checks fails, the else branch still calls ensureLoggedIn.
            if (fastProfit != null && !TextUtils.isEmpty(fastProfit.getUrl()) && LoginChecker.ensureLoggedIn(getActivity())) {
                startActivity(MyWebViewActivity.createIntent(getActivity(), fastProfit.getUrl()));
            } else {
                LoginChecker.ensureLoggedIn(getActivity());
            }
        } else if (id == R.id.home_recommend_quick_more_tv) {
            if (!LoginChecker.ensureLoggedIn(getActivity())) {
                return;
            }
        } else if (id == R.id.home_recommend_full_more_tv) {
            // The full-list more click does nothing until the host has called setMoreListener.
            if (moreListener != null) {
                moreListener.onMoreClick();
            }
        }
    }

    @Override
    public void onItemClick(HomeRecommendInfo.GroupListEntity entity) {
        if (!LoginChecker.ensureLoggedIn(getActivity())) {
            return;
        }
        entity.getGroupId();
    }

    @Override
    public void onProductClick(HomeRecommendInfo.ComplexTjProductEntity complexTjProductEntity) {
        openProductDetail(complexTjProductEntity.getProductId(), complexTjProductEntity.getProductName());
    }

    private void openProductDetail(int productId, String title) {
        // Every path into product detail passes through this login check.
        if (!LoginChecker.ensureLoggedIn(getActivity())) {
            return;
        }
        startActivity(BstProductDetailActivity.createIntent(getActivity(),productId));
    }

    private void scrollNewsNext() {
        // Moves one item past the first visible row over 500ms, then schedules newsScrollTask
        // after 2500ms, which calls this method again and so forms a loop.
        int topPosition = ListViewUtil.getFirstVisiblePosition(mNewsLv) + 1;
        mNewsLv.smoothScrollToPositionFromTop(topPosition, 0, NEWS_SCROLL_DURATION_MS);
        mNewsLv.postDelayed(newsScrollTask, NEWS_SCROLL_DELAY_MS);
    }

    private Runnable newsScrollTask = new Runnable() {
        @Override
        public void run() {
            // With fewer than 3 news items the loop ends and any pending run is removed.
            if(newTjList.size()<3){
                mNewsLv.removeCallbacks(this);
                return;
            }
            scrollNewsNext();
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The empty check also prevents a modulo by zero on the next line.
        if (newTjList.size() == 0 || !LoginChecker.ensureLoggedIn(getActivity())) {
            return;
        }

        // Maps positions past the list end back into it, so with 3 items position 7 gives index 1.
        HomeRecommendInfo.NewTjListEntity item = newTjList.get(position % newTjList.size());

        // An item with no URL opens the product detail screen, and any other item opens its URL in
        // the web view.
        if (TextUtils.isEmpty(item.getUrl())) {
            openProductDetail(item.getProductId(), "");
        } else {
            startActivity(MyWebViewActivity.createIntent(getActivity(), item.getUrl()));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes any pending scroll step so none runs after the views are gone.
        mNewsLv.removeCallbacks(newsScrollTask);
    }

    private void initPlaceholder() {
    }

    public void setMoreListener(MoreClickListener moreListener) {
        this.moreListener = moreListener;
    }

    public interface MoreClickListener {
        void onMoreClick();
    }
}
