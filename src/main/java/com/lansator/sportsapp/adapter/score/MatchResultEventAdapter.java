/*
 * Renders a mixed match-event list whose items are Integer type markers, statistics beans, venue
 * info, section titles and timeline events. getItemViewType turns each item's class and fields
 * into a TYPE_ constant, and createEventViewHolder inflates the matching layout and holder.
 * bindEventHolder then picks its branch from the holder's class and casts the item at the holder's
 * adapter position to the bean that branch expects. Statistics rows share animatedPositions, so
 * each position animates its bars at most once. Those rows also read the layout manager, so
 * setLayoutManager must be called before such a row binds.
 */
package com.lansator.sportsapp.adapter.score;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IViewHolder;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.biz.image.ImageRequest;
import com.lansator.sportsapp.holder.PlaceholderHolder;
import com.lansator.sportsapp.model.score.MatchEvent;
import com.lansator.sportsapp.model.score.MatchEventTitle;
import com.lansator.sportsapp.model.score.MatchInfo;
import com.lansator.sportsapp.model.score.MatchingEvent;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.widget.ProgressView;

import java.util.HashMap;
import java.util.List;

public class MatchResultEventAdapter extends BaseRecyclerAdapter {
    /**
     * 标题布局
     */
    public static final int TYPE_TITLE = 1;

    /**
     * 头布局
     */
    public static final int TYPE_HEADER = 2;

    /**
     * 左侧事件
     */
    public static final int TYPE_LEFT_SINGLE = 3;

    /**
     * 左侧多人
     */
    public static final int TYPE_LEFT_MULTI = 4;

    /**
     * 右侧事件
     */
    public static final int TYPE_RIGHT_SINGLE = 5;

    /**
     * 右侧多人
     */
    public static final int TYPE_RIGHT_MULTI = 6;

    /**
     * 尾布局
     */
    public static final int TYPE_FOOTER = 7;

    /**
     * 尾注布局
     */
    public static final int TYPE_FOOTER_NOTE = 8;

    /**
     * 数据统计 1
     */
    public static final int TYPE_STATISTICS = 9;

    /**
     * 数据统计 2
     */
    public static final int TYPE_STATISTICS1 = 10;

    /**
     * 赛场信息
     */
    public static final int TYPE_MATCH_INFO = 11;

    /**
     * 错误信息
     */
    public static final int TYPE_ERROR = 12;

    /**
     * 空布局
     */
    public static final int TYPE_SPACE = 13;


    /**
     * 头布局ID
     */
    private static final String HEADER_TYPE_ID = "997";

    /**
     * 尾布局ID
     */
    private static final String FOOTER_TYPE_ID = "999";

    /**
     * 多人事件ID
     */
    private static final String MULTI_TYPE_ID = "102";

    /**
     * Adapter positions whose statistics bars have already been bound. This code only ever stores
     * true, so once a position is marked, every later bind sets progress directly instead of
     * animating.
     */
    private SparseBooleanArray animatedPositions = new SparseBooleanArray();

    /**
     * Supplied through setLayoutManager and read only when binding a StatisticsVH row, where a
     * null value would throw NullPointerException.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Lookup from event type id to view type, seeded in the constructor with the header and footer
     * ids; getItemViewType uses its own switch on the same ids.
     */
    private HashMap<String, Integer> typeIdToViewType = new HashMap<>();

    public MatchResultEventAdapter(Context context) {
        super(context);

        typeIdToViewType.put(HEADER_TYPE_ID, TYPE_HEADER);
        typeIdToViewType.put(FOOTER_TYPE_ID, TYPE_FOOTER);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // All creation goes through createEventViewHolder, so every holder is an IViewHolder,
        // which the cast in bindViewHolder relies on.
        return createEventViewHolder(parent, type);
    }

