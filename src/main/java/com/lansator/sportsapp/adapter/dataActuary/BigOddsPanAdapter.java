/*
 * Binds one row per handicap entry of a big-odds list, usable as an ArrayAdapter and as the app's
 * GridLayout adapter. The constructor resolves five status keywords to colors once. statusColor
 * maps a string to one of those colors, or to a default the caller supplies. getView uses the
 * result as the handicap cell's background and as the status text color, and copies the odds,
 * handicap and time fields into their cells as given.
 */
package com.lansator.sportsapp.adapter.dataActuary;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.dataActuary.BigOdds;
import com.lansator.sportsapp.util.ViewFinder;
import com.lansator.sportsapp.widget.GridLayout;

import java.util.List;
import java.util.Set;

public class BigOddsPanAdapter extends ArrayAdapter<BigOdds.DataBeanX.DataBean.PanListBean> implements GridLayout.GridAdapter {

    private static final String STATUS_KEY_1 = "升水";
    private static final String STATUS_KEY_2 = "降水";
    private static final String STATUS_KEY_3 = "变盘";
    private static final String STATUS_KEY_4 = "初盘";
    private static final String STATUS_KEY_5 = "即时";
    private int primaryTextColor;
    /**
     * Maps each status keyword to its resolved color int. It is filled once in the constructor and
     * only read afterwards.
     */
    private ArrayMap<String, Integer> colorByStatus = new ArrayMap<>();

    public BigOddsPanAdapter(@NonNull Context context, @NonNull List<BigOdds.DataBeanX.DataBean.PanListBean> objects) {
        super(context, 0, objects);
        colorByStatus.put(STATUS_KEY_1, colorOf(R.color.red));
        colorByStatus.put(STATUS_KEY_2, colorOf(R.color.data_analysis_green));
        colorByStatus.put(STATUS_KEY_3, colorOf(R.color.red));
        colorByStatus.put(STATUS_KEY_4, colorOf(R.color.data_analysis_blue));
        colorByStatus.put(STATUS_KEY_5, colorOf(R.color.main_color));
        primaryTextColor = colorOf(R.color.primary_text_color);
    }

    private int colorOf(int resId) {
        return getContext().getResources().getColor(resId);
    }

    /**
     * Empty or null input returns defaultColor at once. Otherwise an exact key match wins. Failing
     * that, each keyword is tested with contains in the map's iteration order, and the first hit
     * decides. For example, "升水0.25" is not a key but contains 升水, so it gets red. With no hit the
     * final lookup finds nothing and defaultColor is returned.
     */
    private int statusColor(String status, int defaultColor) {
        if (TextUtils.isEmpty(status)) return defaultColor;
        Integer color = colorByStatus.get(status);
        if (color != null) return color.intValue();

        Set<String> keys = colorByStatus.keySet();
        String foundKey = "";
        for (String key : keys) {
            if (status.contains(key)) {
                foundKey = key;
                break;
            }
        }

        color = colorByStatus.get(foundKey);
        return color == null ? defaultColor : color.intValue();
    }

    /**
     * Inflates the same row layout getView uses, without attaching it to parent, so a view from
     * either path has all six TextViews that getView looks up.
     */
    @Override
    public View createView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_big_odds_child, parent, false);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_big_odds_child, parent, false);
        }
        TextView handicapTv = (TextView) ViewFinder.find(convertView, R.id.handicap_tv);
        TextView statusTv = (TextView) ViewFinder.find(convertView, R.id.status_tv);
        TextView homeOddsTv = (TextView) ViewFinder.find(convertView, R.id.home_odds_tv);
        TextView concedePointTv = (TextView) ViewFinder.find(convertView, R.id.concede_point_tv);
        TextView awayOddsTv = (TextView) ViewFinder.find(convertView, R.id.away_odds_tv);
        TextView timeTv = (TextView) ViewFinder.find(convertView, R.id.time_tv);

        BigOdds.DataBeanX.DataBean.PanListBean bean = getItem(position);
        if (bean != null) {
            handicapTv.setText(bean.getName());

            // The name, not the status, picks the handicap cell's background. A name matching a
            // keyword, such as 初盘, gets that color with white text. Anything else stays
            // transparent with primaryTextColor.
            int bg = statusColor(bean.getName(), Color.TRANSPARENT);
            handicapTv.setBackgroundColor(bg);
            int textColor = bg == Color.TRANSPARENT ? primaryTextColor : Color.WHITE;
            handicapTv.setTextColor(textColor);
            statusTv.setText(bean.getStatus());
            // The status text follows the same keyword rules but falls back to primaryTextColor
            // instead of transparent, so unmatched statuses stay readable.
            statusTv.setTextColor(statusColor(bean.getStatus(), primaryTextColor));
            homeOddsTv.setText(bean.getHp());
            concedePointTv.setText(bean.getPan());
            awayOddsTv.setText(bean.getAp());
            timeTv.setText(bean.getTime());
        }

        return convertView;
    }
}
