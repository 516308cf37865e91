/*
 * Adapter for a mixed odds list. getItemViewType picks each row's type from the item's class: a
 * MatchOdds.DataBean is a match header, an OddslistBean is an odds row, and an Integer is used as
 * the view type itself. createItemViewHolder inflates the matching holder. Odds rows take their
 * three column titles from oddsMap keyed by oddsType, and their pan title from oddsNames keyed by
 * oddsIndex; both are set through setters and only show on rows bound afterwards. Each current odd
 * is coloured by the sign of its change, and header clicks go to onItemViewClick, which opens
 * MorningContrastActivity.
 */
package com.lansator.sportsapp.biz.actuarypage.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IViewHolder;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;
import com.lansator.sportsapp.biz.actuarypage.morningindextab.MorningContrastActivity;
import com.lansator.sportsapp.holder.PlaceholderHolder;
import com.lansator.sportsapp.model.dataActuary.DataActuayInfoModel;
import com.lansator.sportsapp.model.matchOdds.MatchOdds;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.HashMap;

/**
 * Describe: 主页-指数-即时指数 列表
 */

public class OddsAdapter extends BaseRecyclerAdapter<IViewHolder, Object> implements BaseRecyclerAdapter.ItemClickListener<IViewHolder, Object> {
    /**
     * View type codes; an Integer item in the data is returned as its own type, so inserting 3
     * (TYPE_SPACE) gives a spacer row.
     */
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_CONTENT = 2;
    public static final int TYPE_SPACE = 3;
    private static final int TYPE_EMPTY = 4;

    /**
     * ou-大小球， ep-胜平负 ， an - 亚盘
     */
    private String oddsType = "ou";
    /**
     * Maps an oddsType key to three column titles in home, middle, away order; it is filled in the
     * constructor.
     */
    private HashMap<String, String[]> oddsMap = new HashMap<>();
    /**
     * 盘路 默认为 走地盘
     */
    private int oddsIndex;
    /**
     * Indexes 1 and 2 hold the same name; any other index falls back to the default given when
     * binding.
     */
    private SparseArray<String> oddsNames;

    //水位变化颜色
    private int redColor;
    /**
     * Both colours are resolved once in the constructor: red marks a rise, green a fall.
     */
    private int greenColor;

    public OddsAdapter(Context context) {
        super(context);
        oddsMap.put("an", new String[]{"主赔", "让球", "客赔"});
        oddsMap.put("ep", new String[]{"主胜", "平局", "客胜"});
        oddsMap.put("ou", new String[]{"大球", "总分", "小球"});

        oddsNames = new SparseArray<>();
        oddsNames.put(0, "走地盘");
        oddsNames.put(1, "即时盘");
        oddsNames.put(2, "即时盘");

        redColor = context.getResources().getColor(R.color.red);
        greenColor = context.getResources().getColor(R.color.green_btn);

        // Makes this adapter the base class's ItemClickListener, so clicks arrive in
        // onItemViewClick below.
        setListener(this);
    }

