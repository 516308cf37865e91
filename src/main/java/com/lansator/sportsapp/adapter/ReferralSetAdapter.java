/*
 * Backs an expandable list whose groups are square items and whose children are products, and each
 * child row offers radio buttons for one per-product setting. The constructor's mode picks which
 * setting the rows reflect: 1 is the CustomSmsType field with four choices, while 2 is
 * CustomLeague and 3 is CustomIsComfirm, with two choices each. AppConfig.siteType then picks the
 * GoodBall or the DFW variant of that field. getChildView maps the stored value to a button,
 * records that button's id on the product as its previous state, and tags the radio group and all
 * four buttons with the product, so the shared click listener can act on it.
 */
package com.lansator.sportsapp.adapter;

import android.support.v4.app.FragmentActivity;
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
import com.lansator.sportsapp.model.BstReferalSquareItem;

import java.util.List;

public class ReferralSetAdapter extends BaseExpandableListAdapter2 {
    private List<BstReferalSquareItem> groups;
    /**
     * Stays 0 unless the constructor sets it; 0 hides buttons 3 and 4 and makes getChildView check
     * no button.
     */
    private int mode=0;

    public ReferralSetAdapter(FragmentActivity activity,List<BstReferalSquareItem> groups,int mode,View.OnClickListener clickListener){
        super(activity);
        this.groups=groups;
        this.mode=mode;
        this.clickListener=clickListener;

    }
    /**
     * Shared by all four radio buttons of every child row; the listener can read the product from
     * the clicked button's tag.
     */
    protected View.OnClickListener clickListener;
    @Override
    public int getGroupCount() {
        // A null list counts as zero groups.
        return groups!=null?groups.size():0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups!=null&&groups.get(groupPosition)!=null?groups.get(groupPosition).getListProuct().size():0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        if(groupPosition>=0&&groups!=null&&groupPosition<groups.size()){
            return groups.get(groupPosition);
        }
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
         if(groups!=null&&groups.get(groupPosition)!=null&&groupPosition<groups.size()&&childPosition
                 < groups.get(groupPosition).getListProuct().size()){
             return groups.get(groupPosition).getListProuct().get(childPosition);
         }
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves; getChildId returns childPosition alone, so children of
        // different groups share ids.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean b, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if(convertView==null){
            holder=new GroupViewHolder();
            convertView=inflater.inflate(R.layout.activity_bst_referralsquare_group, null);
            holder.titleView=(TextView)convertView.findViewById(R.id.tv_group);
            convertView.setTag(holder);
        }else {
            holder=(GroupViewHolder) convertView.getTag();
        }
        // The header shows title and desc joined with no separator.
        holder.titleView.setText(groups.get(groupPosition).getTitle()+groups.get(groupPosition).getDesc());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean b, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        // The product is read straight from the groups list before the holder is set up, so both
        // positions must be in range.
        final BstProductInfo item=groups.get(groupPosition).getListProuct().get(childPosition);
        if(convertView==null){
            holder=new ChildViewHolder();
            convertView=inflater.inflate(R.layout.activity_bst_referral_set_listitem, null);
            holder.imageView=(ImageView)convertView.findViewById(R.id.iv_productImg);
            holder.productNameView=(TextView)convertView.findViewById(R.id.tv_productname);
            holder.ratingBar=(RatingBar)convertView.findViewById(R.id.ratingBar);
            holder.radioButton1=(RadioButton)convertView.findViewById(R.id.radio1);
            holder.radioButton2=(RadioButton)convertView.findViewById(R.id.radio2);
            holder.radioButton3=(RadioButton)convertView.findViewById(R.id.radio3);
            holder.radioButton4=(RadioButton)convertView.findViewById(R.id.radio4);
            holder.radioGroup=(RadioGroup)convertView.findViewById(R.id.radioGroup1);
            convertView.setTag(holder);
        }else {
            holder=(ChildViewHolder) convertView.getTag();
        }
        imageLoader.displayImage(item.getImgUrl(),holder.imageView,imageOptions, imageLoadingListener);
        holder.productNameView.setText(item.getProductName());
        holder.ratingBar.setRating(Float.valueOf(item.getRank()));
        // Only mode 1 uses all four buttons; every other mode hides buttons 3 and 4, leaving two
        // choices.
        if(mode==1){
            holder.radioButton3.setVisibility(View.VISIBLE);
            holder.radioButton4.setVisibility(View.VISIBLE);
        }else {
            holder.radioButton3.setVisibility(View.GONE);
            holder.radioButton4.setVisibility(View.GONE);
        }
        // Stays 0 when no case matches, and then the switch below checks no button.
        int checedState=0;
        switch (mode){
            case 1:
                // Mode 1 maps the stored value to a button: -1 to 1, 0 to 4, 1 to 2 and 3 to 3, so
                // a stored 3 checks button 3. Any other value leaves the state at 0.
                int mask=AppConfig.siteType==1?item.getCustomSmsType_GoodBall():item.getCustomSmsType_DFW();
                switch (mask){
                    case -1:
                        checedState=1;
                        break;
                    case 0:
                        checedState=4;
                        break;
                    case 1:
                        checedState=2;
                        break;
                    case 3:
                        checedState=3;
                        break;
                    default:
                        break;
                }
                break;
            case 2:
                // Mode 2 checks button 1 only for a stored 1; every other value checks button 2.
                int mask1=AppConfig.siteType==1?item.getCustomLeague_GoodBall():item.getCustomLeague_DFW();
                switch (mask1){
                    case 1:
                        checedState=1;
                        break;
                    default:
                        checedState=2;
                        break;
                }
                break;
            case 3:
                // Mode 3 checks button 2 only for a stored 0; 1 and every other value check button
                // 1.
                int flag1=AppConfig.siteType==1?item.getCustomIsComfirm_GoodBall():item.getCustomIsComfirm_DFW();
                switch (flag1){
                    case 1:
                        checedState=1;
                        break;
                    case 0:
                        checedState=2;
                        break;
                    default:
                        checedState=1;
                        break;
                }
                break;
            default:
                break;
        }
        // Starts at button 1's id, so a state of 0 still records button 1 as the previous state
        // even though no button is checked.
        int stateId=holder.radioButton1.getId();
        switch (checedState){
            case 1:
                stateId=holder.radioButton1.getId();
                break;
            case 2:
                stateId=holder.radioButton2.getId();
                break;
            case 3:
                stateId=holder.radioButton3.getId();
                break;
            case 4:
                stateId=holder.radioButton4.getId();
                break;
        }
        //PreviousStateId保存之前的状态id
        item.setPreviousStateId(stateId);
        // Tags are reset on every bind, because a recycled row's buttons would otherwise still
        // point at the product that row showed before.
        holder.radioGroup.setTag(item);
        holder.radioButton1.setTag(item);
        holder.radioButton2.setTag(item);
        holder.radioButton3.setTag(item);
        holder.radioButton4.setTag(item);
        holder.radioButton1.setOnClickListener(clickListener);
        holder.radioButton2.setOnClickListener(clickListener);
        holder.radioButton3.setOnClickListener(clickListener);
        holder.radioButton4.setOnClickListener(clickListener);
        // Checking happens after the listeners are set; setChecked fires checked-change listeners,
        // not click listeners, so this does not call clickListener.
        switch (checedState){
            case 1:
                holder.radioButton1.setChecked(true);
                break;
            case 2:
                holder.radioButton2.setChecked(true);
                break;
            case 3:
                holder.radioButton3.setChecked(true);
                break;
            case 4:
                holder.radioButton4.setChecked(true);
                break;
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private static class GroupViewHolder{
        TextView titleView;
    }
    private static class  ChildViewHolder{
        ImageView imageView;
        TextView productNameView;
        RatingBar ratingBar;
        RadioButton radioButton1;
        RadioButton radioButton2;
        RadioButton radioButton3;
        RadioButton radioButton4;
        RadioGroup radioGroup;
    }
}
