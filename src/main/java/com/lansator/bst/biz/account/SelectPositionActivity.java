/*
 * Lists a fixed set of twelve occupation labels in a RecyclerView and returns the chosen one to
 * the caller. A PositionID delegate renders the items and reports the selection through
 * onPositionSelected. That method sets RESULT_OK with EXTRA_SELECT_ITEM and finishes, so callers
 * start this activity for a result and read that extra.
 */
package com.lansator.bst.biz.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.account.itemDelegate.PositionID;
import com.lansator.bst.common.selectMedia.widget.DividerDecoration;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.TopBarHelper;

import java.util.Arrays;
import java.util.List;

public class SelectPositionActivity extends BaseActivity implements PositionID.OnPositionSelectedListener {
    /**
     * Extra key under which the selected value is returned to the caller.
     */
    public static final String EXTRA_SELECT_ITEM = "params:select_item";
    Toolbar toolbar;
    RecyclerView recyclerView;

    /**
     * Shown in this order; the adapter receives them as the fixed-size list that Arrays.asList
     * produces.
     */
    private String[] positions = new String[]{
            "商业/服务业/个体经营",
            "计算机/互联网",
            "体育/活动/运动员",
            "娱乐/艺术/表演",
            "教育/培训",
            "金融/银行/投资/保险",
            "文化/广告/传媒",
            "生产/工艺/制造",
            "医疗/护理/制药",
            "公务员/事业单位/行政",
            "学生",
            "其他职业"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_position);
        toolbar = findViewById(R.id.tool_bar);
        recyclerView = findViewById(R.id.recycler_view);

        TopBarHelper toolbarHelper = new TopBarHelper(this, toolbar, true);
        toolbarHelper.setTitleText("职业");

        // PositionID is the only delegate added to the adapter, so it draws every item and is the
        // one source of selection events.
        DiffDelegateAdapter adapter = new DiffDelegateAdapter(false, null);
        // item delegate
        PositionID itemDelegate = new PositionID();
        itemDelegate.setListener(this);
        adapter.delegateManager.addDelegate(itemDelegate);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 分割线
        int color = ContextCompat.getColor(this, R.color.light_gray);
        // Converts 8 dp to pixels and rounds, e.g. 24 px on a screen with density 3.
        int height = Math.round(ScreenUtil.dpToPx(this, 8));
        recyclerView.addItemDecoration(new DividerDecoration(RecyclerView.VERTICAL, height, color));

        recyclerView.setAdapter(adapter);

        // 填充数据
        List<String> items = Arrays.asList(positions);
        // Data is supplied after the adapter is attached to the RecyclerView.
        adapter.replaceItems(items);
    }

    @Override
    public void onPositionSelected(String positionId) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_SELECT_ITEM, positionId);
        // The result is set before finish so the caller receives it.
        setResult(RESULT_OK, intent);
        finish();
    }
}
