/*
 * Adapter for the list of followed experts. Each row shows the expert's head image, name and count
 * of new recommendations. Tapping a row requires login and then opens that expert's detail screen.
 * It works on the data, context and imageLoader it inherits from BaseListAdapter.
 */
package com.lansator.sportsapp.biz.fragment.bstpage.attention;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.BaseListAdapter;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.attention.ExpertAttentionModel;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

public class ExpertAttentionAdapter extends BaseListAdapter {

    public ExpertAttentionAdapter(Context context, List<ExpertAttentionModel.ListEntity> data) {
        super(context);
        // Keeps the caller's own list, so changes the fragment makes appear after
        // notifyDataSetChanged.
        this.data = data;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Recycled rows reuse the holder stored in their tag instead of looking the views up
        // again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_expert_attention, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ExpertAttentionModel.ListEntity item = (ExpertAttentionModel.ListEntity) getItem(position);
        imageLoader.displayImage(item.getExpertHeadImg(), holder.imgIv);
        holder.nameTv.setText(item.getExpertName());
        // For example a count of 3 shows as "3场新推介".
        holder.countTv.setText(String.format("%s场新推介", item.getNewTjCount()));
        // The listener is set again on each bind and captures the current item, so a recycled row
        // opens the expert it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login check needs an Activity, so a click does nothing when the context is
                // not an Activity.
                if (context instanceof Activity) {
                    if (!LoginChecker.ensureLoggedIn((Activity) context)) {
                        return;
                    }
                    context.startActivity(ExpertDetailActivity.start(context, String.valueOf(item.getExpertId())));
                }
            }
        });
        return convertView;
    }

    /**
     * Views are filled by ButterKnife from the row layout's ids when the holder is built.
     */
    static class ViewHolder {
        @BindView(R.id.img_iv)
        CircleImageView imgIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.count_tv)
        TextView countTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
