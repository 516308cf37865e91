/*
 * Binds product info items into two row kinds: items with an empty message become purchase rows,
 * and items with a message become bought recommendations with media, sharing, a lottery link and a
 * match list. displayMode, fixed in the constructor, picks the multi-buy layout and compact match
 * lists when it is 10 or 11. Audio goes through the single IjkVideoPlayer instance and one shared
 * ValueAnimator that cycles four frame drawables. currentHolder remembers the row that last took
 * an audio tap, so its play controls can be reset when another row starts audio or video. title,
 * matchName and profitType are set from outside and read at bind or click time.
 */
package com.lansator.sportsapp.adapter.product;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ab.util.AbStrUtil;
import com.lansator.bst.biz.share.ShareActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.MultiItemRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.RecyclerItemTypeSupport;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.adapter.MatchListAdapter;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.playerTopModel;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;
import com.evvevel.play.PlayVideoActivity;

import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class ProductInfoAdapter extends MultiItemRecyclerAdapter<BstProductInfoItem> {


    String title;
    String matchName;
    private double amount = 0;
    private String profitType = "1";
    /**
     * Indexed by the animator's value 0 to 3, one drawable per frame, so the array needs four
     * entries to match ofInt(0, 3).
     */
    int[] audioFrames = new int[]{R.drawable.icon_question_audio_anim1,
            R.drawable.icon_question_audio_anim2,
            R.drawable.icon_question_audio_anim3,
            R.drawable.icon_question_audio_anim4};
    /**
     * One animator for the whole adapter, so only one row's audio icon is driven at a time.
     */
    ValueAnimator audioAnimator;
    /**
     * Holder of the row that last took an audio tap; only the audio handler reassigns it, while
     * the video handler just reads it.
     */
    ViewHolder currentHolder;
    private View.OnClickListener buyClickListener;
    /**
     * The values 10 and 11 select the multi-buy layout and compact match lists.
     */
    int displayMode;


    private static final int TYPE_ITEM = 0;     // 购买
    private static final int TYPE_MESSAGE = 1;  // 消息

    public ProductInfoAdapter(Context context, List<BstProductInfoItem> data,
                              View.OnClickListener buyClickListener,
                              final int displayMode) {
        // The anonymous type support reads the final constructor parameter, because the
        // displayMode field is not assigned until super returns.
        super(context, data, new RecyclerItemTypeSupport<BstProductInfoItem>() {
            @Override
            public int getLayoutId(int position) {

                switch (position) {
                    case TYPE_ITEM:
                        // Purchase rows use the multi-buy layout in modes 10 and 11 and the single
                        // buy layout otherwise.
                        return displayMode == 10 || displayMode == 11 ?
                                R.layout.item_product_info_list_multbuy : R.layout.activity_bst_product_info_list_buying_item;
                    case TYPE_MESSAGE:
                        return R.layout.act_bst_okbuy_productinfo_item;
                }
                return R.layout.act_bst_okbuy_productinfo_item;
            }

            @Override
            public int getItemViewType(int position, BstProductInfoItem data) {
                // An empty message makes a purchase row; any non-empty message makes a message
                // row.
                if (AbStrUtil.isEmpty(data.getMessage())) {
                    return TYPE_ITEM;
                }
                return TYPE_MESSAGE;
            }

        });
        this.displayMode = displayMode;
        this.buyClickListener = buyClickListener;
        // The animated values 0, 1, 2 and 3 index audioFrames; duration and repeat are set for
        // each playback in the audio handler.
        audioAnimator = ValueAnimator.ofInt(0, 3);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMatchName() {
        // A null or empty name becomes "", so the video header model never receives null from
        // here.
        return TextUtils.isEmpty(matchName) ? "" : matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }


    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getProfitType() {
        return profitType;
    }

    public void setProfitType(String profitType) {
        this.profitType = profitType;
    }

    @Override
    public void bindItem(final ViewHolder holder, final BstProductInfoItem item) {

        if (AbStrUtil.isEmpty(item.getMessage()) && (displayMode == 10 || displayMode == 11)) {
            Logger.info("aaaa", ">>>>>>>>" + displayMode);
            holder.setText(R.id.tv_wdmsg, item.getMatchTime())
                    .setVisible(R.id.tag_tv, !TextUtils.isEmpty(item.getTag()))
                    .setText(R.id.cp_name, item.getCpName())
                    .setVisible(R.id.tv_wdmsg_ing, true)
                    .setText(R.id.btn_fbz, NumberUtil.toDouble(item.getPrice()) > 0 ? "购买(需" + item.getPrice() + "V)" : "购买")
                    .setTag(R.id.btn_fbz, item)
                    .setText(R.id.priceType_tv, item.getPriceType())
                    .setOnClickListener(R.id.btn_fbz, buyClickListener);

            ListView listView = holder.getView(R.id.listview);
            // Match rows here use ProductMatchAdapter with its own item layout instead of
            // MatchListAdapter.
            ProductMatchAdapter mAdapter = new ProductMatchAdapter(context, R.layout.item_productinfocompete, item.getMatchList());
            listView.setAdapter(mAdapter);
        } else if (AbStrUtil.isEmpty(item.getMessage())) {
            // A null match list gives null, an empty one gives "", and otherwise the first match's
            // versus text is used.
            String compeName = item.getMatchList() == null ? null :
                    item.getMatchList() == null || item.getMatchList().size() <= 0 ?
                            "" : item.getMatchList().get(0).getMatchVs();
            // The area text shows when powerType is 3 or 7 or the current user's isNewUser is 1;
            // for example powerType "5" with isNewUser 0 hides it. Because && short-circuits,
            // AppState.currentUser is read only when powerType is neither 3 nor 7.
            holder.setText(R.id.tv_wdmsg, item.getMatchTime())
                    .setVisible(R.id.tag_tv, !TextUtils.isEmpty(item.getTag()))
                    .setVisible(R.id.tv_wdmsg_ing, true)
                    .setText(R.id.tv_wdmsg_area, AbStrUtil.parseEmpty(compeName))
                    .setVisible(R.id.tv_wdmsg_area, Integer.parseInt(item.getPowerType()) != 3 &&
                            Integer.parseInt(item.getPowerType()) != 7 &&
                            AppState.currentUser.getIsNewUser() != 1 ? false : true)
                    .setText(R.id.btn_fbz, NumberUtil.toDouble(item.getPrice()) > 0 ? "购买(需" + item.getPrice() + "V)" : "购买")
                    .setTag(R.id.btn_fbz, item)
                    .setText(R.id.priceType_tv, item.getPriceType())
                    .setOnClickListener(R.id.btn_fbz, buyClickListener);


        } else {
            // buy_img and share_tv show only when status is 1; the share tap opens ShareActivity
            // with fixed arguments that do not depend on this item.
            holder.setVisible(R.id.buy_img, item.getStatus() == 1);

            //分享
            holder.setVisible(R.id.share_tv, item.getStatus() == 1)
                    .setOnClickListener(R.id.share_tv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.startActivity(ShareActivity.createIntent(context, 0, 1));

                        }
                    });
            // tjInfo and content are joined with two spaces. mediaType 1 shows the video block, 2
            // shows the audio block, and any other value shows neither.
            holder.setText(R.id.tv_content, item.getTjInfo() + "  " + item.getContent() + " 仅供参考")
                    .setVisible(R.id.layout_video, item.getMediaType() == 1)
                    .setVisible(R.id.layout_audio, item.getMediaType() == 2)
                    .setVisible(R.id.go_lottery_tv, !TextUtils.isEmpty(item.getLotteryUrl()))
                    .setOnClickListener(R.id.go_lottery_tv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Only the bare lottery URL goes into the intent; the query string
                            // built here appears in the log alone.
                            Logger.info("aaaaa", item.getLotteryUrl() + "?uid=" + AppState.getCurrentUserId() + "&MemberId" + item.getMessageId());
                            Intent intent = new Intent(context, MyWebViewActivity.class);
                            intent.putExtra("title", "彩票预约");
                            intent.putExtra("url", item.getLotteryUrl());
                            context.startActivity(intent);

                        }
                    })
                    .setOnClickListener(R.id.layout_audio, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // 切换到另一条时先复原上一条的播放状态
                            if (currentHolder != null && currentHolder != holder) {
                                // Cancelling stops the previous row's frames, because the shared
                                // animator's listener still points at that row's image.
                                audioAnimator.cancel();
                                currentHolder.setShown(R.id.audio_start, true)
                                        .setShown(R.id.audio_stop, false)
                                        .setShown(R.id.view_audio_show, false);
                            }

                            // Set before the toggle, so a later tap on another row resets this
                            // one.
                            currentHolder = holder;

                            final ImageView audioImage = holder.getView(R.id.show_vide_image);
                            LinearLayout start = holder.getView(R.id.audio_start);
                            LinearLayout stop = holder.getView(R.id.audio_stop);

                            // The row counts as idle only when start is VISIBLE and stop is
                            // exactly INVISIBLE; any other state takes the stop branch.
                            if (start.getVisibility() == View.VISIBLE &&
                                    stop.getVisibility() == View.INVISIBLE) {
                                holder.setShown(R.id.audio_start, false)
                                        .setShown(R.id.audio_stop, true)
                                        .setShown(R.id.view_audio_show, true);

                                IjkVideoPlayer ijkVideoPlayer = IjkVideoPlayer.getInstance();
                                // Stops whatever the shared player is doing before this item's
                                // audio URL is loaded.
                                ijkVideoPlayer.stopPlayback();
                                ijkVideoPlayer.setVideoPath(item.getAudioUrl());
                                audioAnimator.setRepeatCount(ValueAnimator.INFINITE);
                                audioAnimator.setDuration(1000);
                                // Clearing old listeners leaves only this row's image updating;
                                // without it the images of earlier rows would keep cycling too.
                                audioAnimator.removeAllUpdateListeners();
                                audioAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                    @Override
                                    public void onAnimationUpdate(ValueAnimator animation) {
                                        // The value runs 0 to 3; for example 2 shows
                                        // icon_question_audio_anim3.
                                        int position = (int) animation.getAnimatedValue();
                                        audioImage.setImageResource(audioFrames[position]);
                                    }
                                });
                                ijkVideoPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(IMediaPlayer iMediaPlayer) {
                                        // Completion and error both stop the frames and leave the
                                        // icon on the last frame.
                                        audioAnimator.cancel();
                                        audioImage.setImageResource(R.drawable.icon_question_audio_anim4);
                                    }
                                });

                                ijkVideoPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                                    @Override
                                    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                                        // On error a toast is shown as well; the handler returns
                                        // false.
                                        audioAnimator.cancel();
                                        ToastUtil.getInstance(context).show("音频播放错误");
                                        audioImage.setImageResource(R.drawable.icon_question_audio_anim4);
                                        return false;
                                    }
                                });

                                ijkVideoPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(IMediaPlayer iMediaPlayer) {
                                        // Frames start only once the player is prepared, so the
                                        // icon stays still while the audio loads.
                                        audioAnimator.start();
                                    }
                                });

                            } else {
                                // A tap on a playing row restores its start control and stops the
                                // shared player.
                                holder.setShown(R.id.audio_start, true)
                                        .setShown(R.id.audio_stop, false)
                                        .setShown(R.id.view_audio_show, false);

                                IjkVideoPlayer.getInstance().stopPlayback();

                            }

                        }
                    })
                    .setOnClickListener(R.id.layout_video, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Resets the other row's audio controls, then stops the shared player
                            // before the video screen opens.
                            if (currentHolder != null && currentHolder != holder) {
                                currentHolder.setShown(R.id.audio_start, true)
                                        .setShown(R.id.audio_stop, false)
                                        .setShown(R.id.view_audio_show, false);
                            }
                            IjkVideoPlayer.getInstance().stopPlayback();
                            Intent intent = new Intent(context, PlayVideoActivity.class);
                            // The video screen gets its URL from getAudioUrl, the same field audio
                            // rows play, and receives mediaType as mediaKey.
                            intent.putExtra("vedio_url", item.getAudioUrl());
                            intent.putExtra("mediaKey", item.getMediaType());
                            intent.putExtra("player_top_model", new playerTopModel(getTitle(), getMatchName(), getTitle(), 0, ""));
                            context.startActivity(intent);
                        }
                    });


            // The (int) cast truncates, so a score of 0.5 counts as zero: with result "1" the win
            // icon shows, and in the profitType "3" branch score_tv stays hidden. Within that
            // branch the two visibility tests are opposites.
            holder.setVisible(R.id.iv_win, ((item.getResult().equals("1") || item.getResult().equals("2"))) && (int) item.getProfitScore() == 0);

            // Only profitType "3" shows the score badge, and IsProfitScoreBgColor sets its
            // selected state. For example -2.0 truncates to -2, which is non-zero, so the badge
            // shows the formatted score followed by 分.
            if ("3".equals(getProfitType())) {
                double profitScore = item.getProfitScore();
                String profitScoreStr = LoginChecker.formatDoubleString(profitScore);
                holder.setRichText(R.id.tv_title_date, item.getMatchTime())
                        .setVisible(R.id.score_tv, (int) profitScore != 0)
                        .setText(R.id.score_tv, profitScoreStr + "分")
                        .setSelected(R.id.score_tv, item.IsProfitScoreBgColor());
            } else {
                holder.setText(R.id.tv_title_date, item.getMatchTime());
            }

            List<BstProductInfoItem.MatchListModel> matchList = item.getMatchList();

            // Modes 10 and 11, and powerType 3, get compact match lists. A null or empty list
            // clears the adapter so a recycled row drops the old matches.
            if (matchList != null && matchList.size() > 0) {
                if (displayMode == 10 || displayMode == 11 || Integer.parseInt(item.getPowerType()) == 3) {
                    MatchListAdapter mAdapter = new MatchListAdapter(context, matchList);
                    mAdapter.setCompactMode(true);
                    ListView listView = holder.getView(R.id.listview);
                    listView.setAdapter(mAdapter);
                } else {
                    MatchListAdapter mAdapter = new MatchListAdapter(context, matchList);
                    ListView listView = holder.getView(R.id.listview);
                    listView.setAdapter(mAdapter);
                }
            } else {
                ((ListView) holder.getView(R.id.listview)).setAdapter(null);
            }
        }
    }
}
