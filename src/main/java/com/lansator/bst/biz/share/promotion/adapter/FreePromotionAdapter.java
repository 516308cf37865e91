/*
 * Binds free-promotion entries to item_free_promotion rows and sizes each row to a share of the
 * screen width. A tap leads to the home screen when the entry has no URL, or to PayActivity with
 * the entry's URL.
 */
package com.lansator.bst.biz.share.promotion.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lansator.bst.model.share.MoreTJModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.home.routing.PageRouter;
import com.lansator.sportsapp.util.ScreenUtil;
import com.unionpay.uppay.PayActivity;

import java.util.List;

/**
 * Des:免费推介
 */

public class FreePromotionAdapter extends SimpleRecyclerAdapter<MoreTJModel> {

    public FreePromotionAdapter(Context context, List<MoreTJModel> dataList) {
        super(context, R.layout.item_free_promotion, dataList);
    }

    @Override
    public void bindItem(ViewHolder viewHolder, final MoreTJModel item) {
        LinearLayout mLotteryTopLl = (LinearLayout) viewHolder.getView(R.id.lottery_top);
        // Row width is the screen width divided by the list size clamped to 1..4. On a 1080px
        // screen, 3 items give 360px each and 6 items give 270px; the lower bound of 1 keeps the
        // divisor non-zero.
        int width = ScreenUtil.getScreenWidth(context) / Math.max(Math.min(dataList.size(), 4), 1);
        ViewGroup.LayoutParams layoutParams = mLotteryTopLl.getLayoutParams();
        layoutParams.width = width;
        mLotteryTopLl.setLayoutParams(layoutParams);
        viewHolder.setImageUrl(R.id.groupList_image, item.getIcon())
                .setText(R.id.groupList_name_tv, item.getName())
                .setText(R.id.item_free_desc_tv, item.getDesc())
                .getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An entry without a URL registers page 21100 with PageRouter. It then brings
                // HomeActivity forward with CLEAR_TOP, which finishes any activities stacked above
                // an existing HomeActivity.
                if (TextUtils.isEmpty(item.getUrl())) {
                    PageRouter.getInstance().openPage(21100, null);
                    Intent intent = new Intent(context, HomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                } else {
                    // Otherwise the URL travels to PayActivity in the "url" extra.
                    Intent i = new Intent(context, PayActivity.class);
                    i.putExtra("url", item.getUrl());
                    context.startActivity(i);
                }
            }
        });
    }
}
