/*
 * Renders one RaidersListBean row: an icon, an optional left/total counter, a nested two-column
 * grid of products and a collapsible column of package groups. bindItem hands the products to the
 * holder's inner DiffDelegateAdapter, which draws each one with RaidersItemDelegate, and then
 * rebuilds the group views. Each group not yet bought gets its buy view tagged with its GroupBean
 * and wired to the shared click listener, so the listener can tell which package was picked. After
 * rebuilding, the group column is measured and shrunk to a collapsed height. Tapping more_tv
 * animates it between that height and its full height.
 */
package com.lansator.bst.biz.product.newVip.raiders;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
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
import com.lansator.bst.model.raiders.GroupBean;
import com.lansator.bst.model.raiders.ProductBean;
import com.lansator.bst.model.raiders.RaidersListBean;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.RecycView.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 夺宝奇兵
 */
public class RaidersDelegate extends ItemViewDelegate<RaidersListBean, RaidersDelegate.ViewHolder> {

    /**
     * Used by the inner ViewHolder for inflating, dp conversion and the product grid's layout
     * manager.
     */
    Context context;
    /**
     * Shared listener, passed to both the group buy views and the nested product items, so one
     * handler receives every buy and subscribe tap in the row.
     */
    View.OnClickListener clickListener;

    public RaidersDelegate(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof RaidersListBean;
    }

    @Override
    public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        View view = inflater.inflate(R.layout.item_raiders_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindItem(List<?> items, RaidersListBean item, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        // INVISIBLE rather than GONE keeps the counter's space, so rows line up whether or not it
        // shows.
        boolean viewShow = item.isViewShow();
        // Products are set before groups, and each call fully replaces what the recycled holder
        // showed before.
        holder.setProducts(item.getProduct());
        holder.addGroups(item.getGroup(), clickListener);
        Glide.with(context).load(item.getIcon()).into(holder.icon_img);
        holder.show_raiders_view.setVisibility(viewShow ? View.VISIBLE : View.INVISIBLE);
        if (viewShow) {
            holder.left.setText(item.getLeft());
            // Only written when the counter is visible; a total of 10 reads "/10 )".
            holder.total.setText("/" + item.getTotal() + " )");
        }
    }

    /**
     * Non-static, so it reads the outer delegate's context and clickListener when it builds its
     * inner grid and group views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.icon_img)
        ImageView icon_img;

        @BindView(R.id.show_raiders_view)
        LinearLayout show_raiders_view;
        @BindView(R.id.left)
        TextView left;
        @BindView(R.id.total)
        TextView total;

        @BindView(R.id.mRaidersRecyclerView)
        RecyclerView mRaidersRecyclerView;

        /**
         * Natural height of the group column with every group laid out, taken from an
         * unconstrained measure in addGroups.
         */
        int fullHeight;//全部的高度
        int measuredHeight;
        /**
         * Average height per group, used as the height of one visible row; it is 0 when there are
         * no groups.
         */
        int collapsedHeight;//折叠起来的高度

        @BindView(R.id.more_tv)
        RelativeLayout more_tv;
        @BindView(R.id.MoreView)
        LinearLayout MoreView;
        @BindView(R.id.arrow_img)
        ImageView arrow_img;

        /**
         * Flipped only when an animation ends, so it describes the state reached rather than the
         * one being animated to.
         */
        boolean expanded = false;//是否是展开的
        /**
         * Start and end heights of the current animation, chosen in onClick from the expanded
         * flag.
         */
        int animateFrom;
        int animateTo;

        //适配器
        DiffDelegateAdapter adapter;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Nested grid with two columns, so products pair up side by side inside the row.
            mRaidersRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            adapter = new DiffDelegateAdapter(false, null);

            // View type 10 is registered for ProductBean items; the buy listener is passed down so
            // subscribe taps reach the fragment.
            adapter.delegateManager.addDelegate(10, new RaidersItemDelegate(itemView.getContext(), clickListener));

            // A 12dp gap is rounded to whole pixels for SpaceItemDecoration.
            int space = Math.round(ScreenUtil.dpToPx(context, 12f));
            mRaidersRecyclerView.addItemDecoration(new SpaceItemDecoration(space, true, 0));
            mRaidersRecyclerView.setAdapter(adapter);
            more_tv.setOnClickListener(this);
        }

