/*
 * Describes one bottom-navigation tab: its index, icon selector, title, tab type and the Fragment
 * class the tab stands for, plus the view that shows them. The host calls createView first, which
 * inflates and binds the view once. The visibility, selection and message-count setters then act
 * on that cached view. Clicks are forwarded to the registered TabClickListener, and static
 * factories supply the preset tabs.
 */
package com.lansator.bst.biz.home.widget;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.biz.discovery.index.DiscoveryIndexFragment;
import com.lansator.bst.biz.dk.DkTabFragment;
import com.lansator.bst.biz.homepage.home.HomePageParentFragment;
import com.lansator.bst.biz.master.MasterIndexFragment;
import com.lansator.bst.biz.message.MessageGroupIndexFragment;
import com.lansator.bst.biz.message.MessageIndexFragment;
import com.lansator.bst.biz.message.dkgroup.DkGroupFragment;
import com.lansator.bst.biz.product.ProductFragment;
import com.lansator.bst.biz.scheme.list.LotterySchemeFragment;
import com.lansator.bst.biz.user.me.MeIndexFragment;
import com.lansator.bst.biz.worldCup.WorldCupTabFragment;
import com.lansator.bstapplib.R;

/**
 * 首页底部Tab
 */
public class HomeBottomTabHolder implements View.OnClickListener, TabItem {

    private int index;
    private int iconRes;
    private String title;
    /**
     * This is the value getTabType reports. It is -1 when the four-argument constructor is used.
     */
    private int tabType;

    private Class<? extends Fragment> fragmentClass;

    private View rootView;

    /**
     * Set through setOnTabClickListener; HomeBottomTabLayout.addTab registers itself here.
     */
    private TabClickListener clickListener;

    /**
     * ButterKnife binds these fields in createView, so they stay null until the view has been
     * created.
     */
    @BindView(R.id.icon_iv)
    ImageView mIconIv;
    @BindView(R.id.tab_tv)
    TextView mTabTv;
    @BindView(R.id.msg_count_tv)
    TextView mMsgCountTv;

    /**
     * @param index         索引
     * @param iconRes       图标Res
     * @param title         标题
     * @param fragmentClass Fragment类型
     */
    public HomeBottomTabHolder(int index, int iconRes, String title, Class<? extends Fragment> fragmentClass) {
        // Tabs built this way report tab type -1, as createScheme, createDk, createWorldCup,
        // createMaster and createChatGroup do.
        this(index, iconRes, title, -1, fragmentClass);
    }

    /**
     * @param index         索引
     * @param iconRes       图标Res
     * @param title         标题
     * @param tabType       Tab类型
     * @param fragmentClass Fragment类型
     */
    public HomeBottomTabHolder(int index, int iconRes, String title, int tabType, Class<? extends Fragment> fragmentClass) {
        this.index = index;
        this.iconRes = iconRes;
        this.title = title;
        this.tabType = tabType;
        this.fragmentClass = fragmentClass;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, int pos) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.view_home_bottom_tab, container, false);
            ButterKnife.bind(this, rootView);
            rootView.setOnClickListener(this);
            mIconIv.setImageResource(iconRes);
            mTabTv.setText(title);
        }

        return rootView;
    }

    @Override
    public Class<? extends Fragment> getFragmentClass() {
        return fragmentClass;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setMessageCount(int count) {
        if (count > 0) {
            mMsgCountTv.setVisibility(View.VISIBLE);
            String countStr = String.valueOf(count);
            if (count > 99) {
                countStr = "99+";
            }
            mMsgCountTv.setText(countStr);
        } else {
            mMsgCountTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void setVisible(boolean visible) {
        // Uses GONE rather than INVISIBLE, so a hidden tab gives up its width to the weighted
        // siblings in the layout.
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSelected(boolean selected) {
        // A ViewGroup passes its selected state down to its children, so the icon's selector
        // drawable can switch to its selected look.
        rootView.setSelected(selected);
    }

    @Override
    public void setCallback(TabCallback callback) {
    }

    @Override
    public void onClick(View view) {
        // With no listener set, the click is ignored and the tab's selection stays as it was.
        if (clickListener != null) {
            clickListener.onTabClick(this);
        }
    }

    @Override
    public void setOnTabClickListener(TabClickListener listener) {
        clickListener = listener;
    }

    @Override
    public int getTabType() {
        return tabType;
    }

    /**
     * Home
     *
     * @return HomeBottomTabHolder
     */
    public static HomeBottomTabHolder createHome() {
        return new HomeBottomTabHolder(0, R.drawable.home_page_selector, "首页", 3, HomePageParentFragment.class);
    }

    /**
     * 名家分析
     *
     * @return HomeBottomTabHolder
     */
    public static HomeBottomTabHolder createAnalysis() {
        return new HomeBottomTabHolder(1, R.drawable.bolo_page_selector, "名家分析", 4, ProductFragment.class);
    }

    /**
     * 合买方案
     *
     * @deprecated
     */
    @Deprecated
    public static HomeBottomTabHolder createScheme() {
        return new HomeBottomTabHolder(2, R.drawable.selector_tab_home_data_analysis,
                "合买方案", LotterySchemeFragment.class);
    }

    /**
     * 大咖聊
     *
     * @return HomeBottomTabHolder
     */
    public static HomeBottomTabHolder createDk() {
        return new HomeBottomTabHolder(3, R.drawable.bst_page_selector, "大咖聊", DkTabFragment.class);
    }

    /**
     * 消息
     *
     * @return HomeBottomTabHolder
     */
    public static HomeBottomTabHolder createMessage() {
        return new HomeBottomTabHolder(4, R.drawable.selector_index_message, "消息", 5, MessageIndexFragment.class);
    }

    /**
     * 世界杯
     *
     * @return HomeBottomTabHolder
     */
    public static HomeBottomTabHolder createWorldCup() {
        return new HomeBottomTabHolder(5, R.drawable.selector_index_world_cup, "世界杯", WorldCupTabFragment.class);
    }

    /**
     * 达人预测
     */
    public static HomeBottomTabHolder createMaster() {
        return new HomeBottomTabHolder(6, R.drawable.selector_home_bottom_master, "达人预测", MasterIndexFragment.class);
    }

    /**
     * 视频
     */
    public static HomeBottomTabHolder createVideo() {
        return new HomeBottomTabHolder(7, R.drawable.selector_home_bottom_video, "视频", 6, DiscoveryIndexFragment.class);
    }

    /**
     * 我的
     */
    public static HomeBottomTabHolder createMine() {
        return new HomeBottomTabHolder(8, R.drawable.selector_tab_user_my, "我的", 7, MeIndexFragment.class);
    }

    /**
     * 交流群
     */
    public static HomeBottomTabHolder createChatGroup() {
        return new HomeBottomTabHolder(9, R.drawable.selector_home_bottom_chat_group, "交流群", MessageGroupIndexFragment.class);
    }

    /**
     * 大咖聊天室
     */
    public static HomeBottomTabHolder createChatRoom() {
        // Uses index 2, the same index as createScheme, with tab type 134.
        return new HomeBottomTabHolder(2, R.drawable.selector_home_bottom_chat_group, "大咖聊天室", 134, DkGroupFragment.class);
    }
}
