/*
 * Shows a list of topics in a drop-down popup under a given view and reports which topic the user
 * taps. The constructor inflates the popup layout, attaches a TopicAdapter to its RecyclerView and
 * builds the PopupWindow, so the adapter already exists when setOnTopicSelectedListener or
 * setTopics is called. setTopics replaces the adapter's rows. A tap on a row stores that topic's
 * id in the adapter, redraws the list so only rows with that id show the check image, and passes
 * the id to the listener.
 */
package com.lansator.sportsapp.biz.fragment.expertpage;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.R;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;
import com.lansator.sportsapp.model.TopicModel;

import java.util.List;

@Deprecated
public class HotTopicPopWin {

    private View contentView;
    private PopupWindow popupWindow;
    private Activity activity;

    private RecyclerView recyclerView;
    private TopicAdapter adapter;

    public HotTopicPopWin(Activity activity) {
        this.activity = activity;
        // Must run before any public method is used, since each of them reads adapter or
        // popupWindow, which only initView creates.
        initView();
    }

    public void setOnTopicSelectedListener(OnTopicSelectedListener onTopicSelectedListener) {
        adapter.setOnTopicSelectedListener(onTopicSelectedListener);
    }

    private void initView() {
        contentView = View.inflate(activity, R.layout.view_hot_topic_pop, null);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.hot_topic_pop_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TopicAdapter(activity);
        recyclerView.setAdapter(adapter);

        // Full width, with the height wrapping the list so a short topic list yields a short
        // popup.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable, here fully transparent, together with outside-touchable and
        // focusable, lets a tap outside the popup or the back key close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    public void showAsDropDown(View view) {
        // Skips showing while the activity is finishing, because its window can no longer host a
        // popup.
        if (popupWindow == null || activity.isFinishing()) return;
        popupWindow.showAsDropDown(view);
    }

    public void setTopics(List<TopicModel.DataEntity.ListEntity> topicEntities) {
        // Clearing first makes each call replace the rows rather than append; selectedTopicId is
        // kept, so a topic picked earlier stays marked if its id is in the new list.
        adapter.clear();
        adapter.addAll(topicEntities);
    }

    public interface OnTopicSelectedListener {
        void onTopicSelected(int topicId);
    }

    /**
     * rootView keeps the whole row so the adapter can put the click listener on it rather than on
     * one child view.
     */
    static class TopicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.live_hot_topic_name_tv)
        TextView nameTv;
        @BindView(R.id.live_hot_topic_live_count_iv)
        TextView countTv;
        @BindView(R.id.live_hot_topic_selected_iv)
        ImageView selectedIv;

        View rootView;

        public TopicHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    static class TopicAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, TopicModel.DataEntity.ListEntity> {

        /**
         * -1 stands for no topic picked yet, so before any tap no row shows the check image unless
         * a topic's own id is -1.
         */
        private int selectedTopicId = -1;
        private OnTopicSelectedListener onTopicSelectedListener;

        public TopicAdapter(Context context) {
            super(context);
        }

        public void setOnTopicSelectedListener(OnTopicSelectedListener onTopicSelectedListener) {
            this.onTopicSelectedListener = onTopicSelectedListener;
        }

        @Override
        public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_live_hot_topic, parent, false);
            return new TopicHolder(view);
        }

        @Override
        public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            TopicHolder topicHolder = (TopicHolder) holder;
            final TopicModel.DataEntity.ListEntity item = getItem(position);
            topicHolder.nameTv.setText(item.getTopic());
            // Puts the item's live count into the count label's fixed wording.
            topicHolder.countTv.setText(String.format("%s个直播", item.getLiveCount()));
            // The mark follows the topic id, not the position: with selectedTopicId 7, only a row
            // whose item has id 7 is VISIBLE, and the rest are INVISIBLE, which keeps their space
            // so rows stay aligned.
            topicHolder.selectedIv.setVisibility(selectedTopicId == item.getTopicId() ? View.VISIBLE : View.INVISIBLE);

            topicHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedTopicId = item.getTopicId();
                    // Rebinds every row so the previously marked row loses its image; the listener
                    // is told after the redraw is requested.
                    notifyDataSetChanged();
                    if (onTopicSelectedListener != null) {
                        onTopicSelectedListener.onTopicSelected(selectedTopicId);
                    }
                }
            });
        }
    }
}
