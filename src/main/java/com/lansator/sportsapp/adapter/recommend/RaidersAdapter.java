/*
 * Binds a mixed strategy list of product headers, a tactics summary, product rows, spare rows and
 * tactics detail rows, choosing the layout and binding from each model's getType(). The gradeLevel
 * field is shared across binds: the summary case writes it and the detail case reads it, so detail
 * rows show the right upgrade label only after a summary row has been bound. Before that,
 * gradeLevel is 0 and detail rows get the label for level 1. Product rows open a detail screen on
 * click.
 */
package com.lansator.sportsapp.adapter.recommend;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.MultiItemRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.RecyclerItemTypeSupport;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.RaidersDataModel;
import com.lansator.sportsapp.model.RaidersModel;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;

public class RaidersAdapter extends MultiItemRecyclerAdapter<RaidersModel> {
    private static final int TYPE_PRODUCT_HEADER = 0;
    private static final int TYPE_TACTICS_SUMMARY = 1;
    private static final int TYPE_PRODUCT_LIST = 2;
    private static final int TYPE_SPARE = 3;
    private static final int TYPE_TACTICS_DETAIL = 4;
    /**
     * Set only while binding a TYPE_TACTICS_SUMMARY row and read by TYPE_TACTICS_DETAIL rows; it
     * is not reset between binds.
     */
    int gradeLevel;

    public RaidersAdapter(Context context, List<RaidersModel> datas) {
        super(context, datas, new RecyclerItemTypeSupport<RaidersModel>() {
            @Override
            public int getLayoutId(int viewType) {
                // Header and summary share item_raides_one and differ only in what bindItem shows
                // or hides; unknown view types fall back to item_raides_two.
                if (viewType == TYPE_PRODUCT_HEADER) {
                    return R.layout.item_raides_one;
                } else if (TYPE_TACTICS_SUMMARY == viewType) {
                    return R.layout.item_raides_one;
                } else if (TYPE_PRODUCT_LIST == viewType) {
                    return R.layout.item_raides_two;
                } else if (TYPE_SPARE == viewType) {
                    return R.layout.item_raides_four;
                } else if (TYPE_TACTICS_DETAIL == viewType) {
                    return R.layout.item_raides_three;
                }
                return R.layout.item_raides_two;
            }

            @Override
            public int getItemViewType(int position, RaidersModel model) {
                // Types 0 to 4 map to the matching constants. Any other value returns the layout
                // id itself as a view type, which getLayoutId's fallback also maps to
                // item_raides_two; bindItem has no case for such rows, so nothing is bound.
                int type = model.getType();
                if (type == 0) {
                    return TYPE_PRODUCT_HEADER;
                } else if (type == 1) {
                    return TYPE_TACTICS_SUMMARY;
                } else if (type == 2) {
                    return TYPE_PRODUCT_LIST;
                } else if (type == 3) {
                    return TYPE_SPARE;
                } else if (type == 4) {
                    return TYPE_TACTICS_DETAIL;
                }
                return R.layout.item_raides_two;
            }
        });
    }

