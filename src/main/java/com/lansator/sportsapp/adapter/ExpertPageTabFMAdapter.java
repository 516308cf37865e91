/*
 * Binds expert video and audio items into card rows of a list that loads more as it scrolls. Each
 * bind sets the cover height from the screen width and the adapter's type. It then fills in the
 * author, win info, tag, relative time and title, and picks the media badge and count text from
 * the item's type and media type. The price overlay depends on AppState.currentUser. Taps on the
 * avatar and on the card first pass LoginChecker.ensureLoggedIn, then build an ExpertLivePresenter
 * from the item and the constructor's listener, so the context must be an Activity.
 */
package com.lansator.sportsapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.util.AbStrUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.LoadMoreAdapter;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.ExpertLiveDetailItem;
import com.lansator.sportsapp.util.ExpertLivePresenter;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.Date;

import pl.droidsonroids.gif.GifImageView;

public class ExpertPageTabFMAdapter extends LoadMoreAdapter<ExpertLiveDetailItem ,RecyclerView.ViewHolder>{

    /**
     * Picks the cover height ratio: 1 gives two fifths of the usable width, and any other value
     * gives two thirds.
     */
    private int type;
    /**
     * Handed unchanged to every ExpertLivePresenter that the click handlers create.
     */
    Callback listener;

