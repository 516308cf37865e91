/*
 * Lazily loaded fragment that lists match analysis items for one grade. newInstance stores the
 * grade in the arguments, and lazyLoad reads it, builds the adapter and asks ExpertPresenter for
 * the list. The answer arrives in onAnalysisListResult, which switches the StatusLayoutManager
 * between loading, content and error. The status manager is created in onCreate and wraps the
 * layout in onCreateView, so both must run before lazyLoad; onRetry and startLoad send the same
 * request again.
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
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.homepage.home.itemDelegate.tjAnalysis.MatchAnalysisItemDelegate;
import com.lansator.bst.biz.product.guess.NullDataAdapter;
import com.lansator.bst.biz.product.promotion.ExpertPresenter;
import com.lansator.bst.biz.product.promotion.PromotionListener;
import com.lansator.bst.common.selectMedia.widget.DividerDecoration;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.LazyLoadable;
import com.lansator.sportsapp.model.home.AnalysisListItem;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;

import java.util.ArrayList;

public class MatchAnalysisFragment extends LazyLoadFragment implements PromotionListener.ListCallback, LazyLoadable, StatusLayoutManager.OnRetryListener {

    /**
     * Bundle key under which newInstance stores the grade and lazyLoad reads it back.
     */
    public static final String GRADE_ARG = "grade";

    /**
     * Stays 0 when the fragment has no arguments.
     */
    int grade;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private StatusLayoutManager statusView;
    ExpertPresenter presenter;
    private DiffDelegateAdapter adapter;

    public static MatchAnalysisFragment newInstance(int grade) {
        MatchAnalysisFragment f = new MatchAnalysisFragment();
        Bundle args = new Bundle();
        args.putInt(GRADE_ARG, grade);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate because onCreateView needs it to produce the root view.
        statusView = new StatusLayoutManager.Builder(getActivity()).build();
        statusView.setOnRetryListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The root view comes from the status manager's wrapper rather than from the inflater, so
        // container is not used.
        View view = statusView.wrapLayoutDefault(R.layout.fragment_hot_match);
        // Binding runs on the wrapped view, so mRecyclerView is looked up inside the wrapper's
        // content.
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        Bundle args = getArguments();
        if (args != null) {
            // The grade is read here, not in onCreate, so it is set only once lazy loading begins.
            grade = args.getInt(GRADE_ARG);
        }
        statusView.showLoading();
        // The presenter and adapter are created only here, so onRetry, startLoad and
        // onAnalysisListResult rely on lazyLoad having run first.
        presenter = new ExpertPresenter();

        adapter = new DiffDelegateAdapter(false, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.delegateManager.addDelegate(new MatchAnalysisItemDelegate());
        // The adapter needs a delegate for each kind of item it receives, including the "NULL"
        // string added for an empty result.
        adapter.delegateManager.addDelegate(new NullDataAdapter());
        int color_line = ContextCompat.getColor(getActivity(), R.color.light_gray);
        // Divider thickness is 1 dp in pixels, rounded; at a density of 3.0 this gives 3 px.
        int height = Math.round(ScreenUtil.dpToPx(getActivity(), 1.0F));
        DividerDecoration itemDecoration = new DividerDecoration(1, height, color_line);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(adapter);
        presenter.loadAnalysisList(getActivity(), grade, this);
    }

    @Override
    public void onRetry() {
        // Sends the request again with the current grade and leaves the status view as it is until
        // the result arrives.
        presenter.loadAnalysisList(getActivity(), grade, this);
    }

    @Override
    public void onAnalysisListResult(boolean isSuccess, String msg, ArrayList<AnalysisListItem> items) {
        // msg is not used; a failure only switches to the default error view.
        if (isSuccess) {
            statusView.showContent();
            // Cleared first, so the placeholder below becomes the only row rather than being
            // appended to old results.
            adapter.clearItems();
            // A null or zero-length list gives one "NULL" row; for example, 0 items gives 1
            // placeholder row.
            if (items == null || items.size() <= 0) {
                adapter.addItem("NULL");
            } else {
                adapter.replaceItems(items);
            }
        } else {
            statusView.showErrorDefault();
        }
    }

    @Override
    public boolean isReady() {
        // -1 checks the upward direction, so this is true only when the list is scrolled to its
        // top.
        return !mRecyclerView.canScrollVertically(-1);
    }

    @Override
    public void setOnReadyListener(@Nullable OnReadyListener listener) {

    }

    @Override
    public void startLoad() {
        // Starting a load is the same as a retry: the same request, with no loading view shown.
        onRetry();
    }

    @Override
    public void stopLoad() {

    }
}
