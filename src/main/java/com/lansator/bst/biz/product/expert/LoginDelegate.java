/*
 * Supplies a RecyclerView row that shows a login prompt: any String item is drawn with the
 * item_login layout, and tapping its text view opens LoginActivity. The string's text is never
 * read, so it only marks where the prompt row goes.
 */
package com.lansator.bst.biz.product.expert;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.usercenter.LoginActivity;

import java.util.List;

/**
 * Describe:名家推介登录的条目
 */
public class LoginDelegate extends ItemViewDelegate<String, LoginDelegate.ViewHolder> {

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Every String matches, whatever its text.
        return item instanceof String;
    }

    @Override
    public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_login, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void bind(List<?> data, String item, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        // A fresh listener is set on each bind, replacing the one left from the row's earlier use
        // when it is recycled.
        holder.mLoginTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the clicked view's own context, so the delegate keeps no Activity
                // reference.
                Intent intent = new Intent(view.getContext(), LoginActivity.class);
                view.getContext().startActivity(intent);
            }
        });
    }

    /**
     * Inner, non-static class, so each holder also refers to its enclosing delegate.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.login_tv)
        TextView mLoginTv;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills mLoginTv from the login_tv view inside the inflated row.
            ButterKnife.bind(this, itemView);
        }
    }
}
