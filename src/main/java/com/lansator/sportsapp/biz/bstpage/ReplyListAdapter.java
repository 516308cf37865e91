/*
 * Renders each reply in the comment list and handles its like button. The list comes from
 * ReplyListActivity and is shared, so rows follow whatever the activity adds or clears. getView
 * recycles rows through ViewHolder tags, fills avatar, name, time, text and like count, and shows
 * a quoted block when the reply cites another comment. A like tap sends a request and, on a zero
 * result code, marks the entry praised, raises its count locally and redraws instead of reloading
 * from the server.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.BaseListAdapter;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.NewsReplyModel;
import com.lansator.sportsapp.model.PraiseModel;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

public class ReplyListAdapter extends BaseListAdapter {


    private ViewHolder holder;

    public ReplyListAdapter(Context context, List<NewsReplyModel.DataEntity> list) {
        super(context);
        // The list reference is kept, not copied, so the activity's later changes appear after
        // notifyDataSetChanged.
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final NewsReplyModel.DataEntity entity = (NewsReplyModel.DataEntity) getItem(position);
        // Only new rows inflate the layout; recycled rows reuse the holder in their tag, so every
        // field, visibility included, must be set again on every call.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_reply_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        imageLoader2.displayImage(entity.getHeadImgUrl(), holder.ivAvatar, displayOptions);
        holder.tvName.setText(entity.getNickName());
        holder.tvTime.setText(entity.getCommentTime());
        holder.tvContent.setText(entity.getContent());
        // This block is always hidden; a reply shows at most the single cited comment in llChild
        // below.
        holder.llChildLayout.setVisibility(View.GONE);
        // Concatenating with an empty string turns the int into text; passing the int directly
        // would be read as a string resource id.
        holder.tvZan.setText("" + entity.getPraiseCount());
        holder.tvZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's context is cast to Activity for the login check, so this adapter
                // needs an Activity context.
                if (!LoginChecker.ensureLoggedIn((Activity) v.getContext())) return;
                // The praised flag lives on the entity, so a liked reply is not sent again even
                // after its row is recycled.
                if (entity.isPraise()) {
                    Toast.makeText(holder.tvZan.getContext(), "已点赞", Toast.LENGTH_SHORT).show();
                } else {
                    String url = "http://comment.example/Comment/AddPraiseCount?id=" + entity.getId() + "&userId=" + MyApplication.getCurrentUser().getUserId();
                    Log.e("aa", url);
                    new AbHttpUtil<>(v.getContext()).get(url, new AbStringHttpResponseListener() {
                        @Override
                        public void onSuccess(int i, String s) {
                            super.onSuccess(i, s);
                            PraiseModel model = JsonHelper.fromJson(s, PraiseModel.class);
                            if (null == model) return;
                            // Code 0 counts as success: the count rises locally by one, e.g. 4
                            // becomes 5, and notifyDataSetChanged redraws the row; any other code
                            // shows the server's message when it has one.
                            if (model.getCode() == 0) {
                                entity.setPraise(true);
                                entity.setPraiseCount(entity.getPraiseCount() + 1);
                                notifyDataSetChanged();
                            } else if (!TextUtils.isEmpty(model.getMsg())) {
                                Toast.makeText(holder.tvZan.getContext(), model.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(int i, String s, Throwable throwable) {
                            super.onFailure(i, s, throwable);

                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();

                        }
                    });
                }
            }
        });
        // Visibility is set in both branches because a recycled row may still show a previous
        // entry's quote.
        if (null != entity.getCiteComment()) {
            holder.llChild.setVisibility(View.VISIBLE);
            holder.tvCommenterChildName.setText(entity.getCiteComment().getNickName());
            holder.tvCommenterChildcontent.setText(entity.getCiteComment().getContent());
        } else {
            holder.llChild.setVisibility(View.GONE);
        }


        return convertView;
    }

    /**
     * Holds a row's child views so recycled rows skip repeated lookups; binding fails if
     * item_reply_list lacks any of these ids.
     */
    static class ViewHolder {
        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_zan)
        TextView tvZan;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_commenter_1_name)
        TextView tvCommenter1Name;
        @BindView(R.id.tv_commenter_1_content)
        TextView tvCommenter1content;
        @BindView(R.id.ll_child_layout1)
        LinearLayout llChildLayout1;
        @BindView(R.id.tv_commenter_2_name)
        TextView tvCommenter2Name;
        @BindView(R.id.tv_commenter_2_content)
        TextView tvCommenter2content;
        @BindView(R.id.ll_child_layout2)
        LinearLayout llChildLayout2;
        @BindView(R.id.tv_more_comment)
        TextView tvMoreComment;
        @BindView(R.id.ll_child_layout)
        LinearLayout llChildLayout;
        @BindView(R.id.root_layout)
        RelativeLayout rootLayout;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_child)
        LinearLayout llChild;
        @BindView(R.id.tv_commenter_child_name)
        TextView tvCommenterChildName;
        @BindView(R.id.tv_commenter_child_content)
        TextView tvCommenterChildcontent;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
