/*
 * Renders one expert card inside a horizontal list of experts, such as the list
 * ExpertColumnDelegate builds. The adapter picks this delegate for any ExpertListBean, inflates
 * item_expert_area_view and fills the card with avatar, name, grade, background image, a
 * new-content marker and a line about the expert's latest news. Tapping the card records a
 * statistics event and opens the column detail screen for that news.
 */
package com.lansator.bst.biz.product.freeball.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.homepage.column.detail.ColumnDetailActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.freeArea.FreeAreaNewsModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.core.LoginChecker;

import java.util.List;

/**
 * 专家布局
 */
public class ExpertAreaDelegate extends ItemViewDelegate<FreeAreaNewsModel.DataBean.ExpertListBean, ViewHolder> {

    Context context;

    public ExpertAreaDelegate(Context context) {
        this.context = context;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof FreeAreaNewsModel.DataBean.ExpertListBean;
    }

    @Override
    public ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createViewHolder(inflater, parent, viewType);
    }

    public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_expert_area_view, parent, false);
        return new ViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder2(List<?> items, FreeAreaNewsModel.DataBean.ExpertListBean model, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        bindExpert(items, model, adapter, holder, position);
    }

    public void bindExpert(List<?> items, final FreeAreaNewsModel.DataBean.ExpertListBean bean, RecyclerView.Adapter adapter, ViewHolder holder, int position) {

        // A null bean binds nothing, so the recycled view keeps whatever it showed before.
        if (bean != null){

            ViewGroup.LayoutParams layoutParams = ((LinearLayout)holder.getView(R.id.expert_area_view)).getLayoutParams();
            // Fixed card width: the px value returned for 152dp, times 1.5, truncated to int. If
            // dpToPx returns 456, the width becomes 684.
            double layoutWidth = LoginChecker.dpToPx(context, 152.0f) * 1.5;
            layoutParams.width = (int)layoutWidth;

            holder.setImageUrl(R.id.user_center_haed,bean.getLink())
                    .setText(R.id.free_ball_name,bean.getName())
                    .setText(R.id.free_ball_desc,bean.getGrade())
                    .setImageUrl(R.id.bg_image,bean.getBg())
                    .setVisible(R.id.red_tip_view,bean.getIs_new() > 0).getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without news there is no id to open, so the tap does nothing and records no
                    // event.
                    if (bean.getNews() != null){
                        // Appending an empty string turns a null name into the text "null" rather
                        // than passing null on.
                        String name = bean.getName() + "";
                        StatisticsManager.recordDefault(context, "", name);
                        context.startActivity(ColumnDetailActivity.createIntent(context,bean.getNews().getId()));
                    }
                }
            });

            // Both branches set the text because holders are reused; without the else, an expert
            // with no news would show the previous card's match line.
            if (bean.getNews() != null){
                FreeAreaNewsModel.DataBean.ExpertListBean.NewsBean newsBean = bean.getNews();
                // Example: short name A and VS info B show as A, a tab, then B.
                holder.setText(R.id.team_name_tv,newsBean.getCompetition_short_name() + "\t" + newsBean.getVSinfo()).setText(R.id.competition_desc_tv,newsBean.getTitle());
            }else {
                holder.setText(R.id.team_name_tv,"").setText(R.id.competition_desc_tv,"");
            }
        }
    }
}
