/*
 * Hosts two switchable tabs, share promotion and invitation, inside one fragment container, with
 * tab buttons inflated into the toolbar. createIntent packs the starting tab and a position into
 * extras, which initView reads before building the toolbar and selecting a tab. The promotion
 * fragment is built once and reused, so the toolbar share action and tab switching both reach the
 * same instance. Activity results are passed to the Umeng share SDK.
 */
package com.lansator.bst.biz.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.share.invitation.InvitationFragment;
import com.lansator.bst.biz.share.promotion.SharePromotionFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.score.FragmentSwitcher;
import com.lansator.sportsapp.util.TopBarHelper;
import com.umeng.socialize.UMShareAPI;

public class ShareActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Values read from EXTRA_TAB by selectTab; any other value leaves both tabs unselected and the
     * container empty.
     */
    public static final int TAB_SHARE = 0, TAB_INVITATION = 1;
    public static final String EXTRA_TAB = "params_tab";
    public static final String EXTRA_POSITION = "params_position";

    private FragmentSwitcher fragmentSwitcher;
    private TextView shareTv, inviteTv;
    // 分享分享tab
    private SharePromotionFragment promotionFragment;

    /**
     * Builds the launch intent; index is passed unchanged to SharePromotionFragment.newInstance,
     * and tab should be TAB_SHARE or TAB_INVITATION.
     */
    public static Intent createIntent(Context context, int tab, int index) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra(EXTRA_TAB, tab);
        intent.putExtra(EXTRA_POSITION, index);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        // Created before initView because selectTab, reached from initView, shows fragments
        // through it.
        fragmentSwitcher = new FragmentSwitcher(this, getSupportFragmentManager(), R.id.container_layout);
        initView();
    }

    private void initView() {
        // A missing extra gives 0, so the share tab opens by default.
        int tab = getIntent().getIntExtra(EXTRA_TAB, 0);
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        TopBarHelper topBarHelper = new TopBarHelper(this, toolbar, true);
        // Inflated with attachToRoot false and then added by hand, so the view goes into the
        // toolbar with the toolbar's layout params.
        View toolbarChild = getLayoutInflater().inflate(R.layout.view_share_toolbar_title, toolbar, false);
        toolbar.addView(toolbarChild);
        shareTv = (TextView) toolbarChild.findViewById(R.id.share_tv);
        inviteTv = (TextView) toolbarChild.findViewById(R.id.invite_tv);
        shareTv.setOnClickListener(this);
        inviteTv.setOnClickListener(this);
        // 初始化分享分享fragment
        promotionFragment = SharePromotionFragment.newInstance(position);
        // 选择默认
        selectTab(tab);
        // 添加分享按钮
        topBarHelper.addImageAction(R.drawable.icon_chat_room_share, R.id.share_invitation_share, this);
    }

    /**
     * Handles both tab buttons and the toolbar share action; the share action always goes to the
     * promotion fragment, even while the invitation tab is showing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.share_tv) {
            switchTab(v, SharePromotionFragment.class);
        } else if (id == R.id.invite_tv) {
            switchTab(v, InvitationFragment.class);
        } else if (id == R.id.share_invitation_share) {
            // 分享
            if (promotionFragment != null)
                promotionFragment.showShareDialog();
        }
    }

    /**
     * Marks only the tapped tab as selected, then shows its fragment under a tag equal to the
     * fragment class name.
     */
    private void switchTab(View v, Class<? extends LazyLoadFragment> clz) {
        shareTv.setSelected(false);
        inviteTv.setSelected(false);
        v.setSelected(true);
        String tag = clz.getName();
        // The promotion tab reuses the instance made in initView, so it keeps its position
        // argument and stays the same object the share action calls; other classes are created by
        // FragmentSwitcher with no arguments.
        if (SharePromotionFragment.class.getName().equals(clz.getName())) {
            // 分享分享，直接使用实例
            fragmentSwitcher.showFragmentInstance(promotionFragment, tag);
        } else {
            fragmentSwitcher.showFragment(clz, tag, null);
        }
    }

    private void selectTab(int tab) {
        if (tab == TAB_SHARE) {
            switchTab(shareTv, SharePromotionFragment.class);
        } else if (tab == TAB_INVITATION) {
            switchTab(inviteTv, InvitationFragment.class);
        }
    }

    /**
     * Forwarding to UMShareAPI lets the share SDK finish login or share flows that return results
     * to this activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
