/*
 * Draws one cell of the home-page module grid: the module title and a red-dot badge with its
 * new-item count. bindItem fills the views from a ModulesBean and stores the bean in the holder,
 * which is the cell's click listener. NewModulesViewBinder registers this binder for the
 * ModulesBean cells of its nested five-column grid.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.base.ItemBinder;
import com.lansator.sportsapp.model.home.HomePageData;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.ArrayList;
import java.util.List;

public class NewModulesChildViewBinder extends ItemBinder {
    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater,parent);
    }

    @Override
    public void bind(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindItem((NewsModulesChildVH)holder, (HomePageData.ModulesBean) item);
    }

    @NonNull
    public NewsModulesChildVH inflateViewHolder(@NonNull LayoutInflater inflater,
                                                      @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_home_page_modules_child, parent, false);

        NewsModulesChildVH vh = new NewsModulesChildVH(view);

        return vh;
    }

    public void bindItem(@NonNull NewsModulesChildVH holder, @NonNull HomePageData.ModulesBean item) {
        holder.nameTv.setText(item.getTitle());

        // The count arrives as a string, and the badge shows only when it parses to a positive
        // number; e.g. "3" shows it and "0" hides it.
        boolean hasNewData = NumberUtil.toDouble(item.getNewCount()) > 0;
        holder.redDotTv.setVisibility(hasNewData ? View.VISIBLE : View.GONE);
        // The text is set even when the badge is hidden, so the view always holds the current
        // count.
        holder.redDotTv.setText(item.getNewCount());

        holder.setModule(item);
        holder.itemView.setOnClickListener(holder);
    }

    /**
     * ButterKnife binds the annotated fields from the item view in the constructor.
     */
    static class NewsModulesChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.red_dot_tv)
        TextView redDotTv;

        /**
         * The bound module, replaced on every bind so a recycled cell acts on its current item.
         */
        private HomePageData.ModulesBean module;

        public NewsModulesChildVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setModule(HomePageData.ModulesBean module) {
            this.module = module;
        }

        @Override
        public void onClick(View view) {
            // Ignores clicks before any module has been bound.
            if (module == null) {
                return;
            }

            List<HomePageData.ModulesBean> list=new ArrayList<>();
            list.add(module);
            list.add(module);
        }

    }
}
