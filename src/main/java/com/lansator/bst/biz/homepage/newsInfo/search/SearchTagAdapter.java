/*
 * Supplies the tag views for the hot-word and history flows as an ArrayAdapter over the given
 * strings that also serves as the flow layout's adapter. createView and getView inflate the same
 * item layout; getView also puts the string at the given position into tag_tv and reuses
 * convertView when one is passed.
 */
package com.lansator.bst.biz.homepage.newsInfo.search;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ViewFinder;
import com.lansator.sportsapp.widget.RecyclerFlowLayout;

import java.util.List;

public class SearchTagAdapter extends ArrayAdapter<String> implements RecyclerFlowLayout.FlowAdapter {
    public SearchTagAdapter(@NonNull Context context, List<String> list) {
        // Resource 0 is passed because getView inflates its own layout and never relies on
        // ArrayAdapter's default view creation.
        super(context, 0, list);
    }

    @Override
    public View createView(ViewGroup parent) {
        // Inflated against the parent without attaching, so the view gets the parent's layout
        // params and the flow layout adds it itself.
        return LayoutInflater.from(getContext()).inflate(R.layout.item_news_search_hot, parent, false);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext())
                    .inflate(R.layout.item_news_search_hot, parent, false);
        }
        TextView tagTv = ViewFinder.findView(convertView, R.id.tag_tv);
        String s = getItem(position);
        tagTv.setText(s);
        return convertView;
    }
}
