/*
 * Binds the free-trial invite row from a FreeInvite item. The prompt text has three cases, chosen
 * by login state and then by the item's status. The button label and yellow background are fixed.
 * The item's URL is put in the tag of the clickable view, which is wired to the listener given to
 * the constructor.
 */
package com.lansator.bst.biz.product.freeball.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.freeArea.FreeInvite;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.core.LoginChecker;

import java.util.List;

public class FreeInviteDelegate extends ItemViewDelegate {

    /**
     * One listener is shared by every bound row. Rows differ only by the tag that bindInvite sets.
     */
    View.OnClickListener clickListener;

    public FreeInviteDelegate(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup container, int viewType) {
        return createViewHolder(inflater, container, viewType);
    }

    @Override
    public void onBindViewHolder2(List list, Object listBean, RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
        bindInvite(list, (FreeInvite) listBean, adapter, (ViewHolder) viewHolder, position);
    }

    public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup container, int viewType) {
        View itemView = inflater.inflate(R.layout.item_free_invite, container, false);
        // The class holds no Context, so the holder takes the inflated view's context.
        return new ViewHolder(itemView.getContext(), itemView);
    }

    public void bindInvite(List<?> items, FreeInvite item, RecyclerView.Adapter adapter, ViewHolder viewHolder, int position) {
        final TextView infoTv = viewHolder.getView(R.id.free_view_tv);
        final TextView numberTv = viewHolder.getView(R.id.free_number_tv);
        numberTv.setBackgroundResource(R.drawable.shape_yellow);
        numberTv.setText("邀请好友");
        // Logged-out users always see the fixed trial prompt, and status is checked only after
        // login.
        if (!LoginChecker.isLoggedIn()) {
            infoTv.setText("您可以申请3场推介免费体验");
        } else if (item.getStatus() == 1) {
            infoTv.setText(Html.fromHtml("今天还有<font color='#EEC866'>" + item.getCount() + "</font>场免费名家推介体验"));
        } else {
            infoTv.setText("您本周免费体验已用完,邀请好友得体验次数!");
        }

        // The tag is rewritten on every bind, so a recycled row carries its current URL when
        // clicked.
        viewHolder.setTag(R.id.free_info_view, item.getUrl());
        viewHolder.setOnClickListener(R.id.free_info_view, clickListener);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof FreeInvite;
    }
}
