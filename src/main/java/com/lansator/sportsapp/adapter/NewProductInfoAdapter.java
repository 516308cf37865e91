/*
 * Binds a product page built from a list of typed models: a header with product info and a follow
 * toggle, purchasable recommendation rows, and result rows listing one or two matches. Actions
 * leave the adapter as string maps sent to one callback set with setOrderListener. The "type" key
 * tells the caller which action happened. The follow toggle first flips a group id stored on the
 * shared product detail model, then reports the new state. The label is recomputed only when the
 * header is bound again. The amount set beforehand is shown as the price text of recommendation
 * rows.
 */
package com.lansator.sportsapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.MultiItemRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.RecyclerItemTypeSupport;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.BstProductDetail;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.promotion.NewProductInfoModel;

import java.util.List;
import java.util.Map;

/**
 * Renders a product page as a mixed list. model.type picks both the layout and the binding branch
 * in bindItem.
 */
public class NewProductInfoAdapter extends MultiItemRecyclerAdapter<NewProductInfoModel> {
    /**
     * One flag for the whole adapter, not per row. It tracks whether the header description is
     * collapsed to one line and flips on each tap of desc_zoom_btn.
     */
    boolean descSingleLine = true;

    /**
     * Receives every action map. While it is null, the follow and buy taps return without doing
     * anything.
     */
    com.lansator.sportsapp.core.Callback orderListener;

    public NewProductInfoAdapter(Context context, List<NewProductInfoModel> items) {
        super(context, items, new RecyclerItemTypeSupport<NewProductInfoModel>() {
            @Override
            public int getLayoutId(int viewType) {
                // View types 1 and 5 share the central layout. Any unlisted view type falls back
                // to the bottom layout.
                if (viewType == 0) {
                    return R.layout.item_newproduct_info_top;
                } else if (viewType == 1) {
                    return R.layout.item_newproduct_info_central;
                } else if (viewType == 2) {
                    return R.layout.item_newproduct_info_but;
                } else if (viewType == 3) {
                  return R.layout.item_newproduct_info_toptip;
                }else if (viewType == 4) {
                    return R.layout.item_newproduct_info_oldtip;
                }else if (viewType == 5) {
                    return R.layout.item_newproduct_info_central;
                }
                return R.layout.item_newproduct_info_but;
            }

            @Override
            public int getItemViewType(int position, NewProductInfoModel data) {
                // Types 0 to 5 map straight to view types, and anything else renders as type 2.
                // Types 3 and 4 get their own layouts, but bindItem binds no data for them.
                int type = data.type;
                if (type == 0) {
                    return 0;
                } else if (type == 1) {
                    return 1;
                } else if (type == 2) {
                    return 2;
                } else if (type == 3) {
                    return 3;
                } else if (type == 4) {
                    return 4;
                } else if (type == 5) {
                    return 5;
                }
                return 2;
            }
        });
    }

