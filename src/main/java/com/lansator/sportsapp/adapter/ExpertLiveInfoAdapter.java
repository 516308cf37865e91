/*
 * Binds ExpertLiveDetailItem records into a recycler list whose layout comes from each item's
 * getType, except that media type 3 is forced to the album type 6. Live and two cards show media
 * details and price, and start a paid viewing through ExpertLivePresenter, which reports to the
 * hosting ExpertLiveinfoActivity; album cards open AtlasPagerActivity. The title row reports tab
 * changes, the delete buttons report the media id, and the header row hands out its ViewHolder,
 * each as an ArrayMap message to the callback given at construction. selectedTab carries the
 * chosen tab from the title row's listener into later rebinds.
 */
package com.lansator.sportsapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ab.http.AbHttpUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.MultiItemRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.RecyclerItemTypeSupport;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.biz.AtlasPagerActivity;
import com.lansator.sportsapp.biz.fragment.expertpage.ExpertLiveinfoActivity;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.ExpertLiveDetailItem;
import com.lansator.sportsapp.model.ExpertLiveInfoData;
import com.lansator.sportsapp.util.ExpertLivePresenter;

import java.util.Date;
import java.util.List;

public class ExpertLiveInfoAdapter extends MultiItemRecyclerAdapter<ExpertLiveDetailItem> {

    /**
     * Lies outside the 1 to 5 codes used for the other layouts. An item whose getType is already 6
     * gets the album layout even without media type 3.
     */
    private final static int TYPE_PHOTO = 6;

    /**
     * Tab 1, 2 or 3 stands for radio_expert, radio_doyen or radio_photo; the title row's listener
     * writes it and each bind reads it.
     */
    int selectedTab = 1;
    List<ExpertLiveDetailItem> items;
    ExpertLiveInfoData liveInfo;
    Context mContext;
    Callback callback;
    /**
     * A value of 1 shows the delete button on two and album cards; any other value hides it.
     */
    int deleteMode;



    public ExpertLiveInfoAdapter(Context context, List<ExpertLiveDetailItem> items,int deleteMode,Callback callback) {
        super(context, items, new RecyclerItemTypeSupport<ExpertLiveDetailItem>() {
            @Override
            public int getItemViewType(int i, ExpertLiveDetailItem t) {
                // Example: an item with type 2 and media type 3 becomes 6 and binds as an album,
                // while type 2 with media type 1 stays 2.
                int type = t.getType();

                // 图集类型
                if(t.getMediaType() == 3){
                    type = TYPE_PHOTO;
                }
                return type;
            }

            @Override
            public int getLayoutId(int position) {
                // The argument is compared against the view type codes returned above: 1 live, 2
                // two, 3 title, 4 header, 5 empty, 6 album, and any other value, including 0,
                // gives type one.
                if (position == 1) {

                    return R.layout.item_expertinfo_type_live;

                } else if (position == 2) {
                    return R.layout.item_expertinfo_type_two;
                } else if (position == 3) {
                    return R.layout.item_expertinfo_type_title;
                } else if (position == 4) {
                    return R.layout.expertinfo_head;
                }else if (position == 5) {

                    return R.layout.item_null_notdata;
                }else if(position == TYPE_PHOTO){
                    return R.layout.item_expertinfo_type_photo;
                }else {
                    return R.layout.item_expertinfo_type_one;
                }

            }
        });
        this.mContext = context;
        this.callback = callback;

        this.deleteMode = deleteMode;
    }

    public void setLiveInfo(ExpertLiveInfoData liveInfo) {
        this.liveInfo = liveInfo;
    }



