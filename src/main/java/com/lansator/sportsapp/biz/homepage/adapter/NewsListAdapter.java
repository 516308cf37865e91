/*
 * Renders home-page news items in one of three row layouts and reports row taps to a listener.
 * getItemViewType turns each item's module id and display model into a row type.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder asks for the type again so
 * it picks the same bind method. Every bound row carries its NewsItem as the view tag, and the
 * adapter's own onClick reads that tag back to call the listener. Images go through loadImage,
 * which uses one Glide setup for all row types.
 */
package com.lansator.sportsapp.biz.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.image.CircleBorderTransformation;
import com.lansator.sportsapp.model.NewsItem;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

/**
 * <p/>
 * 描述：首页资讯列表adapter
 * <p/>
 */
public class NewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {

    /**
     * These three constants are the only values getItemViewType returns, so onCreateViewHolder
     * always gets a known type.
     */
    private static final int TYPE_NORMAL = 0;   // 普通样式
    private static final int TYPE_MULTI_IMG = 1; // 多图片样式
    private static final int TYPE_EXPERT = 2;   // 专家样式


    private Context context;
    private OnNewsClickListener listener;
    private LayoutInflater inflater;
    private List<NewsItem> items;

    /**
     * The list is kept as given, so any change to it must be followed by a notify call on this
     * adapter.
     */
    public NewsListAdapter(Context context, List<NewsItem> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnNewsClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The starting value 8 maps to TYPE_NORMAL, but every branch below replaces it or returns
        // first.
        int FDisplayMode = 8;
        // 1003模块按FDisplayModel区分样式，其余模块均显示普通样式
        if (items != null && items.size() > 0) {
            if (items.get(position).getModuleId() == 1003) {
                FDisplayMode = items.get(position).getFDisplayModel();
            } else {
                // Outside module 1003, display model 3 becomes 6, 8 stays 8, and any other value
                // becomes 5. All three results map to TYPE_NORMAL, so multi-image and expert rows
                // can only come from module 1003, for example with model 3 or 9.
                FDisplayMode = items.get(position).getFDisplayModel() == 3 ? 6 : items.get(position).getFDisplayModel() != 8 ? 5 : 8;
            }
        } else {
            // With an empty or null list, 0 (TYPE_NORMAL) is returned without reading any item.
            return 0;
        }
        switch (FDisplayMode){
            case 6:
            case 5:
            case 2:
            case 0:
            case 1:
            case 4:
            case 7:
            case 8:
                return TYPE_NORMAL;
            case 3:
                return TYPE_MULTI_IMG;
            case 9:
                return TYPE_EXPERT;
            default:
                return TYPE_NORMAL;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_NORMAL:
                View normalView = inflater.inflate(R.layout.item_news_normal, parent, false);
                holder = new NormalHolder(normalView);
                break;
            case TYPE_MULTI_IMG:
                View multiImgView = inflater.inflate(R.layout.item_news_muti_img, parent, false);
                holder = new MultiImgHolder(multiImgView);
                break;
            case TYPE_EXPERT:
                View expertView = inflater.inflate(R.layout.item_news_expert, parent, false);
                holder = new ExpertHolder(expertView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Calling getItemViewType again yields the same type used at creation, so the holder casts
        // below match.
        NewsItem item = items.get(position);
        switch (getItemViewType(position)) {
            case TYPE_NORMAL:
                bindNormal((NormalHolder) holder, item, position);
                break;
            case TYPE_MULTI_IMG:
                bindMultiImg((MultiImgHolder) holder, item, position);
                break;
            case TYPE_EXPERT:
                bindExpert((ExpertHolder) holder, item, position);
                break;
        }

        // The item is stored as the tag so that onClick can find it. The adapter itself is the one
        // shared click handler.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(this);
    }

    private void bindNormal(NormalHolder holder, NewsItem item, int position) {
        loadImage(item.getImg(), holder.imgIv);
        holder.titleTv.setText(item.getTitle());
        holder.sourceTv.setText(item.getSource());
    }

    private void bindMultiImg(MultiImgHolder holder, NewsItem item, int position) {
        holder.titleTv.setText(item.getTitle());
        // All three images are hidden first, because a recycled holder may still show images from
        // an earlier item.
        holder.img1Iv.setVisibility(View.GONE);
        holder.img2Iv.setVisibility(View.GONE);
        holder.img3Iv.setVisibility(View.GONE);
        // The image field may hold several URLs separated by ';'. "a;b" shows two images and
        // "a;b;c" shows three. "a;" splits to one element, so all three stay hidden.
        if (!TextUtils.isEmpty(item.getImg()) && item.getImg().contains(";")) {
            String[] strings = item.getImg().split(";");
            if (strings.length > 1) {
                holder.img1Iv.setVisibility(View.VISIBLE);
                holder.img2Iv.setVisibility(View.VISIBLE);
                loadImage(strings[0], holder.img1Iv);
                loadImage(strings[1], holder.img2Iv);
            }
            if (strings.length > 2) {
                holder.img3Iv.setVisibility(View.VISIBLE);
                loadImage(strings[2], holder.img3Iv);
            }
        }else {
            // A value without ';' is treated as a single URL and goes into the first slot only.
            holder.img1Iv.setVisibility(View.VISIBLE);
            loadImage(item.getImg(), holder.img1Iv);
        }
    }

    private void bindExpert(ExpertHolder holder, NewsItem item, int position) {
        loadImage(item.getImg(), holder.imgIv);
        holder.titleTv.setText(item.getTitle());
        // An empty tag hides the type label completely instead of leaving a blank label.
        if (TextUtils.isEmpty(item.getFTAG())) {
            holder.typeTv.setVisibility(View.GONE);
        } else {
            holder.typeTv.setVisibility(View.VISIBLE);
            holder.typeTv.setText(item.getFTAG());
        }
    }

    /**
     * Each image is center-cropped and then passed through CircleBorderTransformation with
     * argument 4. The default drawable is shown while loading and also when loading fails.
     */
    private void loadImage(String url, ImageView view){
        Glide.with(context)
                .load(url)
                .transform(new CenterCrop(context),
                        new CircleBorderTransformation(context, 4))
                .error(R.drawable.imgdefault)
                .placeholder(R.drawable.imgdefault)
                .crossFade()
                .into(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View view) {
        // Only views tagged with a NewsItem are handled. A tap that comes before a listener is set
        // is dropped.
        if (view.getTag() != null && view.getTag() instanceof NewsItem) {
            NewsItem item = (NewsItem) view.getTag();
            if (listener != null) {
                listener.onItemClick(item);
            }
        }
    }

    static class NormalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_iv)
        ImageView imgIv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.source_tv)
        TextView sourceTv;

        /**
         * ButterKnife fills the annotated fields from the inflated layout, so each id must exist
         * in that layout.
         */
        NormalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class MultiImgHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img1_iv)
        ImageView img1Iv;
        @BindView(R.id.img2_iv)
        ImageView img2Iv;
        @BindView(R.id.img3_iv)
        ImageView img3Iv;
        @BindView(R.id.img_layout)
        LinearLayout imgLayout;
        @BindView(R.id.title_tv)
        TextView titleTv;

        MultiImgHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ExpertHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_iv)
        ImageView imgIv;
        @BindView(R.id.type_tv)
        TextView typeTv;
        @BindView(R.id.title_tv)
        TextView titleTv;

        ExpertHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // 按690:300的比例设置图片高度
            int width = ScreenUtil.getScreenWidth(itemView.getContext()) - AbViewUtil.dip2px(itemView.getContext(), 20f);
            ViewGroup.LayoutParams layoutParams = imgIv.getLayoutParams();
            layoutParams.height = width * 300 / 690;
            imgIv.setLayoutParams(layoutParams);
        }
    }

    /**
     * Gets the NewsItem of the row that was tapped.
     */
    public interface OnNewsClickListener {
        void onItemClick(NewsItem item);
    }
}
