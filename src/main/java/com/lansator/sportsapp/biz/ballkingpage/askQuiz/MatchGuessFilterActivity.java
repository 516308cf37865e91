/*
 * A ListView built in code holds the whole selection state. onCreate reads the full filter list
 * and the previously chosen filters from the intent, shows one multiple-choice row per filter and
 * pre-checks the matches. Row clicks copy the check state into each filter's selected flag, and
 * the confirm action rereads every row before returning. Leaving by Back sets no result, so the
 * caller gets the activity's default canceled result.
 */
package com.lansator.sportsapp.biz.ballkingpage.askQuiz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.model.ballKing.MatchGuessMenu;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 赛事竞猜的赛事筛选：列出全部赛事类型供多选（初始勾选上次选中的），点"确定"以 RESULT_OK 返回选中的列表
 * （extra "params_selected_item"，一个也不选即为空列表）
 */
public class MatchGuessFilterActivity extends AbstractActivity {

    public static final String EXTRA_FILTERS = "params_filters";
    public static final String EXTRA_SELECTED = "params_selected_item";

    private ListView listView;
    private List<MatchGuessMenu.FilterEntity> filters = new ArrayList<>();

    public static Intent createIntent(Context context, List<MatchGuessMenu.FilterEntity> filters,
                                      List<MatchGuessMenu.FilterEntity> selected) {
        Intent intent = new Intent(context, MatchGuessFilterActivity.class);
        // Null lists become empty ones. Each list is copied into an ArrayList so it can be put
        // into the intent as a Serializable, and its elements must be serializable too.
        intent.putExtra(EXTRA_FILTERS, new ArrayList<>(filters == null ? new ArrayList<MatchGuessMenu.FilterEntity>() : filters));
        intent.putExtra(EXTRA_SELECTED, new ArrayList<>(selected == null ? new ArrayList<MatchGuessMenu.FilterEntity>() : selected));
        return intent;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new ListView(this);
        setContentView(listView);
        setTitle("赛事筛选");

        Serializable all = getIntent().getSerializableExtra(EXTRA_FILTERS);
        Serializable chosen = getIntent().getSerializableExtra(EXTRA_SELECTED);
        // Without a usable extra, filters keeps its initial empty list and the screen shows no
        // rows.
        if (all instanceof List) {
            filters = (List<MatchGuessMenu.FilterEntity>) all;
        }
        List<MatchGuessMenu.FilterEntity> selected = chosen instanceof List
                ? (List<MatchGuessMenu.FilterEntity>) chosen : new ArrayList<MatchGuessMenu.FilterEntity>();

        List<String> names = new ArrayList<>();
        for (MatchGuessMenu.FilterEntity filter : filters) {
            names.add(filter.getName());
        }
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        // Selection is matched by getId() rather than by object identity. For example, ids [3, 5,
        // 8] with selected [5] check only row 1, and a selected id that is not in filters is
        // ignored.
        for (int i = 0; i < filters.size(); i++) {
            for (MatchGuessMenu.FilterEntity item : selected) {
                if (item.getId() == filters.get(i).getId()) {
                    listView.setItemChecked(i, true);
                }
            }
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In multiple-choice mode the ListView flips the row's check state before calling
                // this listener, so isItemChecked already reports the new state.
                filters.get(position).setSelected(listView.isItemChecked(position));
            }
        });
        setRightTextAction("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is rebuilt from every row rather than from the click history.
                // Unchecked filters therefore get setSelected(false), and the result follows the
                // list order, not the order of tapping.
                ArrayList<MatchGuessMenu.FilterEntity> result = new ArrayList<>();
                for (int i = 0; i < filters.size(); i++) {
                    boolean checked = listView.isItemChecked(i);
                    filters.get(i).setSelected(checked);
                    if (checked) {
                        result.add(filters.get(i));
                    }
                }
                Intent data = new Intent();
                data.putExtra(EXTRA_SELECTED, result);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
    }
}
