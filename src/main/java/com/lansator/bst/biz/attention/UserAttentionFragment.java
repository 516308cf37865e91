/*
 * Builds the attention screen's tab pager: products, matches and experts always, plus the
 * followed-masters tab when the stored IsShowData enables it. onViewCreated finds the strip and
 * pager. lazyLoad later fills the pager using the child fragment manager, so the pages live inside
 * this fragment.
 */
package com.lansator.bst.biz.attention;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.attention.promotion.UserPromotionProductFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.PreferenceStore;
import com.lansator.sportsapp.model.IsShowData;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.pager.DefaultFragmentListAdapter;

public class UserAttentionFragment extends LazyLoadFragment {


    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_attention, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabStrip = view.findViewById(R.id.pager_strip);
        viewPager = view.findViewById(R.id.view_pager);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        DefaultFragmentListAdapter adapter = new DefaultFragmentListAdapter(getChildFragmentManager());
        adapter.addFragment(new UserPromotionProductFragment(), "");
        adapter.addFragment(new AttentionMatchFragment(), "");
        adapter.addFragment(new NewExpertAttentionFragment(), "");
        // A missing stored value counts as disabled, so the fourth tab appears only when the flag
        // is present and true.
        IsShowData isShowData = PreferenceStore.getInstance(getContext()).get(IsShowData.class);
        if (null != isShowData && isShowData.isShowKing()) {
            adapter.addFragment(new MasterAttentionFragment(), "");
        }
        viewPager.setAdapter(adapter);
        tabStrip.setViewPager(viewPager);

        // With at most four pages, a limit of 3 keeps every created page alive instead of
        // rebuilding it on tab switches.
        viewPager.setOffscreenPageLimit(3);
    }
}
