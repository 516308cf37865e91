/*
 * Shows a vertical list of ten identical strings through StubAdapter, using the item_recordlist
 * row layout. onCreate sets the layout, binds the RecyclerView, sets the title and back control,
 * then calls initList. Binding must come first because initList uses mRecyclerView.
 */
package com.lansator.sportsapp.biz.virtualbet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.virtualbet.StubAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;

import java.util.ArrayList;

@Deprecated
public class RecordListActivity extends AbstractActivity {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    ArrayList<String> items = new ArrayList<>();
    StubAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_recordlist);
        ButterKnife.bind(this);
        setTitle("足球竞彩记录");
        setLeftImageTextVisible(true);
        initList();
    }

    private void initList() {
        // The list is filled before the adapter is created, so the adapter starts with all ten
        // entries.
        for (int i = 0; i < 10; i++) {
            items.add("aaaaaaaaaaaaaa");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new StubAdapter(this, R.layout.item_recordlist, items);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
