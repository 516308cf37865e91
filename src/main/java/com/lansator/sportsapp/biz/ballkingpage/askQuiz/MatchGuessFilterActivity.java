package com.lansator.sportsapp.biz.ballkingpage.askQuiz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.ballkingpage.adapter.MatchFilterAdapter;
import com.lansator.sportsapp.model.ballKing.MatchGuessMenu;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 赛事筛选：列出全部联赛，勾选后点“确定”把选中的联赛放在 params_selected_item 里返回。
 */
public class MatchGuessFilterActivity extends AbstractActivity {

    private static final String PARAMS_FILTERS = "params_filters";
    private static final String PARAMS_SELECTED_ITEM = "params_selected_item";

    private List<MatchGuessMenu.FilterEntity> filters = new ArrayList<>();

    public static Intent createIntent(Context context, List<MatchGuessMenu.FilterEntity> filters,
                                      List<MatchGuessMenu.FilterEntity> selectedItems) {
        Intent intent = new Intent(context, MatchGuessFilterActivity.class);
        intent.putExtra(PARAMS_FILTERS, new ArrayList<>(filters));
        intent.putExtra(PARAMS_SELECTED_ITEM, new ArrayList<>(selectedItems));
        return intent;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_guess_filter);
        setTitle("赛事筛选");

        Serializable all = getIntent().getSerializableExtra(PARAMS_FILTERS);
        Serializable selected = getIntent().getSerializableExtra(PARAMS_SELECTED_ITEM);
        if (all != null) {
            filters = (List<MatchGuessMenu.FilterEntity>) all;
        }
        // 上次选中的联赛按 id 勾上
        List<Integer> selectedIds = new ArrayList<>();
        if (selected != null) {
            for (MatchGuessMenu.FilterEntity entity : (List<MatchGuessMenu.FilterEntity>) selected) {
                selectedIds.add(entity.getId());
            }
        }
        for (MatchGuessMenu.FilterEntity entity : filters) {
            entity.setSelected(selectedIds.contains(entity.getId()));
        }

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.match_guess_filter_rv);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new MatchFilterAdapter(this, filters));

        setRightTextAction("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<MatchGuessMenu.FilterEntity> result = new ArrayList<>();
                for (MatchGuessMenu.FilterEntity entity : filters) {
                    if (entity.isSelected()) {
                        result.add(entity);
                    }
                }
                Intent data = new Intent();
                data.putExtra(PARAMS_SELECTED_ITEM, result);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
    }
}
