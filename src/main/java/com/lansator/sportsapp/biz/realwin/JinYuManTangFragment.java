/*
 * Loads one package's current entry and its message list for a group id, then shows them in a
 * recycler list. A cover over rootFl shows progress while loading; onJinYuManTangResult removes it
 * and shows a list, a "no data" notice, or a failure notice whose tap calls loadData again.
 * Whether the user has bought the package, passed in through the arguments, decides whether an
 * entry that is not yet complete is shown.
 */
package com.lansator.sportsapp.biz.realwin;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.realwin.adapter.RealWinThreeAdapter;
import com.lansator.sportsapp.model.recommend.RecommendJinYuManTangResult;
import com.lansator.sportsapp.mvp.ApiCallbacks;
import com.lansator.sportsapp.account.PayHelper;
import com.lansator.sportsapp.util.CoverViewManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Desction:推荐-金玉满堂
 */
public class JinYuManTangFragment extends LazyLoadFragment implements ApiCallbacks.JinYuManTangCallback {
    private static final String TAG = JinYuManTangFragment.class.getCanonicalName();

    /**
     * The factory method and onCreate share these argument keys; without arguments isBuy is false
     * and groupId is null.
     */
    private static final String KEY_IS_BUY = "is_buy";
    private static final String KEY_GROUP_ID = "group_id";

    @BindView(R.id.recycler_view)
    IRecyclerView recyclerView;
    @BindView(R.id.root_fl)
    FrameLayout rootFl;

    private boolean isBuy;//是否已购买此套餐
    private String groupId;

    private PayHelper presenter;
    private RetryClickListener retryListener;

    public static JinYuManTangFragment newInstance(boolean isBuy, String groupId) {
        JinYuManTangFragment fragment = new JinYuManTangFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_BUY, isBuy);
        bundle.putString(KEY_GROUP_ID, groupId);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            isBuy = bundle.getBoolean(KEY_IS_BUY);
            groupId = bundle.getString(KEY_GROUP_ID);
        }

        presenter = new PayHelper();

        // Created once and passed to each failure cover, so every retry tap runs loadData.
        retryListener = new RetryClickListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_jin_yu_man_tang, container, false);
        ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Turns off nested scrolling, so the list does not scroll together with an enclosing
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);

        // Loading starts as soon as the view exists.
        loadData();
    }

    private void loadData() {
        // The progress cover stays over rootFl until the result callback removes it.
        CoverViewManager.getInstance().showProgressWithBackground(rootFl, null, R.color.transparent);

        presenter.loadJinYuManTang(getContext(), TAG, groupId, this);
    }

    @Override
    public void onJinYuManTangResult(int code, RecommendJinYuManTangResult result) {
        CoverViewManager.getInstance().removeCover(rootFl);
        // Code 404 or a null result shows the failure cover with retry; any other code with a
        // result is treated as data.
        if (code != 404 && result != null) {
            List<Object> items = buildItems(result);

            // An empty list, including one from null data, shows a "no data" notice with no retry
            // listener.
            if (items.isEmpty()) {
                CoverViewManager.getInstance().showNetworkError(rootFl, null, "暂无数据", null);
            } else {
                RealWinThreeAdapter adapter = new RealWinThreeAdapter(getContext());
                // Each successful load builds a new adapter and layout manager, so a retry
                // replaces the old list.
                adapter.addItems(1, items);

                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setIAdapter(adapter);
            }
        } else {
            CoverViewManager.getInstance().showNetworkErrorWithBackground(rootFl, null, R.color.transparent,"加载失败,点击重新加载", retryListener);
        }
    }

    /**
     * Orders the items as the current entry first, if it is shown, followed by all messages; null
     * data gives an empty list.
     */
    private List<Object> buildItems(RecommendJinYuManTangResult result) {
        RecommendJinYuManTangResult.DataEntity data = result.getData();

        List<Object> items = new ArrayList<>();

        if (data == null) {
            return items;
        }

        if (data.getCur() != null) {
            boolean isShow;

            // A complete value of "0" shows the entry only when isBuy is true; any other value,
            // null included, always shows it.
            if ("0".equals(data.getCur().getComplete())) {
                isShow = isBuy;
            } else {
                isShow = true;
            }

            if (isShow) {
                items.add(data.getCur());
            }

        }

        if (data.getMessages() != null && !data.getMessages().isEmpty()) {
            items.addAll(data.getMessages());
        }

        return items;
    }


    /**
     * Reloads with the same groupId.
     */
    private class RetryClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            loadData();
        }
    }

}
