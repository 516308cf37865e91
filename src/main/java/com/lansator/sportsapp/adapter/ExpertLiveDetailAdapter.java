/*
 * Binds a list of expert media posts in two layouts: a placeholder row for items whose view type
 * is 2 and a media card for every other type. The callback passed to the base MultiItemListAdapter
 * picks the layout. bindItem fills the card from the item and its author: an HTML-styled title, a
 * cover image sized from the screen width, a view or listen count, and either a new marker or a
 * badge and price area, depending on the item's type. The adapter keeps its own reference to the
 * list next to the base class's dataList, and setItems reassigns both.
 */
package com.lansator.sportsapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ListItemTypeSupport;
import com.lansator.sportsapp.adapter.Base.MultiItemListAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.ExpertLiveDetailItem;

import java.util.Date;
import java.util.List;

public class ExpertLiveDetailAdapter extends MultiItemListAdapter<ExpertLiveDetailItem> {

    /**
     * Reassigned together with the base dataList in setItems.
     */
    List<ExpertLiveDetailItem> items;
    Context mContext;

    public ExpertLiveDetailAdapter(Context context, List<ExpertLiveDetailItem> items) {
        super(context, items, new ListItemTypeSupport<ExpertLiveDetailItem>() {
            @Override
            public int getLayoutId(int position, ExpertLiveDetailItem t) {
                // Only 2 picks the placeholder layout; 1 and any other value get the media card,
                // so an unexpected type still renders as media.
                int type = t.getItemViewType();
                // 2: empty placeholder, 1: media item
                if (type == 2) {
                    return R.layout.item_null_notdata;
                } else if (type == 1) {
                    return R.layout.item_media_live;
                } else {
                    return R.layout.item_media_live;
                }

            }

            @Override
            public int getItemViewType(int position, ExpertLiveDetailItem t) {
                return t.getItemViewType();
            }

            @Override
            public int getLayoutCount() {
                return 2;
            }
        });
        this.mContext = context;
        this.items = items;
    }
    /**
     * Replaces the field reference, here and in the base adapter, and redraws the list.
     */
    public void setItems(List<ExpertLiveDetailItem> items) {
        this.items = items;
        dataList = items;
        notifyDataSetChanged();
    }

