/*
 * Lists CooperationList.DataEntity rows in a RecyclerView and lets the user pick one by tapping
 * its select icon. The pick lives in selected; a tap stores the entity that the bound holder
 * carries as its icon tag, then redraws all rows so every icon's state follows. setSelectLocked
 * stops taps from changing the pick, and getSelected hands the current pick to the caller.
 */
package com.lansator.sportsapp.biz.homemenupage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.cooperation.CooperationList;

import java.util.ArrayList;
import java.util.List;

/**
 * 需要合作的适配器
 */

public class CooperationAdapter extends RecyclerView.Adapter<CooperationAdapter.CooperationHolder>{
    /**
     * The initializer is replaced by the constructor's list, which is kept by reference, so later
     * changes the caller makes to it appear on the next redraw.
     */
    private List<CooperationList.DataEntity> data = new ArrayList<>();

    private Context context;
    private boolean selectLocked=false;

    private CooperationList.DataEntity selected;

    public CooperationAdapter(Context context, List<CooperationList.DataEntity> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public CooperationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cooperation_list,parent,false);
        return new CooperationHolder(view);
    }

    @Override
    public void onBindViewHolder(CooperationHolder holder, int position) {
        CooperationList.DataEntity entity = data.get(position);
        // A row is marked when its kefu_id equals the picked entity's, or whenever isMyCaidian is
        // true regardless of the pick; && binds tighter than ||, so with nothing picked only
        // isMyCaidian rows are marked.
        boolean b =selected != null && TextUtils.equals(selected.getKefu_id(),entity.getKefu_id())
                   || entity.isMyCaidian();
        holder.selectIv.setSelected(b);

        holder.nameTv.setText(entity.getKefu_name());
        holder.addressTv.setText(entity.getAddress());
        holder.relatedTv.setVisibility(entity.isMyCaidian() ? View.VISIBLE :View.GONE);

        // The tag ties the one shared listener to this row's entity and is reset on every bind
        // because holders are recycled for other positions.
        holder.selectIv.setTag(entity);
        holder.selectIv.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setSelectLocked(boolean selectLocked) {
        this.selectLocked = selectLocked;
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() == null && !(v.getTag() instanceof CooperationList.DataEntity)) return;
            if (selectLocked) return;
            CooperationList.DataEntity entity = (CooperationList.DataEntity) v.getTag();
            // notifyDataSetChanged rebinds every row, which also clears the mark on the previously
            // picked row.
            selected = entity;
            notifyDataSetChanged();
        }
    };

    public CooperationList.DataEntity getSelected() {
        return selected;
    }

    static class CooperationHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.dist_tv)
        TextView distTv;
        @BindView(R.id.address_tv)
        TextView addressTv;
        @BindView(R.id.related_tv)
        TextView relatedTv;
        @BindView(R.id.select_iv)
        ImageView selectIv;

        public CooperationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
