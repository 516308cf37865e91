/*
 * Binds promotion rows whose status sets the state label, its color and the buy button text.
 * Status 0 is open for purchase, 1 shows "进行中", and 2 shows the profit and "已结束". The buy button
 * calls a listener set from outside, with the item in its tag. Tapping the row opens a detail
 * screen using the mode and label given to setModeAndLabel.
 */
package com.lansator.sportsapp.adapter.product;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.biz.promotionpage.activity.LinkRaidersInfoActivity;
import com.lansator.sportsapp.model.product.LinkRaidersModel;

import java.util.List;

public class LinkRaidersAdapter extends SimpleRecyclerAdapter<LinkRaidersModel.DataBean.TjListBean> {
    View.OnClickListener buyClickListener;

    int mode;
    String label;

    public LinkRaidersAdapter(Context context, int itemLayoutId, List<LinkRaidersModel.DataBean.TjListBean> dataList) {
        super(context, itemLayoutId, dataList);
    }

    public void setBuyClickListener(View.OnClickListener buyClickListener) {
        this.buyClickListener = buyClickListener;
    }

    public void setModeAndLabel(int mode, String label) {
        this.mode = mode;
        this.label = label;
    }

    @Override
    public void bindItem(ViewHolder holder, final LinkRaidersModel.DataBean.TjListBean item) {

        // These defaults cover any status outside 0..2: an empty label, empty button text and a
        // disabled button.
        String isintegral = "";
        String color = "#39395A";
        String profit = "";
        String price = "";
        boolean isEnabled = false;
        switch (item.getStatus()) {
            case 0:
                isintegral = "待开赛";
                color = "#39395A";
                price = item.getPrice() + "V";
                // Only status 0 attaches the buy listener, and the field is read at bind time, so
                // setBuyClickListener must be called before rows are bound.
                holder.setOnClickListener(R.id.item_link_buy_state_tv, buyClickListener);
                isEnabled = true;
                break;
            case 1:
                isintegral = "待开赛";
                price = "进行中";
                color = "#39395A";
                break;
            case 2:
                isEnabled = false;
                // For finished rows the profit replaces the state label; e.g. a profit of 15 shows
                // "15" in the orange color.
                profit = "" + item.getProfit();
                isintegral = profit;
                color = "#f29c2d";
                price = "已结束";
                break;
        }
        // Each of the sbc, sfp and dxq fields is hidden when empty. The dsc label follows
        // isEnabled, so it shows only alongside an enabled buy button, that is, for status 0.
        holder.setText(R.id.item_linkraiders_title,item.getTitle()).
                setText(R.id.item_link_sbc_tv,item.getSbc()).setVisible(R.id.item_link_sbc_tv,!TextUtils.isEmpty(item.getSbc())).
                setText(R.id.item_link_sfp_tv,item.getSfp()).setVisible(R.id.item_link_sfp_tv,!TextUtils.isEmpty(item.getSfp())).
                setText(R.id.item_link_dxq_tv,item.getDxq()).setVisible(R.id.item_link_dxq_tv,!TextUtils.isEmpty(item.getDxq())).
                setTextColor(R.id.item_link_match_state_tv, Color.parseColor(color)).
                setText(R.id.item_link_match_state_tv, isintegral).
                setVisible(R.id.item_link_persons_tv, mode != 2).
                setVisible(R.id.item_link_persons_tv, item.getPersons() != 0).
                setText(R.id.item_link_persons_tv,item.getPersons()+"人参与").
                setEnabled(R.id.item_link_buy_state_tv,isEnabled).
                setVisible(R.id.item_link_dsc_tv, isEnabled).
                setTag(R.id.item_link_buy_state_tv, item).
                setText(R.id.item_link_buy_state_tv, price).
                setOnClickListener(R.id.link_viwe,new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rows with status 0 do not open the detail screen; every other status
                        // opens it with mode, label and the item's ids.
                        if(item.getStatus()!=0)
                                context.startActivity(LinkRaidersInfoActivity.newIntent(context,mode,label,item.getTjIds()));
                    }
                });

    }
}
