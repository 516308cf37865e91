/*
 * Binds each followed entry's avatar, name, description, answer count and follow count into a
 * recycled list row, and reports taps on the follow button to a Callback with that row's position.
 */
package com.lansator.sportsapp.adapter.question;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.model.myquestion.AttentionModel;

import java.util.List;

public class AttentionAdapter extends SimpleRecyclerAdapter<AttentionModel.DataBean.ListBean> {
    public AttentionAdapter(Context context, int layoutId, List<AttentionModel.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Optional receiver for follow taps. It stays null until setListener is called, and while it
     * is null the taps do nothing.
     */
    Callback listener;

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    @Override
    public void bindItem(final ViewHolder holder, AttentionModel.DataBean.ListBean listBean) {
        TextView attentionTv= (TextView) holder.getView(R.id.attention_tv);
        // Puts the follow button into its selected state on every bind, whatever the entry's data
        // is.
        attentionTv.setSelected(true);
        holder.setImageUrl(R.id.logo_iv, listBean.getHeadImage()).
                setText(R.id.name_tv, listBean.getName()).
                setText(R.id.desc_tv, listBean.getDescription()).
                setText(R.id.message_count_tv, listBean.getReplyCount() + " 个回答").
                setText(R.id.look_count_tv,listBean.getLikedCount()+ " 个关注")
                .setOnClickListener(R.id.attention_tv,new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        if(listener!=null){
                            // The position is read when the tap happens, not when the row is
                            // bound, and it is the only value passed to the callback.
                            listener.onCallback(holder.getPosition());
                        }
                    }
                });
    }
}