    /**
     * Covers are cached in memory and on disk and decoded as RGB_565, which uses half the memory
     * per pixel of ARGB_8888; a fixed placeholder is shown for an empty URI or a failed load.
     */
    private DisplayImageOptions imageOptions =new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).showImageForEmptyUri(R.drawable.bg_auto_pic04).showImageOnFail(R.drawable.bg_auto_pic04).build() ;

    public ExpertPageTabFMAdapter(Context context , int type , Callback listener) {
        super(context);
        this.type=type;
        this.listener=listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the layout_* attributes on the XML root are ignored, so
        // the row's size comes from the RecyclerView's default layout params.
        View view = inflater.inflate(R.layout.item_media_live,null) ;
        return new ViewHolder(view) ;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ExpertLiveDetailItem item = getItem(position) ;
        final ViewHolder viewHolder = (ViewHolder) holder ;

        // The cover uses imageOptions. The avatar uses headOptions, which is not declared in this
        // class.
        imageLoader.displayImage(item.getImg() , viewHolder.imgReview , imageOptions);

        imageLoader.displayImage(item.getAuthor().getHeadImg(),viewHolder.ivExpertIcon,headOptions);

        viewHolder.tvExpertName.setText(item.getAuthor().getExpertName());

        float i;
        Logger.info("aaa" ,"typeid>>>"+type);

        // Example: a 1080px screen where 20dp is 60px gives 1020px of width, so type 1 yields
        // 1020*2/5 = 408px and any other type yields 1020*2/3 = 680px.
        if (type==1){
            i = (ScreenUtil.getScreenWidth(context) - LoginChecker.dpToPx(context, 20))*2.0F/5.0F;
        }else {
            i = (ScreenUtil.getScreenWidth(context) - LoginChecker.dpToPx(context, 20))*2.0F/3.0F;
        }
        ViewGroup.LayoutParams layoutParams = viewHolder.reBgLayout.getLayoutParams();
        // The cast truncates the float height toward zero.
        layoutParams.height = (int)i ;
        viewHolder.reBgLayout.setLayoutParams(layoutParams);

        //胜利多少次
        if (!AbStrUtil.isEmpty(item.getWinInfo())){
            viewHolder.tvWinNumber.setVisibility(View.VISIBLE);
            viewHolder.tvWinNumber.setText(item.getWinInfo());

        }else {
            viewHolder.tvWinNumber.setVisibility(View.GONE);
        }


        final int itemType = item.getType() ;
        final Date lastUpdate = item.getLastUpdate();

        String typeName = item.getTypeName();

        // The tag background comes from an exact string match on the type name; any other name,
        // including null, gets the default background.
        if ("实时推介".equals(typeName)){
            viewHolder.tvMediaType.setBackgroundResource(R.drawable.promotion_back);
        }else if ("辣评".equals(typeName)){
            viewHolder.tvMediaType.setBackgroundResource(R.drawable.hot_back);

        }else {
            viewHolder.tvMediaType.setBackgroundResource(R.drawable.wonderful_back);
        }


        //设置标题颜色
          final  String htmlTitle = "<html><body><font color=\"#666666\">"+ item.getTitle()+"</font></body></html>";


            viewHolder.tvExpertTime.setText(LoginChecker.getRelativeTime(lastUpdate));
            viewHolder.tvTetle.setText(Html.fromHtml(htmlTitle));
       if (TextUtils.isEmpty(item.getTitle())){
           viewHolder.tvTetle.setVisibility(View.GONE);
       }else {
           viewHolder.tvTetle.setVisibility(View.VISIBLE);

       }





            // Type 1 items show the play icon and the animated "new" marker instead of the text
            // badge; media type 1 counts viewers and 2 counts listeners, and any other media type
            // leaves the count text and badge as they were.
            if (itemType == 1) {
                viewHolder.tvMp4Mp3.setVisibility(View.GONE);
                viewHolder.imgMediaType.setVisibility(View.VISIBLE);
                viewHolder.ivNew.setVisibility(View.VISIBLE);
                if (item.getMediaType() == 1) {

                    //看过多少人
                   viewHolder.looknumber.setText(item.getViewCount() + "人已看");

                    viewHolder.imgMediaType.setBackgroundResource(R.drawable.btn_play_mtv);
                } else if (item.getMediaType() == 2) {
                    //听过多少人
                   viewHolder.looknumber.setText(item.getViewCount() + "人已听");

                    viewHolder.imgMediaType.setBackgroundResource(R.drawable.btn_play_radio);
                }
            } else {
                viewHolder.tvMp4Mp3.setVisibility(View.VISIBLE);
                viewHolder.imgMediaType.setVisibility(View.GONE);
                viewHolder.ivNew.setVisibility(View.GONE);
                if (item.getMediaType() == 1) {
                    viewHolder.tvMp4Mp3.setText("视频");
                   viewHolder.looknumber.setText(item.getViewCount() + "人已看");
                } else if (item.getMediaType() == 2) {
                    viewHolder.tvMp4Mp3.setText("音频");
                   viewHolder.looknumber.setText(item.getViewCount() + "人已听");
                }
            }

            // Author type 2 hides both the V mark and the tag; only the other branch writes the
            // tag text.
            if (item.getAuthorType() == 2) {
                viewHolder.imgV.setVisibility(View.GONE);
                viewHolder.tvMediaType.setVisibility(View.GONE);
            } else {
                viewHolder.imgV.setVisibility(View.VISIBLE);
               viewHolder.tvMediaType.setVisibility(View.VISIBLE);
               viewHolder.tvMediaType.setText(item.getTypeName());

            }

            // The price overlay appears only for a logged-in user who is not an expert, on an item
            // that is not free.
            if (AppState.currentUser != null) {
                if (!item.isIsFree() && !AppState.currentUser.isExpert()) {

                    viewHolder.rlNewRecording.setVisibility(View.VISIBLE);
                    // A read item shows a fixed label in place of its price, otherwise the price
                    // is shown with a "V" suffix, for example 30 becomes "30V".
                    if (item.isIsRead()) {

                        viewHolder.tvMediaPrice.setText("已阅");
                    } else {
                        viewHolder.tvMediaPrice.setText(item.getPrice() + "V");
                    }
                } else {
                    viewHolder.rlNewRecording.setVisibility(View.GONE);
                }
            } else {
                //没登录
                viewHolder.rlNewRecording.setVisibility(View.GONE);
            }


        // The handlers capture the final item and itemType of this bind and are replaced on every
        // rebind, so a recycled view always acts on its current item.
        viewHolder.ivExpertIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.info("aaaa" ,"回看点击了头像");
                // The cast fails with ClassCastException if the adapter was built with a
                // non-Activity context.
                if (LoginChecker.ensureLoggedIn((Activity) context)) {
                    if (itemType != 0) {
                        ExpertLivePresenter presenter = new ExpertLivePresenter(context, new AbHttpUtil(context), item, listener);
                        // The same argument, 4, is passed whatever the item type.
                        presenter.showExpertInfo(4);
                    } else {
                        ExpertLivePresenter presenter = new ExpertLivePresenter(context, new AbHttpUtil(context), item, listener);

                        presenter.showExpertInfo(4);

                    }
                }
            }
        });



        viewHolder.rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginChecker.ensureLoggedIn((Activity) context)) {
                    item.getAuthorType();
                    if (itemType != 0) {
                        ExpertLivePresenter presenter = new ExpertLivePresenter(context, new AbHttpUtil(context), item, listener);
                        // The item's own type is passed to payForWatch, so the presenter can tell
                        // the item kinds apart.
                        presenter.payForWatch(itemType);
                    } else {
                        ExpertLivePresenter presenter = new ExpertLivePresenter(context, new AbHttpUtil(context), item, listener);

                        presenter.payForWatch(itemType);
                    }
                }
            }
        });


    }

    /**
     * Fields are looked up by id in item_media_live, so every id listed here must exist in that
     * layout, or binding fails.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        //专家头像
        @BindView(R.id.iv_expert_icon)
        CircleImageView ivExpertIcon;
        //专家名字
        @BindView(R.id.tv_expert_name)
        TextView tvExpertName;

        @BindView(R.id.tv_wi_number)
        TextView tvWinNumber;

        //标签
        @BindView(R.id.tv_media_type)
        TextView tvMediaType;
        //播放节目的时间
        @BindView(R.id.tv_expert_time)
        TextView tvExpertTime;
        //播放的节目标题（主题）
        @BindView(R.id.tv_tetle)
        TextView tvTetle;
        @BindView(R.id.ll_view)
        LinearLayout llView;

        @BindView(R.id.imgMediaType)
        ImageView imgMediaType;
        @BindView(R.id.tvMp4_Mp3)
        TextView tvMp4Mp3;
        @BindView(R.id.iv_new)
        GifImageView ivNew;
        @BindView(R.id.imgV)
        ImageView imgV;

        @BindView(R.id.re_root)
        LinearLayout rlBack;
        @BindView(R.id.rl_new)
        RelativeLayout rlNewRecording;
        @BindView(R.id.tv_media_price)
        TextView tvMediaPrice;



        @BindView(R.id.line)
        View line;

        @BindView(R.id.re_bg_layout)
        RelativeLayout reBgLayout;

        @BindView(R.id.img_review)
        ImageView imgReview ;

        @BindView(R.id.tv_look_number)
        TextView looknumber ;

        ViewHolder(View view) {
            super(view);
            // This must run in the constructor, before onBindItemViewHolder reads any field.
            ButterKnife.bind(this, view);
        }
    }
}
