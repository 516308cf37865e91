/*
 * Renders the New Year activity welfare row. NewYearActInfo.WelfareEntity items are inflated into
 * the shared activity row layout, which has a background and a button image. Binding scales the
 * background and reuses that scale for the button image. Tapping the button asks PageRouter to
 * open page 11000 and then starts HomeActivity.
 */
package com.lansator.bst.biz.homepage.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.home.activity.NewYearActInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.home.routing.PageRouter;

import java.util.List;

public class NewYearWelfareDelegate extends ItemViewDelegate<NewYearActInfo.WelfareEntity, NewYearWelfareDelegate.WelfareViewHolder> {


    @Override
    public WelfareViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup, int layoutId) {
        View view = inflater.inflate(R.layout.item_new_year_activity_red, viewGroup, false);
        return new WelfareViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> list, NewYearActInfo.WelfareEntity welfare, RecyclerView.Adapter adapter, WelfareViewHolder welfareViewHolder, int position) {
        welfareViewHolder.bind(welfare);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof NewYearActInfo.WelfareEntity;
    }

    static class WelfareViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        NewYearActInfo.WelfareEntity entity;
        private ImageView bgImage;
        private ImageView bt1Image;

        public WelfareViewHolder(View view) {
            super(view);
            bgImage = view.findViewById(R.id.bg_iv);
            bt1Image = view.findViewById(R.id.bt1);
            // Attached once per holder; the click ignores the bound entity, so it does not need to
            // change on rebinding.
            bt1Image.setOnClickListener(this);
        }

        public void bind(NewYearActInfo.WelfareEntity welfare) {
            // Reference comparison: the same object bound again keeps the images already loaded.
            if (entity != welfare) {
                this.entity = welfare;
                float bgScale = NewYearImageHelper.scaleBgImage(bgImage, welfare);
                NewYearImageHelper.loadScaledImage(bt1Image, welfare.getBt1(), bgScale, 344, 97, 205, 636);
            }
        }

        @Override
        public void onClick(View view) {
            // The route request goes to the PageRouter singleton, with a null second argument,
            // before HomeActivity is started from the clicked view's context.
            PageRouter.getInstance().openPage(11000, null);
            view.getContext().startActivity(new Intent(view.getContext(), HomeActivity.class));
        }
    }
}
