/*
 * Hosts a RecommendTjListFragment as a child fragment inside a FrameLayout built in code, passing
 * it the newInstance type as a string. onViewCreated adds the child only if none with TAG_LIST
 * exists yet, so a recreated fragment keeps the restored child instead of adding a second one.
 * loadContent asks that child to refresh and then always calls PageFragment's notifyChanged.
 */
package com.lansator.sportsapp.biz.promotionpage.famoustab.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lansator.bst.biz.homepage.recommend.RecommendTjListFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.expertpage.PageFragment;

/**
 * 专家推介页的"专家推荐"分页：内容是推介列表（RecommendTjListFragment，按 newInstance 的类型筛选）；
 * 外层下拉刷新时 loadContent 刷新列表并告知 PageListener 加载结束
 */
public class ExpertRecommendFragment extends PageFragment {

    private static final String ARG_TYPE = "type";
    private static final String TAG_LIST = "expert_recommend_list";

    /**
     * The code-built root gets this id so the child transaction has a container to add into.
     */
    private final int containerId = R.id.fragment_container;

    public static ExpertRecommendFragment newInstance(int type) {
        ExpertRecommendFragment fragment = new ExpertRecommendFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setId(containerId);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getChildFragmentManager().findFragmentByTag(TAG_LIST) == null) {
            // Missing arguments fall back to type 0, which reaches the list as "0".
            int type = getArguments() == null ? 0 : getArguments().getInt(ARG_TYPE);
            getChildFragmentManager().beginTransaction()
                    .add(containerId, RecommendTjListFragment.newInstance(String.valueOf(type)), TAG_LIST)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void loadContent() {
        // The child manager is queried only while this fragment is added; otherwise list stays
        // null and no refresh runs.
        Fragment list = isAdded() ? getChildFragmentManager().findFragmentByTag(TAG_LIST) : null;
        // The refresh is skipped until the child has created its view.
        if (list instanceof RecommendTjListFragment && list.getView() != null) {
            ((RecommendTjListFragment) list).onRefresh();
        }
        // Runs on every path, including when no refresh happened, so the listener is always told
        // the load ended.
        notifyChanged();
    }
}