    public void setOrderListener(com.lansator.sportsapp.core.Callback orderListener){
        this.orderListener=orderListener;
    }
    /**
     * Read at bind time and shown as "" + amount, so 12.0 displays as "12.0". Call setAmount
     * before the rows are bound.
     */
    double amount;
    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * Dispatches on model.type, which must agree with the view type chosen above. For example, a
     * model of type 7 gets the bottom layout but matches no branch here, so no data is bound.
     */
    @Override
    public void bindItem(final com.lansator.sportsapp.adapter.Base.ViewHolder holder, NewProductInfoModel model) {
        //如果是头部布局
        if (model.type == 0) {
            final BstProductDetail bstProductDetail = model.getBstProductDetail();
            BstProductDetail.DataEntity.ProductInfoEntity productInfo = bstProductDetail.getData().getProductInfo();
            holder.setImageUrl(R.id.img_head, productInfo.getImgUrl())

                    .setText(R.id.tv_name, productInfo.getProductName())
                    .setText(R.id.tv_action_number, productInfo.getAttionCount() + "关注")
                    .setText(R.id.tv_winningnumber, productInfo.getWin10() + "%")
                    .setText(R.id.tv_describe, productInfo.getDescribe())
                    .setOnClickListener(R.id.desc_zoom_btn, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Views are looked up at tap time through the captured holder, so the
                            // toggle acts on whatever row that holder currently shows.
                            TextView desc = (TextView) holder.findViewById(R.id.tv_describe);
                            ImageButton descBtn = (ImageButton) holder.findViewById(R.id.desc_zoom_btn);

                            if (descSingleLine) {
                                descSingleLine = false;

                                desc.setSingleLine(false);
                                descBtn.setSelected(true);
                            } else {
                                descSingleLine = true;

                                desc.setSingleLine(true);
                                descBtn.setSelected(false);
                            }
                        }
                    })
                    .setOnClickListener(R.id.tv_action, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Checked before any state changes, so with no listener the stored
                            // group id stays untouched.
                            if (orderListener == null) {
                                return;
                            }
                            Map<String, String> map = new ArrayMap<>();
                            // When siteType is 1, the GoodBall group id flips between 3 and any
                            // other value, which becomes 1. Otherwise the DFW group id flips
                            // between 6 and any other value, which becomes 4. The new value is
                            // written into the model before the map is built.
                            if (AppConfig.siteType==1){
                                if (bstProductDetail.getData().getProductInfo().getCustomgGroupId_GoodBall() ==3){
                                    Log.d("数据==","1");
                                    bstProductDetail.getData().getProductInfo().setCustomgGroupId_GoodBall(1);
                                }else {
                                    Log.d("数据==","3");
                                   bstProductDetail.getData().getProductInfo().setCustomgGroupId_GoodBall(3);
                                }
                            }else {
                                if (bstProductDetail.getData().getProductInfo().getCustomgGroupId_DFW() ==6){
                                    Log.d("数据==","4");

                                    bstProductDetail.getData().getProductInfo().setCustomgGroupId_DFW(4);
                                }else {
                                    Log.d("数据==","6");

                                   bstProductDetail.getData().getProductInfo().setCustomgGroupId_DFW(6);
                                }
                            }

                            map.put("CustomgGroupId", bstProductDetail.getData().getProductInfo().getCustomgGroupId());

                            // The type is decided from the value just written. Example: GoodBall
                            // was 1, becomes 3, and type "1" is sent. If it was 3, it becomes 1
                            // and type "0" is sent.
                            if (AppConfig.siteType==1){
                                Log.d("数据==", bstProductDetail.getData().getProductInfo().getCustomgGroupId_GoodBall() + "");
                                if (bstProductDetail.getData().getProductInfo().getCustomgGroupId_GoodBall() ==3){
                                    map.put("type", "1");
                                    orderListener.onCallback(map);
                                }else {
                                    map.put("type", "0");
                                    orderListener.onCallback(map);
                                }
                            }else {
                                if (bstProductDetail.getData().getProductInfo().getCustomgGroupId_DFW() ==6){
                                    map.put("type", "1");
                                    orderListener.onCallback(map);
                                }else {
                                    map.put("type", "0");
                                    orderListener.onCallback(map);
                                }
                            }
                        }
                    });
            // Follows the same rule as the tap handler: 3 (siteType 1) or 6 (otherwise) shows the
            // cancel label, any other value shows the add label.
            if (AppConfig.siteType==1){
                Log.d("数据==", bstProductDetail.getData().getProductInfo().getCustomgGroupId_GoodBall() + "");
                if (bstProductDetail.getData().getProductInfo().getCustomgGroupId_GoodBall() ==3){
                    holder.setText(R.id.tv_action, "关注取消");
                }else {
                    holder.setText(R.id.tv_action, " +关注 ");
                }
            }else {
                if (bstProductDetail.getData().getProductInfo().getCustomgGroupId_DFW() ==6){
                    holder.setText(R.id.tv_action, "关注取消");
                }else {
                    holder.setText(R.id.tv_action, " +关注 ");
                }
            }
            // Only a comma-containing value fills the specialty labels. At most the first three
            // parts are shown, and an empty part hides its label. "A,,B" shows A, hides the
            // second, shows B. Because split drops trailing empty strings, "A,B," yields two parts
            // and leaves the third label as it was.
            if (productInfo.getMainMatch().contains(",")) {
                String mainMatch[] = productInfo.getMainMatch().split(",");
                if (mainMatch != null) {
                    for (int i = 0; i < mainMatch.length; i++) {
                        switch (i) {
                            case 0:
                                holder.setVisible(R.id.tv_specializeone, !"".equals(mainMatch[0])).setText(R.id.tv_specializeone, mainMatch[0]);
                                break;
                            case 1:
                                holder.setVisible(R.id.tv_specializetwo, !"".equals(mainMatch[1])).setText(R.id.tv_specializetwo, mainMatch[1]);
                                break;
                            case 2:
                                holder.setVisible(R.id.tv_specializethree, !"".equals(mainMatch[2])).setText(R.id.tv_specializethree, mainMatch[2]);
                                break;
                        }
                    }
                }
            }
        } else if (model.type == 1) {

            final BstProductInfoItem bstProductInfoItem = model.getBstProductInfoItem();
            // The short match time must contain a space. Otherwise time[1] is out of range and
            // binding throws.
            String[] time = bstProductInfoItem.getMatchTimeShort().split(" ");
            holder.setText(R.id.tv_time, time[0])
                    .setText(R.id.tv_timebut, time[1])
                    .setText(R.id.tv_buybut, "彩类 : " + bstProductInfoItem.getProductTypeName())
                    .setVisible(R.id.tv_gobuy, bstProductInfoItem.getMessageType() == 0)
                    .setVisible(R.id.ll_buyinfo, true)
                    .setVisible(R.id.img_new, bstProductInfoItem.getMessageType() == 0 ? true : false)
                    .setVisible(R.id.tv_okbuy, true)
                    .setTextColor(R.id.tv_buytop, Color.parseColor(bstProductInfoItem.getMessageType() == 0?"#999999":"#000000"))
                    .setText(R.id.tv_okbuy, bstProductInfoItem.getMessageType() == 0?"购买后可查看赛事新推介":bstProductInfoItem.getContent()+ " 仅供参考")
                    .setText(R.id.tv_gobuy,""+amount)
                    .setText(R.id.tv_tuijie, bstProductInfoItem.getTjInfo())
                    .setText(R.id.tv_tuijieinfo, bstProductInfoItem.getContent())
                    .setOnClickListener(R.id.tv_gobuy, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The buy path requires messageType 0 and a login, in that order. The
                            // context is cast to Activity, so this adapter must be built with an
                            // Activity context.
                            if (bstProductInfoItem.getMessageType() != 0) {
                                return;
                            }
                            if (!LoginChecker.ensureLoggedIn((Activity) context)) {
                                return;
                            }
                            if (orderListener == null) {
                                return;
                            }
                            Logger.info("aaa", "点击了V币购买");
                            Map<String, String> buyMap = new ArrayMap<>();
                            // Type "4" marks a purchase, and MessageId identifies the message
                            // being bought.
                            buyMap.put("type", "4");
                            buyMap.put("MessageId", bstProductInfoItem.getMessageId() + "");
                            orderListener.onCallback(buyMap);
                        }
                    });
        } else if (model.type == 5) {
            // Uses the same layout as type 1 but always shows the price and new badge and attaches
            // no tap listener. It also leaves ll_buyinfo and tv_okbuy visibility as the layout or
            // a recycled row had them.
            final BstProductInfoItem bstProductInfoItem = model.getBstProductInfoItem();
            String[] time = bstProductInfoItem.getMatchTimeShort().split(" ");
            holder.setText(R.id.tv_time, time[0])
                    .setText(R.id.tv_timebut, time[1])
                    .setText(R.id.tv_buybut, "彩类 : " + bstProductInfoItem.getProductTypeName())
                    .setVisible(R.id.tv_gobuy, true)
                    .setVisible(R.id.img_new, true)
                    .setTextColor(R.id.tv_buytop, Color.parseColor(bstProductInfoItem.getMessageType() == 0?"#999999":"#000000"))
                    .setText(R.id.tv_okbuy, bstProductInfoItem.getMessageType() == 0?"购买后可查看赛事新推介":bstProductInfoItem.getContent()+ " 仅供参考")
                    .setText(R.id.tv_gobuy,""+amount)
                    .setText(R.id.tv_tuijie, bstProductInfoItem.getTjInfo())
                    .setText(R.id.tv_tuijieinfo, bstProductInfoItem.getContent());

        }else if (model.type == 2) {
            BstProductInfoItem bstProductInfoItem = model.getBstProductInfoItem();
            // The second match block is visible only for exactly two matches. A list of any other
            // size than 1 or 2 binds nothing more.
            holder.setVisible(R.id.ll_butview, bstProductInfoItem.getMatchList().size() == 2);
            if (bstProductInfoItem.getMatchList().size() == 1) {
                BstProductInfoItem.MatchListModel matchListModel = bstProductInfoItem.getMatchList().get(0);
                // In the single-match case, a start time longer than 4 characters loses its first
                // 4. The two-match case below drops 5, so a 5-character start time there becomes
                // an empty string.
                holder.setText(R.id.tv_match_name, matchListModel.getLeagueName())
                        .setText(R.id.tv_match_time, matchListModel.getStartTime().length() > 4 ? matchListModel.getStartTime().substring(4) : matchListModel.getStartTime())
                        .setText(R.id.tv_team_name, matchListModel.getMatchVs())
                        .setText(R.id.tv_team_time, matchListModel.getInfo());
                // Switching on a String throws if getResult is null. Values other than "0", "1"
                // and "2" leave tv_state as it was.
                switch (bstProductInfoItem.getResult()) {
                    //命中状态（1:中，2:走）
                    case "0":
                        holder.setVisible(R.id.tv_state,false);
                        break;
                    case "1":
                        holder.setVisible(R.id.tv_state,true).setText(R.id.tv_state,"中");
                        break;
                    case "2":
                        holder.setVisible(R.id.tv_state,true).setText(R.id.tv_state,"走");
                        break;
                }
            } else if (bstProductInfoItem.getMatchList().size() == 2) {
                BstProductInfoItem.MatchListModel matchListModel = bstProductInfoItem.getMatchList().get(0);
                BstProductInfoItem.MatchListModel matchListModel1 = bstProductInfoItem.getMatchList().get(1);
                holder.setText(R.id.tv_match_name, matchListModel.getLeagueName())
                        .setText(R.id.tv_match_time, matchListModel.getStartTime().length() > 4 ? matchListModel.getStartTime().substring(5) : matchListModel.getStartTime())
                        .setText(R.id.tv_team_name, matchListModel.getMatchVs())
                        .setText(R.id.tv_team_time, matchListModel.getInfo())
                        .setText(R.id.tv_match_nametwo, matchListModel1.getLeagueName())
                        .setText(R.id.tv_match_timetwo, matchListModel1.getStartTime().length() > 4 ? matchListModel1.getStartTime().substring(5) : matchListModel1.getStartTime())
                        .setText(R.id.tv_team_nametwo, matchListModel1.getMatchVs())
                        .setText(R.id.tv_team_timetwo, matchListModel1.getInfo());
                // Here tv_state is always shown, and "0" gets its own label. In the single-match
                // case, "0" hides tv_state instead.
                holder.setVisible(R.id.tv_state,true);
                switch (bstProductInfoItem.getResult()) {
                    //命中状态（0:负，1:中，2:走）
                    case "0":
                        holder.setText(R.id.tv_state,"负");
                        break;
                    case "1":
                        holder.setText(R.id.tv_state,"中");
                        break;
                    case "2":
                        holder.setText(R.id.tv_state,"走");
                        break;
                }
            }
        }

    }

}
