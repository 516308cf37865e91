/*
 * Shows one expert's page: headIv, nameTv and gradeTv in a header, and a list of FreeBallListModel
 * items, both filled from a single FreeBallUserHomeModel loaded through FreeAreaLoader. Callers
 * start it through createIntent, which stores the expert id that onCreate reads back before the
 * first load. onRetry starts every load, both from onCreate and from the status view's retry
 * action, and onResult fills header and list together.
 */
package com.lansator.bst.biz.product.freeball;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.product.freeball.adapter.FreeBallListAdapter;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.freeArea.FreeBallListModel;
import com.lansator.bst.model.freeArea.FreeBallUserHomeModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.TopBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 免费专区专家主页：专家信息和他的文章
 */
public class FreeBallUserHomePageActivity extends BaseActivity implements FreeAreaCallbacks.FreeBallUserHomeCallback,
        StatusLayoutManager.OnRetryListener {

    /**
     * Key shared by createIntent and onCreate; both must use it for the id to arrive.
     */
    private static final String EXTRA_EXPERT_ID = "expert_id";

    private final List<FreeBallListModel> items = new ArrayList<>();
    private final FreeAreaLoader loader = new FreeAreaLoader();
    private String expertId;
    private StatusLayoutManager statusView;
    private FreeBallListAdapter adapter;
    private ImageView headIv;
    private TextView nameTv;
    private TextView gradeTv;

    public static Intent createIntent(Context context, String expertId) {
        Intent intent = new Intent(context, FreeBallUserHomePageActivity.class);
        intent.putExtra(EXTRA_EXPERT_ID, expertId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_ball_user_home);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        new TopBarHelper(this, toolbar, true).setTitleText("专家主页");
        // Null when the activity was started without this extra; the value is passed to the loader
        // unchanged.
        expertId = getIntent().getStringExtra(EXTRA_EXPERT_ID);

        headIv = findViewById(R.id.head_iv);
        nameTv = findViewById(R.id.name_tv);
        gradeTv = findViewById(R.id.grade_tv);
        RecyclerView listRv = findViewById(R.id.list_rv);
        listRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FreeBallListAdapter(this, R.layout.item_free_ball_list, items);
        listRv.setAdapter(adapter);

        statusView = new StatusLayoutManager.Builder(this).build();
        statusView.setOnRetryListener(this);
        // Unlike the list-only page, the status view wraps content_ll rather than listRv.
        statusView.wrapViewDefault(findViewById(R.id.content_ll));
        onRetry();
    }

    @Override
    public void onRetry() {
        statusView.showLoading();
        // The first page: no last article id, not a "load more" request.
        loader.loadUserHome(this, expertId, "", "0", this);
    }

    @Override
    public void onResult(boolean isSuccess, String msg, FreeBallUserHomeModel model) {
        // Only a failed call or a null model counts as an error; unlike the list page, a missing
        // list still shows content.
        if (!isSuccess || model == null) {
            statusView.showErrorDefault();
            return;
        }
        statusView.showContent();
        ImageLoader.loadCircle(this, model.getExpert_img(), headIv);
        nameTv.setText(model.getExpertname());
        gradeTv.setText(model.getExpert_grade());
        // Items are cleared even when the reply has no list: with 5 old items and a null list, the
        // adapter is notified with 0 items while the header still updates.
        items.clear();
        if (model.getList() != null) {
            items.addAll(model.getList());
        }
        adapter.notifyDataSetChanged();
    }
}
