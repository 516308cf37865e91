/*
 * Binds a product package page in which every row model carries a type code, and the item-type
 * support maps that code to a view type and a layout. Header rows show the package summary with
 * follow and reminder buttons and two round progress bars. Content rows show the analysis and the
 * first match, paid rows show a price button, and not-bought rows show only a times field. Header
 * views carry a ProductGroupModel.DataBean in their tag and the price button carries a
 * BstProductInfoItem, while tv_money and tv_money_tv get the listener without a tag from bindItem.
 */
package com.lansator.sportsapp.adapter.product;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.MultiItemRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.RecyclerItemTypeSupport;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.product.FinancialPackageModel;
import com.lansator.sportsapp.model.product.ProductGroupModel;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.widget.RoundProgressBar;
import com.lansator.sportsapp.widget.datewidget.DateFormatter;

import java.util.List;

/**
 * Renders four row kinds chosen by FinancialPackageModel.getType(): header, content, paid item
 * (TYPE_SIX) and not-bought item. The TYPE_* values are both model type codes and view types, so a
 * new kind needs a case in getLayoutId, getItemViewType and bindItem.
 */
public class FinancialPackageAdapter extends MultiItemRecyclerAdapter<FinancialPackageModel> {

    private double winRate = 0;
    private String filterType = "1";
    /**
     * The codes run 0..3. An unknown model type falls back to the header view type and header
     * layout, and bindItem then leaves that row unbound because its switch has no matching case.
     */
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_SIX = 2;
    private static final int TYPE_NOBUY=3;

