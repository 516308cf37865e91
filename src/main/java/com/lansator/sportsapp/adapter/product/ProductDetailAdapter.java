/*
 * Binds a product detail screen made of three kinds of rows, chosen by each model's type. Type 0
 * is the header with product info, follow and SMS settings and two win-rate rings, type 1 is the
 * purchase row, and type 2 is a bought recommendation with its match list. The amount and
 * profitType setters drive the price label and the profit-score text, so set them before rows
 * bind. One click listener from setBuyClickListener serves the header buttons and the buy button,
 * and each of those views carries the bound model as its tag so the listener can tell what was
 * tapped. Rows of types 1 and 2 read currentItem, which each such bind first refreshes from its
 * own model.
 */
package com.lansator.sportsapp.adapter.product;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.MultiItemRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.RecyclerItemTypeSupport;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.adapter.MatchListAdapter;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.BstProductDetail;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.product.BstProductModel;
import com.lansator.sportsapp.widget.RoundProgressBar;

import java.util.List;

public class ProductDetailAdapter extends MultiItemRecyclerAdapter<BstProductModel> {
    /**
     * Price in V shown on the type 1 buy button; a value of 0 or less shows plain 购买 with no
     * price.
     */
    private double amount = 0;
    /**
     * Only "3" turns on the profit-score suffix in type 2 rows; any other value shows the match
     * time alone.
     */
    private String profitType = "1";

    /**
     * Shared by li_money, set_msg_ll, tv_take and btn_fbz; while it is null none of them gets a
     * click handler.
     */
    View.OnClickListener buyClickListener;

    /**
     * Overwritten at the start of every type 1 or 2 bind, so inside those branches it equals the
     * model being bound.
     */
    BstProductInfoItem currentItem; //记录展示购买的数据


    public ProductDetailAdapter(Context context, List<BstProductModel> data) {
        super(context, data, new RecyclerItemTypeSupport<BstProductModel>() {
            @Override
            public int getLayoutId(int position) {

                // The cases 0 to 2 line up with the type values bindItem handles; any other value
                // falls back to the header layout.
                switch (position) {
                    case 0:
                        return R.layout.activity_produch_head;
                    case 1:
                        return R.layout.activity_bst_product_info_list_buying_item;
                    case 2:
                        return R.layout.act_bst_okbuy_productinfo_item;
                    default:
                        return R.layout.activity_produch_head;
                }

            }

            @Override
            public int getItemViewType(int position, BstProductModel data) {
                // The model's own type picks both the layout and the branch taken in bindItem.
                return data.getType();
            }
        });

    }

    public void setBuyClickListener(View.OnClickListener buyClickListener) {
        this.buyClickListener = buyClickListener;
    }

    public void setProfitType(String profitType) {
        this.profitType = profitType;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }


