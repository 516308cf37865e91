/*
 * Binds ProductFourteenMode rows to one of two layouts depending on whether getIsKj() is 0. Rows
 * with getIsKj() of 0 show a buy button and a nested ListView of recommendations through
 * ProductFourteenAdapter, and share the click listener passed in. The other rows show the result
 * string as one inflated row per comma-separated value, plus a hit/miss icon. Tapping one of those
 * rows opens ProductOptionalActivity with the whole item as an extra.
 */
package com.lansator.sportsapp.adapter.product;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.MultiItemRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.RecyclerItemTypeSupport;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.product.ProductFourteenMode;

import java.util.List;

public class FootballWinAdapter extends MultiItemRecyclerAdapter<ProductFourteenMode> {
    /**
     * These two constants serve both as the view type values and as the keys getLayoutId switches
     * on.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_WIN = 1;
    private double price = 0;
    private String selectedOption = "1";
    private View.OnClickListener clickListener;
    int position;

    public FootballWinAdapter(Context context, List<ProductFourteenMode> datas, View.OnClickListener clickListener, int position) {
        super(context, datas, new RecyclerItemTypeSupport<ProductFourteenMode>() {
            @Override
            public int getLayoutId(int viewType) {
                switch (viewType) {
                    case TYPE_NORMAL:
                        return R.layout.item_product_info_football_lottery;
                    case TYPE_WIN:
                        return R.layout.item_productinfo_footballwinn;
                    default:
                        return R.layout.item_productinfo_footballwinn;
                }
            }

            @Override
            public int getItemViewType(int position, ProductFourteenMode productFourteenMode) {
                // Only 0 counts as normal. Any non-zero getIsKj() value is treated as TYPE_WIN.
                if (productFourteenMode.getIsKj() == 0) {
                    return TYPE_NORMAL;
                } else {
                    return TYPE_WIN;
                }
            }

        });
        this.position = position;
        this.clickListener = clickListener;
    }


    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getSelectedOption() {
        return selectedOption;
    }

    public void setSelectedOption(String selectedOption) {
        this.selectedOption = selectedOption;
    }

    @Override
    public void bindItem(ViewHolder holder, final ProductFourteenMode item) {
        //判断是否已开奖 0未开奖
        if (item.getIsKj() == 0) {

            // Holders are recycled, so both branches set visibility explicitly. A getIsAllBuy()
            // value other than 0 or 1 leaves whatever visibility the previous bind set.
            if (item.getIsAllBuy() == 0) {
                holder.setVisible(R.id.rl_view, true)
                        .setVisible(R.id.image_lines, true);
            } else if (item.getIsAllBuy() == 1) {
                holder.setVisible(R.id.rl_view, false)
                        .setVisible(R.id.image_lines, false);
            }
            // The item is stored as the buy button's tag so the shared clickListener can read
            // which product was clicked.
            holder.setText(R.id.tv_buy, "购买( " + item.getTotalPrice() + "V )")
                    .setText(R.id.tv_data, item.getTitle())
                    .setTag(R.id.tv_buy, item)
                    .setOnClickListener(R.id.tv_buy, clickListener);
            ListView ballsList = (ListView) holder.getView(R.id.football_listview);
            // A new ProductFourteenAdapter is built on every bind from the item's getTjList() and
            // getOnePrice(), and it gets the same clickListener.
            ballsList.setAdapter(new ProductFourteenAdapter(context, R.layout.item_football, item.getTjList(), clickListener, item.getOnePrice()));

        } else {
            //已开奖
            String tj = item.getTjResult();
            // getTjResult() must not be null here. For example, "3,1,0" gives three rows, and
            // Java's split drops trailing empty strings, so "3,1," gives two.
            String[] addViewTitle = tj.split(",");
            LinearLayout rl_ll = (LinearLayout) holder.getView(R.id.ll_view);
            //并且先清空添加的所有布局再进行添加步骤
            rl_ll.removeAllViews();
            for (int i = 0; i < addViewTitle.length; i++) {
                // Each value gets its own inflated view with no parent, which is then appended in
                // order to rl_ll.
                View view = View.inflate(context, R.layout.item_productinfo_footballwinn_addview, null);
                TextView textView = (TextView) view.findViewById(R.id.addview_tv);
                textView.setText(addViewTitle[i]);
                rl_ll.addView(view);
            }
            //中没中的图片
            if (item.getZhongType() == 1) {
                holder.setImageResource(R.id.iv_win, R.drawable.guess_icon_zone);
            } else {
                holder.setImageResource(R.id.iv_win, R.drawable.guess_icon_ztwo);
            }
            // getZhongType() of 1 picks the first icon and any other value picks the second. The
            // icon is only shown when the value is non-zero, so 0 hides it whatever image was set.
            holder.setVisible(R.id.iv_win, item.getZhongType() != 0)
                    .setText(R.id.tv_title_date, item.getTitle())
                    .setOnClickListener(R.id.rl_viewfourteeninfo, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ProductOptionalActivity reads this "item" extra as a Serializable,
                            // so ProductFourteenMode must be serializable for this put to compile.
                            Intent intent = new Intent(context, ProductOptionalActivity.class);
                            intent.putExtra("item", item);

                            context.startActivity(intent);
                        }
                    });
        }
    }
}
