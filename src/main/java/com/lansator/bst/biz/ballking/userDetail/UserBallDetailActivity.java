/*
 * Shows a user detail screen as a vertical list. onCreate binds the views, titles the toolbar 详情,
 * registers ItemDelegate and DiscussDelegate on a DiffDelegateAdapter, fills it with one
 * UserBallDetailItem followed by six UserBallDetailItemDiscuss entries, and only then creates the
 * presenter. The presenter reports back through the Callback interface, whose setReplyVisible
 * shows or hides the reply text.
 */
package com.lansator.bst.biz.ballking.userDetail;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.common.selectMedia.widget.DividerDecoration;
import com.lansator.bst.model.ballking.UserBallDetailItem;
import com.lansator.bst.model.ballking.UserBallDetailItemDiscuss;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.TopBarHelper;

import java.util.ArrayList;

/**
 *
 * 球王用户详情界面
 */
public class UserBallDetailActivity extends BaseActivity implements UserBallDetailPresenter.Callback {
    RecyclerView recyclerView;
    Toolbar toolbar;
    TextView replyText;

    TopBarHelper toolbarHelper;
    private DiffDelegateAdapter adapter;
    private UserBallDetailPresenter presenter;
    ArrayList<Object> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_ball_detail);
        recyclerView = (RecyclerView) findViewById(R.id.Recycler_View);
        toolbar = (Toolbar) findViewById(R.id.detail_tool_bar);
        replyText = (TextView) findViewById(R.id.reply_tv);
        toolbarHelper = new TopBarHelper(this, toolbar, true);
        toolbarHelper.setTitleText("详情");
        adapter = new DiffDelegateAdapter(false, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        int dividerColor = ContextCompat.getColor(this, R.color.light_gray);
        // The gap between rows is 8 dp converted to pixels and rounded to a whole pixel count.
        int dividerHeight = Math.round(ScreenUtil.dpToPx(this, 8.0F));
        recyclerView.addItemDecoration(new DividerDecoration(1, dividerHeight, dividerColor));
        // Both delegates are registered before items are supplied; each item's class decides which
        // one accepts it through isForViewType.
        adapter.delegateManager.addDelegate(new ItemDelegate());
        adapter.delegateManager.addDelegate(new DiscussDelegate());
        // Builds a list of 7 entries: the detail header at position 0, then discussion rows at
        // positions 1 to 6.
        items.clear();
        items.add(new UserBallDetailItem());
        for (int i = 0; i < 6; i++) {
            items.add(new UserBallDetailItemDiscuss());
        }
        adapter.replaceItems(items);
        presenter = new UserBallDetailPresenter(this);
        presenter.setCallback(this);
    }

    @Override
    public void setReplyVisible(boolean visible, int start) {
        // start is not used; hidden means INVISIBLE, so the reply text keeps its space in the
        // layout.
        replyText.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
