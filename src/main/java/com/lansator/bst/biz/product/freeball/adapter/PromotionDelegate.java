/*
 * Binds one MoreListBean card: a gold badge that follows isIsGold, an image, a name and a
 * description. These sit inside a top block whose width is set to a quarter of the screen.
 * ExpertListDelegate registers this delegate for its horizontal inner list. Tapping any card asks
 * PageRouter to open a page by a fixed number and brings HomeActivity forward with
 * FLAG_ACTIVITY_CLEAR_TOP, without using the card's own data.
 */
package com.lansator.bst.biz.product.freeball.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.freeArea.FindFreeAnalysisMatchListModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.home.routing.PageRouter;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

public class PromotionDelegate extends ItemViewDelegate {
    Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup container, int viewType) {
        return createViewHolder(inflater, container, viewType);
    }

    @Override
    public void onBindViewHolder2(List list, Object listBean, RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds for items that isForViewType accepted, which are MoreListBean instances.
        bindPromotion(list, (FindFreeAnalysisMatchListModel.DataBean.MoreListBean) listBean, adapter, (ViewHolder) viewHolder, position);
    }

    public PromotionDelegate(Context context) {
        this.context = context;
    }

    public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup container, int viewType) {
        View itemView = inflater.inflate(R.layout.item_free_promotion, container, false);
        return new ViewHolder(context, itemView);
    }

    public void bindPromotion(List<?> items, final FindFreeAnalysisMatchListModel.DataBean.MoreListBean item, RecyclerView.Adapter adapter, ViewHolder viewHolder, int position) {
        LinearLayout ll=viewHolder.getView(R.id.lottery_top);
        int width = ScreenUtil.getScreenWidth(context);
        int count = Math.max(Math.min(items.size(), 4), 1);
        // Uses integer division: a 1080 px screen gives 270 px, and a 1081 px screen also gives
        // 270 px.
        int w = width / 4;
        // The params are read, changed and set back so that the new width triggers a relayout.
        // This relies on lottery_top already having layout params from inflation.
        android.view.ViewGroup.LayoutParams p = ll.getLayoutParams();
        p.width=w;
        ll.setLayoutParams(p);

        // The badge visibility is set from isIsGold on every bind, so a recycled card reflects its
        // current item.
        viewHolder.setVisible(R.id.recommend_expert_gold_iv,item.isIsGold())
                .setImageUrl(R.id.groupList_image,item.getImg())
                .setText(R.id.groupList_name_tv,item.getName())
                .setText(R.id.item_free_desc_tv,item.getDesc())
                .getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every card opens the same page, then HomeActivity is brought forward, closing
                // the activities above it.
                PageRouter.getInstance().openPage(21100, null);
                Intent exclusiveIntent = new Intent(context, HomeActivity.class);
                exclusiveIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(exclusiveIntent);
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof FindFreeAnalysisMatchListModel.DataBean.MoreListBean;
    }
}
