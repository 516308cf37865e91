/*
 * Renders one menu entry as an icon and a name, tinting the name with the entry's own colour when
 * that string is valid, and routes taps to a destination chosen from the entry. onClick first
 * applies a login gate to entries marked as needing login, then prefers the entry's URL. Without a
 * URL it switches on the entry id to open the rank, guess or user-center screen, or a web page for
 * the integral id, recording a statistics event each time.
 */
package com.lansator.bst.biz.ballking.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.askQuiz.MatchGuessActivity;
import com.lansator.sportsapp.biz.ballkingpage.rankpage.BallRankActivity;
import com.lansator.sportsapp.biz.userhomepage.NewUserCenterActivity;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.ballKing.BallKingHome;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.SpanUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class MenuDelegate extends ItemViewDelegate {

    /**
     * Opaque ARGB colour used when the entry's colour string is empty or invalid.
     */
    private int defaultTextColor = 0xff333333 ;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List list
            , Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The casts rely on the adapter giving this delegate only MenuBean items and MenuHolder
        // holders.
        bindItem(list, (BallKingHome.DataBean.MenuBean) item, adapter, (MenuHolder) holder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof BallKingHome.DataBean.MenuBean;
    }

    public MenuHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_bk_index_menu, parent, false);
        return new MenuHolder(root);
    }

    public void bindItem(List<?> items, BallKingHome.DataBean.MenuBean item, RecyclerView.Adapter adapter
            , MenuHolder holder, int position) {

        ImageLoader.getInstance().load(item.getIcon(), holder.icon);
        holder.name.setText(item.getName());
        holder.menuBean = item;

        // Color.parseColor throws IllegalArgumentException on an unparsable string, so it runs
        // only after both checks pass; the else branch also resets a colour a recycled holder may
        // still carry from another entry.
        if (!TextUtils.isEmpty(item.getColor()) && SpanUtil.isValidColor(item.getColor())) {
            int color = Color.parseColor(item.getColor());
            holder.name.setTextColor(color);
        } else {
            holder.name.setTextColor(defaultTextColor);
        }
    }

    static class MenuHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Matched as strings against getId(); with no URL set, an id outside these four makes
         * onClick do nothing.
         */
        private static final String TYPE_RANK = "1";
        private static final String TYPE_GUESS = "2";
        private static final String TYPE_USER = "3";
        private static final String TYPE_INTEGRAL = "4";

        ImageView icon;
        TextView name;

        private BallKingHome.DataBean.MenuBean menuBean;

        public MenuHolder(View itemView) {
            super(itemView);

            icon = (ImageView) itemView.findViewById(R.id.icon_iv);
            name = (TextView) itemView.findViewById(R.id.name_tv);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (menuBean == null) return;
            Context context = v.getContext();
            // Entries that need no login, or a context that is not an Activity, skip the gate.
            if (menuBean.isNeedLogin() && context instanceof Activity) {
                if (!LoginChecker.ensureLoggedIn((Activity) context)) {
                    return;
                }
            }

            // A URL wins over the id: an entry with a URL and id "1" opens the URL, not the rank
            // screen. The name is concatenated with "", so a null name is recorded as the text
            // "null".
            if (!TextUtils.isEmpty(menuBean.getUrl())) {
                StatisticsManager.recordDefault(context, "50019", menuBean.getName() + "");
                IntentUtils.openUrl(context, menuBean.getUrl());
                return;
            }

            switch (menuBean.getId()) {
                case TYPE_RANK:
                    StatisticsManager.recordDefault(context, "50018", "");
                    context.startActivity(new Intent(context, BallRankActivity.class));
                    break;
                case TYPE_GUESS:
                    StatisticsManager.recordDefault(context, "50009", "球王争霸-点击我要竞猜");
                    context.startActivity(new Intent(context, MatchGuessActivity.class));
                    break;
                case TYPE_USER:
                    StatisticsManager.recordDefault(context, "50002", "球王争霸-点击我的");
                    context.startActivity(new Intent(context, NewUserCenterActivity.class));
                    break;
                case TYPE_INTEGRAL:
                    StatisticsManager.recordDefault(context, "50008", "");
                    String url = buildIntegralUrl(context);
                    // buildIntegralUrl returns "" when encoding fails, and nothing is launched
                    // then.
                    if (!TextUtils.isEmpty(url)) {
                        context.startActivity(CommonWebActivity.createIntent(context, url));
                    }
                    break;
            }
        }

        /**
         * Appends the login parameters from LoginChecker to the exchange page address, UTF-8
         * URL-encodes the combined string, and passes it as the url value of the login page
         * address, so the login page receives the whole target as one parameter. Every Java
         * platform must support UTF-8, so the catch path that returns "" is not expected to run.
         */
        private String buildIntegralUrl(Context context) {
            String redirectUrl = "";
            try {
                String url = "http://app.example/v.html#!/integralExchange";
                String param = LoginChecker.buildUrlParams(context);
                redirectUrl = URLEncoder.encode(url + param, "utf-8");
                redirectUrl = "http://app.example/app/login.aspx?url=" + redirectUrl;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            return redirectUrl;
        }
    }
}
