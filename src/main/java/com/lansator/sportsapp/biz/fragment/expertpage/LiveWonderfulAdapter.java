/*
 * Renders each ExpertLiveDetailItem as a card: cover and author images, a category badge, title,
 * time, a media label with view count and a price tag. bindItemViewHolder sets every view from the
 * item at that position and sizes the cover area from the screen width, then attaches two click
 * listeners that capture that item. Both listeners act only after LoginChecker.ensureLoggedIn
 * returns true, and each builds a fresh AbHttpUtil and presenter. The adapter's context is cast to
 * Activity on each click, so the adapter has to be created with an Activity.
 */
package com.lansator.sportsapp.biz.fragment.expertpage;

import android.app.Activity;
import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.lansator.R;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Callback;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.model.ExpertLiveDetailItem;
import com.lansator.sportsapp.util.ExpertLivePresenter;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.Date;

import pl.droidsonroids.gif.GifImageView;

/**
 * Card list of expert live media items. Clicks are handed to ExpertLivePresenter together with the
 * callback given here.
 */
@Deprecated
public class LiveWonderfulAdapter extends BaseRecyclerAdapter<RecyclerView
        .ViewHolder, ExpertLiveDetailItem> {

    /**
     * The one field this class adds; the same instance goes to every presenter built on a click.
     */
    private Callback<ArrayMap> callback;

    public LiveWonderfulAdapter(Context context, Callback<ArrayMap> callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_media_live, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContentHolder contentHolder = (ContentHolder) holder;

        final ExpertLiveDetailItem item = getItem(position);

        ImageLoader.getInstance().displayImage(item.getImg(), contentHolder.imgReview);
        ImageLoader.getInstance().displayImage(item.getAuthor().getHeadImg(), contentHolder.ivExpertIcon);
        contentHolder.tvExpertName.setText(item.getAuthor().getExpertName());
        LogUtil.log("aaa", "url===" + item.getImg());
        int screenWidth = MyApplication.screenWidth;
        // Cover height is two thirds of the screen width less 20dp; with a 1080px screen and 20dp
        // = 60px at density 3, (1080 - 60) * 2 / 3 = 680px. Multiplying before dividing keeps
        // integer truncation to the last step.
        int imageHeight = (screenWidth - LoginChecker.dpToPx(context, 20.0F)) * 2 / 3;
        // Set on every bind because holders are recycled, and setLayoutParams is called again so
        // the changed height triggers a new layout.
        ViewGroup.LayoutParams layoutParams = contentHolder.reBgLayout.getLayoutParams();
        layoutParams.height = imageHeight;
        contentHolder.reBgLayout.setLayoutParams(layoutParams);

        // Final so the card's click listener can capture the value read at bind time.
        final int type = item.getType();
        Date timestamp = item.getLastUpdate();//时间戳
        String typeName = item.getTypeName();
        // Badge background is chosen by exact typeName match: two names have their own drawable,
        // and any other value, including null, falls back to wonderful_back; the literal comes
        // first, so a null typeName does not throw.
        if ("实时推介".equals(typeName)) {
            contentHolder.tvMediaType.setBackgroundResource(R.drawable.promotion_back);

        } else if ("辣评".equals(typeName)) {
            contentHolder.tvMediaType.setBackgroundResource(R.drawable
                    .hot_back);

        } else {
            contentHolder.tvMediaType.setBackgroundResource(R.drawable.wonderful_back);
        }

        // Wrapped in a grey font tag and rendered with Html.fromHtml so the title shows in grey.
        String title = "<html><body><font color=\"#666666\">" + item.getTitle() + "</font></body></html>";
        contentHolder.tvExpertTime.setText(LoginChecker.formatDateTime(timestamp));
        contentHolder.tvTetle.setText(Html.fromHtml(title));
        // type 1 shows the play icon and animated marker and hides the text label, while other
        // types show the text label instead; in both branches mediaType 1 and 2 choose the
        // wording, and any other mediaType leaves those texts as a previous bind of this recycled
        // holder set them.
        if (type == 1) {
            contentHolder.tvMp4Mp3.setVisibility(View.GONE);
            contentHolder.imgMediaType.setVisibility(View.VISIBLE);
            contentHolder.ivNew.setVisibility(View.VISIBLE);
            if (item.getMediaType() == 1) {
                contentHolder.looknumber.setText(String.valueOf(item.getViewCount()) + "人已看");
                contentHolder.imgMediaType.setBackgroundResource(R.drawable.btn_play_mtv);
            } else if (item.getMediaType() == 2) {
                contentHolder.looknumber.setText(String.valueOf(item.getViewCount()) + "人已听");
                contentHolder.imgMediaType.setBackgroundResource(R.drawable.btn_play_radio);
            }
        } else {
            contentHolder.tvMp4Mp3.setVisibility(View.VISIBLE);
            contentHolder.imgMediaType.setVisibility(View.GONE);
            contentHolder.ivNew.setVisibility(View.GONE);

            if (item.getMediaType() == 1) {
                contentHolder.tvMp4Mp3.setText("视频");
                contentHolder.looknumber.setText(String.valueOf(item.getViewCount()) + "人已看");
            } else if (item.getMediaType() == 2) {
                contentHolder.tvMp4Mp3.setText("音频");
                contentHolder.looknumber.setText(String.valueOf(item.getViewCount()) + "人已听");
            }
        }
        // authorType 2 hides the mark image and the badge; every other value shows both and sets
        // the badge text from typeName.
        if (item.getAuthorType() == 2) {
            contentHolder.imgV.setVisibility(View.GONE);
            contentHolder.tvMediaType.setVisibility(View.GONE);
        } else {
            contentHolder.imgV.setVisibility(View.VISIBLE);
            contentHolder.tvMediaType.setVisibility(View.VISIBLE);
            contentHolder.tvMediaType.setText(item.getTypeName());
        }

        // The price tag shows only for a logged-in user who is not an expert on an item that is
        // not free; such an item already read shows a read label, otherwise its price with a V
        // suffix, e.g. price 5 shows "5V".
        if (AppState.currentUser != null) {
            if (!item.isIsFree() && !AppState.currentUser.isExpert()) {
                contentHolder.rlNewRecording.setVisibility(View.VISIBLE);
                if (item.isIsRead()) {
                    contentHolder.tvMediaPrice.setText("已阅");
                } else {
                    contentHolder.tvMediaPrice.setText(item.getPrice() + "V");
                }
            } else {
                contentHolder.rlNewRecording.setVisibility(View.GONE);
            }
        } else {
            contentHolder.rlNewRecording.setVisibility(View.GONE);
        }

        //点击头像入口
        contentHolder.ivExpertIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.log("aaaa", "回看点击了头像");
                // The cast throws ClassCastException if the adapter was built with a context that
                // is not an Activity.
                if (LoginChecker.ensureLoggedIn((Activity) context)) {
                    AbHttpUtil abHttpUtil = new AbHttpUtil(context);
                    ExpertLivePresenter liveMediaActions = new
                            ExpertLivePresenter(context, abHttpUtil, item, callback);
                    liveMediaActions.showExpertInfo(4);

                }
            }
        });
        // Tapping the card opens the media according to the type captured at bind time. A new
        // ExpertLivePresenter is built for each tap.
        contentHolder.rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (LoginChecker.ensureLoggedIn((Activity) context)) {
                    int i = item.getAuthorType();
                    AbHttpUtil abHttpUtil = new AbHttpUtil(context);
                    ExpertLivePresenter liveMediaActions = new
                            ExpertLivePresenter(context, abHttpUtil, item, callback);
                    liveMediaActions.payForWatch(type);
                }
            }
        });
    }

    /**
     * All fields are filled by ButterKnife.bind in the constructor, so a view missing from
     * item_media_live makes holder creation fail rather than leaving a field null.
     */
    static class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_review)
        ImageView imgReview;
        @BindView(R.id.tv_mp4_mp3)
        TextView tvMp4Mp3;
        @BindView(R.id.looknumber)
        TextView looknumber;
        @BindView(R.id.img_media_type)
        ImageView imgMediaType;
        @BindView(R.id.tv_media_type)
        TextView tvMediaType;
        @BindView(R.id.tv_win_number)
        TextView tvWinNumber;
        @BindView(R.id.iv_expert_icon)
        CircleImageView ivExpertIcon;
        @BindView(R.id.tv_expert_name)
        TextView tvExpertName;
        @BindView(R.id.img_v)
        ImageView imgV;
        @BindView(R.id.tv_expert_time)
        TextView tvExpertTime;
        @BindView(R.id.re_bg_layout)
        RelativeLayout reBgLayout;
        @BindView(R.id.rl_back)
        LinearLayout rlBack;
        @BindView(R.id.tv_tetle)
        TextView tvTetle;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.tv_media_price)
        TextView tvMediaPrice;
        @BindView(R.id.iv_new)
        GifImageView ivNew;
        @BindView(R.id.rl_new_recording)
        RelativeLayout rlNewRecording;
        @BindView(R.id.ll_view)
        LinearLayout llView;


        public ContentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
