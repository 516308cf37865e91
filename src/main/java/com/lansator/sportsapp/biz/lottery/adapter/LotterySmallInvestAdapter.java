/*
 * Drives the product list from one flat list of mixed objects. getItemViewType maps each element's
 * class to a view type, onCreateViewHolder builds the matching holder, and onBindViewHolder fills
 * a holder only when the holder class and the item class agree. A SmallInvest.DataBean becomes the
 * header (ad image, follow icon and title) and a ProListBean becomes a content row. An Integer is
 * used as the view type itself, which is how the TYPE_EMPTY marker gets an ErrorViewHolder. The
 * adapter registers itself as its item click listener, and onChildClick opens the detail screen
 * for a tapped product.
 */
package com.lansator.sportsapp.biz.lottery.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;
import com.lansator.sportsapp.holder.BlankViewHolder;
import com.lansator.sportsapp.holder.ErrorViewHolder;
import com.lansator.sportsapp.model.lottery.SmallInvest;
import com.lansator.sportsapp.util.NumberUtil;

public class LotterySmallInvestAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, Object> implements BaseRecyclerAdapter.ItemClickListener<RecyclerView.ViewHolder,Object> {

    private static final int TYPE_HEADER = 1;
    private static final int TYPE_CONTENT = 2;
    /**
     * Public so that the activity can put it in the data list as a boxed Integer, which
     * getItemViewType returns unchanged.
     */
    public static final int TYPE_EMPTY = 3;

    public LotterySmallInvestAdapter(Context context) {
        super(context);
        // Registers this adapter as its own item click listener, so onChildClick handles taps on
        // rows.
        setItemClickListener(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        switch (viewType) {
            case TYPE_HEADER:
                view = inflater.inflate(R.layout.item_lottery_small_invest_header, parent, false);
                holder = new HeaderVH(view);
                break;
            case TYPE_CONTENT:
                view = inflater.inflate(R.layout.item_lottery_small_invest_content, parent, false);
                holder = new ContentVH(view);
                break;
            case TYPE_EMPTY:
                holder = new ErrorViewHolder(getContext());
                break;
            // Reached for -1 (a null or unknown item) and for any Integer other than the three
            // types, giving a BlankViewHolder.
            default:
                holder = new BlankViewHolder(getContext());
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, View.OnClickListener itemClickListener) {
        if (null == holder)return;
        // The item is read at the holder's adapter position; a null item leaves the holder
        // unbound.
        Object item = this.getItem(holder.getAdapterPosition());
        if (item == null){
            return;
        }
        // Both the holder type and the item type are checked, so a mismatched pair leaves the
        // holder as it was.
        if (holder instanceof HeaderVH){
            HeaderVH headerVH = (HeaderVH)holder;
            if (item instanceof SmallInvest.DataBean){
                SmallInvest.DataBean dataBean = (SmallInvest.DataBean) item;
                // Each image uses a transparent drawable as the placeholder and the error image,
                // so a slow or failed load shows as blank space.
                Glide.with(getContext())
                        .load(dataBean.getAdImg())
                        .asBitmap()
                        .placeholder(R.drawable.shape_transparent)
                        .error(R.drawable.shape_transparent)
                        .into(headerVH.adIv);
                Glide.with(getContext())
                        .load(dataBean.getFollowIcon())
                        .asBitmap()
                        .placeholder(R.drawable.shape_transparent)
                        .error(R.drawable.shape_transparent)
                        .into(headerVH.followIv);
                headerVH.followTv.setText(dataBean.getFollowTitle());

            }
        }else if (holder instanceof ContentVH){
            ContentVH vh = (ContentVH) holder;
            if (item instanceof SmallInvest.DataBean.ProListBean){
                SmallInvest.DataBean.ProListBean bean = (SmallInvest.DataBean.ProListBean)item;
                vh.productNameTv.setText(bean.getProductName());
                vh.summaryTv.setText(bean.getSummary());
                vh.publisherTv.setText(bean.getPublisher());
                vh.winInfoTv.setText(bean.getWinInfo());

                Glide.with(getContext())
                        .load(bean.getIcon())
                        .asBitmap()
                        .placeholder(R.drawable.shape_transparent)
                        .error(R.drawable.shape_transparent)
                        .into(vh.productLogoIv);
                // Only content rows receive itemClickListener here.
                vh.itemView.setOnClickListener(itemClickListener);
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        Object item = this.getItem(position);
        if (null == item) {
            // -1 matches no case in onCreateViewHolder, so a null item gets a BlankViewHolder.
            return -1;
        }
        if (item instanceof SmallInvest.DataBean) {
            return TYPE_HEADER;
        } else if (item instanceof SmallInvest.DataBean.ProListBean) {
            return TYPE_CONTENT;
        } else if (item instanceof Integer) {
            // An Integer is used as the view type itself: TYPE_EMPTY (3) placed by the activity
            // gives type 3 and an ErrorViewHolder.
            return (int)item;
        } else {
            return -1;
        }
    }

    @Override
    public void onChildClick(View view, RecyclerView.ViewHolder holder, BaseRecyclerAdapter<RecyclerView.ViewHolder, Object> adapter) {
        // A tap counts only when the view id is root_rl and the item at the holder's position is a
        // product row.
        if(view.getId() == R.id.root_rl){
            Object item = getItem(holder.getAdapterPosition());
            if (item != null && item instanceof SmallInvest.DataBean.ProListBean){
                SmallInvest.DataBean.ProListBean bean = (SmallInvest.DataBean.ProListBean) item;
                // The product id passes through NumberUtil.toInt before it goes into the detail
                // intent.
                Intent intent = BstProductDetailActivity.createIntent(getContext(), NumberUtil.toInt(bean.getProductId()));
                // NEW_TASK lets startActivity work even when the stored context is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }
        }
    }

    /**
     * Header row views, bound by ButterKnife from the header layout.
     */
    static class HeaderVH extends RecyclerView.ViewHolder{
        @BindView(R.id.ad_iv)
        ImageView adIv;
        @BindView(R.id.follow_iv)
        ImageView followIv;
        @BindView(R.id.follow_tv)
        TextView followTv;

        public HeaderVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Content row views for one product, bound by ButterKnife from the content layout.
     */
    static class ContentVH extends RecyclerView.ViewHolder{
        @BindView(R.id.product_logo_iv)
        ImageView productLogoIv;
        @BindView(R.id.product_name_tv)
        TextView productNameTv;
        @BindView(R.id.summary_tv)
        TextView summaryTv;
        @BindView(R.id.publisher_tv)
        TextView publisherTv;
        @BindView(R.id.win_info_tv)
        TextView winInfoTv;

        public ContentVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
