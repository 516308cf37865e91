/*
 * Builds each row in code once and then rebinds it. The row has a fixed child layout: the avatar
 * at index 0, and a vertical column of name, description and counts at index 1. getView relies on
 * these indices when it reuses convertView instead of looking views up by id. Each bind also
 * attaches a click listener that opens ExpertLiveinfoActivity for the expert at that position.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.sportsapp.biz.fragment.expertpage.ExpertLiveinfoActivity;
import com.lansator.sportsapp.model.ExpertLiveInfoData;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * "我的关注-直播"列表：每行专家头像、名字、简介和粉丝/直播数；点一行打开该专家的直播主页
 */
public class LiveAttentionFMAdapter extends BaseAdapter {

    private final Context context;
    private final List<ExpertLiveInfoData> experts;

    public LiveAttentionFMAdapter(Context context, List<ExpertLiveInfoData> experts) {
        this.context = context;
        this.experts = experts;
    }

    @Override
    public int getCount() {
        return experts == null ? 0 : experts.size();
    }

    @Override
    public ExpertLiveInfoData getItem(int position) {
        return experts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Sizes are in dp; at density 3 the padding is 36 px and the avatar 144 px square.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            int padding = (int) (12 * density);
            row = new LinearLayout(context);
            row.setPadding(padding, padding, padding, padding);
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView headIv = new ImageView(context);
            headIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(headIv, new LinearLayout.LayoutParams((int) (48 * density), (int) (48 * density)));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(padding, 0, 0, 0);
            // The three text lines in order are name, description and counts; index i picks size
            // and colour from the parallel arrays.
            int[] sizes = {15, 12, 12};
            int[] colors = {0xFF333333, 0xFF666666, 0xFF999999};
            for (int i = 0; i < sizes.length; i++) {
                TextView textView = new TextView(context);
                textView.setTextSize(sizes[i]);
                textView.setTextColor(colors[i]);
                textView.setSingleLine(true);
                texts.addView(textView);
            }
            // Width 0 with weight 1 lets the text column take all the space left beside the
            // fixed-size avatar.
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        final ExpertLiveInfoData expert = getItem(position);
        // The single-type import of Universal Image Loader's ImageLoader takes precedence over
        // this package's own ImageLoader class, so this call goes to the library's singleton.
        ImageLoader.getInstance().displayImage(expert.getHeadImg(), (ImageView) row.getChildAt(0));
        LinearLayout texts = (LinearLayout) row.getChildAt(1);
        ((TextView) texts.getChildAt(0)).setText(expert.getExpertName());
        ((TextView) texts.getChildAt(1)).setText(expert.getDesc());
        ((TextView) texts.getChildAt(2)).setText("粉丝 " + expert.getFansCount() + "   直播 " + expert.getLiveCount());
        // Replaced on every bind, so a recycled row opens the expert it now shows rather than an
        // earlier one.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ExpertLiveinfoActivity.class);
                // The id is passed as a string, built with String.valueOf from whatever type
                // getExpertId returns.
                intent.putExtra(ExpertLiveinfoActivity.EXTRA_EXPERT_ID, String.valueOf(expert.getExpertId()));
                intent.putExtra(ExpertLiveinfoActivity.EXTRA_TITLE, expert.getExpertName());
                intent.putExtra(ExpertLiveinfoActivity.EXTRA_AUTHOR_TYPE, expert.getExpertType());
                context.startActivity(intent);
            }
        });
        return row;
    }
}
