/*
 * Shows one chat room as two swipeable pages: a guessing-record page and a red-record page. Both
 * pages are built from the room id in the fragment arguments. The PagerTitleStrip and the
 * ViewPager are kept in step both ways: picking a tab moves the pager through onTabSelect, and a
 * swipe moves the highlighted tab through a page-change listener. Arguments must be set through
 * newInstance before onActivityCreated; otherwise only the tab strip is set up and the pager gets
 * no adapter.
 */
package com.lansator.sportsapp.biz.dklivechatpage.newchatroom;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.R;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.sportsapp.biz.dklivechatpage.newchatroom.fragment.GuessingRecordFragment;
import com.lansator.sportsapp.biz.dklivechatpage.newchatroom.fragment.RedRecordFragment;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.PagerTitleStrip;
import com.lansator.sportsapp.widget.pager.FragmentListAdapter;

public class NewChatRoomFragment extends LazyLoadFragment implements PagerTitleStrip.OnPageSelectListener {
    public static final String ROOM_ID_ARG = "roomID";

    public static final String TYPE_ARG = "type";


    @BindView(R.id.pager_title)
    PagerTitleStrip pagerTitle;
    @BindArray(R.array.odds_title_an)
    String[] tabTitles;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    FragmentListAdapter pagerAdapter;

    String roomId;

    public NewChatRoomFragment() {
    }

    /**
     * Stores type under TYPE_ARG and roomID under ROOM_ID_ARG; only the room id is read back in
     * this class.
     */
    public static NewChatRoomFragment newInstance(int type, String roomID) {
        Bundle args = new Bundle();
        args.putInt(TYPE_ARG, type);
        args.putString(ROOM_ID_ARG, roomID);

        NewChatRoomFragment fragment = new NewChatRoomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(com.lansator.bstapplib.R.layout.fragment_new_chat_romm, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        pagerTitle.setCanCancelState(false);
        pagerTitle.setTitles(tabTitles);
        // The strip starts on tab 0, which matches the pager's first item once the adapter is set.
        pagerTitle.setCurrentTab(0);
        pagerTitle.setOnPageSelectListener(this);
        ViewGroup.LayoutParams layoutParams = pagerTitle.getLayoutParams();
        // Each tab gets a quarter of the screen width: with a 1080 px screen and 2 titles this is
        // 1080 * 2 / 4 = 540. Multiplying before dividing keeps integer truncation to a single
        // step.
        layoutParams.width = ScreenUtil.getScreenWidth(getActivity()) * tabTitles.length / 4;
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // The same room id becomes the match id of GuessingRecordFragment and the live id of
        // RedRecordFragment.
        roomId = bundle.getString(ROOM_ID_ARG);
        pagerAdapter = new FragmentListAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(GuessingRecordFragment.newInstance(roomId), "");
        pagerAdapter.addFragment(RedRecordFragment.newInstance(roomId), "");
        mViewPager.setAdapter(pagerAdapter);
        // The limit equals the page count, so every page stays in the offscreen range and keeps
        // its view and loaded data while the user swipes.
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors a swipe onto the strip, so the two stay on the same index.
                pagerTitle.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onTabSelect(int position) {
            // Receives the strip's tab clicks because this fragment is its OnPageSelectListener.
            mViewPager.setCurrentItem(position);
    }
}
