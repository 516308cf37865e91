/*
 * Renders one daily-discount section in a list. Each ListBean shows its products in a nested list,
 * its icon, and a column of purchasable groups that starts at one row's height and expands when
 * tapped. bindItem hands the products to the ViewHolder's inner adapter, which draws them with
 * EveryDayDiscountSubclassDelega, and rebuilds the group rows in MoreView on every bind. The
 * ViewHolder keeps the heights measured in bindGroups and reuses them in onClick, so bindGroups
 * must run before the first tap. The click listener given to the constructor is shared by the
 * group rows and the product rows.
 */
package com.lansator.bst.biz.product.newVip.discount;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.common.selectMedia.widget.DividerDecoration;
import com.lansator.bst.model.vip.EveryDayDiscountGroup;
import com.lansator.bst.model.vip.EveryDayDiscountModel;
import com.lansator.bst.model.vip.EveryDayDiscountProduct;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Delegate chosen for ListBean items. The context and listener given here reach every inner holder
 * and product row it creates.
 */
public class EveryDayDiscountDelega extends ItemViewDelegate<EveryDayDiscountModel.ListBean, EveryDayDiscountDelega.ViewHolder> {
    Context context;


    View.OnClickListener clickListener;

    public EveryDayDiscountDelega(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_raiders_tw0, parent, false);
        return new ViewHolder(root);
    }


    @Override
    public void bindItem(List<?> items, EveryDayDiscountModel.ListBean item, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        // Each bind refills the inner adapter and rebuilds the group rows, because a holder is
        // recycled across sections.
        holder.bindProducts(item.getProduct());
        holder.bindGroups(item.getGroup(), clickListener);
        // Glide loads the icon asynchronously with a cross-fade, so a recycled holder's ImageView
        // ends up showing the new section's icon.
        Glide.with(context).load(item.getIcon()).crossFade().into(holder.img_icon);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only ListBean items use this delegate. Other items, such as the placeholder string the
        // fragment adds, fall to other registered delegates.
        return item instanceof EveryDayDiscountModel.ListBean;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.RaidersRecyclerView)
        RecyclerView mRaidersRecyclerView;
        @BindView(R.id.more_tv)
        RelativeLayout more_tv;
        @BindView(R.id.MoreView)
        LinearLayout MoreView;
        @BindView(R.id.img_icon)
        ImageView img_icon;
        @BindView(R.id.arrow_img)
        ImageView arrow_img;
        /**
         * Inner adapter for the section's products, created once per holder and refilled on every
         * bind.
         */
        DiffDelegateAdapter adapter;
        /**
         * Animation bounds, set in onClick from the heights below.
         */
        int startHeight;
        int endHeight;
        /**
         * totalHeight is MoreView's natural height with every group row, itemHeight is that total
         * divided by the row count, and measuredHeight copies totalHeight.
         */
        int totalHeight, itemHeight, measuredHeight;
        /**
         * True once an expand animation has finished. It is flipped only in onAnimationEnd.
         */
        boolean expanded = false;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(ViewHolder.this, view);

            // The nested list is built once per holder: a vertical layout, one delegate for
            // product rows registered under key 10, and an 8 dp gap between rows.
            mRaidersRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapter = new DiffDelegateAdapter(false, null);
            adapter.delegateManager.addDelegate(10, new EveryDayDiscountSubclassDelega(context, clickListener));
            int dividerHeight = Math.round(ScreenUtil.dip2px(context, 8));
            mRaidersRecyclerView.addItemDecoration(new DividerDecoration(LinearLayout.VERTICAL, dividerHeight, 0));
            mRaidersRecyclerView.setAdapter(adapter);
            // The more bar toggles the group column through this holder's own onClick.
            more_tv.setOnClickListener(this);
        }

        public void bindProducts(ArrayList<EveryDayDiscountProduct> product) {
            // Clearing before appending keeps a previously bound section's products out of the
            // recycled list.
            adapter.clearItems();
            adapter.appendItems(product);
        }

        public void bindGroups(ArrayList<EveryDayDiscountGroup> group, View.OnClickListener clickListener) {
            // Rows are rebuilt from scratch because the holder may have shown another section's
            // groups.
            MoreView.removeAllViews();
            View eventItem;
            for (int i = 0; i < group.size(); i++) {
                EveryDayDiscountGroup dayDiscountGroup = group.get(i);
                // Bought groups get a static row with no tag or listener, so they cannot start a
                // purchase. Other groups get a clickable row tagged with the group, so the
                // fragment can read its id and price on click.
                if (dayDiscountGroup.isIs_buy()) {
                    LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.item_raiders__package_buy_view, null);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    // A 6 dp margin on all four sides, converted to pixels and truncated to int.
                    int margins = (int) (ScreenUtil.dip2px(context, 6));
                    params.setMargins(margins, margins, margins, margins);
                    layout.setLayoutParams(params);
                    MoreView.addView(layout);
                } else {
                    eventItem = View.inflate(context, R.layout.item_raiders__package_view, null);
                    LinearLayout root_view = eventItem.findViewById(R.id.raiders_buy_view);
                    root_view.setTag(dayDiscountGroup);
                    root_view.setOnClickListener(clickListener);
                    TextView event_price_tv = eventItem.findViewById(R.id.event_price_tv);
                    TextView event_number_tv = eventItem.findViewById(R.id.event_number_tv);
                    TextView event_info_tv = eventItem.findViewById(R.id.event_info_tv);
                    event_price_tv.setText(dayDiscountGroup.getPrice() + "");
                    // Price and count become text by concatenation, e.g. price 30 and count 5 show
                    // as 30 and /5.
                    event_number_tv.setText("/" + dayDiscountGroup.getCount() + "");
                    event_info_tv.setText(dayDiscountGroup.getDesc());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    int margins = (int) (ScreenUtil.dip2px(context, 6));
                    params.setMargins(margins, margins, margins, margins);
                    eventItem.setLayoutParams(params);
                    MoreView.addView(eventItem);
                }
            }
            //获取MoreView的总高度
            MoreView.measure(0, 0);
            // measure(0, 0) passes UNSPECIFIED specs, so this is the height with every row at its
            // natural size.
            totalHeight = MoreView.getMeasuredHeight();
            measuredHeight = totalHeight;
            //获取子View的高度
            int childCount = MoreView.getChildCount();
            // The collapsed height is the average row height: three rows measuring 300 px in total
            // give 100 px. With no rows it is 0 and MoreView collapses fully.
            itemHeight = childCount > 0 ? totalHeight / childCount : 0;
            //设置MoreView的高度为子View的高度
            ViewGroup.LayoutParams params = MoreView.getLayoutParams();
            // After each bind MoreView starts collapsed, showing about one row.
            params.height = itemHeight;
            MoreView.setLayoutParams(params);
        }

        @Override
        public void onClick(View v) {
            //重新测量下MoreView总高度
            MoreView.measure(0, 0);
            //动画从START高度----->END高度
            if (expanded) {
                // Collapses from the full height to one row and turns the arrow back to 0 degrees.
                // The else branch expands and turns the arrow 180 degrees.
                startHeight = totalHeight;
                endHeight = itemHeight;
                arrow_img.setRotation(0);
            } else {
                startHeight = itemHeight;
                endHeight = totalHeight;
                arrow_img.setRotation(180);
            }

            // Animates the height as a float over 150 ms, and each frame truncates it to whole
            // pixels.
            ValueAnimator va = ValueAnimator.ofFloat(startHeight, endHeight);
            va.setDuration(150);
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float mHeight = (float) animation.getAnimatedValue();
                    ViewGroup.LayoutParams params = MoreView.getLayoutParams();
                    //设置视图的高度
                    params.height = (int) mHeight;
                    // Setting the layout params on every frame requests a new layout, so the
                    // column visibly grows or shrinks.
                    MoreView.setLayoutParams(params);
                    //每次动画都必须调用重新绘制界面
                    MoreView.invalidate();
                }
            });
            va.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Flipping here rather than at click time means expanded describes the state
                    // the animation has actually reached.
                    expanded = !expanded;
                }

            });

            va.start();
        }


    }

}
