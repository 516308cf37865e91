/*
 * Binds a footer row from a String count. An empty or null count shows a fixed label; tapping it
 * records a statistics event and opens FreeBallListActivity. A non-empty count is shown
 * highlighted in HTML; tapping it asks PageRouter to open a page by a fixed number and then brings
 * HomeActivity forward with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.lansator.bst.biz.product.freeball.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.freeball.FreeBallListActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.home.routing.PageRouter;

import java.util.List;

public class LookMoreDelegate extends ItemViewDelegate {
    Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup container, int viewType) {
        return createViewHolder(inflater, container, viewType);
    }

    @Override
    public void onBindViewHolder2(List list, Object listBean, RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because isForViewType accepts only String items.
        bindLookMore(list, (String) listBean, adapter, (ViewHolder) viewHolder, position);
    }

    public LookMoreDelegate(Context context) {
        this.context = context;
    }

    public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup container, int viewType) {
        View itemView = inflater.inflate(R.layout.item_free_look_more, container, false);
        return new ViewHolder(itemView.getContext(), itemView);
    }

    public void bindLookMore(List<?> items, final String count, RecyclerView.Adapter adapter, ViewHolder viewHolder, int position) {
        // For count "3", the text is the fixed prefix, a red 3, then the fixed suffix. This string
        // is used only in the non-empty branch.
        String info = "今天还有<font color='#E71115'>" + count + "</font>场免费分析";

        // TextUtils.isEmpty treats null and "" alike, so both get the fixed label.
        if (TextUtils.isEmpty(count)) {
            viewHolder.setText(R.id.moer_view, "查看更多");
        } else {
            viewHolder.setText(R.id.moer_view, Html.fromHtml(info));
        }

        // The click tests the same captured count, so its branch always matches the label chosen
        // above.
        viewHolder.setOnClickListener(R.id.moer_view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(count)) {
                    StatisticsManager.recordDefault(context, "10906", "首页-热点-免费专区-点击更多付费玩法-");
                    context.startActivity(new Intent(context, FreeBallListActivity.class));
                } else {

                    // The page request is sent before HomeActivity starts. CLEAR_TOP closes
                    // activities above an existing HomeActivity in the task, so that instance
                    // comes forward instead of a new one stacking on top.
                    PageRouter.getInstance().openPage(14000, null);
                    Intent exclusiveIntent = new Intent(context, HomeActivity.class);
                    exclusiveIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(exclusiveIntent);

                }

            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Any String matches, including an empty one, which takes the fixed-label branch.
        return item instanceof String;
    }
}
