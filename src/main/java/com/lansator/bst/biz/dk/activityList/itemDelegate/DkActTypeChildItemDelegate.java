/*
 * Renders each DkActivity.TypeBean as a text tile in a RecyclerView and turns a tap on a tile into
 * navigation. The constructor resolves two text color lists once. bindItem styles each tile by
 * whether its name equals "明星", then stores the bean, the adapter's item list and the click
 * listener in the view holder. On click the holder may first check login. It opens a web page when
 * the bean has a URL; otherwise it clears selection flags across the list and picks a target
 * screen by the bean's id, falling back to the listener.
 */
package com.lansator.bst.biz.dk.activityList.itemDelegate;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.dk.activityChat.DkActChatActivity;
import com.lansator.bst.biz.dk.dkOnline.DkOnlineActivity;
import com.lansator.bst.biz.dk.photowall.DkPhotoWallActivity;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.dklivechatpage.DKLiveActivity;
import com.lansator.sportsapp.model.dklive.DkActivity;
import com.lansator.sportsapp.service.LoginGuard;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;

public class DkActTypeChildItemDelegate extends ItemViewDelegate<DkActivity.TypeBean, DkActTypeChildItemDelegate.DkActTypeChildVH> {

    /**
     * Resolved once in the constructor, so binding a row never goes back to resources.
     */
    private ColorStateList hotTextColor, normalTextColor;
    private FragmentManager fragmentManager;
    /**
     * When true, every tap first goes through LoginGuard; it is handed unchanged to each holder at
     * creation.
     */
    private boolean needLogin;
    /**
     * Not captured at holder creation: bindItem passes the current value at each bind, so a
     * listener set later reaches a row once it is rebound.
     */
    private OnTypeClickListener listener;

    public DkActTypeChildItemDelegate(Context context, boolean needLogin, FragmentManager fragmentManager) {
        Resources res = context.getResources();

        this.needLogin = needLogin;
        this.fragmentManager = fragmentManager;

        // Both are state lists, so the text color can follow the selected state that bindItem
        // sets.
        hotTextColor = ResourcesCompat.getColorStateList(res, R.color.color_red_white, context.getTheme());
        normalTextColor = ResourcesCompat.getColorStateList(res, R.color.color_primary_text_white, context.getTheme());
    }

    @Override
    public DkActTypeChildVH createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int position) {
        View view = inflater.inflate(R.layout.item_dk_act_list_type_child, parent, false);
        // The holder keeps its own copies of the login flag and fragment manager because its
        // onClick runs without a reference to the delegate.
        return new DkActTypeChildVH(view, needLogin, fragmentManager);
    }

    @Override
    public void bindItem(@NonNull List<?> items, @NonNull DkActivity.TypeBean item, @NonNull RecyclerView.Adapter adapter, @NonNull DkActTypeChildVH holder, int position) {
        // Rebinding replaces the bean, list and listener, so a recycled holder always acts on the
        // row it currently shows.
        holder.bind(item, items, adapter, listener);
        holder.itemView.setOnClickListener(holder);

        // Exact match against the literal "明星"; TextUtils.equals tolerates null, so a null name is
        // simply not hot.
        boolean isHot = TextUtils.equals("明星", item.getName());

        holder.typeNameTv.setBackgroundResource(isHot ? R.drawable.dk_act_list_type_hot_bg : R.drawable.dk_act_list_type_bg);
        holder.typeNameTv.setTextColor(isHot ? hotTextColor : normalTextColor);
        // The bean's flag drives the view's selected state, which the color state lists can key
        // on.
        holder.typeNameTv.setSelected(item.isSelectd());
        holder.typeNameTv.setText(item.getName());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof DkActivity.TypeBean;
    }

    public void setListener(OnTypeClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the most recently bound data so that its click handler can route the tap on its own.
     */
    static class DkActTypeChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        List<?> items;
        RecyclerView.Adapter adapter;
        DkActivity.TypeBean bean;
        OnTypeClickListener listener;

        boolean needLogin;
        FragmentManager fragmentManager;
        @BindView(R2.id.type_name_tv)
        TextView typeNameTv;

        public DkActTypeChildVH(View itemView, boolean needLogin, FragmentManager fragmentManager) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            this.needLogin = needLogin;
            this.fragmentManager = fragmentManager;
        }

        public void bind(DkActivity.TypeBean bean, List<?> items, RecyclerView.Adapter adapter, OnTypeClickListener listener) {
            this.bean = bean;
            this.adapter = adapter;
            this.items = items;
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            // bind sets all three together, so a tap before any bind does nothing.
            if (bean == null || adapter == null || items == null) {
                return;
            }

            Context context = v.getContext();

            // When login is required and checkLogin returns false, the tap ends here.
            if (needLogin && !LoginGuard.getInstance().checkLogin(context, fragmentManager)) {
                return;
            }

            String url = bean.getUrl(), url1 = bean.getUrl1();
            // A non-empty url takes priority over id routing, and url1 replaces it when non-empty:
            // url "a", url1 "" loads "a"; url "a", url1 "b" loads "b". An empty url falls through
            // to id routing even if url1 is set.
            if (!TextUtils.isEmpty(url)) {
                Intent intent = MyWebViewActivity.createIntent(context, bean.getName(), TextUtils.isEmpty(url1) ? url : url1);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            }

            // Clear the selection of all types except "1184" and "1185"
            for (Object o : items) {
                if (o instanceof DkActivity.TypeBean) {
                    DkActivity.TypeBean tb = (DkActivity.TypeBean) o;
                    String id = tb.getId();

                    // Only model flags change here, and the tapped bean's own flag is cleared too
                    // unless its id is one of the two kept ids.
                    if (!TextUtils.equals(id, "1184") && !TextUtils.equals(id, "1185")) {
                        tb.setSelectd(false);
                    }
                }
            }

            String id = bean.getId();

            Intent intent = null;
            // A switch on a String needs a non-null id; a null id throws here.
            switch (id) {

                case "1184":
                    intent = DkActChatActivity.newIntent(context, id);
                    break;
                case "1186":
                    intent = DKLiveActivity.createIntent(context, NumberUtil.parseLong(bean.getLiveId()));
                    break;
                case "1185":
                    intent = new Intent(context, DkOnlineActivity.class);
                    break;
                case "1175":
                    intent = DkPhotoWallActivity.createIntent(context, bean.getDid());
                    break;
                default:
                    // Any id without a fixed target goes to the listener; with no listener the tap
                    // opens nothing.
                    if (listener != null) {
                        listener.onTypeClick(bean);
                    }
                    break;
            }

            // Only the four fixed ids produce an intent.
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Callback for type ids with no fixed target; it receives the tapped bean after the selection
     * flags were cleared.
     */
    public interface OnTypeClickListener {
        void onTypeClick(DkActivity.TypeBean bean);
    }

}
