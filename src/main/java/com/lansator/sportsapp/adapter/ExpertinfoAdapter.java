/*
 * Fills an expert profile list with three kinds of rows chosen by ExpertLiveDetailItem.getType():
 * 1 is a live row, 3 is a section title with a "more" link, and anything else is a review row.
 * getDataViewType maps each item to a row kind, onCreateDataViewHolder inflates the matching
 * layout, and bindDataViewHolder fills it. Live and review taps create an ExpertLivePresenter that
 * uses the context as its ExpertLiveinfoActivity callback and call payForWatch with 1 or 2. The
 * title's link opens ExpertMoreReviewActivity with the values from setExpertIdAndType, so that
 * method should be called before a tap, or the defaults "" and 1 are sent.
 */
package com.lansator.sportsapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.util.AbViewUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ImageListAdapter;
import com.lansator.sportsapp.biz.fragment.expertpage.ExpertLiveinfoActivity;
import com.lansator.sportsapp.biz.fragment.expertpage.ExpertMoreReviewActivity;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.ExpertLiveDetailItem;
import com.lansator.sportsapp.util.ExpertLivePresenter;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.datewidget.DateFormatter;

import java.util.List;

public class ExpertinfoAdapter extends ImageListAdapter {

    /**
     * Built in the constructor with login_head as the placeholder for empty, failed and loading
     * avatars.
     */
    DisplayImageOptions headImageOptions ;
    /**
     * These constants are the only values getDataViewType returns and onCreateDataViewHolder
     * switches on.
     */
    private final int TYPE_LIVE = 1;
    private final int TYPE_REVIEW = 2;
    private final int TYPE_TITLE = 3;
    private Context mContext;
    /**
     * Refers to the same list as the inherited data field.
     */
    List<ExpertLiveDetailItem> items;
    private String expertId = "";
    private int expertType = 1;
    /**
     * Decoded as ARGB_8888 for full colour, with the same placeholder shown while loading as on
     * empty or failed URIs.
     */
    DisplayImageOptions liveImageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888).showImageForEmptyUri(R.drawable.bg_auto_pic04).showImageOnFail(R.drawable.bg_auto_pic04).showImageOnLoading(R.drawable.bg_auto_pic04).build();

    /**
     * Sets the extras that the title row's "more" link sends.
     */
    public void setExpertIdAndType(String _expertId, int _expertType) {
        expertId = _expertId;
        expertType = _expertType;
    }

    public ExpertinfoAdapter(Context context, List<ExpertLiveDetailItem> data) {
        super(context);

        this.data = data;

        this.mContext = context;
        items = data;

        headImageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888).showImageForEmptyUri(R.drawable.login_head).showImageOnFail(R.drawable.login_head).showImageOnLoading(R.drawable.login_head).build();

    }

    @Override
    public int getDataViewType(int position) {
        // Example: item type 1 gives TYPE_LIVE and 3 gives TYPE_TITLE, while 2, 0 or any other
        // value gives TYPE_REVIEW.
        int type = ((ExpertLiveDetailItem) data.get(position)).getType();
        if (type == 1) {
            return TYPE_LIVE;
        } else if (type == 3) {
            return TYPE_TITLE;
        } else {
            return TYPE_REVIEW;
        }

    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_LIVE:
                View liveView = inflater.inflate(R.layout.item_expertinfo_type_one, parent, false);
                return new ViewHolderLive(liveView);
            case TYPE_REVIEW:
                View reviewView = inflater.inflate(R.layout.item_expertinfo_type_two, parent, false);
                return new ViewHolderReview(reviewView);
            case TYPE_TITLE:
                View titleView = inflater.inflate(R.layout.item_expertinfo_type_title, parent, false);
                return new ViewHolderTitle(titleView);

            default:
                break;
        }
        // getDataViewType returns only the three handled constants, so this null is not reached
        // for types it produced.
        return null;
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position, boolean isLast) {
        final int viewType = getDataViewType(position);
        final ExpertLiveDetailItem item = (ExpertLiveDetailItem) data.get(position);
        switch (viewType) {
            case TYPE_LIVE:
                final ViewHolderLive viewHolderLive = (ViewHolderLive) holder;
                viewHolderLive.tvType.setVisibility(View.VISIBLE);
                // Media type 1 is labelled as video, and every other value as audio.
                viewHolderLive.tvType.setText(item.getMediaType() == 1 ? "视频" : "音频");
                viewHolderLive.tvNumber.setText(item.getViewCount() + "在看");
                // The cover is requested only when the URL is non-empty according to
                // DateFormatter.isEmpty.
                if (!DateFormatter.isEmpty(item.getImg())) {
                    imageLoader.displayImage(item.getImg(), viewHolderLive.ivPic, liveImageOptions);
                }
                viewHolderLive.tvExpertName.setText(item.getAuthor().getExpertName());
                viewHolderLive.reRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The context is cast to ExpertLiveinfoActivity and used as the
                        // presenter's callback, so this adapter must be built with that activity.
                        new ExpertLivePresenter(context, new AbHttpUtil(context), item, (ExpertLiveinfoActivity) context).payForWatch(1);
                    }
                });
                break;

            case TYPE_REVIEW:
                final ViewHolderReview viewHolderReview = (ViewHolderReview) holder;
                viewHolderReview.tvType.setVisibility(View.VISIBLE);
                viewHolderReview.tvType.setText(item.getMediaType() == 1 ? "视频" : "音频");
                // Example: 12 views with media type 1 give "12人已看", and with any other media type
                // "12人已听".
                viewHolderReview.tvNumber.setText(item.getViewCount() + "人已" + (item.getMediaType() == 1 ? "看" : "听"));

                viewHolderReview.tvExpertName.setText(item.getAuthor().getExpertName());
                viewHolderReview.tvDesc.setText(item.getTitle());
                //头像
                if (!DateFormatter.isEmpty(item.getAuthor().getHeadImg())) {
                    imageLoader.displayImage(item.getAuthor().getHeadImg(), viewHolderReview.ivExpertIcon, headImageOptions);
                }
                if (!DateFormatter.isEmpty(item.getImg())) {
                    imageLoader.displayImage(item.getImg(), viewHolderReview.ivPic, liveImageOptions);
                }

                // Example: screenWidth 1080 with 5dp as 15px gives a 1065/2 = 532px wide and
                // 1065/3 = 355px high picture, using integer division.
                ViewGroup.LayoutParams layoutParams = viewHolderReview.ivPic.getLayoutParams();
                layoutParams.width = (MyApplication.screenWidth - AbViewUtil.dip2px(context, 5)) / 2;
                layoutParams.height = (MyApplication.screenWidth - AbViewUtil.dip2px(context, 5)) / 3;
                viewHolderReview.ivPic.setLayoutParams(layoutParams);

                viewHolderReview.tvMp4Mp3.setText(item.getMediaType() == 1 ? "视频" : "音频");

                viewHolderReview.ll_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mContext and context hold the same object, so either one works here.
                        ExpertLivePresenter presenter = new ExpertLivePresenter(mContext, new AbHttpUtil(context), item, (ExpertLiveinfoActivity) context);

                        presenter.payForWatch(2);
                    }
                });

                break;
            case TYPE_TITLE:
                ViewHolderTitle viewHolderTitle = (ViewHolderTitle) holder;
                viewHolderTitle.tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ExpertMoreReviewActivity.class);
                        // Sends the values from setExpertIdAndType, or "" and 1 if it was never
                        // called.
                        intent.putExtra("expertId", expertId);
                        intent.putExtra("expertType", expertType);
                        ((Activity) mContext).startActivity(intent);
                    }
                });
                break;
            default:
                break;
        }

    }

    /**
     * Holds the views of the live row, bound from item_expertinfo_type_one.
     */
    static class ViewHolderLive extends RecyclerView.ViewHolder {
        @BindView(R.id.reRoot)
        RelativeLayout reRoot;
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_expert_name)
        TextView tvExpertName;

        ViewHolderLive(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderReviewMore extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_expert_icon)
        CircleImageView ivExpertIcon;
        @BindView(R.id.tv_expert_name)
        TextView tvExpertName;
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.ll_view)
        LinearLayout ll_view;

        ViewHolderReviewMore(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the views of the review row, bound from item_expertinfo_type_two; each id here must
     * exist in that layout.
     */
    static class ViewHolderReview extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_expert_icon)
        CircleImageView ivExpertIcon;
        @BindView(R.id.tv_expert_name)
        TextView tvExpertName;
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.ll_view)
        LinearLayout ll_view;
        @BindView(R.id.tvMp4_Mp3)
        TextView tvMp4Mp3;

        ViewHolderReview(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The title row binds only its "more" link, whose handler is set on every bind.
     */
    static class ViewHolderTitle extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_more)
        TextView tvMore;

        ViewHolderTitle(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
