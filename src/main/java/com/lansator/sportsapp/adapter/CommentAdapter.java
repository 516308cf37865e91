/*
 * Binds news comments into list rows showing the author name, a formatted time and the message
 * text, reusing recycled rows through a tagged holder. A comment with no author is labelled 游客,
 * and that label is written back into the comment object.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.NewsComment;

import java.util.List;

public class CommentAdapter<M > extends BaseListAdapter {


    /**
     * Holds the three text views of one row, so findViewById runs only when a row is first
     * inflated.
     */
    private static class CommentViewHolder {

        TextView username;
        TextView content;
        TextView time;

    }

    public CommentAdapter(Context context, List<NewsComment> data) {
        super(context);
        this.dataList = data;
    }

    /* (non-Javadoc)
        * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
        */
    @Override
    public View getView(int arg0, View convertView, ViewGroup arg2) {

        // The element from getItem is cast to NewsComment, the type of the list passed to the
        // constructor.
        NewsComment comment = (NewsComment) getItem(arg0);

        CommentViewHolder viewHolder = null;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_commentlist_item, null);
            viewHolder = new CommentViewHolder();
            viewHolder.username = (TextView) convertView.findViewById(R.id.tv_username);

            viewHolder.content = (TextView) convertView.findViewById(R.id.tv_commnet);
            viewHolder.time = (TextView) convertView.findViewById(R.id.tv_time);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CommentViewHolder) convertView.getTag();
        }

        // The replacement is stored on the model, so later binds of the same comment already see
        // 游客. An empty but non-null name is shown as is.
        if (comment.getFUSERNAME() == null) {
            comment.setFUSERNAME("游客");
        }
        viewHolder.username.setText(comment.getFUSERNAME());
        // The raw FDATE value goes through LoginChecker.formatDateTime before display.
        viewHolder.time.setText(LoginChecker.formatDateTime(comment.getFDATE()));
        viewHolder.content.setText(comment.getFMESSAGE());

        return convertView;
    }

}
