/*
 * Adapts a list of ExpertLiveDetailItem records into list rows with three layouts, chosen by each
 * item's view type: an empty-data placeholder for 2, a footer for 1 and a media card for any other
 * value. For media cards, bindItem fills in text, images, badges, price and card height. It also
 * wires the avatar and card-area clicks to a new ExpertLivePresenter that takes this adapter as
 * its callback. onCallback takes the LiveVideBack stored under the key "LiveVideBack" and forwards
 * it to the callback passed to the constructor; for type 2 it also starts playback.
 * notifyPaySuccess reacts to a finished purchase according to actionType.
 */
package com.lansator.sportsapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.ArrayMap;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ListItemTypeSupport;
import com.lansator.sportsapp.adapter.Base.MultiItemListAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.core.DateUtil;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.ExpertLiveDetailItem;
import com.lansator.sportsapp.model.evbus.LiveVideBack;
import com.lansator.sportsapp.util.ExpertLivePresenter;
import com.lansator.sportsapp.widget.datewidget.DateFormatter;

import java.util.Date;
import java.util.List;

/**
 * Implements Callback<ArrayMap> so that the presenters it creates in click handlers can hand their
 * results back to this adapter.
 */
public class ExpertLiveAdapter2 extends MultiItemListAdapter<ExpertLiveDetailItem> implements Callback<ArrayMap> {

