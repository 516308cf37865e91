/*
 * Fills a two-slot ranking header from one group's product list and opens a product detail screen
 * when a slot is tapped. The constructor binds the annotated views under the given root. bind
 * stores the group's list, fills the first slot from item 0 and the second from item 1, and hides
 * the second slot when there is no second item. onClick reads the same stored list, so taps do
 * nothing until bind has run.
 */
package com.lansator.bst.biz.product.basket;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.model.product.basket.ProductBasketRankInfo;
import com.lansator.bstapplib.R;

import java.util.List;

public class ProductBasketRankHolder {


    @BindView(R.id.no_tv)
    TextView mNoTv;
    @BindView(R.id.img_iv)
    ImageView mImgIv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.win_info_tv)
    TextView mWinInfoTv;
    @BindView(R.id.user_rate_tv)
    TextView mUserRateTv;
    @BindView(R.id.no_icon_iv)
    ImageView mNoIconIv;
    @BindView(R.id.no2_tv)
    TextView mNo2Tv;
    @BindView(R.id.img2_iv)
    ImageView mImg2Iv;
    @BindView(R.id.name2_tv)
    TextView mName2Tv;
    @BindView(R.id.win_info2_tv)
    TextView mWinInfo2Tv;
    @BindView(R.id.user_rate2_tv)
    TextView mUserRate2Tv;
    @BindView(R.id.no_icon2_iv)
    ImageView mNoIcon2Iv;
    @BindView(R.id.rank2_rl)
    RelativeLayout mRank2Rl;
    /**
     * List from the most recent bind call, shared with onClick; it stays null until the first
     * bind.
     */
    private List<ProductListItem> items;

    public ProductBasketRankHolder(View v) {
        // Wires the annotated fields and the onClick handler for rank_rl and rank2_rl; every
        // listed view id must exist under v or binding throws.
        ButterKnife.bind(this,v);
    }

    public void bind(ProductBasketRankInfo.ItemInfo itemInfo) {
        // The list is used as returned, so a null list fails at the size check just below.
        this.items = itemInfo.getList();
        // With an empty list the first slot is left untouched and keeps whatever name, image and
        // texts an earlier bind put there.
        if (items.size() > 0) {
            ProductListItem item1 = items.get(0);
            mNameTv.setText(item1.getProductName());
            ImageLoader.load(item1.getHeadUrl(), mImgIv);
            // Win info is hidden when null or empty, so a row without it collapses instead of
            // leaving a blank line.
            if (TextUtils.isEmpty(item1.getWinInfo())) {
                mWinInfoTv.setVisibility(View.GONE);
            } else {
                mWinInfoTv.setVisibility(View.VISIBLE);
                mWinInfoTv.setText(item1.getWinInfo());
            }
            mUserRateTv.setText(item1.getUserRate());
        }
        if (items.size() > 1) {
            // Shown again here because an earlier bind with a single item may have hidden it.
            mRank2Rl.setVisibility(View.VISIBLE);
            ProductListItem item1 = items.get(1);
            mName2Tv.setText(item1.getProductName());
            ImageLoader.load(item1.getHeadUrl(), mImg2Iv);
            if (TextUtils.isEmpty(item1.getWinInfo())) {
                mWinInfo2Tv.setVisibility(View.GONE);
            } else {
                mWinInfo2Tv.setVisibility(View.VISIBLE);
                mWinInfo2Tv.setText(item1.getWinInfo());
            }
            mUserRate2Tv.setText(item1.getUserRate());
        } else {
            // INVISIBLE rather than GONE keeps the slot's space, so the header keeps its height;
            // e.g. a one-item list shows slot one and an empty gap beside it.
            mRank2Rl.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.rank2_rl, R.id.rank_rl})
    public void onClick(View view) {
        // Guards taps that arrive before any bind has stored a list.
        if (items == null) return;
        Context context = view.getContext();
        int id = view.getId();
        // rank_rl is the first slot's container; it is bound only for clicks and has no field
        // here.
        if (id == R.id.rank_rl) {
            if (items.size() > 0) {
                ProductListItem item1 = items.get(0);
                Intent intent = BstProductDetailActivity.createIntent(context, item1.getProductId());
                context.startActivity(intent);
            }
        } else if (id == R.id.rank2_rl) {
            // A tap on the second slot with only one item starts nothing.
            if (items.size() > 1) {
                ProductListItem item2 = items.get(1);
                Intent intent = BstProductDetailActivity.createIntent(context, item2.getProductId());
                context.startActivity(intent);
            }
        }
    }
}
