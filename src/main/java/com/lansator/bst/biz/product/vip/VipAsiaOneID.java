/*
 * Adapter delegate for LotterysEntity items whose show type is 17. It inflates
 * item_vip_lottery_one and takes two spans in a grid. Binding fills the image, title, new marker,
 * summary and return text. A click passes the item's group id to the GroupClickListener, if there
 * is one. VipAsiaTwoID takes show type 34 in the same way, so the two split lottery entries by
 * show type.
 */
package com.lansator.bst.biz.product.vip;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.product.VipAreaInfo;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;

import java.util.List;

public class VipAsiaOneID extends ItemViewDelegate<VipAreaInfo.LotterysEntity, VipAsiaOneID.AsiaHolder> {

    private Context context;
    /**
     * Public and nullable. When it is null, clicks on the row do nothing.
     */
    public GroupClickListener listener;

    public VipAsiaOneID(Context context, GroupClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public AsiaHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int payload) {
        View view = inflater.inflate(R.layout.item_vip_lottery_one, parent, false);
        return new AsiaHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, final VipAreaInfo.LotterysEntity lottery, RecyclerView.Adapter adapter, AsiaHolder holder, int position) {
        ImageLoader.getInstance().load(lottery.getIcon(), holder.mImgIv);
        holder.mTitleTv.setText(lottery.getTitle());
        // GONE rather than INVISIBLE, so a hidden marker takes no space in the row.
        holder.mNewIv.setVisibility(lottery.hasNew() ? View.VISIBLE : View.GONE);
        holder.mSummaryTv.setText(lottery.getSummary());
        // The return text is built from the entity with the delegate's context.
        holder.mReturnTv.setText(lottery.getReturnStr(context));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a listener assigned after binding still gets
                // clicks from rows already shown.
                if (listener != null) {
                    listener.onGroupClick(lottery.getGroupId());
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Any other show type fails this check, including 34, which VipAsiaTwoID matches.
        return item instanceof VipAreaInfo.LotterysEntity &&  ((VipAreaInfo.LotterysEntity) item).getShowType() == 17;
    }

    @Override
    public int getSpanSize(GridLayoutManager layoutManager) {
        // Makes each matched item fill two spans of the GridLayoutManager. How wide that is
        // depends on the manager's span count.
        return 2;
    }

    static class AsiaHolder extends RecyclerView.ViewHolder {

        /**
         * 图片mImgIv
         */
        @BindView(R2.id.img_iv)
        ImageView mImgIv;
        /**
         * 标题mTitleTv
         */
        @BindView(R2.id.title_tv)
        TextView mTitleTv;
        /**
         * 新标记mNewIv
         */
        @BindView(R2.id.new_iv)
        ImageView mNewIv;
        /**
         * 描述内容mSummaryTv
         */
        @BindView(R2.id.summary_tv)
        TextView mSummaryTv;
        /**
         * 描述常规mDescTv
         */
        @BindView(R2.id.desc_tv)
        TextView mDescTv;
        /**
         * 回报mReturnTv
         */
        @BindView(R2.id.return_tv)
        TextView mReturnTv;


        public AsiaHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills every annotated field before onBindViewHolder uses
            // the holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
