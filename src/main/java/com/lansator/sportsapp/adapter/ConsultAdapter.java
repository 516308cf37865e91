/*
 * Fills each question row from the reply cover URL, the event type name, event name and begin
 * time, and the question content, and picks the vode_type icon from the media type.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.model.myquestion.ConsultModel;

import java.util.List;

/**
 * RecyclerView list of consult questions. A tap on rl_view is passed to clickListener.onCallback
 * together with the row position.
 */
public class ConsultAdapter extends SimpleRecyclerAdapter<ConsultModel.QuestionsEntity> {

    Callback clickListener;
    public ConsultAdapter(Context context, int layoutId, List<ConsultModel.QuestionsEntity> dataList) {
        super(context, layoutId, dataList);
    }

    public void setClickListener(Callback clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void bindItem(ViewHolder holder, ConsultModel.QuestionsEntity item) {
        // Media types 1 and 2 pick different icons; any other value leaves whatever icon a reused
        // row showed before.
        switch (item.getMediaType()){
            case 1:
                holder.setImageResource(R.id.vode_type,R.drawable.qustion_pay);
                break;
            case 2:
                holder.setImageResource(R.id.vode_type,R.drawable.vode_two);
                break;
        }
        // getReplyInfo and getEventInfo must not be null, because both are dereferenced without
        // checks.
        holder.setImageUrl(R.id.img_question,item.getReplyInfo().getCoverUrl())
                .setText(R.id.tv_question_name,item.getEventInfo().getTypeName())
                .setText(R.id.tv_question_team,item.getEventInfo().getName())
                .setText(R.id.tv_question_time,item.getEventInfo().getBeginTime())
                .setText(R.id.tv_consult_context,item.getContent())
                .setOnClickListener(R.id.rl_view, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickListener!=null){
                            // The value read is the one bindViewHolder stored through
                            // setItemPosition just before calling bindItem, as of the latest bind.
                            clickListener.onCallback(holder.getItemPosition());
                        }
                    }
                });
    }
}
