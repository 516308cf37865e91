/*
 * Shows two fixed pages for the common-reply option in a ViewPager with a CircleIndicator. The
 * public price from the arguments is written onto the second page with a "V" suffix. onViewCreated
 * builds both page views once and keeps them in pageViews, and the inner adapter adds and removes
 * those same views as the pager asks.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 约问专家
 */

public class ExpertHeaderCommonReplyFM extends LazyLoadFragment {

    /**
     * Argument key for the public price string, read in onCreate.
     */
    private static final String ARG_PUBLIC_PRICE = "public_price";

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    CircleIndicator indicator;

    private List<View> pageViews;
    /**
     * Stays null if no arguments were set; String.format then prints "nullV".
     */
    private String publicPrice;

    public static ExpertHeaderCommonReplyFM newInstance(String publicPrice) {
        ExpertHeaderCommonReplyFM fm = new ExpertHeaderCommonReplyFM();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PUBLIC_PRICE, publicPrice);
        fm.setArguments(bundle);
        return fm;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            publicPrice = arguments.getString(ARG_PUBLIC_PRICE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expert_header, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pageViews = new ArrayList<>();
        // The pager is passed as the parent only to get layout params; attachToRoot is false
        // because the adapter adds each page itself.
        View view1 = LayoutInflater.from(getContext()).inflate(R.layout.view_common_reply_one, viewPager, false);
        View view2 = LayoutInflater.from(getContext()).inflate(R.layout.view_common_reply_two, viewPager, false);
        pageViews.add(view1);
        pageViews.add(view2);

        TextView publicPriceTv = (TextView) view2.findViewById(R.id.public_price_tv);
        // For example, a price of "30" is shown as "30V".
        String s = String.format(Locale.CHINESE, "%sV", publicPrice);
        publicPriceTv.setText(s);

        viewPager.setAdapter(new CommonReplyPagerAdapter());
        indicator.setViewPager(viewPager);
    }

    /**
     * Serves the two prebuilt views from pageViews. Each view is its own key, so isViewFromObject
     * is an identity check. destroyItem removes a view from the container while the list keeps it,
     * so bringing a page back reuses the same view.
     */
    private class CommonReplyPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = pageViews.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pageViews.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }
}
