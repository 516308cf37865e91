/*
 * Shows one copy of the given layout for each string, with nothing bound. The list only decides
 * how many rows appear.
 */
package com.lansator.sportsapp.adapter.virtualbet;

import android.content.Context;

import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

public class StubAdapter extends SimpleRecyclerAdapter<String> {
    public StubAdapter(Context context, int layoutResId, List<String> items) {
        super(context, layoutResId, items);
    }

    @Override
    public void bindItem(ViewHolder holder, String item) {

    }
}
