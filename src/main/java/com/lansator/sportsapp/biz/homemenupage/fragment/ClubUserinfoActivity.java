/*
 * Club report screen: two tabs in a ViewPager, a rules popup and a back button. onCreate reads the
 * club id and name from the intent extras and titles the page with the name. It then builds the
 * tabs. Both tab fragments get the club id through newInstance, so the id must be read before
 * initTabs runs.
 */
package com.lansator.sportsapp.biz.homemenupage.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.image.StatusBarUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.PopupUtil;
import com.lansator.sportsapp.widget.pager.FragmentListAdapter;

import java.util.ArrayList;

public class ClubUserinfoActivity extends AbstractActivity {
    @BindView(R.id.viewpage_clubuser)
    ViewPager viewpage_clubuser;
    @BindView(R.id.tab_cludinfo)
    TabLayout tab_cludinfo;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    @BindView(R.id.rl_rules)
    RelativeLayout rl_rules;
    @BindView(R.id.tv_tetle)
    TextView tv_tetle;
    @BindView(R.id.image_club_info)
    ImageView image_club_info;

    ArrayList<String> tabTitles = new ArrayList<>();
    /**
     * Intent extra keys for the club id and club name that onCreate reads.
     */
    public static final String EXTRA_ID="id";
    public static final String EXTRA_NAME="name";
    /**
     * Null when the starting intent has no EXTRA_ID. getClubId returns this value as read.
     */
    String clubId;
    String clubName;

    public String getClubId() {

        return clubId;
    }

    AttackFragment attackFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_clubuserinfo);
        ButterKnife.bind(this);
        hideTitleLayout();
        StatusBarUtil.tint(image_club_info, R.color.white);
        // Pads ll_view by the status bar height, since the title layout is hidden and the content
        // would otherwise sit under the status bar.
        applyStatusBarPadding(ll_view);
        clubId=getIntent().getStringExtra(EXTRA_ID);
        clubName=getIntent().getStringExtra(EXTRA_NAME);
        // Java string concatenation turns a missing name extra into the text "null" at the start
        // of the title.
        tv_tetle.setText(clubName+"的实战报告");
        Logger.info("aaaa",">>>>>>"+clubId);
        initTabs();
    }

    @OnClick({R.id.rl_rules,R.id.left_button})
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.rl_rules:
                // Shows the rule text in a popup anchored to rl_rules.
                PopupUtil.showRulesPopup(this,rl_rules,"实战报告取自上一周的理财数据");
                break;
            case R.id.left_button:
                this.finish();
                break;
            default:
                break;
        }
    }

    private void initTabs() {
        tabTitles.add("理财攻略");
        tabTitles.add("今日出击");
        attackFragment=new AttackFragment();
        FragmentListAdapter shopManageListAdapter = new FragmentListAdapter(getSupportFragmentManager());
        // Each newInstance call also overwrites the fragments' static sourceId with this club id.
        shopManageListAdapter.addFragment(RaidersFragment.newInstance(clubId),"理财攻略");
        shopManageListAdapter.addFragment(AttackFragment.newInstance(clubId),"今日出击");
        viewpage_clubuser.setAdapter(shopManageListAdapter);
        tab_cludinfo.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager creates the tabs from the adapter's titles. getTabAt(0) and
        // getTabAt(1) exist only after this call, which is why the custom views come next.
        tab_cludinfo.setupWithViewPager(viewpage_clubuser);
        //创建tab
        tab_cludinfo.getTabAt(0).setCustomView(createTabView(R.layout.tab_userinfo_raiders,true));
        tab_cludinfo.getTabAt(1).setCustomView(createTabView(R.layout.tab_userinfo_attack,false));
    }

    /**
     * 创建tab及显示
     */
    public View createTabView(int resourceId,boolean selected) {
        // Inflated with no parent because TabLayout attaches the view when it is set as the tab's
        // custom view.
        View customView = LayoutInflater.from(this).inflate(resourceId, null);
        if (selected){
            customView.setSelected(selected);
        }
        return customView;
    }


}
