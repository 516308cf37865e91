/*
 * Adapter for the home side menu that shows sidebar items as tiles and routes taps on them.
 * Binding sizes each tile from the screen width, loads its icon through the shared image loader
 * tied to the hosting fragment, and shows a count badge. The adapter registers itself as its own
 * item click listener, so every tap reaches onItemClick. That method picks a destination by the
 * item's url first, then by its id, then by its name, and finally records a statistics event and
 * posts an event to toggle the drawer.
 */
package com.lansator.sportsapp.biz.home.widget;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.biz.product.freeball.FreeInfoActivity;
import com.lansator.bst.biz.product.logicians.LogiciansActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.biz.image.ImageRequest;
import com.lansator.sportsapp.biz.home.routing.PageRouter;
import com.lansator.sportsapp.biz.homemenupage.financial.BestFinancialActivity;
import com.lansator.sportsapp.biz.homemenupage.set.HintActivity;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.evbus.HomeToggleDrawerEvent;
import com.lansator.sportsapp.model.usercenter.SideBar;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.util.Router;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页侧栏adapter
 */
public class HomeMenuAdapter extends BaseRecyclerAdapter implements BaseRecyclerAdapter.ItemClickListener<HomeMenuAdapter.HomeMenuVH, SideBar.DataBean.ItemsBean> {

    /**
     * Tile height in pixels, computed once in the constructor and applied to every bound tile.
     */
    private int itemHeight;

    /**
     * Hosting fragment, used to load images, start activities and check that the screen is still
     * alive before navigating.
     */
    private Fragment fragment;

    /**
     * 侧边栏子item的标识
     */
    public static final String ITEM_ID_1 = "1";

    private static final String ITEM_ID_8 = "8";

    private static final String ITEM_ID_2 = "2";

    private static final String ITEM_ID_4 = "4";

    private static final String ITEM_ID_9 = "9";

    /**
     * 最佳理财
     */
    private static final String NAME_ITEM_1 = "最佳理财";
    /**
     * 短信提醒
     */
    private static final String NAME_ITEM_2 = "短信提醒";

