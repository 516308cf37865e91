/*
 * Hosts three list pages in a tabbed ViewPager and relays their events outward. Each time the
 * fragment becomes visible, it builds a fresh adapter and fresh child pages, registers itself as
 * each child's page listener, and links the tab strip to the pager. A reload request goes to
 * whichever child is on screen. A content change reported by any child is forwarded to the
 * callback given through setCallback, if one was given.
 */
package com.lansator.sportsapp.biz.myquestion.share;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.expertpage.PageFragment;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.widget.pager.FragmentListAdapter;

public class FastshareFM extends PageFragment implements PageFragment.PageListener{
    @BindView(R.id.fastshare_content_pager)
    ViewPager fastshare_content_pager;
    @BindView(R.id.fastshare_tab_layout)
    TabLayout fastshare_tab_layout;

    FragmentListAdapter pagerAdapter;
    NoConsultFM noConsultFM;
    OKConsultFM okConsultFM;
    OtherConsultFM otherConsultFM;
    Callback listener2;
    View rootView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fm_fastshare,container,false);
        ButterKnife.bind(this,rootView);
        return rootView;
    }


    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        setupPages();
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }
    private void setupPages() {
        // Rebuilt on every visibility change, so the adapter and all three child pages are new
        // instances under the child fragment manager each time.
        pagerAdapter = new FragmentListAdapter(getChildFragmentManager());
        noConsultFM = new NoConsultFM();
        okConsultFM = new OKConsultFM();
        otherConsultFM = new OtherConsultFM();
        okConsultFM.setListener(this);
        noConsultFM.setListener(this);
        otherConsultFM.setListener(this);
        pagerAdapter.addFragment(noConsultFM,"未查阅");
        pagerAdapter.addFragment(okConsultFM,"已查阅");
        pagerAdapter.addFragment(otherConsultFM,"其他");
        fastshare_content_pager.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 keeps every page alive off screen, so switching tabs
        // neither recreates a child nor drops its loaded list.
        fastshare_content_pager.setOffscreenPageLimit(3);
        fastshare_tab_layout.setupWithViewPager(fastshare_content_pager);

    }
    @Override
    public void loadContent() {
        // Needs setupPages to have run first, because pagerAdapter is only assigned there. The
        // child at the current pager index is reloaded only if it is a PageFragment.
        if (pagerAdapter.getFragments().get(fastshare_content_pager.getCurrentItem()) instanceof PageFragment){
            ((PageFragment) pagerAdapter.getFragments().get(fastshare_content_pager.getCurrentItem())).loadContent();
        }
    }

    public void setCallback(Callback listener) {
        listener2 = listener;
    }

    @Override
    public void onPageContentChanged() {
        // Each child reports through this listener. The outer callback is optional and always
        // receives 0.
        if (listener2!=null){
            listener2.onCallback(0);
        }
    }
}