    /**
     * Pairs each view type with its layout and holder. Layouts without dynamic content share
     * PlainEventViewHolder, and left and right event rows share SingleVH or MultiVH, differing
     * only in layout.
     */
    public IViewHolder createEventViewHolder(ViewGroup parent, int type) {
        View itemView;
        IViewHolder viewHolder = null;

        switch (type) {
            case TYPE_TITLE:
                itemView = inflater.inflate(R.layout.item_match_result_match_event_title, parent, false);
                viewHolder = new TitleVH(itemView);
                break;
            case TYPE_HEADER:
                itemView = inflater.inflate(R.layout.item_match_result_match_event_header, parent, false);
                viewHolder = new PlainEventViewHolder(itemView);
                break;
            case TYPE_LEFT_SINGLE:
                itemView = inflater.inflate(R.layout.item_match_result_left_single_event, parent, false);
                viewHolder = new SingleVH(itemView);
                break;
            case TYPE_LEFT_MULTI:
                itemView = inflater.inflate(R.layout.item_match_result_left_multi_event, parent, false);
                viewHolder = new MultiVH(itemView);
                break;
            case TYPE_RIGHT_SINGLE:
                itemView = inflater.inflate(R.layout.item_match_result_right_single_event, parent, false);
                viewHolder = new SingleVH(itemView);
                break;
            case TYPE_RIGHT_MULTI:
                itemView = inflater.inflate(R.layout.item_match_result_right_multi_event, parent, false);
                viewHolder = new MultiVH(itemView);
                break;
            case TYPE_FOOTER:
                itemView = inflater.inflate(R.layout.item_match_result_match_event_footer, parent, false);
                viewHolder = new PlainEventViewHolder(itemView);
                break;
            case TYPE_FOOTER_NOTE:
                itemView = inflater.inflate(R.layout.item_match_result_match_event_footer_note, parent, false);
                viewHolder = new PlainEventViewHolder(itemView);
                break;
            case TYPE_ERROR:
                itemView = inflater.inflate(R.layout.item_match_result_error, parent, false);
                viewHolder = new PlainEventViewHolder(itemView);
                break;
            case TYPE_SPACE:
                itemView = inflater.inflate(R.layout.item_match_result_space, parent, false);
                viewHolder = new PlainEventViewHolder(itemView);
                break;
            case TYPE_STATISTICS:
                itemView = inflater.inflate(R.layout.item_match_result_data_statistics, parent, false);
                viewHolder = new StatisticsVH(itemView);
                break;
            case TYPE_STATISTICS1:
                itemView = inflater.inflate(R.layout.item_match_result_data_statistics1, parent, false);
                viewHolder = new StatisticsVH1(itemView);
                break;
            case TYPE_MATCH_INFO:
                itemView = inflater.inflate(R.layout.item_match_result_match_info, parent, false);
                viewHolder = new MatchInfoVH(itemView);
                break;
            default:
                // Covers -1 from getItemViewType and any other unlisted code, for example an
                // Integer item of 42, with a placeholder holder built from the context.
                viewHolder = new PlaceholderHolder(getContext());
                break;
        }

        return viewHolder;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, View.OnClickListener listener) {
        bindEventHolder((IViewHolder) holder, position, listener);
    }

