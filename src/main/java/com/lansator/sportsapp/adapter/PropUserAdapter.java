/*
 * Lists the users of a prop, marking the first three positions with rank images and a rank label.
 * Each row also shows the user's avatar, nickname, contribution total and a follow button. Tapping
 * the button sends a GET request to ApiUrls.liveSetAttentionUrl to follow or unfollow that expert
 * for the current user. When the reply parses with status 1, the item's flag is flipped and the
 * whole list is redrawn.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.PropUseData;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

/**
 * 道具使用者的Adapter
 */
public class PropUserAdapter extends BaseListAdapter{
    private ViewHolder viewHolder;
    /**
     * The list becomes the base class's items and is read back with a cast to PropUseData, so
     * every element must be a PropUseData.
     */
    public PropUserAdapter(Context context, List<PropUseData> items) {
        super(context);
        this.items=items;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            
            convertView=inflater.inflate(R.layout.item_prop_user_top, null);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder) convertView.getTag();
        }

        final PropUseData item=(PropUseData)items.get(position);

        imageLoader.displayImage(item.getHeadImg(),viewHolder.ivUser, displayOptions);

        // Positions 0 to 2 get the first, second and third place images and labels. Any later
        // position clears all three backgrounds and the label so a recycled row does not keep a
        // medal.
        switch (position) {
        case 0:
            viewHolder.ivNumberName.setBackgroundResource(R.drawable.cash_v_item_number_one);
            viewHolder.ivTag.setBackgroundResource(R.drawable.cash_v_item_tag_one);
            viewHolder.tvBelt.setBackgroundResource(R.drawable.cash_v_item_belt_one);
            viewHolder.tvBelt.setText("第一名");
            break;
        case 1:
            viewHolder.ivNumberName.setBackgroundResource(R.drawable.cash_v_item_number_two);
            viewHolder.ivTag.setBackgroundResource(R.drawable.cash_v_item_tag_two);
            viewHolder.tvBelt.setBackgroundResource(R.drawable.cash_v_item_belt_two);
            viewHolder.tvBelt.setText("第二名");
            break;
        case 2:
            viewHolder.ivNumberName.setBackgroundResource(R.drawable.cash_v_item_number_three);
            viewHolder.ivTag.setBackgroundResource(R.drawable.cash_v_item_tag_three);
            viewHolder.tvBelt.setBackgroundResource(R.drawable.cash_v_item_belt_three);
            viewHolder.tvBelt.setText("第三名");
            break;

        default:
            viewHolder.ivNumberName.setBackgroundResource(0);
            viewHolder.ivTag.setBackgroundResource(0);
            viewHolder.tvBelt.setBackgroundResource(0);
            viewHolder.tvBelt.setText("");
            break;
        }
        // A followed user shows only the followed drawable with no text, and an unfollowed one
        // shows the follow label on its background.
        if(item.isAttention()){
            viewHolder.tvAttention.setBackgroundResource(R.drawable.item__attention);
            viewHolder.tvAttention.setText("");
        }else{
            viewHolder.tvAttention.setBackgroundResource(R.drawable.item__attention_bg);
            viewHolder.tvAttention.setText("关注");
        }
        viewHolder.tvName.setText(item.getNickName());
        
        // Html.fromHtml renders the total in the given font colour between the fixed words before
        // and after it.
        viewHolder.tvMoneyNumber.setText(Html.fromHtml("贡献"+" <font color='#ff5436'>"+item.getTotalVb()+"</font>"+" V币"));

        viewHolder.tvAttention.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // Sends 0 to cancel a follow that is already set and 1 to set one, matching the
                // type values toggleAttention documents.
                if(item.isAttention()){
                    toggleAttention(0, item.getExpertId(), position);
                }else{
                    toggleAttention(1, item.getExpertId(), position);
                }
                
            }
        });

        return convertView;
    }
    
    /**
     * 设置关注
     * @param type 操作 1=设置 0=取消
     * @param expertId
     * @param position 
     */
    private void toggleAttention(final int type,final String expertId, final int position) {
        String memberId = AppState.getCurrentUserId();
        // The request carries the expert, the current user and the operation type as query
        // parameters.
        String url = ApiUrls.liveSetAttentionUrl + "?expertId=" + expertId + "&memberid=" + memberId + "&type=" + type;
        AbHttpUtil mAbHttpUtil = new AbHttpUtil(context);
        mAbHttpUtil.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                BaseModel model = JsonHelper.fromJson(content, BaseModel.class);
                // Only a reply that parses with status 1 changes local state; any other reply
                // leaves the item as it was.
                if (model != null && model.getStatus() == 1) {
                    // The item is looked up again by position when the reply arrives and its flag
                    // is flipped; notifyDataSetChanged then rebinds the rows so the button shows
                    // the new state.
                    PropUseData item = (PropUseData) items.get(position);
                    item.setAttention(!item.isAttention());
                    notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * 避免每次进入getview都要重新布局，方便快捷操作
     */
    static class ViewHolder {

        @BindView(R.id.iv_number_name)
        ImageView ivNumberName;

        @BindView(R.id.iv_tag)
        ImageView ivTag;

        @BindView(R.id.iv_user)
        CircleImageView ivUser;

        @BindView(R.id.tv_attention)
        TextView tvAttention;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_money_number)
        TextView tvMoneyNumber;

        @BindView(R.id.tv_belt)
        TextView tvBelt;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
