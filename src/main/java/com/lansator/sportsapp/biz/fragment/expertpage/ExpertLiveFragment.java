/*
 * Shows a pull-to-refresh screen with an advertising banner carousel above a tabbed ViewPager of
 * content pages. onActivityCreated binds the views, starts the banner request, then builds the
 * pages, and each page gets this fragment as its listener so it can end the refresh spinner
 * through onPageContentChanged. The app bar's vertical offset is kept in scrollOffset and combined
 * with the current page's shouldReload to decide whether SpringView may start a pull-down.
 * pageFragments and pageTitles are parallel lists indexed by pager position, and the adapter reads
 * both directly.
 */
package com.lansator.sportsapp.biz.fragment.expertpage;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.http.MyAbStringHttpResponseListener;
import com.ab.view.listener.AbOnItemClickListener;
import com.ab.view.sliding.AbSlidingPlayView;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ask.fragment.InviteAskFragment;
import com.lansator.sportsapp.biz.fragment.GoodWaveFM;
import com.lansator.sportsapp.biz.onlinepage.fragment.DkChatListFragment;
import com.lansator.sportsapp.biz.onlinepage.videotab.ExpertPageTabFM;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.ExpertTypeAndTopIC;
import com.lansator.sportsapp.model.ExpertsLiveList;
import com.lansator.sportsapp.pull.SpringFooter;
import com.lansator.sportsapp.pull.SpringHeader;
import com.lansator.sportsapp.pull.SpringView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ExpertLiveFragment extends LazyLoadFragment implements PageFragment.PageListener {

    private View rootView;
    private SpringView springView;
    private AppBarLayout appBarLayout;
    private AbSlidingPlayView bannerView;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    private ExpertPagerAdapter pagerAdapter;
    /**
     * Filled by loadExpertTypes with the type entries first and then the topic entries; each
     * successful load replaces the earlier contents.
     */
    private List<ExpertTypeAndTopIC> expertTypes = new ArrayList<>();
    /**
     * Its order defines the tab order, and the adapter, the refresh listener and canChildScrollUp
     * all index it by pager position.
     */
    private List<PageFragment> pageFragments = new ArrayList<>();
    private List<String> pageTitles = new ArrayList<>();
    /**
     * Last vertical offset reported by the app bar. It is 0 when the bar is fully expanded and
     * negative while it collapses.
     */
    private int scrollOffset = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_real_live, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews must run first because loadBanners and setupTabs use the view fields it
        // assigns.
        initViews();
        loadBanners();
        setupTabs();
    }

    private void initViews() {
        springView = (SpringView) rootView.findViewById(R.id.real_live_spring_view);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.real_live_bar_layout);
        bannerView = (AbSlidingPlayView) rootView.findViewById(R.id.real_live_sliding_view);
        tabLayout = (TabLayout) rootView.findViewById(R.id.real_live_tab_layout);
        viewPager = (ViewPager) rootView.findViewById(R.id.real_live_content_pager);

        springView.setType(SpringView.SpringType.FOLLOW);
        springView.setFooter(new SpringFooter(getActivity()));
        springView.setHeader(new SpringHeader(getActivity()));
        springView.setContentScrollable(new SpringView.ScrollableChecker() {
            // Pull-down is allowed only while the app bar is fully expanded
            @Override
            public boolean canPullDown() {
                // For example, with scrollOffset -120 (bar partly collapsed) pull-down is refused
                // even when the page would allow it.
                return scrollOffset >= 0 && canChildScrollUp();
            }

            @Override
            public boolean canPullUp() {
                // Pull-up is always refused, which is why onLoadMore below can stay empty.
                return false;
            }
        });

        springView.setListener(new SpringView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only the visible page reloads. The spinner stays until that page calls
                // onPageContentChanged. This relies on pageFragments indexes matching pager positions.
                pageFragments.get(viewPager.getCurrentItem()).loadContent();
            }

            @Override
            public void onLoadMore() {

            }
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Stored for canPullDown, which runs on a later touch rather than in this
                // callback.
                ExpertLiveFragment.this.scrollOffset = verticalOffset;
            }
        });
    }

    /**
     * Delegates to the visible page's shouldReload. If the current index is beyond the list, for
     * example item 0 with an empty list before setupTabs fills it, the method allows pull-down by
     * returning true.
     */
    private boolean canChildScrollUp() {
        if (pageFragments.size() > viewPager.getCurrentItem()) {
            return pageFragments.get(viewPager.getCurrentItem()).shouldReload();
        }

        return true;
    }

    /**
     * 专家列表,显示在标题头
     */
    private void loadExpertTypes() {


        // Builds liveExpertAndTypeUrl?memberId=<current user id>&num=0.
        StringBuilder buffer = new StringBuilder();
        buffer.append(ApiUrls.liveExpertAndTypeUrl);
        buffer.append("?memberId=");
        buffer.append(AppState.getCurrentUserId());
        buffer.append("&num=0");
        String url = buffer.toString();
        Logger.info("aaa", "专家头部URL:" + url);
        AbHttpUtil mAbHttpUtil = new AbHttpUtil(getActivity());
        // This listener takes a class argument, so content arrives already parsed and is cast to
        // ExpertsLiveList below.
        mAbHttpUtil.get(url, new MyAbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, Object content) {
                super.onSuccess(statusCode, content);

                ExpertsLiveList mList = (ExpertsLiveList) content;

                // Only a response with status 1 and a data block changes the list. Any other
                // response leaves expertTypes and the tab bar as they were.
                if (mList != null && mList.getStatus() == 1 && mList.getData() != null) {
                    List<ExpertTypeAndTopIC> typeList = mList.getData().getType();
                    expertTypes.clear();
                    expertTypes.addAll(typeList);
                    List<ExpertTypeAndTopIC> topicList = mList.getData().getTopic();
                    expertTypes.addAll(topicList);
                    // The tab bar is hidden when the type and topic lists together are empty.
                    if (expertTypes.size() > 0) {
                        tabLayout.setVisibility(View.VISIBLE);
                    } else {
                        tabLayout.setVisibility(View.GONE);
                    }

                }
            }
        }, ExpertsLiveList.class);

    }

    private void setupTabs() {
        // Uses the child fragment manager so the pages are nested inside this fragment's
        // lifecycle.
        pagerAdapter = new ExpertPagerAdapter(getChildFragmentManager());
        // Both lists are cleared together so that titles and pages stay aligned by index.
        pageFragments.clear();
        pageTitles.clear();

        DkChatListFragment chatListFragment = new DkChatListFragment();
        pageFragments.add(chatListFragment);
        chatListFragment.setListener(this);
        pageTitles.add("大咖聊天室");

        InviteAskFragment fragment = new InviteAskFragment();
        fragment.setListener(this);
        pageFragments.add(fragment);
        pageTitles.add("约问大咖");

        ExpertPageTabFM expertPageTabFM = new ExpertPageTabFM();
        Bundle bundle = new Bundle();
        // The video page receives its typeId through the arguments bundle rather than a setter.
        bundle.putInt("typeId", 1);
        expertPageTabFM.setArguments(bundle);
        expertPageTabFM.setListener(this);
        pageFragments.add(expertPageTabFM);
        pageTitles.add("视频推介");


        // The fourth tab is added only when AppState.showData exists and enables it, so the pager
        // has either 3 or 4 pages.
        if (AppState.showData != null && AppState.showData.isShowActivity()) {
            GoodWaveFM waveFM = new GoodWaveFM();
            pageFragments.add(waveFM);
            waveFM.setListener(this);
            pageTitles.add("菠萝圈");
        }


        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Setting the limit to the page count keeps every page alive. This ensures that refresh
        // and shouldReload calls on pageFragments reach fragments whose views exist.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());

    }


    /**
     * 加载轮播广告
     */
    private void loadBanners() {
        // Once the fragment is detached, no request is sent.
        if (isDetached()) {
            return;
        }
        StringBuilder buffer = new StringBuilder();
        buffer.append(ApiUrls.advertiseUrl).append("?app=3").append("&type=8");
        String url = buffer.toString();
        Logger.info("aaa", "点播的广告的广告" + url);
        AbHttpUtil mAbHttpUtil = new AbHttpUtil(getActivity());
        mAbHttpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                // The response may arrive after the fragment has left its activity. Without an
                // activity the inflate and Glide calls below cannot run, so the method stops here.
                if (getActivity() == null) {
                    return;
                }

                final List<AdvertiseItem> advertiseList = JsonHelper.parseList(
                        content, AdvertiseItem.class);
                // An empty or unparsable result leaves the banner exactly as it was.
                if (null == advertiseList || advertiseList.size() <= 0)
                    return;

                // The banner's size is derived from the first ad's width and height, so all slides
                // share that size.
                LoginChecker
                        .setBannerSize(bannerView,
                                advertiseList.get(0).getFWIDTH(),
                                advertiseList.get(0).getFHEIGHT(), 3, 1);
                bannerView.setVisibility(View.VISIBLE);
                // Play is stopped and the old slides are removed before new ones are added, so a
                // repeated load replaces the slides instead of appending to them.
                bannerView.stopPlay();
                bannerView.removeAllViews();
                for (int i = 0; i < advertiseList.size(); i++) {
                    View view = View.inflate(getActivity(),
                            R.layout.imageplay_view_item, null);
                    ImageView mPlayImage = (ImageView) view
                            .findViewById(R.id.mPlayImage);
                    TextView mPlayText = (TextView) view
                            .findViewById(R.id.mPlayText);
                    mPlayText.setVisibility(View.VISIBLE);
                    mPlayText.setText(advertiseList.get(i).getFTITLE());
                    Glide.with(getActivity()).load(advertiseList.get(i).getFIMG()).into(mPlayImage);
                    bannerView.addView(view);
                }

                // The click position indexes advertiseList, which relies on the slides having been
                // added above in the same order as the list.
                bannerView.setOnItemClickListener(new AbOnItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        if (null != advertiseList) {
                            AdvertiseItem item = advertiseList.get(position);
                            LoginChecker.openLink(getActivity(), item.getFURL(), item.getFTITLE());
                        }
                    }
                });
                // Play restarts only after every slide has been added.
                bannerView.startPlay();

            }
        });
    }


    /**
     * Called by the page whose loadContent was started from onRefresh, once its data has loaded.
     */
    @Override
    public void onPageContentChanged() {
        // 从PageFragment处理加载完毕
        springView.finishRefresh();
    }


    /**
     * Reads pageFragments and pageTitles live, so getCount follows whatever setupTabs put in them.
     */
    private class ExpertPagerAdapter extends FragmentStatePagerAdapter {

        public ExpertPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment) pageFragments.get(position);
        }

        @Override
        public int getCount() {
            return pageFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles.get(position);
        }

        @Override
        public Parcelable saveState() {
            return super.saveState();
        }

        /**
         * Does nothing with the state produced by saveState, so pages are always taken from
         * pageFragments instead of being restored by the superclass.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }
    }

}
