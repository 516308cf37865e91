/*
 * Renders the header row for a NewVipInfo.AmountEntiy item from the current user's profile rather
 * than from the item, matching NewVipFragment's header. Logged-in users see icon, grade badge,
 * nickname and ID; others see a prompt. Tapping the user area opens page 50000 or the login
 * dialog, depending on the login state at tap time.
 */
package com.lansator.bst.biz.product.newVip;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.product.NewVipInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.biz.home.routing.PageRouter;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.service.UserManager;

import java.util.List;

/**
 * VIP专区信息条目
 */

public class VipHeadDelegate extends ItemViewDelegate<NewVipInfo.AmountEntiy, ViewHolder> {
    /**
     * Used for the profile lookup and the login dialog, and held for the delegate's lifetime.
     */
    Context context;

    public VipHeadDelegate(Context context) {
        this.context = context;
    }

    public ViewHolder createHeadHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_vip_head, parent, false);
        ViewHolder holder = new ViewHolder(view.getContext(), view);
        return holder;
    }

    /**
     * The data argument is not read; all values come from UserManager.
     */
    public void bindHead(List<?> items, NewVipInfo.AmountEntiy data, RecyclerView.Adapter adapter, ViewHolder holder, int position) {

        holder.setOnClickListener(R.id.user_info_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login state is checked at tap time, not at bind time, so a later login takes
                // effect without rebinding.
                if (LoginChecker.isLoggedIn()) {
                    PageRouter.getInstance().openPage(50000, null);
                } else {
                    LoginChecker.showLoginDialog(context);
                }
            }
        });
        if (LoginChecker.isLoggedIn()) {
            User user = UserManager.getInstance().getUser(context);

            // The icon load uses the default small header drawable as its placeholder.
            holder.loadImageWithPlaceholder(R.id.head_icon_iv, user.getIcon(), R.drawable.bg_default_header_small)
                    .loadImage(R.id.grade_iv, user.getSportsGradeLogo())
                    .setText(R.id.nickname_tv, user.getNickName())
                    .setText(R.id.id_tv, String.format("ID: %s", user.getMemberId()));
        } else {
            // When logged out, the grade badge is hidden and the ID cleared.
            holder.setVisible(R.id.grade_iv, false)
                    .setText(R.id.nickname_tv, "登录/注册")
                    .setText(R.id.id_tv, "");
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHeadHolder(inflater, parent, viewType);
    }

    @Override
    public void bindViewHolder(List<?> items, NewVipInfo.AmountEntiy data, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        bindHead(items, data, adapter, holder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Matches only amount entries, so it can share one adapter with VipContentDelegate without
        // overlap.
        return item instanceof NewVipInfo.AmountEntiy;
    }
}