    /**
     * Caches images in memory and on disk as ARGB_8888, and shows one default drawable while
     * loading, on failure and for an empty URI.
     */
    com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888)
            .showImageForEmptyUri(R.drawable.imgdefault).showImageOnFail(R.drawable.imgdefault).showImageOnLoading(R.drawable.imgdefault).build();

    Context mContext;
    /**
     * Holds the same list reference that is passed to the super constructor; notifyPaySuccess
     * reads an element from it by position.
     */
    List<ExpertLiveDetailItem> items;
    /**
     * Receives each LiveVideBack event of type 2, 3 or 4 that onCallback forwards. onCallback does
     * not check it for null, so the constructor argument must be non-null for those events.
     */
    Callback callback;
    ArrayMap requestParams;
    /**
     * -1 means no selection. bindItem uses this value only to pick the card height ratio: 12/13 of
     * the usable width when it is -1, and 2/3 otherwise.
     */
    private int selectedPosition = -1;
    //区分点击条目position
    int position;
    int actionType;//事件类型,0为订阅回看,1为订购包月

    public ExpertLiveAdapter2(Context context,List<ExpertLiveDetailItem> items,Callback callback) {
        super(context, items, new ListItemTypeSupport<ExpertLiveDetailItem>() {
            @Override
            public int getLayoutCount() {
                // Three layouts, one for each branch of getLayoutId below.
                return 3;
            }

            @Override
            public int getItemViewType(int position, ExpertLiveDetailItem expertLiveDetailItem) {
                // The item reports its own view type; getLayoutId maps 2 to the placeholder, 1 to
                // the footer and every other value to the media card.
                return expertLiveDetailItem.getItemViewType();
            }

            @Override
            public int getLayoutId(int position, ExpertLiveDetailItem expertLiveDetailItem) {
                int type = expertLiveDetailItem.getItemViewType();
                if (type == 2) {
                    return R.layout.item_null_notdata;
                }
                if (type == 1) {
                    return R.layout.expert_foot;
                }else{
                    return R.layout.item_media_live;
                }
            }
        });
        this.mContext = context;
        this.items = items;
        this.callback = callback;
        requestParams = new ArrayMap();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void bindItem(ViewHolder viewHolder, final ExpertLiveDetailItem expertLiveDetailItem) {
        int type = expertLiveDetailItem.getItemViewType();
        // Type 2 needs no binding. Type 1 hides the footer's more link and attention area. Every
        // other type fills in the media card.
        if (type == 2) {

        } else if (type == 1) {
            viewHolder.getView(R.id.tv_more).setVisibility(View.GONE);
            viewHolder.getView(R.id.rl_attention).setVisibility(View.GONE);
        }else{
            final Date lastUpdate = expertLiveDetailItem.getLastUpdate();
            String typeName = expertLiveDetailItem.getTypeName();
            // The category badge background follows the type name: 实时推介 and 辣评 each have their own
            // drawable, and any other name, including null, gets the default.
            if ("实时推介".equals(typeName)) {
                viewHolder.setBackgroundRes(R.id.tv_media_type, R.drawable.promotion_back);
            } else if ("辣评".equals(typeName)) {
                viewHolder.setBackgroundRes(R.id.tv_media_type, R.drawable.hot_back);
            } else {
                viewHolder.setBackgroundRes(R.id.tv_media_type, R.drawable.wonderful_back);
            }
            String teams = "";
            String result  = "";
            // getTopics must be non-null. A non-empty topic is wrapped in # marks and shown in
            // #FF5436 before the author description in #666666; for example, topic A gives #A#
            // followed by the description.
            if (expertLiveDetailItem.getTopics().length()>0) {
                teams = "#" + expertLiveDetailItem.getTopics() + "#";
                result = "<html><body><font color=\"#FF5436\">" + teams + "</font><font color=\"#666666\">" + expertLiveDetailItem.getAuthor().getDesc() + "</font></body></html>";
            }else {
                result = "<html><body><font color=\"#666666\">" + expertLiveDetailItem.getAuthor().getDesc() + "</font></body></html>";
            }
            float height = 0;
            // Example: if screenWidth is 1080 and dpToPx(20) returns 60, the height is (1080 - 60)
            // * 12 / 13 ≈ 941.5, which becomes 941 after the cast; with a selection it is 1020 * 2
            // / 3 = 680.
            if (getSelectedPosition() == -1) {
                height = (MyApplication.screenWidth - LoginChecker.dpToPx(mContext, 20.0F)) * 12.0F / 13.0F;
            }else{
                height = (MyApplication.screenWidth - LoginChecker.dpToPx(mContext, 20.0F)) * 2.0F / 3.0F;
            }
            ViewGroup.LayoutParams layoutParams1 = viewHolder.getView(R.id.re_bg_layout).getLayoutParams();
            // The computed height is already in pixels and is assigned to the layout height as is.
            layoutParams1.height = (int) height;
            viewHolder.getView(R.id.re_bg_layout).setLayoutParams(layoutParams1);
            // The holder setters return the holder, so the calls chain. The time label shows
            // lastUpdate as a relative time through LoginChecker.
            viewHolder.setImageUrl(R.id.img_review, expertLiveDetailItem.getImg(), R.drawable.bg_auto_pic04).setText(R.id.tv_expert_name, expertLiveDetailItem.getAuthor().getExpertName()).
                    setImageUrl(R.id.iv_expert_icon, expertLiveDetailItem.getAuthor().getHeadImg(), R.drawable.login_head).setText(R.id.tv_expert_time, LoginChecker.getRelativeTime(lastUpdate));
            final int type1 = expertLiveDetailItem.getType();
            TextView textView = (TextView) viewHolder.getView(R.id.tv_win_number);
            // The win-info line is visible only when DateFormatter.isEmpty reports that the text
            // is present; otherwise it is removed from the layout.
            if(!DateFormatter.isEmpty(expertLiveDetailItem.getWinInfo())){
                textView.setVisibility(View.VISIBLE);
                textView.setText(expertLiveDetailItem.getWinInfo());
            }else {
                textView.setVisibility(View.GONE);
            }


            // getType 1 shows the play icon and the new marker and hides the media label; other
            // types do the reverse. In both branches media type 1 reads as watched/video and 2 as
            // listened/audio, and any other media type leaves looknumber and the label untouched
            // by this call.
            if (type1 == 1) {
                viewHolder.getView(R.id.img_media_type).setVisibility(View.VISIBLE);
                viewHolder.getView(R.id.iv_new).setVisibility(View.VISIBLE);
                viewHolder.getView(R.id.tv_mp4_mp3).setVisibility(View.GONE);
                if (expertLiveDetailItem.getMediaType() == 1) {
                    viewHolder.setText(R.id.looknumber, expertLiveDetailItem.getViewCount() + "人已看");
                    viewHolder.getView(R.id.img_media_type).setBackgroundResource(R.drawable.btn_play_mtv);
                } else if (expertLiveDetailItem.getMediaType() == 2) {
                    viewHolder.setText(R.id.looknumber, expertLiveDetailItem.getViewCount() + "人已听");
                    viewHolder.getView(R.id.img_media_type).setBackgroundResource(R.drawable.btn_play_radio);
                }
            } else {
                viewHolder.getView(R.id.img_media_type).setVisibility(View.GONE);
                viewHolder.getView(R.id.iv_new).setVisibility(View.GONE);
                viewHolder.getView(R.id.tv_mp4_mp3).setVisibility(View.VISIBLE);
                if (expertLiveDetailItem.getMediaType() == 1) {
                    viewHolder.setText(R.id.looknumber, expertLiveDetailItem.getViewCount() + "人已看");
                    viewHolder.setText(R.id.tv_mp4_mp3, "视频");
                } else if (expertLiveDetailItem.getMediaType() == 2) {
                    viewHolder.setText(R.id.looknumber, expertLiveDetailItem.getViewCount() + "人已听");
                    viewHolder.setText(R.id.tv_mp4_mp3, "音频");
                }
            }

            // With no title the row shows the HTML built above. If anything inside the try throws,
            // the row falls back to plain text: league, then VS, then home team.
            if (TextUtils.isEmpty(expertLiveDetailItem.getTitle())) {
                try {
                    DateUtil.format(expertLiveDetailItem.getLastUpdate(), "yyyy-MM-dd");

                    teams = expertLiveDetailItem.getLeague() + "VS" + expertLiveDetailItem.getHteam();
                    viewHolder.setRichText(R.id.tv_tetle, Html.fromHtml(result));
                } catch (Exception e) {
                    teams = expertLiveDetailItem.getLeague() + "VS" + expertLiveDetailItem.getHteam();
                    viewHolder.setText(R.id.tv_tetle, teams);
                }

            } else {
                viewHolder.setText(R.id.tv_tetle, expertLiveDetailItem.getTitle());
            }

            final TextView mtype = (TextView) viewHolder.getView(R.id.tv_media_type);
            int liveAuthorType = expertLiveDetailItem.getAuthorType();
            // Author type 2 hides the verified mark and the category badge; any other author type
            // shows both, with the type name as the badge text.
            if (liveAuthorType == 2) {
                viewHolder.getView(R.id.img_v).setVisibility(View.GONE);
                mtype.setVisibility(View.GONE);
            } else {
                viewHolder.getView(R.id.img_v).setVisibility(View.VISIBLE);
                mtype.setVisibility(View.VISIBLE);
                mtype.setText(expertLiveDetailItem.getTypeName());
            }
            // The price block appears only for a logged-in user who is not an expert and is
            // viewing a paid item. It reads 已阅 once the item is read, and otherwise shows the
            // price followed by V. Logged-out users do not see it.
            if (AppState.currentUser != null) {
                if (!expertLiveDetailItem.isIsFree() && !AppState.currentUser.isExpert()) {
                    viewHolder.getView(R.id.rl_new_recording).setVisibility(View.VISIBLE);
                    if (expertLiveDetailItem.isIsRead()) {
                        viewHolder.setText(R.id.tv_media_price, "已阅");
                    } else {
                        viewHolder.setText(R.id.tv_media_price, expertLiveDetailItem.getPrice() + "V");
                    }

                } else {
                    viewHolder.getView(R.id.rl_new_recording).setVisibility(View.GONE);
                }
            } else {
                viewHolder.getView(R.id.rl_new_recording).setVisibility(View.GONE);
            }

            /** 专家头像  */
            viewHolder.getView(R.id.iv_expert_icon).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.info("aaaa", "回看点击了头像");
                    // Opens expert info only after ensureLoggedIn passes, which requires mContext
                    // to be an Activity. The presenter receives this adapter, so its result comes
                    // back through onCallback.
                    if (LoginChecker.ensureLoggedIn((Activity) mContext)) {
                        AbHttpUtil httpUtil = new AbHttpUtil(mContext);
                        ExpertLivePresenter expertLivePresenter = new ExpertLivePresenter(mContext, httpUtil, expertLiveDetailItem, ExpertLiveAdapter2.this);
                        expertLivePresenter.showExpertInfo(4);
                    }

                }
            });
            viewHolder.getView(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //判断用户是否登陆
                    if (LoginChecker.ensureLoggedIn((Activity) mContext)) {
                        expertLiveDetailItem.getAuthorType();
                        AbHttpUtil httpUtil = new AbHttpUtil(mContext);
                        ExpertLivePresenter expertLivePresenter = new ExpertLivePresenter(mContext, httpUtil, expertLiveDetailItem, ExpertLiveAdapter2.this);
                        expertLivePresenter.payForWatch(type1);
                    }

                }
            });
        }

    }

    @Override
    public void notifyPaySuccess(BstProductInfoItem item) {
        // With actionType 0, the item at position is marked read and the list is redrawn, so its
        // price block switches to 已阅. items.get throws if position is outside the list. With
        // actionType 1, only a toast is shown.
        super.notifyPaySuccess(item);
        if(actionType == 0){
            //更新数据
            ExpertLiveDetailItem detailItem = items.get(position);
            detailItem.setIsRead(true);
            notifyDataSetChanged();
            // Stores Type 2 and the item id, as a string, in the shared requestParams map,
            // replacing the values from any earlier payment.
            requestParams.put("Type",2);
            requestParams.put("liveid",String.valueOf(detailItem.getId()));

        } else if(actionType == 1){
            ToastUtil.makeText(mContext,"订购包月成功",300).show();
        }
    }

    @Override
    public void onCallback(ArrayMap arrayMap) {
        // Only the LiveVideBack under the key LiveVideBack is read, and a missing value makes the
        // call do nothing. Types 2, 3 and 4 each rewrap it in a new map under the same key for the
        // outer callback; other types are ignored.
        LiveVideBack value = (LiveVideBack) arrayMap.get("LiveVideBack");

        if (value != null) {
            Logger.info("aaa", "回调结果getType===" + value.getType());
            int type = value.getType();
            ArrayMap arrayMap2 = new ArrayMap();
            switch (type) {
                //item点击事件
                case 2:
                    arrayMap2.put("LiveVideBack", value);
                    callback.onCallback(arrayMap2);
                    ExpertLiveDetailItem detailItem = value.getDetailItem();

                    // Type 2 also starts playback of the item carried by the event, after the
                    // outer callback has returned.
                    LoginChecker.playLiveVideo(context,detailItem);
                    break;
                //包月点击事件
                case 3:
                    Logger.info("aaa", "包月回调到Adaptert");
                    arrayMap2.put("LiveVideBack", value);
                    callback.onCallback(arrayMap2);
                    break;
                //关注操作
                case 4:
                    Logger.info("aaa", "关注操作");
                    arrayMap2.put("LiveVideBack", value);
                    callback.onCallback(arrayMap2);
                    break;

            }
        }
    }
}
