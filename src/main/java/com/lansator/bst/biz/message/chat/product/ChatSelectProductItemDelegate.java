/*
 * Binds one product row of the picker: image, name, description, an optional win line, a grade
 * badge and a check mark. The delegate is both the row click target and the holder of the current
 * selection. A tap calls the holder's listener, which is this delegate; it records the item and
 * forwards it to the outer listener, whose refresh rebinds the rows so the check mark follows the
 * tap. Any object that is a ProductListItem is claimed by this delegate.
 */
package com.lansator.bst.biz.message.chat.product;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 聊天-选择产品
 */
public class ChatSelectProductItemDelegate extends ItemViewDelegate<ProductListItem, ChatSelectProductItemDelegate.ProductHolder>
        implements ProductSelectListener{

    /**
     * Single current selection shared by all rows, used only to set each row's check mark.
     */
    private ProductListItem selectedItem;
    private ProductSelectListener listener;

    public void setListener(ProductSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public ProductHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        View view = inflater.inflate(R.layout.item_chat_select_product, parent, false);
        return new ProductHolder(view);
    }

    @Override
    public void bindHolder(List<?> items, ProductListItem item, RecyclerView.Adapter adapter, ProductHolder holder, int position) {
        Context context=holder.itemView.getContext();
        ImageLoader.load(item.getHeadUrl(),holder.mImgIv);
        holder.mNameTv.setText(item.getProductName());
        holder.mDescTv.setText(item.getProductDesc());

        // Hides the win line when its text is null or empty, so a recycled row does not show
        // another product's win info.
        if(TextUtils.isEmpty(item.getWinInfo())){
            holder.mWinCountTv.setVisibility(View.GONE);
        }else {
            holder.mWinCountTv.setVisibility(View.VISIBLE);
            holder.mWinCountTv.setText(item.getWinInfo());
        }

        // Grades "2" and "3" each get their own label, outline and text color. Any other grade,
        // including null, hides the badge.
        if(TextUtils.equals(item.getGrade(),"2")){
            holder.mGradeTv.setText("重心");
            holder.mGradeTv.setBackgroundResource(R.drawable.shape_stroke_orange_corner);
            holder.mGradeTv.setTextColor(ContextCompat.getColor(context,R.color.main_color));
            holder.mGradeTv.setVisibility(View.VISIBLE);
        }else if(TextUtils.equals(item.getGrade(),"3")){
            holder.mGradeTv.setText("绝杀");
            holder.mGradeTv.setBackgroundResource(R.drawable.shape_stroke_red_corner);
            holder.mGradeTv.setTextColor(ContextCompat.getColor(context,R.color.new_referral_red));
            holder.mGradeTv.setVisibility(View.VISIBLE);
        }else {
            holder.mGradeTv.setVisibility(View.GONE);
        }

        // Matches by product ID rather than by object, so the check mark survives a reload that
        // returns new objects for the same products.
        holder.mSelectIv.setSelected(null!=selectedItem && TextUtils.equals(selectedItem.getProductId(),item.getProductId()));
        // Reassigned on every bind because holders are recycled, and a click must report the item
        // this row shows now.
        holder.item =item;
        holder.listener =this;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ProductListItem;
    }

    @Override
    public void onProductSelected(ProductListItem item) {
        // Recorded before forwarding, so a rebind triggered by the outer listener already sees the
        // new selection.
        selectedItem=item;
        if(null!=listener){
            listener.onProductSelected(item);
        }
    }

    static class ProductHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.grade_tv)
        TextView mGradeTv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;
        @BindView(R.id.win_count_tv)
        TextView mWinCountTv;
        @BindView(R.id.select_iv)
        ImageView mSelectIv;

        private ProductListItem item;

        private ProductSelectListener listener;

        public ProductHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(null!=listener && null!=item){
                listener.onProductSelected(item);
            }
        }
    }
}