    View.OnClickListener clickListener;
    String sourceTag;
    public FinancialPackageAdapter(Context context, List<FinancialPackageModel> dataList, View.OnClickListener clickListener) {
        super(context, dataList, new RecyclerItemTypeSupport<FinancialPackageModel>() {
            @Override
            public int getLayoutId(int position) {
                switch (position){
                    case TYPE_HEAD:
                        return R.layout.item_financialpackage_head;
                    case TYPE_CONTENT:
                        return R.layout.item_financialpackage_content;
                    case TYPE_SIX:
                        return R.layout.item_product_three_six;
                        case TYPE_NOBUY:
                            return R.layout.item_product_three_six_nobuy;
                    default:
                        return R.layout.item_financialpackage_head;
                }
            }

            @Override
            public int getItemViewType(int position, FinancialPackageModel element) {
                switch (element.getType()){
                    case TYPE_HEAD:
                        return TYPE_HEAD;
                    case TYPE_CONTENT:
                        return TYPE_CONTENT;
                    case TYPE_SIX:
                        return TYPE_SIX;
                        case TYPE_NOBUY:
                            return TYPE_NOBUY;
                    default:
                        return TYPE_HEAD;
                }
            }
        });
        // One listener serves every clickable view. Handlers read the row's model from the view
        // tag set in bindItem.
        this.clickListener = clickListener;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    @Override
    public void bindItem(ViewHolder holder, FinancialPackageModel data) {
        switch (data.getType()){
            case TYPE_HEAD:
                ProductGroupModel.DataBean model = data.getDataBean();
                // The reminder views follow isReceive: once the user is receiving, the reminder
                // entry is disabled and its hint, icon and divider are hidden. The follow button's
                // selected state, its white-or-green text color and its label all flip on
                // isAttention. The customer image shows only when getOnlineService is non-empty.
                holder.setEnabled(R.id.set_msg_ll,!model.isReceive()).
                        setTag(R.id.set_msg_ll, model).setOnClickListener(R.id.set_msg_ll,clickListener).
                        setText(R.id.set_msg_tv,model.isReceive()?"已设发布提醒":"推介发布提醒").
                        setVisible(R.id.set_msginfo_tv,!model.isReceive()).setVisible(R.id.imag_set_msg, !model.isReceive())
                        .setVisible(R.id.set_img_line,!model.isReceive()).setText(R.id.tv_money_tv,model.getBtnTitle()).
                        setText(R.id.buy_info_tv,model.getBtnSubTitle()).setOnClickListener(R.id.tv_money_tv, clickListener).setText(R.id.tv_money, model.getBtnTitle() + model.getBtnSubTitle()).
                        setTag(R.id.tv_finacial_mobile, model).setOnClickListener(R.id.tv_money, clickListener).setOnClickListener(R.id.tv_finacial_mobile, clickListener).setTag(R.id.tv_take, model).setOnClickListener(R.id.tv_take, clickListener).
                        loadImage(R.id.financial_packge_head_view,model.getImg(),R.drawable.expert_produst).setText(R.id.financial_packge_head_tetle_tv,model.getName()).
                        setText(R.id.tv_finacial_package_desc,model.getDesc()).setText(R.id.tv_attionCount,model.getAttention()+"关注").
                        setSelected(R.id.tv_take,model.isAttention()).setTextColor(R.id.tv_take, Color.parseColor(model.isAttention()?"#ffffff":"#38BD59")).setText(R.id.tv_take,model.isAttention()?"取消关注":"+关注提醒").
                        setSelected(R.id.tv_finacial_mobile,model.isReceive()).setText(R.id.tv_finacial_mobile,model.isReceive()?"推介发布取消":"推介发布提醒").
                        setVisible(R.id.customer_image, !TextUtils.isEmpty(model.getOnlineService())).setTag(R.id.customer_image,model).setOnClickListener(R.id.customer_image,clickListener);
                RoundProgressBar roundProgressBar1 = (RoundProgressBar) holder.getView(R.id.produch_head_roundProgressBar1);
                // Both bars use a 0..100 scale, so a rate of 65 draws 65 of 100.
                roundProgressBar1.setMax(100);
                roundProgressBar1.setTextStr("月胜率");
                roundProgressBar1.setProgress(model.getMonthRate());
                RoundProgressBar roundProgressBar2 = (RoundProgressBar) holder.getView(R.id.produch_head_roundProgressBar2);
                roundProgressBar2.setMax(100);
                roundProgressBar2.setTextStr("近10场");
                roundProgressBar2.setProgress(model.getMonthRate());
                break;
            case TYPE_CONTENT:
                BstProductInfoItem bstProductInfoItem = data.getmBstProductInfoItem();
                // The purchase marker shows only for status 1.
                holder.setVisible(R.id.buy_six_img,bstProductInfoItem.getStatus() == 1);
                List<BstProductInfoItem.MatchListModel> matchList = bstProductInfoItem.getMatchList();
                // equals is called on getResult, so it must not return null here; the win icon
                // shows for result "1" or "2".
                holder.setText(R.id.tv_finacial_anaylsis,bstProductInfoItem.getContent() + " 仅供参考").
                        setText(R.id.tv_financial_math_time,bstProductInfoItem.getTimes()+" "+bstProductInfoItem.getProductName()).
                        setVisible(R.id.iv_finacial_package_win,bstProductInfoItem.getResult().equals("1") || bstProductInfoItem.getResult().equals("2"));
                // Only the first match is shown. With a null or empty list, the match views are
                // not touched by this bind.
                if(matchList!=null&&matchList.size()>0){
                    BstProductInfoItem.MatchListModel match = matchList.get(0);
                    holder.setText(R.id.tv_financil_package_matchvs, match.getMatchVs()).
                            setText(R.id.tv_financil_package_match_time, "开赛时间： " + match.getStartTime());
                    TextView tvInfo = (TextView) holder.getView(R.id.tv_financil_package_match_Info);
                    // Empty info clears the view, info starting with "<" is parsed as HTML, and
                    // anything else is shown as plain text.
                    if(DateFormatter.isEmpty(match.getInfo())){
                        tvInfo.setText("");
                    }else if(match.getInfo().startsWith("<")){
                        tvInfo.setText(Html.fromHtml(match.getInfo()));
                    }else {
                        tvInfo.setText(match.getInfo());
                    }
                }
                break;
           case TYPE_SIX:
               BstProductInfoItem item = data.getmBstProductInfoItem();
               // The button reads "购买(需…V)" only when the price converts to a number above 0; e.g.
               // "5" gives "购买(需5V)", while 0 gives plain "购买".
               holder.setText(R.id.tv_produt_three_six_matchtime,item.getMatchTime()).
                       setText(R.id.three_six_product_name_tv,item.getProductName()).
                       setText(R.id.product_three_six_times,item.getTimes()).
                       setText(R.id.tv_produt_three_six_price,NumberUtil.toDouble(item.getPrice()) > 0 ? "购买(需"+item.getPrice()+"V)": "购买").
                       setTag(R.id.tv_produt_three_six_price,item).setOnClickListener(R.id.tv_produt_three_six_price,clickListener);
               break;
           case TYPE_NOBUY:
               BstProductInfoItem noBuyItem = data.getmBstProductInfoItem();
               // Not-bought rows bind only the times field.
               holder.setText(R.id.tv_no_buy_times,noBuyItem.getTimes());
               break;
           default:
               break;
        }
    }

    public double getWinRate() {
        return winRate;
    }

    public void setWinRate(double winRate) {
        this.winRate = winRate;
    }

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

}