    @Override
    public void bindItem(ViewHolder holder, RaidersModel item) {
        switch (item.getType()) {
            // The header reuses the summary layout but hides the divider and the ll_raides block,
            // leaving only the title and icon.
            case TYPE_PRODUCT_HEADER:
                holder.setVisible(R.id.image_diver, false)
                        .setVisible(R.id.ll_raides, false)
                        .setText(R.id.tv_tips, "理财产品")
                        .setImageResource(R.id.image_tips, R.drawable.spot_icon_product_default);
                break;
            case TYPE_TACTICS_SUMMARY:
                RaidersDataModel.DataEntity.RaidersTacticsEntity raidersTactics = item.getRaidersTacticsEntity();
                gradeLevel = NumberUtil.parseInt(raidersTactics.getGrade());
                String grade = "";
                // Levels 3 and 4 share one label. Any value outside 1 to 5 leaves grade empty, so
                // tv_vip shows a blank.
                switch (gradeLevel) {
                    case 1:
                        grade = "体验级";
                        break;
                    case 2:
                        grade = "会员级";
                        break;
                    case 3:
                    case 4:
                        grade = "VIP级";
                        break;
                    case 5:
                        grade = "白金级";
                        break;
                }
                // Showing image_diver, ll_raides and tv_saving here undoes hiding from an earlier
                // bind of a recycled holder, and it must come before the level-5 override below,
                // which hides tv_saving again.
                holder.setVisible(R.id.image_diver, true)
                        .setVisible(R.id.ll_raides, true)
                        .setVisible(R.id.tv_saving, true)
                        .setText(R.id.tv_tips, "实战策略")
                        .setText(R.id.tv_vip, grade)
                        .setText(R.id.tv_total, raidersTactics.getTotal() + "")
                        .setText(R.id.tv_score, raidersTactics.getScore() + "")
                        .setText(R.id.tv_saving, raidersTactics.getSaving() + "V")
                        .setText(R.id.tv_totals, raidersTactics.getTotal() + " 场总消耗")
                        .setText(R.id.tv_consume, raidersTactics.getConsume() + "V")
                        .setImageResource(R.id.image_tips, R.drawable.spot_icon_raidersred_default);
                // At the top level there is no saving to show, so tv_saving is hidden and tv_one
                // gets the top-service text instead.
                if (gradeLevel == 5) {
                    holder.setText(R.id.tv_one, "(已达到最优质服务")
                            .setVisible(R.id.tv_saving, false);
                }
                break;
            case TYPE_PRODUCT_LIST:
                RaidersDataModel.DataEntity.RaidersProductListEntity productList = item.getRaidersProduct();
                // The red background and the text set here are defaults; the grade-name switch
                // below overrides the style or hides the badge.
                holder.setImageUrl(R.id.img_raiders, productList.getProductImg())
                        .setText(R.id.tv_raides_name, productList.getProductName())
                        .setText(R.id.tv_desc, productList.getProductDesc())
                        .setBackgroundResource(R.id.tv_raides_start, R.drawable.shape_stroke_red_corner)
                        .setText(R.id.tv_raides_start, productList.getGradeName())
                        .setText(R.id.tv_buyCount, "最近一周一共购买" +
                                productList.getBuyCount() + "场推介，"+" 胜率")
                        .setText(R.id.tv_winDesc, productList.getWinDesc())
                        .setOnClickListener(R.id.raiders_view, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Integer.parseInt runs at click time, so a product id that is not
                                // an integer throws NumberFormatException when the row is tapped,
                                // not when it is bound.
                                context.startActivity(BstProductDetailActivity.createIntent(context,
                                        Integer.parseInt(productList.getProductId())));
                            }
                        });
                // A switch on a String throws NullPointerException if getGradeName() returns null.
                // Two grade names get red or orange styling, and any other name hides the badge.
                switch (productList.getGradeName()) {
                    case "绝杀":
                        holder.setVisible(R.id.tv_raides_start, true)
                                .setTextColor(R.id.tv_raides_start, Color.parseColor("#EA545D"))
                                .setBackgroundResource(R.id.tv_raides_start, R.drawable.shape_stroke_red_corner)
                                .setText(R.id.tv_raides_start, productList.getGradeName());
                        break;
                    case "重心":
                        holder.setVisible(R.id.tv_raides_start, true)
                                .setTextColor(R.id.tv_raides_start, Color.parseColor("#f29c2d"))
                                .setBackgroundResource(R.id.tv_raides_start, R.drawable.shape_stroke_orange_corner)
                                .setText(R.id.tv_raides_start, productList.getGradeName());
                        break;
                    default:
                        holder.setVisible(R.id.tv_raides_start, false);
                        break;
                }

                // The sign check uses the truncated int value, so a fractional score such as -0.5
                // becomes 0 and takes the non-negative color, while -1.2 becomes -1 and takes the
                // negative color.
                if ((int) productList.getScore() < 0) {
                    holder.setTextColor(R.id.tv_score, Color.parseColor("#16AC3A"))
                            .setText(R.id.tv_score, productList.getScore() + "");
                } else {
                    holder.setTextColor(R.id.tv_score, Color.parseColor("#F11C1C"))
                            .setText(R.id.tv_score, productList.getScore() + "");
                }
                break;
            case TYPE_TACTICS_DETAIL:
                RaidersDataModel.DataEntity.RaidersTacticsDetailListEntity tacticsDetail = item.getTacticsDetail();
                String tvUpgrade = "";
                // label of the next grade above the current one
                switch (this.gradeLevel + 1) {
                    case 1:
                        tvUpgrade = "体验级";
                        break;
                    case 2:
                        tvUpgrade = "会员级";
                        break;
                    case 3:
                        tvUpgrade = "VIP级";
                        break;
                    case 4:
                        tvUpgrade = "白金级";
                        break;
                    case 5:
                        tvUpgrade = "白金级";
                        break;
                }

                holder.setText(R.id.tv_productName, tacticsDetail.getProductName())
                        .setText(R.id.tv_count, tacticsDetail.getCount() + "")
                        .setText(R.id.tv_pay, tacticsDetail.getPay() + "v")
                        .setText(R.id.tv_upgradePay, tvUpgrade + " " + tacticsDetail.getUpgradePay() + "v")
                        .setText(R.id.tv_saving, tacticsDetail.getSaving() + "v");
                break;
        }
    }

}
