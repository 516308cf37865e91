/*
 * Adapter delegate that draws the header row of the guess detail list for a RollNewsItem. Each
 * bind shows the signed-in user's bet score and passes the item's news data to the holder, which
 * rebuilds a ViewFlipper of news lines only when that data object changes. Clicks on the score,
 * store and rank views and on any news line pass a login check first, then open the exchange
 * dialog, a web page, the rank screen or a user center. The FragmentManager given to the
 * constructor goes to every holder for the exchange dialog.
 */
package com.lansator.bst.biz.ballking.guess;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.dialog.ExchangeScoreDialog;
import com.lansator.sportsapp.biz.ballkingpage.rankpage.BallRankActivity;
import com.lansator.sportsapp.biz.userhomepage.NewUserCenterActivity;
import com.lansator.sportsapp.biz.userhomepage.OtherUserCenterActivity;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.ballKing.BallRollNews;
import com.lansator.sportsapp.service.UserManager;

import java.util.List;

public class GuessDetailHeaderItemDelegate extends ItemViewDelegate<GuessDetailHeaderItemDelegate.RollNewsItem, GuessDetailHeaderItemDelegate.HeaderHolder> {


    /**
     * Passed to each holder created here, which uses it to show the exchange dialog.
     */
    private FragmentManager fragmentManager;

    public GuessDetailHeaderItemDelegate(FragmentManager fm) {
        fragmentManager = fm;
    }

    @Override
    public HeaderHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int layoutRes) {
        // Always inflates item_guess_detail_header and ignores layoutRes.
        return createHolder(inflater, parent, layoutRes);
    }

    @Override
    public void onBindViewHolder2(List<?> data, RollNewsItem item, RecyclerView.Adapter adapter, HeaderHolder holder, int position) {
        bindHeader(data, item, adapter, holder, position);
    }

    public HeaderHolder createHolder(LayoutInflater inflater, ViewGroup parent, int layoutRes) {
        View rootView = inflater.inflate(R.layout.item_guess_detail_header, parent, false);
        return new HeaderHolder(rootView, fragmentManager);
    }

    public void bindHeader(List<?> data, RollNewsItem rollNewsItem, RecyclerView.Adapter adapter, HeaderHolder holder, int position) {
        // Reads the user again on every bind, so rebinding the header refreshes the shown score;
        // getUser must return a user here.
        Context context = holder.itemView.getContext();
        User user = UserManager.getInstance().getUser(context);
        holder.mPineappleTv.setText(String.valueOf(user.getBetScore()));
        // Only a different news object rebuilds the flipper; see setNewsData.
        holder.setNewsData(rollNewsItem.getNewsData());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Routes RollNewsItem rows to this delegate and leaves every other item type to other
        // delegates.
        return item instanceof RollNewsItem;
    }

    /**
     * Holds the header views and handles all header clicks, including clicks on the news lines
     * that refreshNews adds later.
     */
    static class HeaderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.pineapple_tv)
        TextView mPineappleTv;
        @BindView(R.id.store_tv)
        TextView mStoreTv;
        @BindView(R.id.rank_tv)
        TextView mRankTv;
        @BindView(R.id.change_score_ll)
        LinearLayout mChangeScoreLl;
        @BindView(R.id.news_vf)
        ViewFlipper mNewsVf;
        private BallRollNews.DataEntity newsData;
        private FragmentManager fragmentManager;

        public HeaderHolder(View itemView, FragmentManager fm) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            fragmentManager = fm;

            // Only the three fixed views get the listener here; news lines get it one by one as
            // they are created.
            mPineappleTv.setOnClickListener(this);
            mStoreTv.setOnClickListener(this);
            mRankTv.setOnClickListener(this);
        }

        private void setNewsData(BallRollNews.DataEntity newsData) {
            // Compares by reference, so rebinding with the same object leaves the flipper as it
            // is. A mutated object is not redrawn, while two nulls in a row still run refreshNews
            // and hide the flipper.
            if (null == this.newsData || newsData != this.newsData) {
                this.newsData = newsData;
                refreshNews();
            }
        }

        /**
         * 刷新滚动消息
         */
        private void refreshNews() {
            // Null data hides the flipper; otherwise getList() must be non-null.
            if (null == newsData) {
                mNewsVf.setVisibility(View.GONE);
            } else {
                mNewsVf.setVisibility(View.VISIBLE);
                //动态添加数据
                Context context = mNewsVf.getContext();
                List<BallRollNews.ListEntity> newsList = newsData.getList();
                //清空一次
                mNewsVf.removeAllViews();

                for (BallRollNews.ListEntity entity : newsList) {

                    TextView textView = new TextView(context);
                    //居中
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    lp.gravity = Gravity.CENTER;
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextColor(Color.WHITE);
                    textView.setTextSize(12);
                    // Every news line shares this id so onClick can tell them from the fixed
                    // views; the tag carries the member id.
                    textView.setId(R.id.guess_detail_roll_user);
                    // The entity builds the styled text, given the yellow color resolved from
                    // resources.
                    textView.setText(entity.getShowSpColor(context, ContextCompat.getColor(context, R.color.yellow)));
                    textView.setTag(entity.getMemberId());
                    textView.setOnClickListener(this);
                    mNewsVf.addView(textView, lp);
                }
            }
        }

        @Override
        public void onClick(View v) {
            // The login check runs only when the context is an Activity; in any other context the
            // click goes ahead without it.
            Context context = v.getContext();
            if (context instanceof Activity) {
                if (!LoginChecker.ensureLoggedIn((Activity) context)) {
                    return;
                }
            }
            int viewId = v.getId();
            if (viewId == R.id.pineapple_tv) {
                showExchangeDialog(context);
            } else if (viewId == R.id.store_tv) {
                // Does nothing when no news data has arrived or its URL is empty.
                if (newsData != null) {
                    String url = newsData.getUrl();
                    if (TextUtils.isEmpty(url)) return;
                    context.startActivity(CommonWebActivity.createIntent(context, url));
                }
            } else if (viewId == R.id.rank_tv) {
                context.startActivity(new Intent(context, BallRankActivity.class));
            } else if (viewId == R.id.guess_detail_roll_user) {
                // The instanceof test also rejects null, so a line whose member id isn't a String
                // does nothing.
                if (v.getTag() != null && v.getTag() instanceof String) {
                    String id = (String) v.getTag();

                    //跳转到用户中心
                    if (TextUtils.equals(id, AppState.getCurrentUserId())) {
                        context.startActivity(new Intent(context, NewUserCenterActivity.class));
                    } else {
                        context.startActivity(OtherUserCenterActivity.createIntent(id, context));
                    }

                }
            }
        }

        private void showExchangeDialog(Context context) {
            // Expects the clicked view's context to be an Activity, and passes it with the
            // holder's FragmentManager.
            ExchangeScoreDialog.newInstance((Activity) context, fragmentManager);
        }

    }

    /**
     * Row model for the header; its news data may be null, in which case the flipper stays hidden.
     */
    public static class RollNewsItem {

        private BallRollNews.DataEntity newsData;


        public BallRollNews.DataEntity getNewsData() {
            return newsData;
        }

        public void setNewsData(BallRollNews.DataEntity newsData) {
            this.newsData = newsData;
        }

    }
}
