/*
 * Shows one list of FreeBallListModel items loaded through FreeAreaLoader, wrapping the
 * RecyclerView in a StatusLayoutManager that switches between loading, error and content. onCreate
 * builds the views and triggers the first load through onRetry; the loader reports back to
 * onResult, which fills items and refreshes the adapter. The retry action of the error view calls
 * onRetry again, so every reload follows the same path.
 */
package com.lansator.bst.biz.product.freeball;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.product.freeball.adapter.FreeBallListAdapter;
import com.lansator.bst.model.freeArea.FreeBallListModel;
import com.lansator.bst.model.freeArea.RdqjlistModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.TopBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 热点前瞻：免费专区的前瞻文章列表，点击进入文章详情
 */
public class FreeBallListActivity extends BaseActivity implements FreeAreaCallbacks.RdqjlistCallback,
        StatusLayoutManager.OnRetryListener {

    /**
     * The list handed to the adapter at construction; onResult refills it in place rather than
     * replacing the reference.
     */
    private final List<FreeBallListModel> items = new ArrayList<>();
    private final FreeAreaLoader loader = new FreeAreaLoader();
    private StatusLayoutManager statusView;
    private FreeBallListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusView = new StatusLayoutManager.Builder(this).build();
        statusView.setOnRetryListener(this);
        setContentView(R.layout.activity_free_ball_list);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        new TopBarHelper(this, toolbar, true).setTitleText("热点前瞻");

        RecyclerView listRv = findViewById(R.id.list_rv);
        listRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FreeBallListAdapter(this, R.layout.item_free_ball_list, items);
        listRv.setAdapter(adapter);
        statusView.wrapViewDefault(listRv);

        onRetry();
    }

    @Override
    public void onRetry() {
        statusView.showLoading();
        loader.loadRdqjList(this, this);
    }

    @Override
    public void onResult(boolean isSuccess, String msg, RdqjlistModel model) {
        // Any failure, or a reply without data, shows the default error and leaves items as they
        // were, hidden behind the error view.
        if (!isSuccess || model == null || model.getData() == null) {
            statusView.showErrorDefault();
            return;
        }
        List<FreeBallListModel> list = model.getData().getList();
        // An empty list gets an error state with its own message, so the page never shows an empty
        // RecyclerView.
        if (list == null || list.isEmpty()) {
            statusView.showError("暂无相关数据");
            return;
        }
        statusView.showContent();
        items.clear();
        items.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
