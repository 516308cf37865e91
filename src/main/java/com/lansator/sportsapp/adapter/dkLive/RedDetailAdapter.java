/*
 * Builds holders for a list whose items are Strings that name their own view type. "1", "2" and
 * "3" map to the grab-money, free-recommend title and free-recommend content layouts, and any
 * other item gets a blank holder. The holders bind their views with ButterKnife, and the
 * grab-money holder also positions its logo from the screen width.
 */
package com.lansator.sportsapp.adapter.dkLive;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;
import com.lansator.sportsapp.holder.BlankViewHolder;
import com.lansator.sportsapp.util.ScreenUtil;

public class RedDetailAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, Object> {
    private static final int TYPE_GRAB_MONEY = 1;
    private static final int TYPE_FREE_TITLE = 2;
    private static final int TYPE_FREE_CONTENT = 3;

    public RedDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_GRAB_MONEY:
                View grabMoneyView = inflater.inflate(R.layout.item_red_detail_grab_money, parent, false);
                return new GrabMoneyVH(grabMoneyView);
            case TYPE_FREE_TITLE:
                View freeTitleView = inflater.inflate(R.layout.item_red_detail_free_recommend_title, parent, false);
                return new FreeRecommendTitleVH(freeTitleView);
            case TYPE_FREE_CONTENT:
                View freeContentView = inflater.inflate(R.layout.item_red_detail_free_recommend_content, parent, false);
                return new FreeRecommendContentVH(freeContentView);
        }
        // Reached for -1 and for any number other than 1 to 3, for example an item "7".
        return new BlankViewHolder(getContext());
    }

    @Override
    public int getItemViewType(int position) {
        Object data = getItem(position);
        if (data == null) {
            return -1;
        }
        if (data instanceof String) {
            // A String is parsed as the type itself, so "2" gives TYPE_FREE_TITLE. A non-numeric
            // String makes Integer.parseInt throw NumberFormatException.
            return Integer.parseInt(data.toString());
        }
        return -1;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, View.OnClickListener listener) {

    }

    static class GrabMoneyVH extends RecyclerView.ViewHolder {
        @BindView(R.id.grab_money_tv)
        TextView grabMoneyTv;
        @BindView(R.id.look_red_package_tv)
        TextView lookRedPackageTv;
        @BindView(R.id.logo_iv)
        ImageView logoIv;

        public GrabMoneyVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The cast requires the logo's parent in item_red_detail_grab_money to be a
            // LinearLayout; any other parent throws ClassCastException.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) logoIv.getLayoutParams();
            // Takes 286/750 of the screen width and subtracts 60dp. With a 1080px screen where
            // 60dp is 180px, 1080 * 286 / 750 ≈ 411.8, and minus 180 gives about 231px after the
            // int cast. lp is changed in place, so the margin applies at the next layout pass.
            lp.topMargin = (int) (ScreenUtil.getScreenWidth(itemView.getContext()) * 286 / 750 - ScreenUtil.dpToPx(itemView.getContext(), 60.0f));
        }
    }

    /**
     * Has no bound views, so the title layout shows exactly as inflated.
     */
    static class FreeRecommendTitleVH extends RecyclerView.ViewHolder {
        public FreeRecommendTitleVH(View itemView) {
            super(itemView);
        }
    }

    static class FreeRecommendContentVH extends RecyclerView.ViewHolder {
        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.league_tv)
        TextView leagueTv;
        @BindView(R.id.product_name_tv)
        TextView productNameTv;
        @BindView(R.id.free_get_recommend_note_tv)
        TextView freeGetRecommendNoteTv;
        @BindView(R.id.free_get_recommend_tv)
        TextView freeGetRecommendTv;

        public FreeRecommendContentVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
