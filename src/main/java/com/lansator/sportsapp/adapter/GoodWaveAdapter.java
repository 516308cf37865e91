/*
 * Binds activity cards into a RecyclerView. Each card has a cover image sized to a third of its
 * width, a title, summary, place, date, participant count, a status badge and a row of buttons
 * built per item. Tapping the card opens MyWebViewActivity with the item's title and activity URL.
 * Each generated button carries its room id, URL and title as view tags; its click handler opens
 * the live chat screen when the room id is non-zero and the web page otherwise.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.dklivechatpage.DKLiveActivity;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.GoodWaveModel;

import java.util.List;

/**
 * 精彩活动适配器
 */

public class GoodWaveAdapter extends SimpleRecyclerAdapter<GoodWaveModel.DataEntity> {
    public GoodWaveAdapter(Context context, int resId, List<GoodWaveModel.DataEntity> data) {
        super(context, resId, data);
    }

    @Override
    public void bindItem(final ViewHolder h, final GoodWaveModel.DataEntity item) {
        LinearLayout linBotton = h.getView(R.id.ll_add_viwe);
        // Buttons are appended on every bind, so the container is emptied first; otherwise a
        // recycled holder would also show the previous item's buttons.
        linBotton.removeAllViews();
        // The cover width is the screen width minus 8 dp, and its height is a third of that. For
        // example, a 1080 px screen where 8 dp is 24 px gives a width of 1056 and a height of 352.
        int width = (MyApplication.screenWidth  - LoginChecker.dpToPx(context, 8.0F));
        int newhight = width * 1 /  3;
        ImageView goodwave = h.getView(R.id.imge_conver);
        ViewGroup.LayoutParams params = goodwave.getLayoutParams();
        params.height = newhight;
        goodwave.setLayoutParams(params);
        // The first row hides both top divider lines and every other row shows them; both cases
        // are set explicitly because holders are recycled.
        if (h.getPosition() == 0){
            h.setVisible(R.id.top_line,false);
            h.setVisible(R.id.top_linetwo,false);
        }else
        {
            h.setVisible(R.id.top_line,true);
            h.setVisible(R.id.top_linetwo,true);
        }
        TextView summary = h.getView(R.id.tv_summary);
        summary.setTextSize(14);
        summary.setMaxLines(3);
        // A LengthFilter also applies to text passed to setText, so summaries are cut to 100
        // characters in addition to the three-line limit.
        summary.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        h.setImageUrl(R.id.imge_conver,item.getConver())
                .setText(R.id.tv_number,item.getNumber() + "人参与")
                .setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_summary,item.getSummary())
                .setText(R.id.tv_address,item.getAddress())
                .setText(R.id.tv_date,item.getDate())
                .setOnClickListener(R.id.ll_goodview, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, MyWebViewActivity.class);
                        intent.putExtra("title", item.getTitle());
                        intent.putExtra("url", item.getActivityUrl());
                        context.startActivity(intent);
                    }
                });
        //活动状态
        h.setVisible(R.id.tv_status,true);
        // Status 2 and status 3 each pick a badge background and text. Any other value hides the
        // badge, which is made visible just before so that a recycled hidden badge can reappear.
        switch (item.getStatus()){
            case 2:
                h.setBackgroundResource(R.id.tv_status,R.drawable.goodwave_shape).setText(R.id.tv_status,"正在进行");
                break;
            case 3:
                h.setBackgroundResource(R.id.tv_status,R.drawable.goodwave_shape_d).setText(R.id.tv_status,"已结束");
                break;
            default:
                h.setVisible(R.id.tv_status,false);
                break;
        }

        //自动生成按钮
        for (int j = 0;j < item.getButton().size();j++){
            View view = View.inflate(context,R.layout.add_goodwaveview,null);
            TextView textTitle = (TextView)view.findViewById(R.id.tv_addgoodwave);
            // The values are stored as tags under resource ids, and the click handler reads them
            // back from the clicked view.
            textTitle.setTag(R.id.roomid,item.getButton().get(j).getChatRoomId());
            textTitle.setTag(R.id.url,item.getButton().get(j).getUrl());
            textTitle.setTag(R.id.title,item.getButton().get(j).getButtonTitle());
            textTitle.setText(item.getButton().get(j).getButtonTitle());
            textTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TextView textView = (TextView) view;
                    // The room id tag is unboxed to int, so a null tag would throw
                    // NullPointerException here.
                    int roomid = (int) textView.getTag(R.id.roomid);
                    String url = (String) textView.getTag(R.id.url);
                    String title = (String) textView.getTag(R.id.title);
                    // Room id 0 sends the button to the web page with its title and URL; any other
                    // value opens the live chat screen for that room.
                    if (roomid == 0){
                        Intent intent = new Intent(context, MyWebViewActivity.class);
                        intent.putExtra("title", title);
                        intent.putExtra("url", url);
                        context.startActivity(intent);
                    }else
                    {
                        context.startActivity(DKLiveActivity.createIntent(context,roomid));
                    }
                    Logger.info("aaaa","ChatRoomId>>>" + roomid);
                }
            });
            linBotton.addView(view);
        }


    }
}
