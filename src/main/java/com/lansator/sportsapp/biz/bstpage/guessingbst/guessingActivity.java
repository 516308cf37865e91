/*
 * Builds a tabbed screen from a TabsModel.DataEntity passed in the intent under TAB_DATA_KEY. It
 * creates one BaseBstListFM page per tab entry, and each page's arguments carry the shared product
 * type plus that tab's own type and name. The pages go into the bound view pager and the tab
 * layout is linked to it. The tab layout is then set to fixed or scrollable mode depending on
 * whether its measured width fits the screen.
 */
package com.lansator.sportsapp.biz.bstpage.guessingbst;

import android.os.Bundle;
import android.support.design.widget.TabLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.ab.view.viewpager.CustomViewPager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.fragment.bstpage.guessingbst.BaseBstListFM;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.TabsModel;
import com.lansator.sportsapp.widget.pager.FragmentListAdapter;

import java.util.List;

public class guessingActivity extends AbstractActivity {
    public static final String TAB_DATA_KEY = "TABDATA";

    private TabsModel.DataEntity tabData;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpage)
    CustomViewPager viewpage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hint);
        ButterKnife.bind(this);
        // Must follow bind, because initTabs uses the bound tablayout and viewpage.
        initTabs();
    }

    private void initTabs() {
        tabData = (TabsModel.DataEntity) getIntent().getSerializableExtra(TAB_DATA_KEY);
        // With no tab data the pager gets no adapter and the title is left unchanged.
        if (tabData == null) return;
        // 设置标题
        setTitle(tabData.getName());
        FragmentListAdapter frgAdapter = new FragmentListAdapter(getSupportFragmentManager());

        int producttype = tabData.getType();
        List<TabsModel.DataEntity.TabListEntity> tabList = tabData.getTabList();
        if (tabList.size() > 0) {
            for (int i = 0; i < tabList.size(); i++) {
                BaseBstListFM frg = new BaseBstListFM();
                Bundle bundle = new Bundle();
                bundle.putInt("producttype", producttype);
                bundle.putInt("tabtype", tabList.get(i).getTabType());
                bundle.putString("name", tabList.get(i).getName());
                frg.setArguments(bundle);


                frgAdapter.addFragment(frg, tabList.get(i).getName());
            }
        }
        // The offscreen limit set next equals the tab count, so each page stays alive once it has
        // been built. For example, 3 tabs give a limit of 3, which covers both neighbours of any
        // page.
        viewpage.setAdapter(frgAdapter);
        // 设置预加载
        viewpage.setOffscreenPageLimit(tabList.size());
        // 关联
        tablayout.setupWithViewPager(viewpage);
        AbViewUtil.measureView(tablayout);
        // Compares the tabs' natural width with the screen width. If 300 px of tabs fits a 1080 px
        // screen, all tabs are shown at once in fixed mode; otherwise they scroll.
        if (tablayout.getMeasuredWidth() < MyApplication.screenWidth) {
            tablayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }

}
