/*
 * Feeds a RecyclerView from a list of entities in which each entity's own view type picks either a
 * title row showing one image or a detailed product row. onCreateViewHolder inflates one layout
 * per type, and onBindViewHolder sends each position to bindTitle or bindSingle, which show or
 * hide subviews from the entity's flags. The product row's body, pay button, price area and
 * subscribe text all share one ItemClickListener per bind. That listener tells them apart by view
 * id and forwards to the ItemActionListener given to setListener. The adapter reads the same list
 * object the caller passed in.
 */
package com.lansator.sportsapp.biz.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.model.recommend.SingleListInfo;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class RecommendSingleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These values must match what ListEntity.getViewType() returns, because the switch statements
     * in onCreateViewHolder and onBindViewHolder only handle these two.
     */
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_SINGLE = 1;

    /**
     * The constructor replaces this empty list with the caller's list. The adapter reads the
     * caller's list directly, so the caller's edits appear after a RecyclerView notify call.
     */
    private List<SingleListInfo.ListEntity> entities = new ArrayList<>();
    private Context context;
    /**
     * Stays null until setListener is called. Until then, ItemClickListener ignores every click.
     */
    private ItemActionListener listener;

    public RecommendSingleAdapter(Context context, List<SingleListInfo.ListEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the data rather than the position, so title rows and product rows
        // can appear in any order in the list.
        return entities.get(position).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case TYPE_TITLE:
                // Inflating with the parent and false applies the parent's layout params without
                // attaching the view, because RecyclerView attaches it itself.
                view = LayoutInflater.from(context).inflate(R.layout.item_recommend_single_title, parent, false);
                holder = new TitleHolder(view);
                break;
            case TYPE_SINGLE:
                view = LayoutInflater.from(context).inflate(R.layout.item_recommend_single, parent, false);
                holder = new SingleHolder(view);
                break;
        }
        return holder;
    }

    /**
     * ItemClickListener reads this field when a click happens, so a later call also changes what
     * happens for rows that are already bound.
     */
    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SingleListInfo.ListEntity entity = entities.get(position);
        // Switching on the same type that onCreateViewHolder used guarantees that the cast matches
        // the holder class created for this row.
        switch (getItemViewType(position)) {
            case TYPE_TITLE:
                bindTitle((TitleHolder) holder, entity);
                break;
            case TYPE_SINGLE:
                bindSingle((SingleHolder) holder, entity, position);
                break;
        }
    }

    private void bindTitle(TitleHolder holder, SingleListInfo.ListEntity entity) {
        // The title row shows only a drawable resource id held by the entity.
        holder.titleIv.setImageResource(entity.getTitleResId());
    }

    private void bindSingle(final SingleHolder holder, SingleListInfo.ListEntity entity, int position) {
        // A fresh listener is made on every bind and captures the position and entity as they are
        // at bind time. Both are passed unchanged to the ItemActionListener.
        ItemClickListener clickListener = new ItemClickListener(position, entity);

        // Visibility is reset first because a recycled holder may still have the badge hidden from
        // an earlier row. Only seq "1", "2" or "3" shows a rank badge, and a value such as "4"
        // hides it. getSeq() must not be null, since a switch on a null String throws
        // NullPointerException.
        holder.numIv.setVisibility(View.VISIBLE);
        switch (entity.getSeq()) {
            case "1":
                holder.numIv.setImageResource(R.drawable.icon_recommend_single_one);
                break;
            case "2":
                holder.numIv.setImageResource(R.drawable.icon_recommend_single_two);
                break;
            case "3":
                holder.numIv.setImageResource(R.drawable.icon_recommend_single_three);
                break;
            default:
                holder.numIv.setVisibility(View.GONE);
                break;
        }


        // The corner radius is 4dp converted to pixels for this context, and the drawable
        // imgdefaultb is passed as the default image.
        ImageLoader.getInstance().displayRounded(entity.getImg(), holder.imgIv, AbViewUtil.dip2px(context, 4),
                R.drawable.imgdefaultb);
        // Each flag sets visibility both ways, because holders are reused and would otherwise keep
        // the previous row's state.
        holder.goldIv.setVisibility(entity.isGold() ? View.VISIBLE : View.GONE);
        holder.readTv.setVisibility(entity.isRead() ? View.VISIBLE : View.GONE);
        holder.hitIv.setVisibility(entity.isHit() ? View.VISIBLE : View.GONE);
        holder.nameTv.setText(entity.getProductName());
        // A null or empty win text hides the view instead of leaving a blank line.
        if (TextUtils.isEmpty(entity.getWinInfo())) {
            holder.winCountTv.setVisibility(View.GONE);
        } else {
            holder.winCountTv.setVisibility(View.VISIBLE);
            holder.winCountTv.setText(entity.getWinInfo());
        }
        if (TextUtils.isEmpty(entity.getProductType())) {
            holder.productTypeTv.setVisibility(View.GONE);
        } else {
            holder.productTypeTv.setVisibility(View.VISIBLE);
            holder.productTypeTv.setText(entity.getProductType());
        }

        if (entity.isExpire() || entity.isRead()) {//已过期或者已查阅，显示详细的方案信息

            holder.notPayLayout.setVisibility(View.GONE);
            holder.detailLayout.setVisibility(View.VISIBLE);
            // The detail texts are built by the entity itself from the context.
            holder.againstTv.setText(entity.getDetailAgainst(context));
            holder.recommendTv.setText(entity.getDetailTj(context));
            holder.analysisTv.setText(entity.getDetailAnalysis(context));

            if (TextUtils.isEmpty(entity.getSign())) {
                holder.signTv.setVisibility(View.GONE);
            } else {
                holder.signTv.setVisibility(View.VISIBLE);
                holder.signTv.setText(entity.getSign());
            }

        } else {//未查阅&&未过期

            holder.notPayLayout.setVisibility(View.VISIBLE);
            holder.detailLayout.setVisibility(View.GONE);

            // The reader-count branch below either overwrites this text or hides the view.
            holder.notPayReadCountTv.setText(entity.getSign());

            // Joins the match time and the type with a space, so "20:00" and "X" give "20:00 X".
            String time = entity.getMatchTime() + " " + entity.getTjType();
            holder.notPayInfoTv.setText(time);

            if (entity.hasReadPerson()) {
                holder.notPayReadCountTv.setVisibility(View.VISIBLE);
                // Puts getPersons() into the count message, so 12 readers shows the message with
                // 12 in it.
                String text = String.format("已有%s人查阅", entity.getPersons());
                holder.notPayReadCountTv.setText(text);
            } else {
                holder.notPayReadCountTv.setVisibility(View.GONE);
            }
            holder.lotteryTypeTv.setText(entity.getTjType());

            // The price is formatted through the global_price_unit string resource, with the price
            // as its argument.
            String price = context.getString(R.string.global_price_unit, entity.getPrice());
            holder.priceTv.setText(price);
            holder.priceLayout.setTag(entity);
            // Only in this branch is the price area wired to the pay action.
            holder.priceLayout.setOnClickListener(clickListener);
        }

        // Row, pay button and subscribe text share clickListener, and onClick separates them by
        // view id.
        holder.itemView.setOnClickListener(clickListener);
        holder.payBtn.setOnClickListener(clickListener);

        // In setCompoundDrawablesWithIntrinsicBounds the arguments are left, top, right and
        // bottom, and 0 means no drawable. A subscribed row drops the icon, while an unsubscribed
        // row shows it on the left.
        if (entity.isReceive()) {
            holder.subscribeTv.setSelected(true);
            holder.subscribeTv.setText("已订阅");
            holder.subscribeTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            holder.subscribeTv.setText("订阅");
            int drawableRes = R.drawable.icon_single_subscription;
            holder.subscribeTv.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
            holder.subscribeTv.setSelected(false);
        }
        holder.subscribeTv.setOnClickListener(clickListener);

    }

    @Override
    public int getItemCount() {
        // Title rows count as items too, so this is the full list size.
        return entities.size();
    }

    /**
     * ButterKnife.bind in the constructor fills every annotated field, and each id must exist in
     * item_recommend_single or binding throws.
     */
    static class SingleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_num)
        ImageView numIv;
        @BindView(R.id.img_iv)
        ImageView imgIv;
        @BindView(R.id.gold_iv)
        ImageView goldIv;
        @BindView(R.id.hit_iv)
        ImageView hitIv;
        @BindView(R.id.new_iv)
        GifImageView newIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.win_count_tv)
        TextView winCountTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.product_type_tv)
        TextView productTypeTv;
        @BindView(R.id.read_tv)
        TextView readTv;
        @BindView(R.id.subscribe_tv)
        TextView subscribeTv;
        @BindView(R.id.price_layout)
        LinearLayout priceLayout;
        @BindView(R.id.pay_btn)
        Button payBtn;

        //未查阅
        @BindView(R.id.not_pay_info_tv)
        TextView notPayInfoTv;
        @BindView(R.id.not_pay_read_count_tv)
        TextView notPayReadCountTv;
        @BindView(R.id.lottery_type_tv)
        TextView lotteryTypeTv;
        @BindView(R.id.not_pay_layout)
        RelativeLayout notPayLayout;
        //已查阅
        @BindView(R.id.against_tv)
        TextView againstTv;
        @BindView(R.id.recommend_tv)
        TextView recommendTv;
        @BindView(R.id.analysis_tv)
        TextView analysisTv;
        @BindView(R.id.sign_tv)
        TextView signTv;
        @BindView(R.id.detail_layout)
        RelativeLayout detailLayout;

        SingleHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Looks up its only view by hand, so item_recommend_single_title must contain title_iv.
     */
    static class TitleHolder extends RecyclerView.ViewHolder {
        ImageView titleIv;

        public TitleHolder(View view) {
            super(view);
            titleIv = (ImageView) view.findViewById(R.id.title_iv);
        }
    }

    /**
     * A non-static inner class, so it reads the adapter's current listener field at click time.
     */
    public class ItemClickListener implements View.OnClickListener {
        private int position;
        private SingleListInfo.ListEntity entity;

        public ItemClickListener(int position, SingleListInfo.ListEntity entity) {
            this.position = position;
            this.entity = entity;
        }

        @Override
        public void onClick(View view) {
            if (listener == null) {
                return;
            }
            // pay_btn and price_layout both mean pay, and subscribe_tv means subscribe. Any other
            // id, including the row's own itemView, counts as an item click.
            if (view.getId() == R.id.pay_btn || view.getId() == R.id.price_layout) {
                listener.onPayClick(entity, position);
            } else if (view.getId() == R.id.subscribe_tv) {
                listener.onSubscribeClick(entity, position);
            } else {
                listener.onItemClick(entity, position);
            }
        }
    }

    /**
     * Every callback receives the entity and its position as they were when the row was last
     * bound.
     */
    public interface ItemActionListener {
        void onItemClick(SingleListInfo.ListEntity entity, int position);

        void onPayClick(SingleListInfo.ListEntity entity, int position);

        void onSubscribeClick(SingleListInfo.ListEntity entity, int position);
    }
}
