/*
 * Renders a section title row in the delegate-based list and uses the same title string to decide
 * where its expert link leads. Any String item selects this delegate. The text is shown as it is
 * and compared against two fixed titles on click, so a title that matches neither gives a link
 * that does nothing.
 */
package com.lansator.sportsapp.biz.matchscorepage.promotion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.biz.ballkingpage.BallKingActivity;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.home.routing.PageRouter;
import com.lansator.sportsapp.core.AppConfig;

import java.util.List;

/**
 * 金球预测的类型
 */

public class GoldTitleDelegate extends ItemViewDelegate<String, ViewHolder> {
    Context context;

    @Override
    public ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup root, int viewType) {
        return createViewHolder(inflater, root, viewType);
    }

    @Override
    public void onBindViewHolder2(List<?> datas, String data, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        bind(datas, data, adapter, holder, position);
    }


    public GoldTitleDelegate(Context context) {
        this.context = context;
    }

    public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup root, int viewType) {
        View v = inflater.inflate(R.layout.item_gold_title, root, false);
        return new ViewHolder(context, v);
    }

    /**
     * title is final because the click listener captures it to choose the destination.
     */
    public void bind(List<?> datas, final String title, RecyclerView.Adapter adapter, ViewHolder holder, int position) {

        holder.setText(R.id.gold_title_tv, title)
                .setOnClickListener(R.id.expert_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (title) {
                            case "球王预测":

                                // When AppConfig.isLoading is set, the ball-king page opens
                                // directly. Otherwise a route to page 61200 is first requested
                                // from PageRouter, and then HomeActivity is started with
                                // FLAG_ACTIVITY_CLEAR_TOP, which finishes any activities above an
                                // existing HomeActivity in the task.
                                if (AppConfig.isLoading) {
                                    Intent intent = new Intent(context, BallKingActivity.class);
                                    context.startActivity(intent);
                                } else {
                                    PageRouter.getInstance().openPage(61200, new Bundle());
                                    Intent intent = new Intent(context, HomeActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    context.startActivity(intent);
                                }

                                break;
                            case "名家推介":
                                // The second title uses the same order of route request, then
                                // HomeActivity, with page 21100 and a null bundle instead of an
                                // empty one.
                                PageRouter.getInstance().openPage(21100, null);
                                Intent intent = new Intent(context, HomeActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                                break;
                        }
                    }
                });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof String;
    }

}
