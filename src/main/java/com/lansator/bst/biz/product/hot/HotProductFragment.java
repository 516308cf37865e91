/*
 * Hosts a pager of four ExplosionFragment pages above a horizontal advertisement strip. Both are
 * built in lazyLoad rather than onCreateView, so nothing is requested until the LazyLoadFragment
 * base calls it, and the views bound by ButterKnife must exist by then. The advertisement list
 * arrives through CommonApi and is shown only when non-empty. Its frame height is derived from the
 * first item's dimensions, and a click opens the item's URL in a web view when it has one.
 */
package com.lansator.bst.biz.product.hot;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.upload.CommonApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.expert.AdvertiseAdapter;
import com.lansator.bst.biz.product.hot.explosion.ExplosionFragment;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;
import com.lansator.sportsapp.widget.pager.DefaultFragmentListAdapter;

import java.util.List;

public class HotProductFragment extends LazyLoadFragment implements AdvertiseAdapter.OnAdvertiseClickListener {
    @BindView(R2.id.vp_content)
    ViewPager mViewPager;
    @BindView(R2.id.tl_tab)
    TabLayout mTabLayout;

    /**
     * Titles are used by index in the same order as the pages added in loadTabs, so index 3 labels
     * the type 6 page.
     */
    String[] tabTitles = new String[]{"", "", "", ""};

    @BindView(R2.id.rv_advertise)
    LooperPageRecyclerView mAdRv;
    @BindView(R2.id.rv_ad_indicator)
    RecyclerViewCircleIndicator mAdIndicatorRv;

    @BindView(R2.id.fl_advertise)
    FrameLayout mAdLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_product_hot, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The base-class call comes first, then the tab pager and the advertisement request are set
     * up.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        loadTabs();
        loadAdvertise();
    }

    private void loadTabs() {
        // Uses the child fragment manager so the page fragments follow this fragment's lifecycle
        // rather than the activity's.
        DefaultFragmentListAdapter fAdapter = new DefaultFragmentListAdapter(getChildFragmentManager());
        // Every page is the same fragment class, differing only in the type argument it sends to
        // the server: 1, 2, 3 and 6.
        fAdapter.addFragment(ExplosionFragment.newInstance(1), tabTitles[0]);
        fAdapter.addFragment(ExplosionFragment.newInstance(2), tabTitles[1]);
        fAdapter.addFragment(ExplosionFragment.newInstance(3), tabTitles[2]);
        fAdapter.addFragment(ExplosionFragment.newInstance(6), tabTitles[3]);

        mViewPager.setAdapter(fAdapter);
        // The limit equals the page count (four), so pages stay attached after their first visit
        // instead of being destroyed and reloading when swiped away and back.
        mViewPager.setOffscreenPageLimit(fAdapter.getCount());

        // Tabs are generated from the adapter's pages and titles, so this must follow setAdapter.
        mTabLayout.setupWithViewPager(mViewPager);
    }


    private void loadAdvertise() {
        CommonApi.getAdvertise(getActivity(), this, "", new ApiCallback<List<AdvertiseItem>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<AdvertiseItem>> result) {
                // Only a result without an exception reaches showAdvertise; otherwise the frame
                // keeps its layout-defined state.
                if (!result.hasException()) {
                    showAdvertise(result.getData());
                }
            }
        });
    }

    private void showAdvertise(List<AdvertiseItem> data) {
        // An empty list hides the whole frame, indicator included, and skips adapter setup.
        if (data.size() == 0) {
            mAdLayout.setVisibility(View.GONE);
            return;
        } else {
            mAdLayout.setVisibility(View.VISIBLE);
        }

        AdvertiseItem item = data.get(0);
        // Defaults to a third of the screen width, e.g. 360 on a 1080 screen; a positive width on
        // the first item switches to its aspect ratio, so a 750x300 image gives 1080*300/750 =
        // 432, multiplying before dividing to keep integer precision.
        int height = ScreenUtil.getScreenWidth(getContext()) / 3;
        // The positive check also keeps the next line from dividing by zero.
        if (item.getFWIDTH() > 0) {
            height = ScreenUtil.getScreenWidth(getContext()) * item.getFHEIGHT() / item.getFWIDTH();
        }

        ViewGroup.LayoutParams layoutParams = mAdLayout.getLayoutParams();
        layoutParams.height = height;
        mAdLayout.setLayoutParams(layoutParams);
        AdvertiseAdapter advertiseAdapter = new AdvertiseAdapter(getActivity(), data, this);
        LinearLayoutManager advertiseLayoutMgr = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mAdRv.setLayoutManager(advertiseLayoutMgr);
        mAdRv.setAdapter(advertiseAdapter);
        // The indicator gets the item count so its dots match the number of advertisements.
        mAdIndicatorRv.attachToRecyclerView(data.size(), mAdRv);
    }

    @Override
    public void onAdvertiseClick(AdvertiseItem item) {
        // An item with an empty URL does nothing when tapped.
        if (!TextUtils.isEmpty(item.getFURL())) {
            Intent intent = MyWebViewActivity.createIntent(getActivity(), item.getFURL());
            startActivity(intent);
        }
    }
}
