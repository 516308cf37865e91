/*
 * Binds a home-page guessing card from a CrazyGuessBean: the question title, up to two answer
 * names, and a cover image. The cover loads through Glide with a default drawable for both
 * placeholder and error. The holder keeps the bound bean only as a guard. A tap with a bean set
 * opens a routed page and saves a position-based key and label in HomeCacheManager.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.live;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.routing.PageRouter;
import com.lansator.sportsapp.biz.homepage.cache.HomeCacheManager;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.home.HomePageBean;

import java.util.List;
import java.util.Locale;

public class CrazyGuessItemDelegate extends ItemViewDelegate {

    /**
     * Context given at construction, used for the Glide cover load rather than the holder's view
     * context.
     */
    private Context context;

    public CrazyGuessItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object datas, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindBean(items, ((HomePageBean.CrazyGuessBean) datas), adapter, ((CrazyGuessVH) holder), position);
    }

    public CrazyGuessVH createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_page_new_guess, parent, false);
        Logger.info("TAG", "CrazyGuessVH");
        return new CrazyGuessVH(view);
    }

    public void bindBean(List<?> items, HomePageBean.CrazyGuessBean bean, RecyclerView.Adapter adapter, CrazyGuessVH holder, int position) {
        holder.questionTv.setText(bean.getTitle());

        List<HomePageBean.CrazyGuessBean.AnswerBean> answers = bean.getItems();
        // Only the first two answers are shown and any extra answers are ignored. With a single
        // answer, this bind does not touch the second text view.
        if (answers != null && !answers.isEmpty()) {
            int size = answers.size();
            if (size > 0) {
                holder.answerTv1.setText(answers.get(0).getName());
            }
            if (size > 1) {
                holder.answerTv2.setText(answers.get(1).getName());
            }
        }


        Glide.with(context).load(bean.getImg())
                .asBitmap().placeholder(R.drawable.imgdefault)
                .error(R.drawable.imgdefault)
                .into(holder.coverIcon);

        // The listener is attached on every bind. setBean then stores the bean that onClick
        // checks; without a bean, the click returns early.
        holder.itemView.setOnClickListener(holder);

        holder.setBean(bean);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HomePageBean.CrazyGuessBean;
    }

    @Override
    public int getPrefetchCount() {
        return 1;
    }

    static class CrazyGuessVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.coverIcon)
        RoundedImageView coverIcon;
        @BindView(R.id.liveResultIv)
        ImageView liveResultIv;
        @BindView(R.id.question_tv)
        TextView questionTv;
        @BindView(R.id.answer_tv1)
        TextView answerTv1;
        @BindView(R.id.answer_tv2)
        TextView answerTv2;
        /**
         * Read only as a null check in onClick; the opened page does not depend on its contents.
         */
        private HomePageBean.CrazyGuessBean bean;

        public CrazyGuessVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
            if (bean == null) {
                return;
            }

            PageRouter.getInstance().openPage(62000, null);
            // Key is 6, then "00", then the position padded to two characters, so position 4 gives
            // "600 4" and position 10 gives "60010".
            String key = String.format(Locale.CHINESE, "%d00%2d", 6, getAdapterPosition());
            String value = String.format(Locale.CHINESE, "首页-疯狂竞猜-%d", getAdapterPosition());
            HomeCacheManager.getInstance().save(v.getContext(), key, value);
        }

        public void setBean(HomePageBean.CrazyGuessBean bean) {
            this.bean = bean;
        }
    }
}