    @Override
    public void bindItem(ViewHolder holder, BstProductModel item) {
        // Type 0 leaves currentItem untouched, since the header carries a BstProductDetail rather
        // than an info item.
        if (item.getType() == 1 || item.getType() == 2) {
            currentItem = item.getmBstProductInfoItem();
        }
        switch (item.getType()) {
            case 0:
                BstProductDetail mBstProductDetail = item.getBstProductDetail();
                BstProductDetail.DataEntity mData = mBstProductDetail.getData();
                // The tags on tv_take and li_money hand the detail to the shared click listener.
                // When isReceive is true the label offers cancelling, the set icon and its divider
                // are hidden and set_msg_ll is selected. The customer image shows only for a
                // non-empty online-service value.
                holder.setImageUrl(R.id.productImage, mData.getProductInfo().getImgUrl())
                        .setText(R.id.tv_title, mData.getProductInfo().getProductName())
                        .setText(R.id.tv_productIntroduce, mData.getProductInfo().getDescribe())
                        .setText(R.id.li_bnt_notice, mBstProductDetail.getData().getBtnTitle())
                        .setText(R.id.li_bnt_notice_second, mBstProductDetail.getData().getBtnSubTitle())
                        .setText(R.id.tv_attionCount, mBstProductDetail.getData().getConcerns() + "关注")
                        .setVisible(R.id.ll_rank, false)
                        .setText(R.id.tv_take, mBstProductDetail.getData().isConcern() ? "已关注" : " +关注提醒")
                        .setTag(R.id.tv_take, mBstProductDetail)
                        .setTag(R.id.li_money, mBstProductDetail)
                        .setText(R.id.receive_msg_tv, mBstProductDetail.getData().isReceive() ? "取消短信设置" : "短信接收设置")
                        .setVisible(R.id.imag_set_msg, !mBstProductDetail.getData().isReceive())
                        .setVisible(R.id.set_img_line, !mBstProductDetail.getData().isReceive())
                        .setSelected(R.id.set_msg_ll, mBstProductDetail.getData().isReceive())
                        .setVisible(R.id.customer_image, !TextUtils.isEmpty(mBstProductDetail.getData().getOnlineService()));

                // Selected when already followed, so the label's selected state follows isConcern
                // alongside its text.
                TextView isConcern = holder.getView(R.id.tv_take);
                isConcern.setSelected(mBstProductDetail.getData().isConcern());

                // Handlers are attached only when a listener exists, so setBuyClickListener must
                // run before these rows bind for them to respond.
                if (buyClickListener != null) {
                    holder.setOnClickListener(R.id.li_money, buyClickListener);
                    holder.setOnClickListener(R.id.set_msg_ll, buyClickListener);
                    holder.setOnClickListener(R.id.tv_take, buyClickListener);
                }
                RoundProgressBar roundProgressBar1 = holder.getView(R.id.roundProgressBar1);
                RoundProgressBar roundProgressBar2 = holder.getView(R.id.roundProgressBar2);
                // Both rings use a 0 to 100 scale, so getWinMonth and getWin10 are drawn as
                // percentages; for example 65 fills 65 of 100.
                roundProgressBar1.setMax(100);
                roundProgressBar1.setTextStr("月胜率");
                roundProgressBar1.setProgress(mBstProductDetail.getData().getProductInfo().getWinMonth());
                roundProgressBar2.setMax(100);
                roundProgressBar2.setTextStr("近10场");
                roundProgressBar2.setProgress(mBstProductDetail.getData().getProductInfo().getWin10());
                break;
            case 1:
                if (currentItem == null) return;
                // A null match list gives null, an empty one gives "", and otherwise the first
                // match's versus text is used.
                String compeName = currentItem.getMatchList() == null ? null :
                        currentItem.getMatchList() == null || currentItem.getMatchList().size() <= 0 ?
                                "" : currentItem.getMatchList().get(0).getMatchVs();
                // ll_info shows only when powerType parses to 3; Integer.parseInt throws
                // NumberFormatException if powerType is not a whole number. Because amount is a
                // double, an amount of 5 renders as 购买(需5.0V).
                holder.setText(R.id.tv_wdmsg, currentItem.getMatchTime())
                        .setVisible(R.id.tv_wdmsg_ing, true)
                        .setVisible(R.id.ll_info, Integer.parseInt(currentItem.getPowerType()) == 3)
                        .setText(R.id.tv_wdmsg_area, AbStrUtil.parseEmpty(compeName))
                        .setText(R.id.btn_fbz, amount > 0 ? "购买(需" + amount + "V)" : "购买")
                        .setTag(R.id.btn_fbz, currentItem);
                if (buyClickListener != null)
                    holder.setOnClickListener(R.id.btn_fbz, buyClickListener);
                break;
            case 2:
                // Copied into a final local so the lottery click handler keeps this row's item
                // even after a later bind overwrites currentItem.
                final BstProductInfoItem ii = currentItem;
                if (ii == null) return;
                holder.setVisible(R.id.buy_img, ii.getStatus() == 1);
                holder.setText(R.id.tv_content, ii.getContent() + " 仅供参考")
                        .setVisible(R.id.go_lottery_tv, !TextUtils.isEmpty(ii.getLotteryUrl()))
                        .setOnClickListener(R.id.go_lottery_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only the bare lottery URL goes into the intent; the uid and
                                // MemberId query text appears in the log alone.
                                Logger.info("aaaaa", ii.getLotteryUrl() + "?uid=" + AppState.getCurrentUserId() + "&MemberId" + ii.getMessageId());
                                Intent intent = new Intent(context, MyWebViewActivity.class);
                                intent.putExtra("title", "彩票预约");
                                intent.putExtra("url", ii.getLotteryUrl());
                                context.startActivity(intent);
                            }
                        });

                // The win icon shows for results "1" and "2" and is hidden for anything else.
                holder.setVisible(R.id.iv_win, (ii.getResult().equals("1") || ii.getResult().equals("2")));

                // Positive and negative scores both get red text after five spaces: the time, then
                // "+", the formatted score and 分. A score of exactly 0 shows the time alone.
                if ("3".equals(profitType)) {
                    double profitScore = ii.getProfitScore();
                    if (profitScore > 0) {
                        holder.setRichText(R.id.tv_title_date, Html.fromHtml(ii.getMatchTime() + "&nbsp&nbsp&nbsp&nbsp&nbsp<font color='#FF0000'>+" + LoginChecker.formatDoubleString(profitScore) + "分</font>"));
                    } else if (profitScore == 0) {
                        holder.setText(R.id.tv_title_date, ii.getMatchTime());
                    } else {
                        holder.setRichText(R.id.tv_title_date, Html.fromHtml(ii.getMatchTime() + "&nbsp&nbsp&nbsp&nbsp&nbsp<font color='#FF0000'>+" + LoginChecker.formatDoubleString(profitScore)
                                + "分</font>"));
                    }
                } else {
                    holder.setText(R.id.tv_title_date, ii.getMatchTime());
                }

                // A fresh MatchListAdapter is built on each bind; for a null or empty list the
                // adapter is cleared so a recycled row does not keep the previous item's matches.
                List<BstProductInfoItem.MatchListModel> matchList = ii.getMatchList();
                if (matchList != null && matchList.size() > 0) {
                    MatchListAdapter mAdapter = new MatchListAdapter(context, matchList);
                    ListView listView = holder.getView(R.id.listview);
                    listView.setAdapter(mAdapter);
                } else {
                    ((ListView) holder.getView(R.id.listview)).setAdapter(null);
                }
                break;
        }
    }
}
