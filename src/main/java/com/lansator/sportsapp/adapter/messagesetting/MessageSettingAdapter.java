/*
 * Builds a message-settings list with two row kinds, picked by the model's type. Type 0 shows a
 * titled set of products, and type 1 shows a titled set of groups. Each row header carries its
 * position as a tag and reports clicks to the listener the caller supplies. The header also shows
 * whether the section is open, and that state controls whether the child container is visible. On
 * every bind the children are rebuilt: one inflated row per product or group, each with two check
 * boxes that carry their model object as a tag for that same listener.
 */
package com.lansator.sportsapp.adapter.messagesetting;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.LinearLayout;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.MultiItemRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.RecyclerItemTypeSupport;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.model.BstProductInfo;
import com.lansator.sportsapp.model.BstReferalSquareItem;
import com.lansator.sportsapp.model.BstSetMSGGroupsModel;
import com.lansator.sportsapp.model.BstSetMSGTypeModel;

import java.util.List;

public class MessageSettingAdapter extends MultiItemRecyclerAdapter<BstSetMSGTypeModel> {
    /**
     * One listener, owned by the caller, receives header clicks and check-box clicks. It tells
     * them apart through the view and the tag it gets.
     */
    View.OnClickListener clickListener;

    public MessageSettingAdapter(Context context, List<BstSetMSGTypeModel> datas, View.OnClickListener listener) {
        super(context, datas, new RecyclerItemTypeSupport<BstSetMSGTypeModel>() {
            @Override
            public int getLayoutId(int viewType) {
                // Type 1 uses the second layout. Type 0 and any other value use the first, but
                // bindItem has no branch for other values, so such a row stays unfilled.
                switch (viewType) {
                    case 0:
                        return R.layout.item_settingmessage;
                    case 1:
                        return R.layout.item_settingmessagetypetwo;
                    default:
                        return R.layout.item_settingmessage;
                }
            }

            @Override
            public int getItemViewType(int position, BstSetMSGTypeModel bstSetMSGTypeModel) {
                // The view type is the model's own type, so the inflated layout always matches the
                // branch taken in bindItem().
                return bstSetMSGTypeModel.getType();
            }
        });
        clickListener = listener;
    }

