/*
 * Builds a tabbed pager for one tab definition, read from the "TABDATA" argument. Each sub-tab
 * becomes a BaseBstListFM whose arguments carry the parent product type, the sub-tab type and the
 * sub-tab name. setupTabs() runs from both lazyLoad() and onActivityCreated(), and each run
 * installs a new pager adapter. The tab strip is then measured and set to fixed or scrollable
 * mode.
 */
package com.lansator.sportsapp.biz.promotionpage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.ab.view.viewpager.CustomViewPager;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.bstpage.guessingbst.BaseBstListFM;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.TabsModel;
import com.lansator.sportsapp.widget.pager.FragmentListAdapter;

import java.util.List;

public class GuessingFragment extends LazyLoadFragment {
    /**
     * Same key string that setupTabs() reads from the arguments.
     */
    public static final String TAB_DATA_KEY = "TABDATA";
    private TabsModel.DataEntity tabData;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpage)
    CustomViewPager viewpage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_hint, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        setupTabs();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupTabs();
    }

    private void setupTabs() {
        this.tabData = (TabsModel.DataEntity) getArguments().getSerializable("TABDATA");
        if (this.tabData == null) {
            return;
        }
        FragmentListAdapter adapter = new FragmentListAdapter(getChildFragmentManager());
        int type = this.tabData.getType();
        List<TabsModel.DataEntity.TabListEntity> taplist = this.tabData.getTabList();
        // Each sub-tab adds one page, titled with its name, in list order.
        if (taplist.size() > 0) {
            for (int i = 0; i < taplist.size(); i++) {
                BaseBstListFM fragment = new BaseBstListFM();
                Bundle bundle = new Bundle();
                // Child pages read these keys: "producttype" comes from the parent tab, "tabtype"
                // and "name" from the sub-tab.
                bundle.putInt("producttype", type);
                bundle.putInt("tabtype", taplist.get(i).getTabType());
                bundle.putString("name", taplist.get(i).getName());
                fragment.setArguments(bundle);
                adapter.addFragment(fragment, taplist.get(i).getName());
            }
        }
        this.viewpage.setAdapter(adapter);
        // The offscreen limit equals the page count, so every page stays alive once it is created.
        this.viewpage.setOffscreenPageLimit(taplist.size());
        this.tablayout.setupWithViewPager(this.viewpage);
        AbViewUtil.measureView(this.tablayout);
        // Fixed tabs when they fit the screen width, scrollable otherwise
        if (this.tablayout.getMeasuredWidth() < MyApplication.screenWidth) {
            // 1 is TabLayout.MODE_FIXED and 0 is TabLayout.MODE_SCROLLABLE.
            this.tablayout.setTabMode(1);
        } else {
            this.tablayout.setTabMode(0);
        }
    }
}
