/*
 * Draws the single header row above the game list. It shows the user's avatar, nickname and score,
 * or placeholders when logged out, plus entries for the ranking, the shop and the score exchange
 * dialog. The fragment adds one HeaderData carrying the shop URL on page 1, and bindHeader passes
 * it to the holder, which refills only when needed. The FragmentManager given to the constructor
 * goes to every holder and is used to show the exchange dialog.
 */
package com.lansator.bst.biz.discovery.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.dialog.ExchangeScoreDialog;
import com.lansator.sportsapp.biz.ballkingpage.rankpage.BallRankActivity;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.service.UserManager;

import java.util.List;

public class DiscoveryGameHeaderID extends ItemViewDelegate<DiscoveryGameHeaderID.HeaderData, DiscoveryGameHeaderID.HeaderHolder> {

    /**
     * Handed to each new holder; the fragment passes its child fragment manager.
     */
    private FragmentManager fragmentManager;

    @Override
    public HeaderHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(List<?> items, HeaderData item, RecyclerView.Adapter adapter, HeaderHolder viewHolder, int position) {
        bindHeader(items, item, adapter, viewHolder, position);
    }

    public DiscoveryGameHeaderID(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public HeaderHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_discovery_game_header, parent, false);
        return new HeaderHolder(v, fragmentManager);
    }

    public void bindHeader(List<?> items, HeaderData item, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, HeaderHolder vh, int position) {
        vh.bindData(item);
    }


    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HeaderData;
    }

    /**
     * Views are bound in the constructor. boundData and boundLoggedIn remember what the row last
     * showed.
     */
    static class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_iv)
        ImageView mHeadIv;
        @BindView(R.id.user_name_tv)
        TextView mUserNameTv;
        @BindView(R.id.pineapple_tv)
        TextView mPineappleTv;
        private FragmentManager fragmentManager;

        /**
         * Copied from the bound HeaderData; a tap on the store opens this URL.
         */
        String shopUrl;

        private HeaderData boundData;
        private boolean boundLoggedIn;

        public HeaderHolder(View v, FragmentManager fragmentManager) {
            super(v);
            this.fragmentManager = fragmentManager;
            ButterKnife.bind(this, v);
        }

        void bindData(HeaderData data) {

            // The holder is filled when it gets a different HeaderData or the login state changes.
            // Later binds of the same instance, for example after scrolling back, keep what is
            // shown. setNeedsUpdate(true) forces a new fill.
            boolean loggedIn = LoginChecker.isLoggedIn();
            // Example: the first bind of a new HeaderData refills because needsUpdate starts true.
            // Scrolling back to the same instance with the same login state skips the refill.
            // Logging in between two binds refills, because boundLoggedIn then differs.
            if (data.needsUpdate || boundData != data || boundLoggedIn != loggedIn) {

                // showUser checks the login state again itself rather than using loggedIn.
                showUser();

                shopUrl = data.shopUrl;

                boundData = data;
                boundLoggedIn = loggedIn;
                // Clearing the flag means later binds of this instance refill only when the
                // instance or the login state changes.
                data.needsUpdate = false;
            }
        }

        private void showUser() {
            // When logged in, the score, avatar and nickname come from the stored user. When
            // logged out, the row shows the default avatar, a fixed login label and a score of
            // "0".
            if (LoginChecker.isLoggedIn()) {
                Context context = itemView.getContext();
                User user = UserManager.getInstance().getUser(context);
                mPineappleTv.setText(String.valueOf(user.getBetScore()));
                ImageLoader.displayAvatar(user.getIcon(), mHeadIv);
                mUserNameTv.setText(user.getNickName());
            } else {
                ImageLoader.loadResource(R.drawable.bg_default_header_small, mHeadIv);
                mUserNameTv.setText("登录");
                mPineappleTv.setText("0");
            }
        }

        @OnClick({R.id.rank_tv, R.id.store_tv, R.id.change_score_ll})
        public void onViewClicked(View v) {
            Context context = v.getContext();
            int id = v.getId();
            if (id == R.id.rank_tv) {
                // Records a statistics event before opening the ranking screen.
                StatisticsManager.recordDefault(context, "50018", "球王争霸-点击排行榜");
                context.startActivity(new Intent(context, BallRankActivity.class));
            } else if (id == R.id.store_tv) {
                // The store needs an Activity context for the login check. If ensureLoggedIn
                // returns false or no shop URL was bound, nothing opens.
                if ((context instanceof Activity)) {
                    if (LoginChecker.ensureLoggedIn((Activity) context) && !TextUtils.isEmpty(shopUrl)) {
                        context.startActivity(CommonWebActivity.createIntent(context, shopUrl));
                    }
                }
            } else if (id == R.id.change_score_ll) {
                showExchangeDialog();
            }
        }

        private void showExchangeDialog() {
            Context context = itemView.getContext();
            if (context instanceof Activity) {
                // The dialog opens only when ensureLoggedIn returns true; a context that is not an
                // Activity is ignored.
                boolean logged = LoginChecker.ensureLoggedIn((Activity) context);
                if (logged) {
                    ExchangeScoreDialog.newInstance((Activity) context, fragmentManager);
                }
            }
        }
    }

    /**
     * There is one header item per list; its identity and its needsUpdate flag decide when a
     * holder refills.
     */
    public static class HeaderData {
        private String shopUrl;

        /**
         * True for each new instance, so its first bind always fills the holder.
         */
        private boolean needsUpdate = true;

        HeaderData(String shopUrl) {
            this.shopUrl = shopUrl;
        }

        /**
         * Setting this to true forces the next bind to refill, even for the same instance and
         * login state.
         */
        public void setNeedsUpdate(boolean needsUpdate) {
            this.needsUpdate = needsUpdate;
        }
    }
}
