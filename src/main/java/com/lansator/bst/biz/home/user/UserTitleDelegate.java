/*
 * Renders the section title row of the user list for any String item; the string itself is not
 * written to the view. bindTitle only wires the more_img icon so that a tap opens page 21000
 * through PageRouter with no extra arguments.
 */
package com.lansator.bst.biz.home.user;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.biz.home.routing.PageRouter;

import java.util.List;

/**
 * 标题
 */
public class UserTitleDelegate extends ItemViewDelegate {

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Any String item matches, whatever its text.
        return item instanceof String;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindTitle(items,(String) item,adapter,(ViewHolder) holder,position);
    }

    public ViewHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_user_title, parent, false);
        return new ViewHolder(view.getContext(), view);
    }

    public void bindTitle(List<?> items, String item, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        // A new listener is set on each bind; the item and position are not used.
        holder.setOnClickListener(R.id.more_img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageRouter.getInstance().openPage(21000, null);
            }
        });
    }

}
