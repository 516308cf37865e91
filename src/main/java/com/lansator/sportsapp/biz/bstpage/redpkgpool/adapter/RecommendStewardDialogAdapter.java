/*
 * Lists recommended products with a name, a logo and a selection marker, and toggles selection
 * when a row is tapped. The adapter is its own item-click listener. A toggle flips the bean's
 * select flag and calls notifyItemChanged with the bean as payload, so bindRecommendVHPayloads
 * updates only the marker. getSelectedIds reads those flags back as a comma-separated id string.
 * Selection is stored in the beans, not in the adapter.
 */
package com.lansator.sportsapp.biz.bstpage.redpkgpool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.biz.image.ImageRequest;
import com.lansator.sportsapp.model.recommend.RecommendSteward;

import java.util.List;

public class RecommendStewardDialogAdapter extends BaseRecyclerAdapter<RecommendStewardDialogAdapter.RecommendStewardVH, RecommendSteward.DataBean.RecommendBean>
        implements BaseRecyclerAdapter.ItemClickListener<RecommendStewardDialogAdapter.RecommendStewardVH, RecommendSteward.DataBean.RecommendBean> {
    public RecommendStewardDialogAdapter(Context context) {
        super(context);
        // Self-registration means BaseRecyclerAdapter item clicks come back to onItemClick below.
        setOnItemClickListener(this);
    }

    @Override
    public RecommendStewardVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_recommend_steward, parent, false);
        RecommendStewardVH viewHolder = new RecommendStewardVH(view);
        return viewHolder;
    }

    @Override
    public void bindRecommendVH(RecommendStewardVH holder, int position, View.OnClickListener listener) {
        // Holders with no adapter position and null items are skipped, leaving the row as it was
        // last bound.
        if (holder != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            RecommendSteward.DataBean.RecommendBean bean = getItem(position);
            if (bean == null) return;
            holder.productNameTv.setText(bean.getProductName());

            // The logo loads into the view with a gray rounded placeholder shown first.
            ImageLoader.getInstance().load(new ImageRequest.Builder()
                    .placeholder(R.drawable.shape_solid_gray_r4)
                    .url(bean.getImg())
                    .into(holder.productLogoIv)
                    .build());

            // The marker's selected state mirrors the bean flag, so a rebind keeps the selection
            // that was toggled earlier.
            holder.selectTv.setSelected(bean.isSelect());
        }
    }

    @Override
    public void bindRecommendVHPayloads(RecommendStewardVH holder, int position, View.OnClickListener listener, List<Object> payloads) {
        // Only the first payload is checked; a payload of any other type changes nothing here.
        if (payloads != null && !payloads.isEmpty()) {
            Object o = payloads.get(0);
            if (o instanceof RecommendSteward.DataBean.RecommendBean) {
                RecommendSteward.DataBean.RecommendBean bean = (RecommendSteward.DataBean.RecommendBean) o;
                holder.selectTv.setSelected(bean.isSelect());
            }
        }
    }

    @Override
    public void onItemClick(View v, RecommendStewardVH holder, BaseRecyclerAdapter<RecommendStewardVH, RecommendSteward.DataBean.RecommendBean> adapter) {
        if (holder != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            int position = holder.getAdapterPosition();
            RecommendSteward.DataBean.RecommendBean bean = getItem(position);
            if (bean == null) return;
            int id = v.getId();
            // Only taps on the root_ll view toggle selection; taps reported for other ids are
            // ignored.
            if (id == R.id.root_ll) {
                bean.setSelect(!bean.isSelect());
                // The bean is passed as the payload so the partial bind above refreshes just the
                // marker.
                notifyItemChanged(position, bean);
            }
        }
    }

    /**
     * Walks every item in order. For example, products 5, 7 and 9 with 5 and 9 selected give
     * "5,9". With nothing selected the result is an empty string, because a comma is added only
     * after an earlier id.
     */
    public String getSelectedIds() {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < getItemCount(); i++) {
            RecommendSteward.DataBean.RecommendBean bean = getItem(i);
            if (bean.isSelect()) {
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(bean.getProductId());
            }
        }
        return ids.toString();
    }

    public static class RecommendStewardVH extends RecyclerView.ViewHolder {
        @BindView(R.id.product_name_tv)
        TextView productNameTv;
        @BindView(R.id.product_logo_iv)
        RoundedImageView productLogoIv;
        @BindView(R.id.select_tv)
        TextView selectTv;

        public RecommendStewardVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