    public void bindEventHolder(IViewHolder holder, int position, View.OnClickListener listener) {
        if (holder == null) {
            return;
        }

        // The item is looked up by the holder's own adapter position rather than the position
        // argument, and the same value keys animatedPositions.
        int adapterPosition = holder.getIAdapterPosition();

        if (holder instanceof StatisticsVH) {
            StatisticsVH holder1 = (StatisticsVH) holder;
            MatchEvent.DataBean data = (MatchEvent.DataBean) getItem(adapterPosition);

            // Index of the first visible row; a value of exactly 2 suppresses the animation below,
            // even for a position not yet animated.
            int fisp = layoutManager.findFirstVisibleItemPosition();

            // Both bars share one maximum equal to the summed values, so home "6" and away "4"
            // give a max of 10, with the bars at 6 and 4 of it.
            float max = NumberUtil.toFloat(data.getHome()) + NumberUtil.toFloat(data.getAway());

            holder1.homePv.setMaxProgress(max);
            holder1.awayPv.setMaxProgress(max);

            // Animates only on the first bind of this position and only when the first visible row
            // is not 2. For example, position 7 bound for the first time while row 0 is at the top
            // animates, and binding it again after scrolling takes the else branch.
            if (!animatedPositions.get(adapterPosition, false) && fisp != 2) {
                animatedPositions.put(adapterPosition, true);

                holder1.homePv.animateProgress(data.getHome());
                holder1.awayPv.animateProgress(data.getAway());
            } else {
                // Marking here as well keeps a position first bound while row 2 is at the top from
                // animating on a later bind.
                animatedPositions.put(adapterPosition, true);

                holder1.homePv.setProgress(data.getHome());
                holder1.awayPv.setProgress(data.getAway());
            }

            holder1.nameTv.setText(data.getName());
            holder1.homeTv.setText(data.getHome());
            holder1.awayTv.setText(data.getAway());

        } else if (holder instanceof TitleVH) {
            TitleVH holder1 = (TitleVH) holder;
            MatchEventTitle data = (MatchEventTitle) getItem(adapterPosition);
            holder1.titleTv.setText(data.getTitle());
            // Draws the title's drawable to the left of its text; a drawable id of 0 shows no
            // icon.
            holder1.titleTv.setCompoundDrawablesWithIntrinsicBounds(data.getDrawableId(), 0, 0, 0);
            // The top view is set to GONE rather than INVISIBLE when not requested, so it takes no
            // space.
            holder1.topView.setVisibility(data.isShowTopView() ? View.VISIBLE : View.GONE);
        } else if (holder instanceof StatisticsVH1) {
            StatisticsVH1 holder1 = (StatisticsVH1) holder;
            MatchEvent.DataBean data = (MatchEvent.DataBean) getItem(adapterPosition);
            holder1.nameTv.setText(data.getName());
            // Only visibility is set for the home and away views: each is hidden when its value is
            // null or empty.
            holder1.homeTv.setVisibility(TextUtils.isEmpty(data.getHome()) ? View.GONE : View.VISIBLE);
            holder1.awayTv.setVisibility(TextUtils.isEmpty(data.getAway()) ? View.GONE : View.VISIBLE);
        } else if (holder instanceof MatchInfoVH) {
            MatchInfoVH holder1 = (MatchInfoVH) holder;
            MatchInfo.DataBean data = (MatchInfo.DataBean) getItem(adapterPosition);
            // Each line prefixes the bean value with a fixed label; String.format with %s prints a
            // null value as "null".
            holder1.weatherTv.setText(String.format("赛场情况：%s", data.getWeather()));
            holder1.personNumTv.setText(String.format("现场观众：%s", data.getCapacity()));
            holder1.addressTv.setText(String.format("现场名称：%s", data.getStadium()));
            holder1.timeTv.setText(String.format("当地时间：%s", data.getLocaltime()));
            holder1.refereeTv.setText(String.format("主裁判    ：%s", data.getReferee()));
        } else if (holder instanceof SingleVH) {
            SingleVH holder1 = (SingleVH) holder;
            MatchingEvent.DataBean.EventsBean data = (MatchingEvent.DataBean.EventsBean) getItem(adapterPosition);
            List<MatchingEvent.DataBean.EventsBean.EventPlayerListBean> list = data.getEventPlayerList();

            // The name, event text and minute are written only when at least one player exists;
            // with a null or empty list these views keep whatever text they already hold.
            if (list != null && !list.isEmpty()) {

                MatchingEvent.DataBean.EventsBean.EventPlayerListBean eventPlayerListBean = list.get(0);
                holder1.nameTv.setText(eventPlayerListBean.getPlayerName());
                holder1.eventTv.setText(eventPlayerListBean.getTypeName());
                // Appends a minute mark, so a time of "45" shows as 45'.
                holder1.timeTv.setText(String.format("%s'", data.getTime()));
            }

            // The image view is collapsed when the event has no image URL. Otherwise the image is
            // loaded through ImageLoader with a transparent placeholder.
            boolean hasImg = !TextUtils.isEmpty(data.getEventImg());
            holder1.eventIv.setVisibility(hasImg ? View.VISIBLE : View.GONE);

            if (hasImg) {
                ImageRequest request = new ImageRequest.Builder()
                        .url(data.getEventImg())
                        .placeholder(R.drawable.shape_transparent)
                        .imageView(holder1.eventIv)
                        .build();

                ImageLoader.getInstance().load(request);
            }

        } else if (holder instanceof MultiVH) {
            MultiVH holder1 = (MultiVH) holder;
            MatchingEvent.DataBean.EventsBean data = (MatchingEvent.DataBean.EventsBean) getItem(adapterPosition);
            List<MatchingEvent.DataBean.EventsBean.EventPlayerListBean> list = data.getEventPlayerList();

            // Needs two or more players: the first player's name goes into nameTv and the second's
            // into eventTv. With fewer players, the row's texts are left untouched.
            if (list != null && list.size() > 1) {
                MatchingEvent.DataBean.EventsBean.EventPlayerListBean eventPlayerListBean = list.get(0);
                MatchingEvent.DataBean.EventsBean.EventPlayerListBean eventPlayerListBean1 = list.get(1);
                holder1.nameTv.setText(eventPlayerListBean.getPlayerName());
                holder1.eventTv.setText(eventPlayerListBean1.getPlayerName());
                holder1.timeTv.setText(String.format("%s'", data.getTime()));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Items are classified by runtime type; a null item returns -1, which
        // createEventViewHolder turns into a placeholder.
        Object data = getItem(position);
        if (data == null) {
            return -1;
        }

        if (data instanceof Integer) {
            // Integer items are used as the view type itself, so an item of 13 yields TYPE_SPACE.
            return (Integer) data;
        }

        if (data instanceof MatchEvent.DataBean) {
            MatchEvent.DataBean dataBean = (MatchEvent.DataBean) data;
            // A "*" on either side, or an itemType of 1, selects the text-only TYPE_STATISTICS1
            // row; otherwise the bar row TYPE_STATISTICS is used.
            boolean yzzf = "*".equals(dataBean.getAway()) || "*".equals(dataBean.getHome());
            boolean isYzzf = yzzf || dataBean.getItemType() == 1;

            return isYzzf ? TYPE_STATISTICS1 : TYPE_STATISTICS;
        }

        if (data instanceof MatchInfo.DataBean) {
            return TYPE_MATCH_INFO;
        }

        if (data instanceof MatchEventTitle) {
            return TYPE_TITLE;
        }

        if (data instanceof MatchingEvent.DataBean.EventsBean) {
            MatchingEvent.DataBean.EventsBean dataBean = (MatchingEvent.DataBean.EventsBean) data;
            // typeId must not be null, since switching on a null String throws
            // NullPointerException. A teamType of "1" maps to the left layouts and "2" to the
            // right ones.
            String typeId = dataBean.getTypeId();
            String teamType = dataBean.getTeamType();
            boolean home = "1".equals(teamType);
            boolean away = "2".equals(teamType);

            switch (typeId) {
                case HEADER_TYPE_ID:
                    return TYPE_HEADER;

                case FOOTER_TYPE_ID:
                    return TYPE_FOOTER;

                // A multi-player event whose teamType is neither "1" nor "2" returns nothing here
                // and falls through into default. That case also matches neither side, so the
                // method ends at -1.
                case MULTI_TYPE_ID:
                    if (home) {
                        return TYPE_LEFT_MULTI;
                    } else if (away) {
                        return TYPE_RIGHT_MULTI;
                    }
                default:
                    // Any other type id becomes a single-event row on the side given by teamType;
                    // for example, teamType "2" with a non-header, non-footer, non-multi id gives
                    // TYPE_RIGHT_SINGLE.
                    if (home) {
                        return TYPE_LEFT_SINGLE;
                    } else if (away) {
                        return TYPE_RIGHT_SINGLE;
                    }
                    break;
            }
        }

        // Reached for unrecognised bean classes and for events whose teamType matches neither
        // side.
        return -1;
    }

    /**
     * 多人事件
     */
    public static class MultiVH extends IViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        /**
         * In multi-player rows this view shows the second player's name.
         */
        @BindView(R.id.event_tv)
        TextView eventTv;
        @BindView(R.id.time_tv)
        TextView timeTv;

        public MultiVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 单人事件
     */
    public static class SingleVH extends IViewHolder {

        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        /**
         * Collapsed when the event has no image URL.
         */
        @BindView(R.id.event_iv)
        ImageView eventIv;
        @BindView(R.id.event_tv)
        TextView eventTv;

        public SingleVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 比赛信息
     */
    public static class MatchInfoVH extends IViewHolder {

        @BindView(R.id.weather_tv)
        TextView weatherTv;
        @BindView(R.id.person_num_tv)
        TextView personNumTv;
        @BindView(R.id.address_tv)
        TextView addressTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.referee_tv)
        TextView refereeTv;

        public MatchInfoVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 数据统计
     */
    public static class StatisticsVH1 extends IViewHolder {

        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.home_tv)
        TextView homeTv;
        /**
         * Binding changes only this view's visibility, not its text.
         */
        @BindView(R.id.away_tv)
        TextView awayTv;

        public StatisticsVH1(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 数据统计
     */
    public static class StatisticsVH extends IViewHolder {

        @BindView(R.id.name_tv)
        TextView nameTv;
        /**
         * Bars whose maximum is the sum of the home and away values, animated at most once per
         * adapter position.
         */
        @BindView(R.id.home_pv)
        ProgressView homePv;
        @BindView(R.id.away_pv)
        ProgressView awayPv;
        @BindView(R.id.home_tv)
        TextView homeTv;
        @BindView(R.id.away_tv)
        TextView awayTv;

        public StatisticsVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Section title row: text with a left icon and an optional top spacer controlled by
     * isShowTopView.
     */
    public static class TitleVH extends IViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.top_view)
        View topView;

        public TitleVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Used for header, footer, footer-note, error and space rows, none of which bind data.
     */
    public static class PlainEventViewHolder extends IViewHolder {

        public PlainEventViewHolder(View itemView) {
            super(itemView);
        }
    }
}
