/*
 * Feeds a RecyclerView list of finance products split into two ranked groups, each led by a header
 * row. The base MultiItemRecyclerAdapter asks the RecyclerItemTypeSupport passed in the
 * constructor for a view type per item and a layout per view type, then calls bindItem to fill
 * each row. The model's getType value drives both steps: 1 and 3 are headers sharing the top
 * layout, while 2 and 4 are content rows sharing the content layout. A tap on a content row opens
 * the product detail screen for the product id of that row's entity.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.View;

import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.MultiItemRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.RecyclerItemTypeSupport;
import com.lansator.sportsapp.model.FinanceProductsModel;
import com.lansator.sportsapp.model.FinanceProductsTopModel;

import java.util.List;

public class FinanceProductsAdapter extends MultiItemRecyclerAdapter<FinanceProductsModel> {
    /**
     * View-type ids equal the model's type codes 1 to 4, so getItemViewType maps each code to the
     * constant with the same value.
     */
    private static final int TYPE_GOOD_HEADER = 1;
    private static final int TYPE_GOOD_CONTENT = 2;

    private static final int TYPE_POOR_HEADER = 3;
    private static final int TYPE_POOR_CONTENT = 4;


    /**
     * The list goes to the base adapter, and the per-item type and layout lookups are supplied
     * here as an anonymous RecyclerItemTypeSupport.
     */
    public FinanceProductsAdapter(Context context, List<FinanceProductsModel> mDates) {
        super(context, mDates, new RecyclerItemTypeSupport<FinanceProductsModel>() {
            @Override
            public int getLayoutId(int viewType) {
                // The top layout is the starting value, so view type 0 (returned for an unknown
                // model type) still inflates a header-style row.
                int layoutId = R.layout.item_financeproducts_top;
                switch (viewType) {
                    case TYPE_GOOD_HEADER:
                        layoutId = R.layout.item_financeproducts_top;
                        break;
                    case TYPE_GOOD_CONTENT:
                        layoutId = R.layout.item_financeproducts_content;
                        break;
                    case TYPE_POOR_HEADER:
                        layoutId = R.layout.item_financeproducts_top;
                        break;
                    // Falls through into default, which only breaks, so the content layout is
                    // kept.
                    case TYPE_POOR_CONTENT:
                        layoutId = R.layout.item_financeproducts_content;
                    default:
                        break;
                }
                return layoutId;
            }

            @Override
            public int getItemViewType(int position, FinanceProductsModel financeProductsModel) {
                switch (financeProductsModel.getType()) {
                    case 1:
                        return TYPE_GOOD_HEADER;
                    case 2:
                        return TYPE_GOOD_CONTENT;
                    case 3:
                        return TYPE_POOR_HEADER;
                    case 4:
                        return TYPE_POOR_CONTENT;
                }
                // Any model type outside 1 to 4 yields 0; bindItem then binds nothing for that row
                // because its switch has no matching case.
                return 0;
            }
        });
    }

    @Override
    public void bindItem(com.lansator.sportsapp.adapter.Base.ViewHolder holder, final FinanceProductsModel item) {
        switch (item.getType()) {
            case 1:
                // Good-group header: the title plus the up icon. The type 3 header uses the down
                // icon instead.
                holder.setText(R.id.tv_title, item.getGoodAndPoorTitle())
                        .setImageResource(R.id.image_state, R.drawable.finances_icon_up);
                break;
            case 2:
                final FinanceProductsTopModel.DataEntity.GoodListEntity good = item.getGoodListEntity();
                // The holder's position becomes the displayed rank below, so ranks follow list
                // order and count every row before this one. For example, a row at position 5
                // shows "5".
                int position = holder.getPosition();
                // HTML rendered by Html.fromHtml: the publish-count text in dark grey #333333,
                // then the win description in red #FF0000.
                String s = "<font color='#333333'>最近一周推介了" + good.getPublishCount() + "场推介,胜率</font>" + "<font color='#FF0000'>" + good.getWinDesc() + "</font>";
                // The second literal name picks the finance_bgmini background, while the first and
                // any other name get finance_bg; the name itself is shown in every case. A null
                // product type name throws NullPointerException in this string switch.
                switch (good.getProductTypeName()) {
                    case "大联赛":
                        holder.setBackgroundResource(R.id.tv_producttypename, R.drawable.finance_bg)
                                .setText(R.id.tv_producttypename, good.getProductTypeName());
                        break;
                    case "小联赛":
                        holder.setBackgroundResource(R.id.tv_producttypename, R.drawable.finance_bgmini)
                                .setText(R.id.tv_producttypename, good.getProductTypeName());
                        break;
                    default:
                        holder.setBackgroundResource(R.id.tv_producttypename, R.drawable.finance_bg)
                                .setText(R.id.tv_producttypename, good.getProductTypeName());
                        break;
                }
                // Positions 1 to 3 show a medal image and hide tv_rank; every other position hides
                // the image and writes the position as text. Each branch sets the visibility of
                // both views because holders are recycled across rows.
                switch (position) {
                    case 1:
                        holder.setVisible(R.id.rl_leftview, true)
                                .setVisible(R.id.tv_rank, false)
                                .setVisible(R.id.img_rank, true)
                                .setImageResource(R.id.img_rank, R.drawable.spot_icon_medals01_default);
                        break;
                    case 2:
                        holder.setVisible(R.id.rl_leftview, true)
                                .setVisible(R.id.tv_rank, false)
                                .setVisible(R.id.img_rank, true)
                                .setImageResource(R.id.img_rank, R.drawable.spot_icon_medals02_default);
                        break;
                    case 3:
                        holder.setVisible(R.id.rl_leftview, true)
                                .setVisible(R.id.tv_rank, false)
                                .setVisible(R.id.img_rank, true)
                                .setImageResource(R.id.img_rank, R.drawable.spot_icon_medals03_default);
                        break;
                    default:
                        holder.setVisible(R.id.rl_leftview, true).
                                setVisible(R.id.img_rank, false)
                                .setVisible(R.id.tv_rank, true)
                                .setText(R.id.tv_rank, position + "");
                        break;
                }
                // The listener captures the final entity, so a tap opens the detail screen for the
                // product bound at that moment; context is inherited from the base adapter.
                holder.setImageUrl(R.id.img_productimg, good.getProductImg())
                        .setText(R.id.tv_productname, good.getProductName())
                        .setText(R.id.tv_desc, good.getProductDesc())
                        .setText(R.id.tv_raides_start, good.getProductRank() + "")
                        .setText(R.id.tv_buyCount, Html.fromHtml(s))
                        .setText(R.id.tv_score, good.getScore() + "")
                        .setOnClickListener(R.id.ll_view, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = BstProductDetailActivity.createIntent(context, good.getProductId());
                                context.startActivity(intent);
                            }
                        });
                break;

            case 3:
                holder.setText(R.id.tv_title, item.getGoodAndPoorTitle())
                        .setImageResource(R.id.image_state, R.drawable.finances_icon_down);
                break;
            case 4:
                final FinanceProductsTopModel.DataEntity.PoorListEntity poor = item.getPoorListEntity();
                // Same text as the good row, except that the win description is green #16AC3A
                // instead of red.
                String pooLs = "<font color='#333333'>最近一推介了" + poor.getPublishCount() + "场推介,胜率</font>" + "<font color='#16AC3A'>" + poor.getWinDesc() + "</font>";
                // Hides the whole rank area, so poor rows show neither a medal nor a number, and
                // the score text is coloured green.
                holder.setVisible(R.id.rl_leftview, false)
                        .setTextColor(R.id.tv_score, Color.parseColor("#16AC3A"))
                        .setImageUrl(R.id.img_productimg, poor.getProductImg())
                        .setText(R.id.tv_productname, poor.getProductName())
                        .setText(R.id.tv_desc, poor.getProductDesc())
                        .setText(R.id.tv_raides_start, poor.getProductRank() + "")
                        .setText(R.id.tv_buyCount, Html.fromHtml(pooLs))
                        .setText(R.id.tv_score, poor.getScore() + "")
                        .setOnClickListener(R.id.ll_view, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = BstProductDetailActivity.createIntent(context, poor.getProductId());
                                context.startActivity(intent);
                            }
                        });
                break;
            default:
                break;
        }
    }

}
