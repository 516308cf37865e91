/*
 * Binds the user's shareable promotions to item_share_promtion_two rows. Each row has a toggle
 * button whose label and selected state follow the item's share flag, and one listener supplied
 * from outside handles every row's button.
 */
package com.lansator.bst.biz.share.promotion.adapter;

import android.content.Context;
import android.view.View;

import com.lansator.bst.model.share.ShareUserPromotionModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

/**
 * Des: 分享推介adapter
 */

public class SharePromotionAdapter extends SimpleRecyclerAdapter<ShareUserPromotionModel> {
    /**
     * Shared by all rows; set it before binding, since bindItem attaches whatever value is
     * current.
     */
    View.OnClickListener shareClickListener;
    public int shareMode;

    public SharePromotionAdapter(Context context, List<ShareUserPromotionModel> dataList) {
        super(context, R.layout.item_share_promtion_two, dataList);
    }

    public void setShareClickListener(View.OnClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
    }

    public void setShareMode(int shareMode) {
        this.shareMode = shareMode;
    }

    @Override
    public void bindItem(ViewHolder holder, ShareUserPromotionModel item) {
        holder.setText(R.id.share_product_name, item.getProduct_name()).
                setText(R.id.share_product_match, item.getMatch()).
                setText(R.id.share_match_time, item.getMatch_time()).
                setText(R.id.share_tj, item.getTj()).
                setTag(R.id.share_tv, Integer.valueOf(holder.getPosition())).
                setImageUrl(R.id.head_url_image, item.getHead_url())
                .setOnClickListener(R.id.share_tv, shareClickListener)
                .setText(R.id.share_tv, !item.isShare() ? "共享" : "取消共享")
                .setSelected(R.id.share_tv, !item.isShare());
        // shareMode 1 hides the button for every row; other values leave it as bound.
        if(shareMode == 1){
            holder.setVisible(R.id.share_tv, false);
        }
    }
}
