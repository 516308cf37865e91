/*
 * A deprecated adapter of topic and type tiles, each a quarter of the screen width minus 24dp.
 * Position 0 is the latest-publish tile. It shows a red dot when the PatchPrefs key "Reddottag"
 * holds "1", and tapping it resets the key to "0" and opens LatestPublishActivity. At other
 * positions, id -1 marks a type tile that shows its type name and opens ExpertTypeMoreActivity,
 * and any other id is a topic tile that opens TopicListActivity. The optional listener is told
 * after the activity starts.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ImageListAdapter;
import com.lansator.sportsapp.biz.fragment.expertpage.LatestPublishActivity;
import com.lansator.sportsapp.biz.live.ExpertTypeMoreActivity;
import com.lansator.sportsapp.biz.live.TopicListActivity;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.PatchPrefs;
import com.lansator.sportsapp.model.ExpertTypeAndTopIC;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

@Deprecated
public class ExpertTypeAdapter extends ImageListAdapter {


    private ExpertTypeAdapter.OnTopicClickListener listener;

    /**
     * Holds the last red-dot view made visible; only bindDataViewHolder assigns it.
     */
    ImageView redDot ;

    /**
     * Holds the same context that the constructor passes to the base class.
     */
    Context mContext;

    public ExpertTypeAdapter(Context context,
                             List<ExpertTypeAndTopIC> data) {
        super(context);
        this.data = data;
        this.mContext=context ;
    }

    public void setOnTopicClickListener(ExpertTypeAdapter.OnTopicClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the root's layout params,
        // which bind then reads and resizes.
        View view = inflater.inflate(R.layout.item_expter_type_topic, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, final int position, boolean isLast) {
        final ExpertTypeAndTopIC item = (ExpertTypeAndTopIC) data.get(position);
        final ViewHolder viewHolder = (ViewHolder)holder;

        final int id = item.getId();
        imageLoader.displayImage(item.getIcon(), viewHolder.ivIcon, defaultOptions);

        ViewGroup.LayoutParams layoutParams = viewHolder.topic_root.getLayoutParams();
        // Example: screenWidth 1080 with 24dp as 72px gives (1080-72)/4 = 252px per tile.
        float px = ((MyApplication.screenWidth - ScreenUtil.dip2px(context, 24))/4.0f);
        layoutParams.width = (int) px;
        viewHolder.topic_root.setLayoutParams(layoutParams);


        //最新发布 小红点
        String  reddottag = (String) PatchPrefs.getValue(mContext, "Reddottag", "0");
         //0代表 隐藏 1 代表显示

        if ("1".equals(reddottag) && position == 0) {
            viewHolder.red_bot.setVisibility(View.VISIBLE);

            redDot = viewHolder.red_bot;
        } else {
            // INVISIBLE keeps the dot's space in the layout, so the label does not shift between
            // tiles.
            viewHolder.red_bot.setVisibility(View.INVISIBLE);
        }

        // An id of -1 marks a type tile, which shows its type name rather than a topic.
        if (id == -1) {
            viewHolder.tvName.setText(item.getTypeName());
        } else {
            viewHolder.tvName.setText(item.getTopic());
        }

        viewHolder.topic_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Position 0 is checked before the id, so the first tile always opens the
                // latest-publish page whatever its id.
                if (position == 0) {
                    //说明点的是最新发布，小红点隐藏
                    PatchPrefs.putValue(mContext, "Reddottag", "0");
                    intent = new Intent(context, LatestPublishActivity.class);//最新发布页面
                    // The id is sent as a String by concatenation, for example 12 becomes "12".
                    intent.putExtra("typeid", ""+item.getId());
                    context.startActivity(intent);
                } else {
                    if (id == -1) {         //跳转到更多页面
                        intent = new Intent(context, ExpertTypeMoreActivity.class);
                        intent.putExtra("title", item.getTypeName());
                        intent.putExtra("typeid", ""+item.getTypeId());

                    } else {

                        intent = new Intent(context, TopicListActivity.class);
                        // The whole item goes into the intent, which requires ExpertTypeAndTopIC
                        // to stay Serializable or Parcelable.
                        intent.putExtra("expertype_item", item);
                    }


                    context.startActivity(intent);

                }

                // The listener is told after navigation has been started, on every tap.
                if (listener != null) {
                    listener.onTopicClick(viewHolder.topic_root, position);
                }
            }
        });
    }




    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        @BindView(R.id.top_root)
        RelativeLayout topic_root;

        @BindView(R.id.topic_name)
        TextView tvName;

        @BindView(R.id.red_bot)
        ImageView red_bot;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }




    public interface OnTopicClickListener {
        void onTopicClick(View v, int postion);
    }


}
