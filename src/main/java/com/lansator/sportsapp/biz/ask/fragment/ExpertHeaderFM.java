/*
 * Hosts a two-page ViewPager with a CircleIndicator for the chosen experts. Page 0 is an
 * ExpertHeaderListFM and page 1 an ExpertHeaderPriceFM, and both get the same expert list that
 * newInstance put into the arguments. Pages are created through this fragment's child fragment
 * manager.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.bookask.ExpertPrice;
import com.lansator.sportsapp.widget.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 约问专家
 */

public class ExpertHeaderFM extends LazyLoadFragment {
    /**
     * The key text is used as it stands; ExpertHeaderListFM uses the same string for its own
     * argument.
     */
    public static final String ARG_EXPERT_LIST = "exert_list";

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    CircleIndicator indicator;

    private List<ExpertPrice> expertPrices;

    public static ExpertHeaderFM newInstance(List<ExpertPrice> experts) {
        ExpertHeaderFM fm = new ExpertHeaderFM();
        Bundle bundle = new Bundle();
        // The cast requires the caller to pass an ArrayList; any other List type throws
        // ClassCastException here.
        bundle.putParcelableArrayList(ARG_EXPERT_LIST, (ArrayList<? extends Parcelable>) experts);
        fm.setArguments(bundle);
        return fm;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Remains null when no arguments were set; the pages then receive null.
            expertPrices = arguments.getParcelableArrayList(ARG_EXPERT_LIST);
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

        // The pages are held by this fragment's child fragment manager.
        ExpertPagerAdapter adapter = new ExpertPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        indicator.setViewPager(viewPager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * FragmentPagerAdapter calls getItem only when the manager holds no fragment for that position
     * yet, and keeps the fragments it has already made. The count is fixed at 2, so position 0 is
     * the list page and position 1 the price page.
     */
    private class ExpertPagerAdapter extends FragmentPagerAdapter {
        public ExpertPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return ExpertHeaderListFM.newInstance(expertPrices);
            } else {
                return ExpertHeaderPriceFM.newInstance(expertPrices);
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
