/*
 * Binds products into rows with an image, name, star rating and a radio group whose checked button
 * reflects one per-product setting chosen by mode. Mode 1 reads the SMS type, mode 2 the league
 * setting and mode 3 the confirm setting. Each is taken from the GoodBall variant when
 * AppConfig.siteType is 1 and from the DFW variant otherwise. The product is stored as each
 * group's tag and the shared listener is attached to every group, so the listener receives the
 * group and can recover the product it belongs to.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.model.BstProductInfo;

import java.util.List;

public class ReferralSetAdapter2 extends BaseListAdapter {

    /**
     * Chooses both how many radio buttons appear and which setting drives the selection.
     */
    private int mode;
    /**
     * Shared by every row's RadioGroup.
     */
    private RadioGroup.OnCheckedChangeListener listener;

    public ReferralSetAdapter2(Context context, List<BstProductInfo> list,
                               int mode,
                               RadioGroup.OnCheckedChangeListener listener) {
        super(context);
        this.dataList = list;
        this.mode = mode;
        this.listener = listener;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(int arg0, View convertView, ViewGroup arg2) {


        // The element from getItem is cast to BstProductInfo, the type of the list passed to the
        // constructor.
        BstProductInfo productInfo = (BstProductInfo) getItem(arg0);
        ReferralViewHolder viewHolder = null;

        if (convertView == null) {

            viewHolder = new ReferralViewHolder();
            convertView = inflater.inflate(R.layout.activity_bst_referral_set_listitem, null);

            viewHolder.pic = (ImageView) convertView.findViewById(R.id.iv_productImg);
            viewHolder.productName = (TextView) convertView.findViewById(R.id.tv_productname);
            viewHolder.rating = (RatingBar) convertView.findViewById(R.id.ratingBar);
            viewHolder.radio1 = (RadioButton) convertView.findViewById(R.id.radio1);
            viewHolder.radio2 = (RadioButton) convertView.findViewById(R.id.radio2);
            viewHolder.radio3 = (RadioButton) convertView.findViewById(R.id.radio3);
            viewHolder.radio4 = (RadioButton) convertView.findViewById(R.id.radio4);
            viewHolder.group = (RadioGroup) convertView.findViewById(R.id.radioGroup1);


            convertView.setTag(viewHolder);

        }
        else {

            viewHolder = (ReferralViewHolder) convertView.getTag();

        }
        /*图片加载*/

        imageLoader.displayImage(productInfo.getImgUrl(), viewHolder.pic, displayOptions, imageListener);
        viewHolder.productName.setText(productInfo.getProductName());
        // The rank goes through Float.valueOf before it is shown as stars.
        viewHolder.rating.setRating(Float.valueOf(productInfo.getRank()));
        // The tag is set before the listener is attached and the buttons are checked, so any
        // callback from this row finds the current product on the group.
        viewHolder.group.setTag(productInfo);
        viewHolder.group.setOnCheckedChangeListener(listener);

        // Mode 1 offers four choices; every other mode hides radio3 and radio4 and leaves two.
        if (mode == 1) {
            viewHolder.radio3.setVisibility(View.VISIBLE);
            viewHolder.radio4.setVisibility(View.VISIBLE);
        } else {
            viewHolder.radio3.setVisibility(View.GONE);
            viewHolder.radio4.setVisibility(View.GONE);
        }

        // Holds which radio to check, 1 to 4; 0 means this bind checks none.
        int checkode = 0;
        System.out.println("position=" + arg0);
        System.out.println("item.getCustomSmsType()=" + productInfo.getCustomSmsType());
        System.out.println("item.getCustomNotice()=" + productInfo.getCustomNotice());
        System.out.println("item.getCustomIsComfirm()=" + productInfo.getCustomIsComfirm());
        switch (mode) {
            case 1:
                int customSmsType;
                // Example for mode 1: a customSmsType of 0 gives checkode 4 and checks radio4. A
                // value of -1 checks radio1, 1 checks radio2 and 3 checks radio3; any other value
                // leaves checkode at 0.
                if (AppConfig.siteType == 1) {
                    customSmsType = productInfo.getCustomSmsType_GoodBall();
                } else {
                    customSmsType = productInfo.getCustomSmsType_DFW();
                }

                switch (customSmsType) {
                    case -1:
                        checkode = 1;
                        break;
                    case 0:
                        checkode = 4;
                        break;
                    case 1:
                        checkode = 2;
                        break;
                    case 3:
                        checkode = 3;
                        break;
                }


                break;

            case 2:
                int customLeague;
                if (AppConfig.siteType == 1) {
                    customLeague = productInfo.getCustomLeague_GoodBall();
                } else {
                    customLeague = productInfo.getCustomLeague_DFW();
                }

                // Mode 2: a league value of 1 checks radio1; anything else checks radio2.
                switch (customLeague) {
                    case 1:
                        checkode = 1;
                        break;
                    default:
                        checkode = 2;
                        break;
                }
                break;
            case 3:
                int customIsComfirm;
                if (AppConfig.siteType == 1) {
                    customIsComfirm = productInfo.getCustomIsComfirm_GoodBall();
                } else {
                    customIsComfirm = productInfo.getCustomIsComfirm_DFW();
                }

                // Mode 3: a value of 0 checks radio2; 1 and every other value check radio1.
                switch (customIsComfirm) {
                    case 0:
                        checkode = 2;
                        break;
                    case 1:
                        checkode = 1;
                        break;
                    default:
                        checkode = 1;
                }

                break;

            default:
                break;

        }

        // Turns checkode into a checked button; values outside 1 to 4 check nothing.
        switch (checkode) {
            case 1:
                viewHolder.radio1.setChecked(true);

                break;
            case 2:
                viewHolder.radio2.setChecked(true);

                break;
            case 3:
                viewHolder.radio3.setChecked(true);

                break;
            case 4:
                viewHolder.radio4.setChecked(true);

                break;


        }

        return convertView;


    }

    /**
     * Caches one row's views so lookups happen only on first inflation.
     */
    private class ReferralViewHolder {


        /*头像*/
        ImageView pic;
        /*名字*/
        TextView productName;
        /*星级*/
        RatingBar rating;
        RadioGroup group;
        RadioButton radio1;
        RadioButton radio2;
        RadioButton radio3;
        RadioButton radio4;


    }

}