    @Override
    public IViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_TITLE: {
                View convertView = inflater.inflate(R.layout.item_home_odds_main_title, parent, false);

                return new MainTitleVH(convertView);
            }
            case TYPE_CONTENT: {
                View convertView = inflater.inflate(R.layout.item_home_odds_content, parent, false);

                return new ContentVH(convertView);
            }
            case TYPE_SPACE: {
                View convertView = inflater.inflate(R.layout.item_home_odds_space, parent, false);

                return new SpaceVH(convertView);
            }
            // TYPE_EMPTY, and any other code including the -1 from getItemViewType, gets a
            // PlaceholderHolder.
            case TYPE_EMPTY:
                return new PlaceholderHolder(getContext());
            default:
                return new PlaceholderHolder(getContext());
        }
    }

    @Override
    public void bindItem(IViewHolder holder, int position, View.OnClickListener listener) {
        // A null holder or item leaves the row as it is.
        if(holder == null)return;

        Object o = getItem(position);
        if(o == null)return;
        if(holder instanceof MainTitleVH) {
            MainTitleVH h = (MainTitleVH)holder;
            // Only header rows receive the click listener.
            h.itemView.setOnClickListener(listener);

            if(o instanceof MatchOdds.DataBean) {
                MatchOdds.DataBean data = (MatchOdds.DataBean)o;
                h.leagueTv.setText(data.getFleaguename());
                h.timeTv.setText(data.getFstartdateStr());
                h.recommendIv.setVisibility(data.isHasTJ()?View.VISIBLE:View.GONE);

                // TextUtils.isEmpty also treats null as empty, so a missing nf hides the view.
                h.zlTv.setVisibility(TextUtils.isEmpty(data.getNf())?View.GONE:View.VISIBLE);
                h.zlTv.setText(data.getNf());
                h.homeTeamNameTv.setText(data.getFteamhname());
                h.awayTeamNameTv.setText(data.getFteamaname());

                // Color.parseColor throws on a malformed or unknown colour string; the catch
                // leaves the divider and league colours as they were.
                try {
                    h.leftDividerView.setBackgroundColor(Color.parseColor(data.getFstyle()));
                    h.leagueTv.setTextColor(Color.parseColor(data.getFstyle()));
                } catch (Exception e) {
                }
            }
        }else if(holder instanceof ContentVH) {
            ContentVH h = (ContentVH)holder;

            // Titles are rewritten on every bind, so a new oddsType appears as rows are rebound.
            bindOddsTitles(h);

            try {
                // A missing index returns "走地盘" rather than null.
                String s = oddsNames.get(oddsIndex, "走地盘");
                h.panTitleTv.setText(s);
            }catch (Exception e) {
                //ignore
            }

            if(o instanceof MatchOdds.DataBean.OddslistBean) {
                MatchOdds.DataBean.OddslistBean d = (MatchOdds.DataBean.OddslistBean)o;
                h.nameTv.setText(d.getName());
                h.hpTv.setText(d.getHp());
                h.cpTv.setText(d.getCp());
                h.apTv.setText(d.getAp());

                h.fhpTv.setText(d.getFhp());
                h.fcpTv.setText(d.getFcp());
                h.fapTv.setText(d.getFap());

                // The sign of each change picks the colour: "1" gives red and "-1" gives green.
                int haSc = NumberUtil.parseInt(d.getHasc());
                int caSc = NumberUtil.parseInt(d.getCasc());
                int aaSc = NumberUtil.parseInt(d.getAasc());
                // Zero restores the text colour the layout gave the view.
                if (haSc!=0) {
                    h.hpTv.setTextColor(haSc>0?redColor:greenColor);
                } else {
                    h.hpTv.setTextColor(h.hpColors);
                }

                if (caSc!=0) {
                    h.cpTv.setTextColor(caSc>0?redColor:greenColor);
                } else {
                    h.cpTv.setTextColor(h.cpColors);
                }

                if (aaSc!=0) {
                    h.apTv.setTextColor(aaSc>0?redColor:greenColor);
                } else {
                    h.apTv.setTextColor(h.apColors);
                }

            }
        }
    }

    //设置标题 主赔/让球/客赔, 主胜/平局/客胜, 大球/总分/小球
    private void bindOddsTitles(ContentVH h) {
        // The array order matches the order of strings in oddsMap, so index i sets title i.
        TextView[] tvs = new TextView[3];
        tvs[0] = h.hpTitleTv;
        tvs[1] = h.cpTitleTv;
        tvs[2] = h.apTitleTv;

        String[] strings = oddsMap.get(oddsType);
        // Titles are written only when the array has exactly three entries; an unknown oddsType
        // yields null and leaves the titles unchanged.
        if(strings != null && strings.length > 0) {
            if(strings.length == tvs.length) {
                int index = 0;
                for (TextView tv : tvs) {
                    if(tv != null) {
                        tv.setText(strings[index]);
                    }
                    index++;
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object o = getItem(position);
        // Null and unrecognised classes return -1, which createItemViewHolder turns into a
        // placeholder.
        if(o == null)return -1;

        if(o instanceof MatchOdds.DataBean) {
            return TYPE_TITLE;
        }else if(o instanceof MatchOdds.DataBean.OddslistBean) {
            return TYPE_CONTENT;
        }else if(o instanceof Integer) {
            //空数据标签类型
            return (int) o;
        }

        return -1;
    }

    @Override
    public void onItemViewClick(View view, IViewHolder holder, BaseRecyclerAdapter<IViewHolder, Object> adapter) {
        switch (view.getId()) {
            case R.id.item_view_rl:
                // The item is looked up by the holder's current adapter position at click time,
                // not the position it had when bound.
                Object o = getItem(holder.getIAdapterPosition());
                if(o != null) {
                    if(o instanceof MatchOdds.DataBean) {
                        MatchOdds.DataBean match = (MatchOdds.DataBean) o;
                        // The label combines the league name, for example
                        // "首页-指数-即时指数-<league>-查看详情".
                        String sta = "首页-指数-即时指数-" + match.getFleaguename() + "-查看详情";
                        StatisticsManager.recordDefault(getContext(), "10502", sta);

                        String title = match.getFstartdateStr();
                        String leagueName = match.getFleaguename();
                        String content = match.getFteamhname() + " VS " + match.getFteamaname();
                        // The match id becomes a String by concatenation; the same event code is
                        // passed along to the next screen.
                        DataActuayInfoModel infoModel = new DataActuayInfoModel(title, leagueName, content, "" + match.getFmatchrid(), "10502");

                        getContext().startActivity(MorningContrastActivity.createIntent(getContext(), infoModel));
                    }
                }
                break;
        }
    }

    /**
     * 大/小球->ou，让球->an，胜平负->ep
     * @param oddsType
     */
    public void setOddsType(String oddsType) {
        // The value is not checked; a key missing from oddsMap leaves the titles unchanged.
        this.oddsType = oddsType;
    }

    /**
     * @param index 0:走地盘 1:即时盘 2:即时盘
     */
    public void setOddsIndex(int index) {
        // There is no range check; an index outside 0 to 2 shows the default name.
        oddsIndex = index;
    }

    //空View
    static class SpaceVH extends IViewHolder {

        /**
         * A plain holder; bindItem writes nothing to it.
         */
        SpaceVH(View convertView) {
            super(convertView);
        }
    }

    //指数列表头部
    static class MainTitleVH extends IViewHolder {
        @BindView(R.id.left_divider_view)
        View leftDividerView;

        @BindView(R.id.league_tv)
        TextView leagueTv;
        @BindView(R.id.time_tv)
        TextView timeTv;

        @BindView(R.id.recommend_iv)
        ImageView recommendIv;

        @BindView(R.id.home_team_name_tv)
        TextView homeTeamNameTv;
        @BindView(R.id.zl_tv)
        TextView zlTv;
        @BindView(R.id.away_team_name_tv)
        TextView awayTeamNameTv;
        @BindView(R.id.right_ll)
        LinearLayout rightLl;

        MainTitleVH(View convertView) {
            super(convertView);
            // ButterKnife.bind fills the @BindView fields from convertView, and it must run before
            // any field is read.
            ButterKnife.bind(this, convertView);
        }
    }

    //指数列表内容
    static class ContentVH extends IViewHolder {
        @BindView(R.id.pan_title_tv)
        TextView panTitleTv;

        @BindView(R.id.hp_tv)
        TextView hpTv;
        @BindView(R.id.cp_tv)
        TextView cpTv;
        @BindView(R.id.ap_tv)
        TextView apTv;

        @BindView(R.id.name_tv)
        TextView nameTv;

        @BindView(R.id.fhp_tv)
        TextView fhpTv;
        @BindView(R.id.fcp_tv)
        TextView fcpTv;
        @BindView(R.id.fap_tv)
        TextView fapTv;

        @BindView(R.id.hp_title_tv)
        TextView hpTitleTv;
        @BindView(R.id.cp_title_tv)
        TextView cpTitleTv;
        @BindView(R.id.ap_title_tv)
        TextView apTitleTv;

        /**
         * These hold the layout's own text colours, used when a change is zero.
         */
        ColorStateList hpColors;
        ColorStateList cpColors;
        ColorStateList apColors;

        ContentVH(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            // The colours are read right after binding, before bindItem recolours anything, so a
            // recycled view can get back its layout colour.
            hpColors = hpTv.getTextColors();
            cpColors = cpTv.getTextColors();
            apColors = apTv.getTextColors();
        }
    }

}