    @Override
    public void bindItem(ViewHolder holder, BstSetMSGTypeModel bstSetMSGTypeModel) {
        int type = bstSetMSGTypeModel.getType();
        switch (type) {
            case 0:
                BstReferalSquareItem mBstReferalSquareItem = bstSetMSGTypeModel.getmBstReferalSquareItem();
                // When the section is open, the header shows "关闭" with the close icon; when it is
                // closed, it shows "展开" with the open icon. The tag stores this holder's position
                // at bind time so the listener can find the row.
                holder
                        .setText(R.id.message_name_tv, mBstReferalSquareItem.getTitle())
                        .setVisible(R.id.add_message_view, mBstReferalSquareItem.isOpenState())
                        .setText(R.id.open_tv, mBstReferalSquareItem.isOpenState() ? "关闭" : "展开")
                        .setImageResource(R.id.imageView, mBstReferalSquareItem.isOpenState() ? R.drawable.messages_icon_close : R.drawable.messages_icon_open)
                        .setTag(R.id.open_clos_ll, holder.getPosition())//记录位置
                        .setOnClickListener(R.id.open_clos_ll, clickListener)
                ;
                LinearLayout add_message_view = (LinearLayout) holder.getView(R.id.add_message_view);
                // The container belongs to a recycled holder, so clearing it first stops children
                // from an earlier bind from piling up.
                add_message_view.removeAllViews();
                for (int i = 0; i < mBstReferalSquareItem.getListProuct().size(); i++) {
                    BstProductInfo mBstProductInfo = mBstReferalSquareItem.getListProuct().get(i);
                    View view1 = View.inflate(context, R.layout.addview_referral_set_listitem, null);
                    ViewHolder holder1 = new ViewHolder(context, view1);
                    add_message_view.addView(view1);
                    int mCustomSmsType_GoodBall_Http = 0;
                    // siteType 1 reads the GoodBall fields, and any other value reads the DFW
                    // fields. The same rule is used for the league value below.
                    if (AppConfig.siteType == 1) {
                        mCustomSmsType_GoodBall_Http = mBstProductInfo.getCustomSmsType_GoodBall();
                    } else {
                        mCustomSmsType_GoodBall_Http = mBstProductInfo.getCustomSmsType_DFW();
                    }

                    int mCustomLeague_GoodBall_Http = 0;
                    if (AppConfig.siteType == 1) {
                        mCustomLeague_GoodBall_Http = mBstProductInfo.getCustomLeague_GoodBall();
                    } else {
                        mCustomLeague_GoodBall_Http = mBstProductInfo.getCustomLeague_DFW();
                    }
                    AppCompatCheckBox promotion_box = holder1.getView(R.id.promotion_box);
                    AppCompatCheckBox subscribe_box = holder1.getView(R.id.subscribe_box);
                    // The model's box flags are rewritten from the site-specific values on every
                    // bind, before the model is tagged and handed to the listener.
                    mBstProductInfo.setLeftBoxState(mCustomLeague_GoodBall_Http == 1);
                    mBstProductInfo.setRigthBoxState(mCustomSmsType_GoodBall_Http != 1);
                    // The subscribe box is checked for any value other than -1. The promotion box
                    // is checked only for a value of 1.
                    subscribe_box.setChecked(mCustomSmsType_GoodBall_Http != -1);
                    promotion_box.setChecked(mCustomLeague_GoodBall_Http == 1);
                    holder1
                            .setImageUrl(R.id.iv_productImg, mBstProductInfo.getImgUrl())
                            .setVisible(R.id.gold_tv, "1".equals(mBstProductInfo.getGold()))
                            .setText(R.id.tv_productname, mBstProductInfo.getProductName())
                            .setRating(R.id.ratingBar, Float.valueOf(mBstProductInfo.getRank()))
                            .setTag(R.id.promotion_box, mBstProductInfo)
                            .setTag(R.id.subscribe_box, mBstProductInfo)
                            .setOnClickListener(R.id.promotion_box, clickListener)
                            .setOnClickListener(R.id.subscribe_box, clickListener);
                }
                break;
            case 1:
                BstSetMSGGroupsModel mBstSetMSGGroupsModel = bstSetMSGTypeModel.getmBstSetMSGGroupsModel();
                // Unlike type 0, this header updates only its label text and does not change the
                // icon.
                holder
                        .setText(R.id.message_name_two_tv, mBstSetMSGGroupsModel.getTitle())
                        .setVisible(R.id.add_message_view, mBstSetMSGGroupsModel.isOpenState())
                        .setTag(R.id.open_clos_ll_two, holder.getPosition())//记录位置
                        .setOnClickListener(R.id.open_clos_ll_two, clickListener)
                        .setText(R.id.open_tv, mBstSetMSGGroupsModel.isOpenState() ? "关闭" : "展开");

                LinearLayout add_messagetwo_view = (LinearLayout) holder.getView(R.id.add_message_view);
                // Cleared for the same reason as the type 0 container, since the holder may have
                // been bound before.
                add_messagetwo_view.removeAllViews();
                for (int i = 0; i < mBstSetMSGGroupsModel.getListGroup().size(); i++) {
                    BstSetMSGGroupsModel.ListGroupBean mListGroupBean = mBstSetMSGGroupsModel.getListGroup().get(i);
                    View view1 = View.inflate(context, R.layout.addview_referral_set_listtwo_item, null);
                    ViewHolder holder1 = new ViewHolder(context, view1);
                    add_messagetwo_view.addView(view1);
                    AppCompatCheckBox promotion_box = holder1.getView(R.id.promotion_box_two);
                    AppCompatCheckBox subscribe_box = holder1.getView(R.id.subscribe_box_two);

                    // The box states come straight from the group's receive and attention flags.
                    // The tags give the listener the group object to update.
                    subscribe_box.setChecked(mListGroupBean.isIsReceive());
                    promotion_box.setChecked(mListGroupBean.isIsAttention());
                    holder1
                            .setImageUrl(R.id.iv_productImg, mListGroupBean.getImg())
                            .setText(R.id.tv_productname, mListGroupBean.getGroupName())
                            .setTag(R.id.promotion_box_two, mListGroupBean)
                            .setTag(R.id.subscribe_box_two, mListGroupBean)
                            .setOnClickListener(R.id.promotion_box_two, clickListener)
                            .setOnClickListener(R.id.subscribe_box_two, clickListener);
                }
                break;
        }
    }
}
