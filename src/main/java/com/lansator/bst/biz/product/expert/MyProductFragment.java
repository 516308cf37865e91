/*
 * Lazily loaded fragment that lists the signed-in user's products for one grade. lazyLoad reads
 * the grade, sets up the divider, adapter and presenter, and requests the list only when the login
 * check passes; otherwise it shows a single "NULL" placeholder row. startLoad repeats the load
 * after checking login state, and shows the login dialog itself when signed out. onRetry reloads
 * without any check, and onMyProductResult fills the list or shows the error view. stopLoad
 * reports back through the OnReadyListener given to setOnReadyListener.
 */
package com.lansator.bst.biz.product.expert;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.api.product.ProductListItemDelegate;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.guess.NullDataAdapter;
import com.lansator.bst.biz.product.promotion.ExpertPresenter;
import com.lansator.bst.biz.product.promotion.PromotionListener;
import com.lansator.bst.common.selectMedia.widget.DividerDecoration;
import com.lansator.bst.model.product.MyProductModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.LazyLoadable;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;

public class MyProductFragment extends LazyLoadFragment implements PromotionListener.ProductCallback, LazyLoadable, StatusLayoutManager.OnRetryListener {

    /**
     * Bundle key shared by newInstance and lazyLoad.
     */
    private static final String GRADE_ARG = "grade";

    int grade;

    private StatusLayoutManager statusView;
    ExpertPresenter presenter;
    private DiffDelegateAdapter adapter;
    private int page;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Given by setOnReadyListener and called in stopLoad, which does not check it for null, so it
     * must be set first.
     */
    private OnReadyListener listener;

    public static MyProductFragment newInstance(int grade) {
        MyProductFragment f = new MyProductFragment();
        Bundle args = new Bundle();
        args.putInt(GRADE_ARG, grade);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate because onCreateView wraps its layout with it.
        statusView = new StatusLayoutManager.Builder(getActivity()).build();
        statusView.setOnRetryListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = statusView.wrapLayoutDefault(R.layout.fragment_my_product);
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // If there are no arguments, grade keeps its previous value, 0 at first.
        Bundle args = getArguments();
        if (args != null) {
            grade = args.getInt(GRADE_ARG);
        }
        statusView.showLoading();
        int color_line = ContextCompat.getColor(getActivity(), R.color.light_gray);
        int height = Math.round(ScreenUtil.dpToPx(getActivity(), 1.0F));
        DividerDecoration itemDecoration = new DividerDecoration(1, height, color_line);
        mRecyclerView.addItemDecoration(itemDecoration);
        adapter = new DiffDelegateAdapter(false, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.delegateManager.addDelegate(new ProductListItemDelegate(getActivity()));
        adapter.delegateManager.addDelegate(new NullDataAdapter());
        mRecyclerView.setAdapter(adapter);
        // The presenter exists only after lazyLoad, so onRetry and startLoad depend on lazyLoad
        // having run.
        presenter = new ExpertPresenter();
        // If the check fails, no request is made and the placeholder row takes the place of the
        // list.
        if (LoginChecker.ensureLoggedIn(getActivity())) {
            presenter.loadMyProducts(getActivity(), grade, this);
        } else {
            statusView.showContent();
            // Clearing first leaves the placeholder as the only row.
            adapter.clearItems();
            adapter.addItem("NULL");
        }
    }

    @Override
    public void onRetry() {
        // Shows the loading view again before requesting, and unlike startLoad makes no login
        // check.
        statusView.showLoading();
        presenter.loadMyProducts(getActivity(), grade, this);
    }

    @Override
    public void setOnReadyListener(@Nullable OnReadyListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isReady() {
        // True only when the list cannot scroll further up, meaning it is at its top.
        return !mRecyclerView.canScrollVertically(-1);
    }

    @Override
    public void startLoad() {
        // Uses isLoggedIn and, when signed out, puts up the placeholder and then calls
        // showLoginDialog itself.
        if (LoginChecker.isLoggedIn()) {
            presenter.loadMyProducts(getActivity(), grade, this);
        } else {
            statusView.showContent();
            adapter.clearItems();
            adapter.addItem("NULL");
            LoginChecker.showLoginDialog(getActivity());
        }
    }

    @Override
    public void stopLoad() {
        listener.onReady();
    }

    @Override
    public void onMyProductResult(boolean isSuccess, String msg, MyProductModel model) {
        // A null model counts as a failure even when isSuccess is true; msg is not used.
        if (isSuccess && model != null) {
            statusView.showContent();
            // The model's list replaces every row directly; an empty list is shown as it is, with
            // no "NULL" row.
            adapter.replaceItems(model.getList());
        } else {
            statusView.showErrorDefault();
        }
    }
}
