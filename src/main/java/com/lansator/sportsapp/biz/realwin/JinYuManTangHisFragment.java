/*
 * Loads the history for one group id and times id, and shows it as a list: a heading line, the
 * times entry, then the history entries. A progress cover sits over rootFl from onViewCreated
 * until the result arrives. On code 404 or a null result the cover is removed and no adapter is
 * set.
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
import com.lansator.sportsapp.model.recommend.RecommendJinYuManTangHisResult;
import com.lansator.sportsapp.mvp.ApiCallbacks;
import com.lansator.sportsapp.account.PayHelper;
import com.lansator.sportsapp.util.CoverViewManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Desction:推荐-金玉满堂历史
 */
public class JinYuManTangHisFragment extends LazyLoadFragment implements ApiCallbacks.JinYuManTangHisCallback {
    private static final String TAG = JinYuManTangHisFragment.class.getCanonicalName();

    /**
     * The factory method and onCreate share these keys; without arguments both ids stay null.
     */
    private static final String KEY_GROUP_ID = "group_id";
    private static final String KEY_TIMES_ID = "times_id";

    @BindView(R.id.recycler_view)
    IRecyclerView recyclerView;
    @BindView(R.id.root_fl)
    FrameLayout rootFl;

    private String groupId;
    private String timesId;

    private PayHelper presenter;

    public static JinYuManTangHisFragment newInstance(String groupId, String timesId) {
        JinYuManTangHisFragment fragment = new JinYuManTangHisFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_GROUP_ID, groupId);
        bundle.putString(KEY_TIMES_ID, timesId);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new PayHelper();

        Bundle bundle = getArguments();
        if (bundle != null) {
            groupId = bundle.getString(KEY_GROUP_ID);
            timesId = bundle.getString(KEY_TIMES_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_jin_yu_man_tang, container, false);
        ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Nested scrolling is off, so the list scrolls apart from any scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);

        CoverViewManager.getInstance().showProgressWithBackground(rootFl, null, R.color.transparent);

        // The request starts when the view is created; the result arrives in
        // onJinYuManTangHisResult.
        presenter.loadJinYuManTangHis(getContext(), TAG, groupId, timesId, this);
    }

    /**
     * Returns an empty list for null data; otherwise it holds the optional heading and times
     * entry, then every history entry.
     */
    private List<Object> buildItems(RecommendJinYuManTangHisResult result) {
        RecommendJinYuManTangHisResult.DataEntity data = result.getData();

        List<Object> items = new ArrayList<>();

        if (data == null) {
            return items;
        }

        if (data.getTimes() != null) {
            // The heading is built from the times value, e.g. a times value of 12 gives
            // "第12期历史记录", and is followed by the times object itself.
            items.add("第" + data.getTimes().getTimes() + "期历史记录");
            items.add(data.getTimes());
        }

        if (data.getHis() != null && !data.getHis().isEmpty()) {
            items.addAll(data.getHis());
        }

        return items;
    }

    @Override
    public void onJinYuManTangHisResult(int code, RecommendJinYuManTangHisResult result) {
        CoverViewManager.getInstance().removeCover(rootFl);
        if (code != 404 && result != null) {
            RealWinThreeAdapter adapter = new RealWinThreeAdapter(getContext());
            // An adapter is set even when buildItems returns an empty list, so the list then stays
            // blank with no notice.
            adapter.addItems(1, buildItems(result));

            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setIAdapter(adapter);
        }
    }
}