    /**
     * Casts to this adapter's holder type and forwards to the typed bindHolder below.
     */
    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int position, View.OnClickListener clickListener) {
        bindHolder((HomeMenuVH) holder, position, clickListener);
    }

    /**
     * Delegates to createHolder, so both creation paths inflate the same item layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public HomeMenuAdapter(Fragment fragment) {
        super(fragment.getContext());
        this.fragment = fragment;
        // Height is 0.86 × 0.3 of the screen width, truncated; for a 1080 px wide screen that is
        // 1080 × 0.258 = 278.64, giving 278 px.
        itemHeight = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.86 * 0.3);
        setItemClickListener(this);
    }

    public HomeMenuVH createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_menu, parent, false);
        return new HomeMenuVH(view);
    }

    public void bindHolder(HomeMenuVH holder, int position, final View.OnClickListener clickListener) {
        // Setting the height on the existing params keeps the width and margins from the item
        // layout.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        layoutParams.height = itemHeight;
        final SideBar.DataBean.ItemsBean item = (SideBar.DataBean.ItemsBean) getItem(position);
        ImageLoader.getInstance().load(new ImageRequest.Builder()
                .fragment(fragment)
                .url(item.getIcon())
                .placeholder(R.drawable.shape_transparent)
                .into(holder.logoIv)
                .build());
        holder.mainTitleTv.setText(item.getName());
        holder.subTitleTv.setText(item.getSummary());
        final String num = item.getNum();
        // The badge is hidden only when the parsed count is exactly 0; for example "120" shows
        // "99+", while "5" shows "5" as given.
        double numD = NumberUtil.parseDouble(num);
        holder.msgCountTv.setVisibility(numD == 0 ? View.GONE : View.VISIBLE);
        String text = numD > 99 ? "99+" : num;
        holder.msgCountTv.setText(text);
    }

    @Override
    public void onItemClick(View view, HomeMenuVH holder, BaseRecyclerAdapter<HomeMenuVH, SideBar.DataBean.ItemsBean> adapter) {
        // NO_POSITION means the holder is no longer bound, for example during a data change, so
        // the tap is dropped.
        int absBindingPosition = holder.getAdapterPosition();
        if (absBindingPosition == RecyclerView.NO_POSITION) {
            return;
        }

        SideBar.DataBean.ItemsBean item = (SideBar.DataBean.ItemsBean) getItem(absBindingPosition);
        if (item == null) {
            return;
        }

        // 根据url路径跳转
        if (isFragmentActive() && !TextUtils.isEmpty(item.getUrl())) {
            // Navigation happens only once the user is logged in; a url that starts with neither
            // "/group/" nor "http" opens nothing.
            if (LoginChecker.ensureLoggedIn(fragment.getActivity())) {
                String url = item.getUrl();
                if (url.startsWith("/group/")) {
                    Router.getDefault().open(item.getUrl());
                } else if (url.startsWith("http")) {
                    Intent intent = CommonWebActivity.createIntent(fragment.getContext(), item.getUrl(), item.getName());
                    fragment.startActivityForResult(intent, 203);
                }
            }
        } else {
            // This branch is also reached when the fragment is inactive and a url is set, but
            // every case checks the fragment again, so nothing opens then.
            if (!TextUtils.isEmpty(item.getId())) {
                switch (item.getId()) {
                    case ITEM_ID_1:
                        if (isFragmentActive() && LoginChecker.ensureLoggedIn(fragment.getActivity())) {
                            PageRouter.getInstance().openPage(50000, null);
                        }
                        break;
                    case ITEM_ID_2:
                        if (isFragmentActive() && LoginChecker.ensureLoggedIn(fragment.getActivity())) {
                            Intent intent = new Intent(fragment.getContext(), BestFinancialActivity.class);
                            fragment.startActivityForResult(intent, 203);
                        }
                        break;
                    case ITEM_ID_4:
                        if (isFragmentActive() && LoginChecker.ensureLoggedIn(fragment.getActivity())) {
                            Intent intent = new Intent(fragment.getContext(), HintActivity.class);
                            intent.putExtra("contextset", 2);
                            fragment.startActivity(intent);
                        }
                        break;
                    case ITEM_ID_8:
                        if (isFragmentActive() && LoginChecker.ensureLoggedIn(fragment.getActivity())) {
                            Intent intent = new Intent(fragment.getContext(), LogiciansActivity.class);
                            fragment.startActivity(intent);
                        }
                        break;
                    case ITEM_ID_9:
                        if (isFragmentActive() && LoginChecker.ensureLoggedIn(fragment.getActivity())) {
                            Intent intent = new Intent(fragment.getContext(), FreeInfoActivity.class);
                            fragment.startActivity(intent);
                        }
                        break;
                }
            } else {
                // 根据名称来跳转
                switch (item.getName()) {
                    // Name matching is used only for items that have no id, covering the same two
                    // screens as ids 2 and 4.
                    case NAME_ITEM_1:
                        if (isFragmentActive() && LoginChecker.ensureLoggedIn(fragment.getActivity())) {
                            Intent intent = new Intent(fragment.getContext(), BestFinancialActivity.class);
                            fragment.startActivityForResult(intent, 203);
                        }
                        break;
                    case NAME_ITEM_2:
                        if (isFragmentActive() && LoginChecker.ensureLoggedIn(fragment.getActivity())) {
                            Intent intent = new Intent(fragment.getContext(), HintActivity.class);
                            intent.putExtra("contextset", 2);
                            fragment.startActivity(intent);
                        }
                        break;
                }
            }

        }

        // The statistics record and the drawer toggle run for every tap on a non-null item, even
        // when the login check failed or no destination matched.
        String eventName = "侧边栏-点击方形块-" + item.getName();
        StatisticsManager.recordDefault(fragment.getContext(), "00006", eventName);

        EventBus.getDefault().post(new HomeToggleDrawerEvent());
    }

    /**
     * Gives false once the fragment is detached or its activity is finishing, so navigation never
     * starts from a dying screen.
     */
    private boolean isFragmentActive() {
        return fragment != null && fragment.getActivity() != null && !fragment.getActivity().isFinishing();
    }

    /**
     * Holds the tile's views, bound by ButterKnife from the item layout's ids.
     */
    public static class HomeMenuVH extends RecyclerView.ViewHolder {

        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.main_title_tv)
        TextView mainTitleTv;
        @BindView(R.id.sub_title_tv)
        TextView subTitleTv;
        @BindView(R.id.msg_count_tv)
        TextView msgCountTv;

        public HomeMenuVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
