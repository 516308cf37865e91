/*
 * Product messages (show type 3 that carry a PushNewProduct) are drawn as a card with an image, a
 * name, a description and an optional grade label. Binding stores the product on the holder. Only
 * the product_ll area takes clicks, and a click opens BstProductDetailActivity with the product
 * id.
 */
package com.lansator.bst.biz.message.chat.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.model.socket.PushNewProduct;

import java.util.List;

/**
 * 商品 type == 3
 * productId
 */

public class ProductDelegate extends BaseChatDelegate<ProductDelegate.ProductHolder> {

    public ProductDelegate(boolean isMine) {
        super(isMine);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    public ProductHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(getLayoutRes(), parent, false);
        return new ProductHolder(view);
    }

    @Override
    public void onBindViewHolder2(@NonNull List<?> items, @NonNull MessageData item, @NonNull RecyclerView.Adapter adapter, @NonNull ProductHolder holder, int position) {
        super.onBindViewHolder2(items, item, adapter, holder, position);

        ExtData extData = item.getExtData();
        // Non-null here because isForViewType requires getProduct() to be present.
        PushNewProduct newProduct = extData.getProduct();
        ImageLoader.load(newProduct.getHeadUrl(), holder.productImage);
        holder.productName.setText(newProduct.getName());
        holder.descText.setText(newProduct.getDesc());

        // The grade label is hidden when the grade name is empty. The else branch sets it back to
        // VISIBLE explicitly, because a recycled holder may still be GONE from an earlier product
        // that had no grade.
        if (TextUtils.isEmpty(newProduct.getGradeName()))
            holder.gradeText.setVisibility(View.GONE);
        else {
            holder.gradeText.setVisibility(View.VISIBLE);
            holder.gradeText.setText(newProduct.getGradeName());
        }
        // Stored on every bind so that the click handler opens the product now shown in this row.
        holder.product = extData.getProduct();
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // All four checks must pass: the sender side from the base class, ExtData present, show
        // type 3, and product present.
        return super.isForViewType(item)
                && getExtData(item) != null && matchesShowType(item, 3) && getExtData(item).getProduct() != null;
    }

    static class ProductHolder extends ChatMessageHolder implements View.OnClickListener {

        private ImageView productImage;
        private TextView productName;
        private TextView gradeText;
        private TextView descText;


        private PushNewProduct product;

        public ProductHolder(View itemView) {
            super(itemView);
            ViewStub viewStub = (ViewStub) itemView.findViewById(R.id.product_vs);
            viewStub.inflate();
            // The listener is attached to product_ll inside the inflated stub, so taps elsewhere
            // on the row do not open the product.
            itemView.findViewById(R.id.product_ll).setOnClickListener(this);
            productImage = (ImageView) itemView.findViewById(R.id.product_img_iv);
            productName = (TextView) itemView.findViewById(R.id.product_name_tv);
            gradeText = (TextView) itemView.findViewById(R.id.product_type_tv);
            descText = (TextView) itemView.findViewById(R.id.product_desc_tv);
        }

        @Override
        public void onClick(View v) {
            // Ignores clicks made before the holder has been bound.
            if (null == product) return;
            v.getContext().startActivity(BstProductDetailActivity.createIntent(v.getContext(), product.getId()));
        }
    }
}