    @Override
    public void bindItem(ViewHolder holder, ExpertLiveDetailItem data) {
        int type = data.getItemViewType();
        // Placeholder rows get no binding; everything below applies to the media card only.
        if (type != 2) {
            Date lastUpdate = data.getLastUpdate();
            String  typeName = data.getTypeName();
            // The type name picks the badge background: 实时推介 and 辣评 each have their own drawable,
            // and any other name gets the third. Because the literal is on the left of equals, a
            // null name also gets the third.
            if ("实时推介".equals(typeName)) {
                holder.setBackgroundRes(R.id.tv_media_type, R.drawable.promotion_back);
            }else if("辣评".equals(typeName)){
                holder.setBackgroundRes(R.id.tv_media_type, R.drawable.hot_back);
            }else{
                holder.setBackgroundRes(R.id.tv_media_type, R.drawable.wonderful_back);
            }
            String str;
            // With a non-empty topic, the title shows the topic between # marks in orange, then
            // the author description in gray; otherwise it shows only the gray description.
            // Html.fromHtml turns the font tags into styled text.
            if (data.getTopics().length() > 0) {
                str = "<html><body><font color=\"#FF5436\">#" + data.getTopics() + "#</font><font color=\"#666666\">" + data.getAuthor().getDesc() + "</font></body></html>";
            } else {
                str = "<html><body><font color=\"#666666\">" + data.getAuthor().getDesc() + "</font></body></html>";
            }
            holder.setCharSequence(R.id.tv_tetle, Html.fromHtml(str));
            // Height starts from 1.5 times the screen width minus what dpToPx returns for 20, then
            // goes through pxToDp; width is the full screen width. Example: a 1080px screen and
            // dpToPx giving 60 yields val 1560 before conversion.
            float val = (float) (1.5 * MyApplication.screenWidth) - LoginChecker.dpToPx(mContext, 20.0F);
            ViewGroup.LayoutParams laparams = holder.getView(R.id.img_review).
                    getLayoutParams();
            laparams.height = LoginChecker.pxToDp(mContext, val);
            laparams.width = MyApplication.screenWidth;
            holder.getView(R.id.img_review).setLayoutParams(laparams);
            holder.setImageUrl(R.id.img_review, data.getImg(), R.drawable.bg_auto_pic04)
                    .setText(R.id.tv_expert_name, data.getAuthor().getExpertName())
                    .setImageUrl(R.id.iv_expert_icon, data.getAuthor().getHeadImg(), R.drawable.login_head)
                    .setText(R.id.tv_expert_time, LoginChecker.getRelativeTime(lastUpdate));
            // Type 1 shows the play icon and new marker and hides the format label, price area,
            // mark and badge; other types show the format label and hide the play icon and marker.
            if (data.getType() == 1) {
                holder.getView(R.id.img_media_type).setVisibility(View.VISIBLE);
                holder.getView(R.id.iv_new).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_mp4_mp3).setVisibility(View.GONE);
                holder.getView(R.id.rl_new_recording).setVisibility(View.GONE);
                holder.getView(R.id.img_v).setVisibility(View.GONE);
                holder.getView(R.id.tv_media_type).setVisibility(View.GONE);
                // Media type 1 is counted with 人已看 and the video play icon, type 2 with 人已听 and
                // the radio icon; other media types set neither.
                if (data.getMediaType() == 1) {
                    int looknum = data.getViewCount();
                    holder.setText(R.id.looknumber, String.valueOf(looknum) + "人已看");
                    holder.getView(R.id.img_media_type).setBackgroundResource(R.drawable.btn_play_mtv);
                } else
                    if (data.getMediaType() == 2) {
                    int listennum = data.getViewCount();
                    holder.setText(R.id.looknumber, String.valueOf(listennum) + "人已听");
                    holder.getView(R.id.img_media_type).setBackgroundResource(R.drawable.btn_play_radio);
                }
            } else {
                holder.getView(R.id.img_media_type).setVisibility(View.GONE);
                holder.getView(R.id.iv_new).setVisibility(View.GONE);
                holder.getView(R.id.tv_mp4_mp3).setVisibility(View.VISIBLE);
                if (data.getMediaType() == 1) {
                    int looknum = data.getViewCount();
                    holder.setText(R.id.looknumber, String.valueOf(looknum) + "人已看");
                    holder.setText(R.id.tv_mp4_mp3, "视频");
                } else
                    if (data.getMediaType() == 2) {
                    int listennum = data.getViewCount();
                    holder.setText(R.id.looknumber, String.valueOf(listennum) + "人已听");
                    holder.setText(R.id.tv_mp4_mp3, "音频");
                }
                TextView media_type = (TextView) holder.getView(R.id.tv_media_type);
                //用户类型
                if (data.getAuthorType() == 2) {
                    holder.getView(R.id.img_v).setVisibility(View.GONE);
                    media_type.setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.img_v).setVisibility(View.VISIBLE);
                    media_type.setVisibility(View.VISIBLE);
                    media_type.setText(data.getTypeName());
                }
                // The price area shows only for a signed-in non-expert on a paid item: it reads 已阅
                // if already read, else the price with a V suffix, e.g. price 5 gives "5V". With
                // no current user it stays hidden.
                if (AppState.currentUser != null) {
                    if (!data.isIsFree() && !AppState.currentUser.isExpert()) {
                        holder.getView(R.id.rl_new_recording).setVisibility(View.VISIBLE);
                        if (data.isIsRead()) {
                            holder.setText(R.id.tv_media_price, "已阅");
                        } else {
                            String price = data.getPrice() + "V";
                            holder.setText(R.id.tv_media_price, price);
                        }
                    } else {
                        holder.getView(R.id.rl_new_recording).setVisibility(View.GONE);
                    }
                } else {
                    holder.getView(R.id.rl_new_recording).setVisibility(View.GONE);
                }

                // Both click handlers cast mContext to Activity, so the adapter must be built with
                // an Activity context for these taps to work.
                holder.getView(R.id.iv_expert_icon).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.info("aaaa", "回看点击了头像");
                        LoginChecker.ensureLoggedIn((Activity) mContext);
                    }
                });

                holder.getView(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoginChecker.ensureLoggedIn((Activity) mContext);
                    }
                });

            }
        }
    }

}
