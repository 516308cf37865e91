/*
 * Shows a scheme's buy log as two swipeable pages. Each page is a SchemeBuyLogFragment for the
 * same scheme id but a different type ("1" or "2"), with two tab labels above. The scheme id
 * arrives through the intent extra that newIntent writes. The selected state of all_tv and user_tv
 * is kept in step with the pager from both sides: a swipe updates the labels through the
 * page-change listener, and a label click moves the pager through OnClick. Index 0 always pairs
 * with all_tv and index 1 with user_tv.
 */
package com.lansator.bst.biz.scheme.list.detail.buylog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;
import com.lansator.sportsapp.widget.pager.FragmentListAdapter;

public class SchemeBuyLogActivity extends BaseActivity {
    /**
     * Extra key shared by newIntent and onCreate; both must use it so the scheme id survives the
     * hop to this activity.
     */
    private static final String PARAMS_ID = "params_id";

    FragmentListAdapter pagerAdapter;
    @BindView(R.id.ViewPager)
    ViewPager mViewPager;
    @BindView(R.id.all_tv)
    TextView all_tv;
    @BindView(R.id.user_tv)
    TextView user_tv;
    @BindView(R.id.scheme_detail_tool_bar)
    Toolbar mToolBar;
    TopBarHelper toolBarHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_scheme_buy_log);
        // Binding must follow setContentView, because the annotated views are looked up in the
        // inflated layout; before this line the fields are null.
        ButterKnife.bind(this);

        toolBarHelper = new TopBarHelper(this, mToolBar, true);
        toolBarHelper.setTitleText("认购详情");

        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager());

        // Selects the first label to match the pager's initial item 0.
        all_tv.setSelected(true);
        user_tv.setSelected(false);

        // Null if the activity was started without the extra; the value is passed unchanged to
        // both fragments.
        String schemeId = getIntent().getStringExtra(PARAMS_ID);

        // The order of addFragment calls fixes the page indexes: type "1" is page 0 (all_tv) and
        // type "2" is page 1 (user_tv).
        pagerAdapter.addFragment(SchemeBuyLogFragment.newInstance(schemeId, "1"), "返利专区");
        pagerAdapter.addFragment(SchemeBuyLogFragment.newInstance(schemeId, "2"), "爆品攻略");

        mViewPager.setAdapter(pagerAdapter);
        // Uses the page count (2 here) so every page stays alive and swiping back does not tear
        // down a fragment and its loaded list.
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                all_tv.setSelected(0 == position);
                user_tv.setSelected(1 == position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * One handler serves both labels. It sets the selection at once and smooth-scrolls, after
     * which onPageSelected sets the same states again.
     */
    @OnClick({R.id.user_tv, R.id.all_tv})
    public void OnClick(View v){
        int id = v.getId();
        if (id == R.id.all_tv) {
            all_tv.setSelected(true);
            user_tv.setSelected(false);
            mViewPager.setCurrentItem(0, true);
        } else if (id == R.id.user_tv) {
            all_tv.setSelected(false);
            user_tv.setSelected(true);
            mViewPager.setCurrentItem(1, true);
        }
    }

    /**
     * 启动该Activity的Intent
     */
    public static Intent newIntent(Context context, String schemeId) {
        Intent intent = new Intent(context, SchemeBuyLogActivity.class);
        intent.putExtra(PARAMS_ID,schemeId);

        return intent;
    }

}
