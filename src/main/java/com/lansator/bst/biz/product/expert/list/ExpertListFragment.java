/*
 * A lazily loaded product list page for one combination of type, grade, filter and kind. The
 * factories store these values in arguments, and onCreate reads them to build the status layout
 * and an ExpertListPresenter. onCreateView registers on EventBus and returns the wrapped layout.
 * lazyLoad attaches the adapter and sends the first request. The presenter answers through
 * showList or showError, which switch between content and error states. Reloads come from retry,
 * the UpdateRecommendList event, startLoad and an OK result from the detail page.
 */
package com.lansator.bst.biz.product.expert.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.api.product.ProductListItemDelegate;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.model.product.ProductListTypeModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.LazyLoadable;
import com.lansator.sportsapp.model.evbus.UpdateRecommendList;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExpertListFragment extends LazyLoadFragment implements ProductListItemDelegate.OnItemClickListener, ProductExpertContract.ProductExpertView, LazyLoadable, StatusLayoutManager.OnRetryListener {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String KEY_TYPE = "type";
    private static final String KEY_TAB = "tab";
    private static final String KEY_GRADE = "grade";
    private static final String KEY_FILTER = "filter";
    private static final String KEY_KIND = "kind";

    // 跳转详情页requestCode
    private static final int REQUEST_DETAIL = 0x11;

    private StatusLayoutManager stateView;
    /**
     * Set through setOnReadyListener. stopLoad calls it without a null check, so it must be set
     * before stopLoad runs.
     */
    private OnReadyListener callback;

    private ProductExpertContract.ProductExpertPresenter presenter;
    private DiffDelegateAdapter adapter;
    private RecyclerView recyclerView;
    String type;
    int grade;

    private int filter;
    /**
     * Stays "0" only when the fragment has no arguments.
     */
    private String kind = "0";
    private int highlight;

    /**
     * @param type  类型
     * @param grade 等级
     * @return 结果
     */
    public static ExpertListFragment newInstance(String type, int grade) {

        // Stores filter 0 and an empty kind. onCreate therefore reads "" rather than its "0"
        // default.
        return newInstance(type, grade, 0, "");
    }

    /**
     * @param type   类型
     * @param grade  等级
     * @param filter 过滤类型
     * @param kind   分类
     * @return 结果
     */
    public static ExpertListFragment newInstance(String type, int grade, int filter, String kind) {

        ExpertListFragment fragment = new ExpertListFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TYPE, type);
        args.putInt(KEY_GRADE, grade);
        args.putInt(KEY_FILTER, filter);
        args.putString(KEY_KIND, kind);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * @param filter 过滤类型
     * @return 结果
     */
    public static ExpertListFragment newInstanceByFilter(int filter) {
        // Loads by filter alone, with an empty type and grade 0.
        return newInstance("", 0, filter, "");
    }

    /**
     * @param type 类型
     * @return 结果
     */
    public static ExpertListFragment newInstanceByType(String type) {

        return newInstance(type, 0, 0, "");
    }

    /**
     * @param type   类型
     * @param filter 过滤类型
     * @param kind   分类
     * @return 结果
     */
    public static ExpertListFragment newInstanceByKind(String type, int filter, String kind) {

        return newInstance(type, 0, filter, kind);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        // Without arguments, type stays null, grade and filter stay 0, and kind stays "0".
        if (arguments != null) {
            type = arguments.getString(KEY_TYPE);
            grade = arguments.getInt(KEY_GRADE, 0);
            filter = arguments.getInt(KEY_FILTER, 0);
            // getString falls back to "0" only for a missing or null key. Every factory puts a
            // kind, so an empty kind arrives as "".
            kind = arguments.getString(KEY_KIND, "0");
        }

        // Built here, before any view exists, because onCreateView wraps its layout with it.
        stateView = new StatusLayoutManager.Builder(getActivity()).build();
        stateView.setOnRetryListener(this);

        // Built from the argument values; setPresenter may replace it later.
        presenter = new ExpertListPresenter(this, type, grade, filter, kind);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onCreateView can run again while the fragment lives, but unregister happens only in
        // onDestroy, and EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The status layout wraps the content layout, so loading, error and content states can be
        // switched around it.
        return stateView.wrapLayoutDefault(R.layout.fragment_product_gold);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateRecommend(UpdateRecommendList updateRecommendList) {

        // The event can arrive before lazyLoad has built the adapter, and in that case the reload
        // is skipped.
        if (presenter == null || stateView == null || adapter == null) {
            return;
        }

        presenter.execute();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only stored here. The layout manager and adapter are attached in lazyLoad.
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        // set recycler view
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(
                new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity())
                        .size(1)
                        .color(ContextCompat.getColor(getActivity(), R.color.gray_line))
                        .build());

        adapter = new DiffDelegateAdapter(false, null);

        ProductListItemDelegate delegate = new ProductListItemDelegate(getActivity());

        // highlight starts at 0, so the delegate is highlighted only if it is set to 1 before
        // lazyLoad.
        if (highlight == 1)
            delegate.setHighlighted(true);

        delegate.setListener(this);
        // The adapter has this one delegate, so the list must hold ProductListItem entries.
        adapter.delegateManager.addDelegate(delegate);
        recyclerView.setAdapter(adapter);

        // The page's first request; nothing is fetched before lazyLoad.
        presenter.execute();
    }

    //////////////////////////////////////////////////////////////////////////////
    // 重新尝试加载
    //////////////////////////////////////////////////////////////////////////////

    @Override
    public void onRetry() {

        presenter.execute();
    }

    /////////////////////////////////////////////////////////////////////////////
    // ProductExpertView
    /////////////////////////////////////////////////////////////////////////////

    @Override
    public void setPresenter(ProductExpertContract.ProductExpertPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showList(ProductListTypeModel data) {

        // getList must return non-null, because size() is called on it directly.
        List<ProductListItem> list = data.getList();

        if (list.size() == 0) {
            // An empty result shows the error state, whose retry calls onRetry.
            stateView.showError("");
        } else {

            adapter.replaceItems(list);
            stateView.showContent();
        }
    }

    @Override
    public void showError(String msg) {

        // The presenter's message is ignored, and the default error view is shown.
        stateView.showErrorDefault();
    }

    /////////////////////////////////////////////////////////////////////////////
    // LazyLoadable
    /////////////////////////////////////////////////////////////////////////////

    @Override
    public void setOnReadyListener(@Nullable OnReadyListener callback) {
        this.callback = callback;
    }

    @Override
    public boolean isReady() {
        // canScrollVertically(-1) is false at the top, so the page is ready when scrolled to the
        // top, or when the list is too short to scroll.
        return !recyclerView.canScrollVertically(-1);
    }

    @Override
    public void startLoad() {
        presenter.execute();
    }

    @Override
    public void stopLoad() {
        // Requires setOnReadyListener to have supplied a non-null callback.
        callback.onReady();
    }


    /******************************************************************************
     *
     * implement ProductListItemDelegate.OnItemClickListener
     *
     *******************************************************************************/

    @Override
    public void onItemClick(ProductListItem item) {

        // Started for a result so that onActivityResult can reload the list.
        startActivityForResult(
                BstProductDetailActivity.createIntent(getActivity(), NumberUtil.toInt(item.getProductId())),
                REQUEST_DETAIL);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both checks must hold. A cancelled detail page, or any other request code, leaves the
        // list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_DETAIL) {
            // 刷新列表
            presenter.execute();
        }
    }

}
