/*
 * Renders the New Year activity red-packet row in a RecyclerView list. The delegate claims
 * NewYearActInfo.RedEntity items, inflates a layout with a background image and a button image,
 * and hands each bind to the holder. The holder scales the background through NewYearImageHelper
 * and passes the returned scale factor, with fixed numbers, to loadScaledImage for the button.
 * Clicks on the button are forwarded to the OnRedClickListener given to the constructor.
 */
package com.lansator.bst.biz.homepage.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.home.activity.NewYearActInfo;
import com.lansator.bstapplib.R;

import java.util.List;

public class NewYearRedDelegate extends ItemViewDelegate<NewYearActInfo.RedEntity, NewYearRedDelegate.RedViewHolder> {

    /**
     * Receives button clicks; it may be null, and then clicks do nothing.
     */
    private OnRedClickListener listener;

    public interface OnRedClickListener {
        void onRedClick();
    }

    public NewYearRedDelegate(OnRedClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RedViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup, int layoutId) {
        View view = inflater.inflate(R.layout.item_new_year_activity_red, viewGroup, false);
        return new RedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> list, NewYearActInfo.RedEntity red, RecyclerView.Adapter adapter, RedViewHolder redViewHolder, int position) {
        redViewHolder.bind(red);
        // A new listener is set on every bind and replaces the previous one; it reads the field
        // when clicked, not the bound entity.
        redViewHolder.bt1Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onRedClick();
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof NewYearActInfo.RedEntity;
    }

    static class RedViewHolder extends RecyclerView.ViewHolder {
        NewYearActInfo.RedEntity entity;
        private ImageView bgImage;
        private ImageView bt1Image;

        public RedViewHolder(View view) {
            super(view);
            bgImage = view.findViewById(R.id.bg_iv);
            bt1Image = view.findViewById(R.id.bt1);
        }

        public void bind(NewYearActInfo.RedEntity red) {
            // The comparison is by reference: rebinding the same entity object skips the image
            // work, while an equal but new object reloads both images.
            if (entity != red) {
                this.entity = red;
                // The background goes first because its returned scale factor is what the button
                // image is loaded with.
                float bgScale = NewYearImageHelper.scaleBgImage(bgImage, red);
                NewYearImageHelper.loadScaledImage(bt1Image, red.getBt1(), bgScale, 346, 97, 205, 680);
            }
        }
    }
}