        /**
         * Removes all group views and inflates one per GroupBean. A bought group gets a plain
         * view; any other group gets a price/count/description view whose buy area carries the
         * bean as its tag. The column is then collapsed to one average row.
         */
        public void addGroups(ArrayList<GroupBean> group, View.OnClickListener clickListener) {

            // Holders are recycled, so views from a previous row must go before new ones are
            // added.
            MoreView.removeAllViews();

            for (int i = 0; i < group.size(); i++) {
                final GroupBean groupBean = group.get(i);

                if (groupBean.isIs_buy()) {
                    //正在订阅中
                    LinearLayout Ops_buy_view = (LinearLayout) View.inflate(context, R.layout.item_raiders__package_buy_view, null);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                    // The same 6dp margin on all sides is used for both kinds of group view, so
                    // their heights add up consistently when measured.
                    int space = (int) ScreenUtil.dpToPx(context, 6f);
                    params.setMargins(space, space, space, space);
                    Ops_buy_view.setLayoutParams(params);
                    MoreView.addView(Ops_buy_view);
                } else {
                    //未订阅
                    final LinearLayout Ops_view = (LinearLayout) View.inflate(context, R.layout.item_raiders__package_view, null);
                    LinearLayout buyView = (LinearLayout) Ops_view.findViewById(R.id.raiders_buy_view);
                    // The tag is how the click listener recovers which group was tapped.
                    buyView.setTag(groupBean);
                    buyView.setOnClickListener(clickListener);

                    TextView event_price_tv = (TextView) Ops_view.findViewById(R.id.event_price_tv);
                    TextView event_number_tv = (TextView) Ops_view.findViewById(R.id.event_number_tv);
                    TextView event_info_tv = (TextView) Ops_view.findViewById(R.id.event_info_tv);

                    // Concatenating with "" turns a numeric price or count into text.
                    event_price_tv.setText(groupBean.getPrice() + "");
                    event_number_tv.setText("/" + groupBean.getCount() + "");
                    event_info_tv.setText(groupBean.getDesc());

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    int space = (int) ScreenUtil.dpToPx(context, 6f);
                    params.setMargins(space, space, space, space);

                    Ops_view.setLayoutParams(params);
                    MoreView.addView(Ops_view);
                }
            }

            //自适应高度
            MoreView.measure(0, 0);
            // Measuring with size 0 (UNSPECIFIED) lets the column report its full unconstrained
            // height.
            fullHeight = MoreView.getMeasuredHeight();
            measuredHeight = fullHeight;

            int childCount = MoreView.getChildCount();
            // For example, three groups measuring 360px in all give a collapsed height of 120px;
            // with no groups the height is 0, which avoids dividing by zero.
            collapsedHeight = childCount > 0 ? measuredHeight / childCount : 0;
            //先设置成折叠的高度（只显示一行）
            ViewGroup.LayoutParams layoutParams = MoreView.getLayoutParams();
            layoutParams.height = collapsedHeight;
            MoreView.setLayoutParams(layoutParams);
        }

        public void setProducts(ArrayList<ProductBean> product) {
            adapter.clearItems();
            adapter.appendItems(product);
        }

        /**
         * Clicks on more_tv toggle the group column between its collapsed and full heights over
         * 150ms. The arrow is turned at once, while the expanded flag changes only when the
         * animation ends.
         */
        @Override
        public void onClick(View v) {
            MoreView.measure(0, 0);
            if (expanded) {
                //已展开
                animateFrom = fullHeight;
                animateTo = collapsedHeight;
                arrow_img.setRotation(0f);
            } else {
                animateFrom = collapsedHeight;
                animateTo = fullHeight;
                arrow_img.setRotation(180f);
            }
            ValueAnimator animator = ValueAnimator.ofFloat(animateFrom, animateTo);
            animator.setDuration(150);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // Each frame writes the interpolated height into the layout params, and the
                    // new params trigger a re-layout.
                    Float value = (Float) valueAnimator.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParams = MoreView.getLayoutParams();
                    layoutParams.height = value.intValue();
                    MoreView.setLayoutParams(layoutParams);
                    MoreView.invalidate();
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Changing the flag here rather than at the start keeps the next tap reversing
                    // from the state actually reached.
                    expanded = !expanded;
                }
            });
            animator.start();
        }
    }
}
