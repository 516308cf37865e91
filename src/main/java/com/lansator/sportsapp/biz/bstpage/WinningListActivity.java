/*
 * Shows a ranking screen with a banner carousel above a tab bar of four ranking pages. onCreate
 * sets the layout, binds views, and builds one RankingListFragment per entry in titles, passing
 * its 1-based index as the type argument. It then requests banner ads. When that request succeeds
 * with at least one item, each item becomes an image page in the carousel that opens its link on
 * tap, and autoplay starts.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.sliding.AbSlidingPlayView;
import com.ab.view.viewpager.CustomViewPager;
import com.lansator.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.ballkingpage.fragment.RankingListFragment;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.JsonParser;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.widget.pager.FragmentListAdapter;

import java.util.List;

/**
 * 排行榜
 */
public class WinningListActivity extends AbstractActivity {
    /**
     * Argument key under which each RankingListFragment receives its type string.
     */
    public static final String TYPE_KEY = "type";
    @BindView(R.id.ab_slidding_playview)
    AbSlidingPlayView abSliddingPlayview;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpage)
    CustomViewPager viewpage;
    /**
     * Tab titles; their order fixes each fragment's type, from index 0 getting "1" to index 3
     * getting "4".
     */
    private String[] titles = {"月排行", "周排行", "本月勤奋牛", "本周勤奋牛"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_winning_list);
        // Must follow setContentView so the ids exist, and must come before setupViews, which uses
        // viewpage and tablayout.
        ButterKnife.bind(this);
        setupViews();
        loadAdvertisements();
    }

    private void setupViews() {
        setTitle("排行榜");
        abSliddingPlayview = (AbSlidingPlayView) findViewById(R.id.ab_slidding_playview);
        // Places the carousel's page indicator on the right.
        abSliddingPlayview.setPageLineHorizontalGravity(Gravity.RIGHT);
        FragmentListAdapter tabPagerAdapter = new FragmentListAdapter(getSupportFragmentManager());
        for (int i = 0; i < titles.length; i++) {
            RankingListFragment rankingFragment = new RankingListFragment();
            Bundle bundle = new Bundle();
            // Passed as a string; for example, i = 2 gives "3".
            bundle.putString(TYPE_KEY, "" + (i + 1));
            rankingFragment.setArguments(bundle);
            tabPagerAdapter.addFragment(rankingFragment, titles[i]);
        }
        viewpage.setAdapter(tabPagerAdapter);
        // A limit equal to the page count keeps all four fragments alive instead of rebuilding
        // them as the user swipes.
        viewpage.setOffscreenPageLimit(titles.length);
        // Runs after setAdapter so the tabs take their labels from the titles given to the
        // adapter.
        tablayout.setupWithViewPager(viewpage);
    }

    private void loadAdvertisements() {
        // The query carries type=7 and the node id from AppConfig.
        String url = ApiUrls.advertiseUrl + "?type=7&node=" + AppConfig.nodeId;
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String response) {
                List<AdvertiseItem> advertiseItems = JsonParser.parseList(response,
                        AdvertiseItem.class);
                // A null or empty result leaves the carousel as it was, neither showing it nor
                // starting play.
                if (advertiseItems != null && advertiseItems.size() > 0) {
                    abSliddingPlayview.setVisibility(View.VISIBLE);
                    // The size comes from the first item only, and every banner page shares it.
                    LoginChecker.setBannerSize(abSliddingPlayview, advertiseItems.get(0).getFWIDTH(), advertiseItems.get(0).getFHEIGHT(), 3, 1);
                    // Cleared first so a repeated success does not stack pages left from an
                    // earlier load.
                    abSliddingPlayview.removeAllViews();
                    for (int i = 0, size = advertiseItems.size(); i < size; i++) {
                        View mPlayView = mInflater.inflate(R.layout.imageplay_view_item, null);
                        ImageView mPlayImage = (ImageView) mPlayView.findViewById(R.id.mPlayImage);
                        TextView mPlayText = (TextView) mPlayView.findViewById(R.id.mPlayText);
                        mPlayText.setVisibility(View.GONE);
                        imageLoader.displayImage(advertiseItems.get(i).getFIMG(), mPlayImage, bannerImageOptions, imageLoadingListener);
                        abSliddingPlayview.addView(mPlayView);
                        // A final copy per iteration, so each click listener opens its own ad
                        // rather than the loop's last one.
                        final AdvertiseItem advertise = advertiseItems.get(i);
                        mPlayImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LoginChecker.openLink(WinningListActivity.this, advertise.getFURL(), advertise.getFTITLE());
                            }
                        });
                    }
                    // Started only after all pages have been added.
                    abSliddingPlayview.startPlay();
                }
            }
        });
    }


}