    @Override
    public void bindItem(ViewHolder viewHolder, final ExpertLiveDetailItem t) {
        String typeName = t.getTypeName();
        // Image height is screenWidth * 1.5 minus dpToPx(20), passed through pxToDp. For example,
        // screenWidth 720 with dpToPx returning 40 gives 1040 before that conversion.
        double width = MyApplication.screenWidth * 1.5;
        float w =(float) width - LoginChecker.dpToPx(mContext, 20);
        // The branch is chosen by the layout id the holder was built with, not by reading the item
        // again.
        if (viewHolder.getLayoutId() == R.layout.item_expertinfo_type_live) {


            final Date lastUpdate = t.getLastUpdate();
            if ("实时推介".equals(typeName)) {
                viewHolder.setBackgroundRes(R.id.tv_hot, R.drawable.promotion_back);
            } else if ("辣评".equals(typeName)) {
                viewHolder.setBackgroundRes(R.id.tv_hot, R.drawable.hot_back);
            } else {
                viewHolder.setBackgroundRes(R.id.tv_hot, R.drawable.wonderful_back);
            }

            // The title is wrapped in #666666 HTML and shown through setRichText.
            String title = "<html><body><font color=\"#666666\">" + t.getTitle() + "</font></body></html>";
            ViewGroup.LayoutParams lp1 = viewHolder.getView(R.id.iv_pic).getLayoutParams();
            lp1.height = LoginChecker.pxToDp(mContext, w );
            viewHolder.getView(R.id.iv_pic).setLayoutParams(lp1);
            // Media type 1 reads as video and watched; every other value reads as audio and
            // listened. The price view is visible only when the item is not free.
            viewHolder.setVisible(R.id.tv_type, true).setText(R.id.tv_type, t.getMediaType()==1?"视频":"音频")
                    .setText(R.id.tv_number,t.getViewCount() + "人已" + (t.getMediaType()== 1 ? "看" : "听"))
                    .setText(R.id.tv_expert_name, t.getAuthor().getExpertName()).setRichText( R.id.tv_desc, Html.fromHtml(title))
                    .setAvatarUrl(R.id.iv_expert_icon, t.getAuthor().getHeadImg())
                    .setImageUrl(R.id.iv_pic, t.getImg(), R.drawable.bg_auto_pic04)
                    .setText(R.id.tv_mp4_mp3, t.getMediaType()== 1 ? "视频" : "音频")
                    .setText(R.id.tv_hot, t.getTypeName())
                    .setText(R.id.tv_expert_time, LoginChecker.getRelativeTime(lastUpdate)).setVisible(R.id.tv_media_price,!t.isIsFree()).setText(R.id.tv_media_price, t.isIsFree() ? "已阅" : t.getPrice() + "V");


            // The click requires login, then asks the presenter to pay for watching with mode 1.
            // The context is cast to ExpertLiveinfoActivity to receive the result, so this adapter
            // must be created with that activity as its context.
            viewHolder.setOnClickListener(R.id.re_root, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginChecker.ensureLoggedIn((Activity) mContext)) {

                        AbHttpUtil httpUtil = new AbHttpUtil(context);
                        ExpertLivePresenter expertLivePresenter = new ExpertLivePresenter(context, httpUtil, t,  (ExpertLiveinfoActivity) context);
                        expertLivePresenter.payForWatch(1);
                    }
                }
            });


            // For a logged-in expert this hides the price after the free check, so it overrides
            // that setting; logged-out users keep the free check's result.
            if (AppState.currentUser != null) {
                viewHolder.setVisible(R.id.tv_media_price,!AppState.currentUser.isExpert());
            }

        }else if(viewHolder.getLayoutId() == R.layout.item_expertinfo_type_two) {
        // Same image sizing and badge rules as the live card, but the description is plain text
        // and the row shows relative time, price and, in delete mode, the delete button.
        final Date lastUpdate = t.getLastUpdate();
        ViewGroup.LayoutParams lp1 = viewHolder.getView(R.id.iv_pic).getLayoutParams();
        lp1.height = LoginChecker.pxToDp(mContext, w );
        viewHolder.getView(R.id.iv_pic).setLayoutParams(lp1);
        if ("实时推介".equals(typeName)) {
            viewHolder.setBackgroundRes(R.id.tv_hot, R.drawable.promotion_back);
        } else if ("辣评".equals(typeName)) {
            viewHolder.setBackgroundRes(R.id.tv_hot, R.drawable.hot_back);
        } else {
            viewHolder.setBackgroundRes(R.id.tv_hot, R.drawable.wonderful_back);
        }






            viewHolder.setVisible(R.id.tv_type, true).setText(R.id.tv_type, t.getMediaType() == 1 ? "视频" : "音频")
                    .setText(R.id.tv_number, t.getViewCount() + "人已" + (t.getMediaType() == 1 ? "看" : "听"))
                    .setText(R.id.tv_expert_name, t.getAuthor().getExpertName()).setText(R.id.tv_desc, t.getTitle())
                    .setAvatarUrl(R.id.iv_expert_icon, t.getAuthor().getHeadImg())
                    .setImageUrl(R.id.iv_pic, t.getImg(), R.drawable.bg_auto_pic04)
                    .setText(R.id.tv_mp4_mp3, t.getMediaType() == 1 ? "视频" : "音频")
                    .setText(R.id.tv_hot, t.getTypeName()).setVisible(R.id.dele, deleteMode==1? true : false)
                    .setVisible(R.id.tv_media_price, !t.isIsFree()).setText(R.id.tv_media_price, t.isIsFree() ? "已阅" : t.getPrice() + "V")
                    .setText(R.id.tv_expert_time, LoginChecker.getRelativeTime(lastUpdate)).setOnClickListener(R.id.ll_view, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A tap on ll_view asks the presenter to pay for watching with mode 2; the
                    // result goes to the ExpertLiveinfoActivity cast from context.
                    AbHttpUtil httpUtil = new AbHttpUtil(context);
                    ExpertLivePresenter expertLivePresenter = new ExpertLivePresenter(mContext, httpUtil, t, (ExpertLiveinfoActivity) context);
                    expertLivePresenter.payForWatch(2);

                }
            }).setOnClickListener(R.id.dele, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delete sends type 4, with the item id under mediaId, for the callback to act
                    // on.
                    ArrayMap arrayMap = new ArrayMap();
                    arrayMap.put("type", 4);
                    arrayMap.put("mediaId", t.getId());
                    Logger.info("aaa", "dele>>>>" + arrayMap.get(deleteMode));
                    callback.onCallback(arrayMap);
                }
            });



            if (AppState.currentUser != null) {
                viewHolder.setVisible(R.id.tv_media_price,!AppState.currentUser.isExpert());
            }
        }
        // 图集类型
        else if(viewHolder.getLayoutId() == R.layout.item_expertinfo_type_photo) {
        // Album cards append the picture count to the title; for example, title Final with 12
        // pictures gives "Final [12张]".
        final Date lastUpdate = t.getLastUpdate();
        ViewGroup.LayoutParams lp1 = viewHolder.getView(R.id.iv_pic).getLayoutParams();
        lp1.height = LoginChecker.pxToDp(mContext, w );
        viewHolder.getView(R.id.iv_pic).setLayoutParams(lp1);


        viewHolder.setVisible(R.id.tv_type, true)
                    .setText(R.id.tv_expert_name, t.getAuthor().getExpertName()).setText(R.id.tv_desc, t.getTitle()+" ["+t.getPicNum()+"张]")
                    .setAvatarUrl(R.id.iv_expert_icon, t.getAuthor().getHeadImg())
                    .setImageUrl(R.id.iv_pic, t.getImg(), R.drawable.bg_auto_pic04)
                    .setText(R.id.tv_hot, t.getTypeName()).setVisible(R.id.dele, deleteMode==1 ? true : false)
                    .setText(R.id.tv_expert_time, LoginChecker.getRelativeTime(lastUpdate))
                    .setOnClickListener(R.id.ll_view, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the album pager only for a positive id, passing the id and title as
                    // strings under atlas_id and atlas_title.
                    if (t.getId() > 0) {
                        Intent info = new Intent(context, AtlasPagerActivity.class);
                        info.putExtra("atlas_id", String.valueOf(t.getId()));
                        info.putExtra("atlas_title", String.valueOf(t.getTitle()));
                        context.startActivity(info);
                    }
                }
            }).setOnClickListener(R.id.dele, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayMap arrayMap = new ArrayMap();
                    arrayMap.put("type", 4);
                    arrayMap.put("mediaId", t.getId());
                    Logger.info("aaa", "dele>>>>" + arrayMap.get(deleteMode));
                    callback.onCallback(arrayMap);
                }
            });



            if (AppState.currentUser != null) {
                viewHolder.setVisible(R.id.tv_media_price,!AppState.currentUser.isExpert());
            }
        }else if (viewHolder.getLayoutId() == R.layout.item_expertinfo_type_title) {


            // Only tab 1 is re-checked on bind; for tabs 2 and 3 the radio group keeps whatever
            // check it already shows.
            RadioGroup rg = (RadioGroup) viewHolder.getView(R.id.radiogroup);
            if(selectedTab == 1){
                ((RadioButton) viewHolder.getView(R.id.radio_expert)).setChecked(true);
            }
            // The album tab is offered only when the current user's live author type is 1, so
            // getCurrentUser must be non-null here.
            viewHolder.getView(R.id.radio_photo).setVisibility(MyApplication.getCurrentUser().getLiveAuthorType()==1?View.VISIBLE:View.GONE);
            // Each check change records the tab and sends its number, 1 to 3, under the key type.
            // Delete messages use the same key with 4, so the callback tells them apart by value.
            rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    ArrayMap arrayMap = new ArrayMap();
                    if (checkedId == R.id.radio_expert) {
                        Logger.info("aaa", "视频");
                        selectedTab = 1;
                        arrayMap.put("type", 1);
                        callback.onCallback(arrayMap);
                    } else if (checkedId == R.id.radio_doyen) {
                        selectedTab = 2;
                        arrayMap.put("type", 2);
                        callback.onCallback(arrayMap);
                        Logger.info("aaa", "音频");
                    }else if (checkedId == R.id.radio_photo) {
                        selectedTab = 3;
                        arrayMap.put("type", 3);
                        callback.onCallback(arrayMap);
                        Logger.info("aaa", "音频");
                    }
                }
            });
        } else if(viewHolder.getLayoutId() == R.layout.expertinfo_head){
            // Header binding sends the holder itself under the key viewholder so the callback can
            // fill in the header views; nothing is sent when there is no callback.
            if(callback!=null) {
                Logger.info("aaa", "viewholder>>>>");
                ArrayMap arrayMap = new ArrayMap();
                arrayMap.put("viewholder", viewHolder);
                callback.onCallback(arrayMap);
            }

        }
    }
}
