/*
 * Shows a match's event timeline and, above it, a header card for the first expert media item
 * returned for that match. onCreateView binds the views and the adapter. lazyLoad then starts two
 * independent GET requests: one for events, which are copied into the shared events list and
 * sorted newest first, and one for media, which builds the header. matchItem must be set, for
 * example through newInstance, before onCreateView runs, because the binding, the adapter and both
 * requests read it. Tapping the header picture starts a payment through ExpertLivePresenter, and
 * the result returns to onCallback.
 */
package com.lansator.sportsapp.biz.fragment.match;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.EventListAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.ErrorToaster;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.EventsVideoModel;
import com.lansator.sportsapp.model.ExpertLiveDetailItem;
import com.lansator.sportsapp.model.MatchInfoEvent;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.lansator.sportsapp.model.evbus.LiveVideBack;
import com.lansator.sportsapp.util.ExpertLivePresenter;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Shows a match's events newest first, with an expert media header above the list when the media
 * request returns items. It is also the callback handed to ExpertLivePresenter, whose results
 * arrive in onCallback.
 */
public class MatchEventFragment extends LazyLoadFragment implements Callback<ArrayMap> {

    private TextView emptyText;
    TextView expertNameText;
    TextView updateTimeText;
    TextView viewCountText;
    TextView descText;
    TextView priceText;
    TextView hotText;
    LinearLayout topView;
    TextView expertName;
    CircleImageView expertIcon;
    ImageView rootImage;
    ImageView picView;
    TextView homeScoreText;
    TextView awayScoreText;
    TextView statusText;
    LinearLayout headerLayout;
    RelativeLayout recordingLayout;
    private ListView listView;
    private List<MatchInfoEvent> events;
    private EventListAdapter adapter;
    private MatchScoresItem matchItem;
    private View rootView;
    private LinearLayout loadingBar;
    /**
     * Initialised but not read by the shown methods; the header works from the list passed to
     * showHeader.
     */
    private List<ExpertLiveDetailItem> expertItems  = new ArrayList<>();

    public MatchEventFragment() {
    }

    /**
     * Stores the match directly in a field, so it is not in the argument bundle.
     */
    public static MatchEventFragment newInstance(MatchScoresItem item) {
        MatchEventFragment fragment = new MatchEventFragment();
        fragment.matchItem = item;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is created before the adapter, which shares this same instance; showEvents
        // refills it in place so the adapter sees changes.
        events = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_matchdetailevent, container, false);
        bindViews();
        initAdapter();
        return rootView;
    }

    private void bindViews() {
        emptyText = (TextView) rootView.findViewById(R.id.tv_jqqk);
        listView = (ListView) rootView.findViewById(R.id.listview);
        loadingBar = (LinearLayout) rootView.findViewById(R.id.loadingbar);

        // For status "未" the list is hidden and the empty text shown from the start, before any
        // data loads.
        if (matchItem.getStatus().equals("未")) {
            listView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }
        if (matchItem.getStatus().equals("完")){

        }
    }



    private void initAdapter() {
        // The home and away team ids let the adapter tell which side each event belongs to.
        adapter = new EventListAdapter(getActivity(),
                events,
                matchItem.getTeamHId(), matchItem.getTeamAId());
        listView.setAdapter(adapter);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Passing true shows the loading bar for this first fetch.
        loadEvents(true);
        // Runs in parallel with the events request, and either may finish first.
        loadVideo();
    }

    /**
     * 获取专家节目
     */
    private void loadVideo(){
        // The member id comes from AppState and is sent alongside the match id.
        String param = "?matchId=" + matchItem.getMatchId()
                + "&memberId=" + AppState.getCurrentUserId();
        String url = ApiUrls.mediaForMatchUrl + param;
        Logger.info("aaa", "loadDateVideo>>" + url);
        AbHttpUtil httpUtil = new AbHttpUtil(getActivity());
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                Logger.info("aaa", "loadDateVideo返回数据>>" + content);
                EventsVideoModel model = JsonHelper.fromJson(content, EventsVideoModel.class);
                // An empty list still reaches showHeader, which then hides the header layout.
                if (getActivity() != null && model!=null && model.getData()!=null && model.getData().getList()!=null){
                    List<ExpertLiveDetailItem> items =  model.getData().getList();
                    showHeader(items);
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // A failed media request only reaches the base listener; the header is simply
                // never added.
                super.onFailure(statusCode, content, error);
            }
        });
    }

    /**
     * Writes each value with a "%" suffix, e.g. 55 and 45 become "55%" and "45%".
     */
    public void setScores(int homeScore, int awayScroe){
        // The score views exist only after showHeader has inflated the header, so calls made
        // before that are ignored.
        if (homeScoreText==null || awayScoreText == null)return;
        homeScoreText.setText("" + homeScore +"%");
        awayScoreText.setText(""+awayScroe+"%");
    }


    private void showHeader(final List<ExpertLiveDetailItem> expertLiveDetailItem){

        // Each call inflates a new header view and adds it to the list, then points the header
        // fields at that view's children.
        View view = View.inflate(getActivity(), R.layout.matchdetail_heanderview, null);
        listView.addHeaderView(view);
        headerLayout = (LinearLayout) view.findViewById(R.id.ll_view);
        topView = (LinearLayout) view.findViewById(R.id.top_view);
        expertName = (TextView) view.findViewById(R.id.tv_mp4_mp3);
        viewCountText = (TextView) view.findViewById(R.id.tv_number);
        hotText = (TextView) view.findViewById(R.id.tv_hot);
        expertNameText = (TextView) view.findViewById(R.id.tv_expert_name);
        updateTimeText = (TextView) view.findViewById(R.id.tv_expert_time);
        descText = (TextView) view.findViewById(R.id.tv_desc);
        priceText = (TextView) view.findViewById(R.id.tv_media_price);
        //专家头像
        expertIcon = (CircleImageView) view.findViewById(R.id.iv_expert_icon);
        rootImage = (ImageView) view.findViewById(R.id.re_root);
        recordingLayout = (RelativeLayout) view.findViewById(R.id.rl_new_recording);
        picView = (ImageView) view.findViewById(R.id.iv_pic);
        //比分
        homeScoreText = (TextView) view.findViewById(R.id.tv_hscore);
        awayScoreText = (TextView) view.findViewById(R.id.tv_faball);
        //状态
        statusText = (TextView) view.findViewById(R.id.tv_state);

        // With an empty list the header stays in the list but its content layout is hidden.
        if (expertLiveDetailItem.size()>0){
            headerLayout.setVisibility(View.VISIBLE);
        }else {
            headerLayout.setVisibility(View.GONE);
        }

        // Only the first item of the list is shown.
        if (expertLiveDetailItem.size() >0){
            final ExpertLiveDetailItem liveDetailItem = expertLiveDetailItem.get(0);
            Date dateUpdate = liveDetailItem.getLastUpdate();
            com.bumptech.glide.Glide.with(getActivity()).load(liveDetailItem.getAuthor().getHeadImg()).into(expertIcon);
            com.bumptech.glide.Glide.with(getActivity()).load(liveDetailItem.getImg()).into(picView);

            int dp = 20;
            // Computes 1.5 times the screen width minus 20 dp converted by dpToPx. For a
            // 1080-pixel width that is 1620 minus the dpToPx result, and pxToDp of the difference
            // becomes the picture height below.
            float span = (float) (MyApplication.screenWidth * 1.5) - LoginChecker.dpToPx(getActivity(), dp);
            String status = matchItem.getStatus();
            String typeNmae = liveDetailItem.getTypeName();
            // A null status falls to the last branch, because the constant is on the left of
            // equals.
            if ("未".equals(status)){
                statusText.setText("未开");
            }else if ("完".equals(status)){
                statusText.setText("完成");
            }else {
                statusText.setText("开场");
            }
            // The type name picks the background of the label; any unknown name gets the third
            // style.
            if ("实时推介".equals(typeNmae)){
                hotText.setBackgroundResource(R.drawable.promotion_back);
            }else if ("辣评".equals(typeNmae)){
                hotText.setBackgroundResource(R.drawable.hot_back);
            }else{
                hotText.setBackgroundResource(R.drawable.wonderful_back);
            }
            String color = "#666666";
            // Wraps the title in a font tag with colour #666666, so Html.fromHtml renders it grey.
            String html = "<html><body>" + "<font color=\"" + color + "\">"
                    + liveDetailItem.getTitle() +"</font>" + "</body></html>";

            ViewGroup.LayoutParams layoutParams = picView.getLayoutParams();

            layoutParams.height = LoginChecker.pxToDp(getActivity(), span);

            picView.setLayoutParams(layoutParams);

            // Media type 1 ends the count with "看"; any other type ends it with "听".
            viewCountText.setText(liveDetailItem.getViewCount()+"人已" + (liveDetailItem.getMediaType() == 1?"看":"听"));

            expertNameText.setText(liveDetailItem.getAuthor().getExpertName());
            descText.setText(Html.fromHtml(html));
            expertName.setText(liveDetailItem.getMediaType() == 1?"视频":"音频");
            hotText.setText(liveDetailItem.getTypeName());
            updateTimeText.setText(LoginChecker.getRelativeTime(dateUpdate));
            //是否显示价
            priceText.setVisibility(liveDetailItem.isIsFree() ? View.INVISIBLE : View.VISIBLE);
            priceText.setText(liveDetailItem.isIsFree() ? "已阅" : liveDetailItem.getPrice() + "V");
            picView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Payment starts only after ensureLoggedIn returns true; the presenter reports
                    // back through onCallback.
                    if (LoginChecker.ensureLoggedIn(getActivity())) {
                        // The fragment passes itself as the callback, so the presenter's result
                        // arrives in onCallback.
                        ExpertLivePresenter expertLivePresenter = new ExpertLivePresenter(getActivity(), new AbHttpUtil(getActivity()), liveDetailItem, MatchEventFragment.this);
                        expertLivePresenter.payForWatch(1);
                    }
                }
            });
            // For a logged-in user this overrides the free or paid visibility chosen above:
            // experts never see the price, and all other users always do.
            if (AppState.currentUser != null) {
                priceText.setVisibility(AppState.currentUser.isExpert() ? View.GONE : View.VISIBLE);
            }
            // Only type 1 shows rootImage; any other type hides both it and the recording layout.
            if (liveDetailItem.getType() == 1) {
                rootImage.setVisibility(View.VISIBLE);
                // A null user at this point means nobody is logged in, so the recording layout
                // stays hidden.
                if (AppState.currentUser == null ) {
                    recordingLayout.setVisibility(View.GONE);
                }else {
                    // Paid items for non-expert users show the recording layout, and the price
                    // text then depends on whether the item was already read.
                    if (!liveDetailItem.isIsFree() && !AppState.currentUser.isExpert()){
                        recordingLayout.setVisibility(View.VISIBLE);
                        if (liveDetailItem.isIsRead()){
                            priceText.setText("已阅");
                        }else {
                            priceText.setText(liveDetailItem.getPrice() + "V");
                        }
                    }else {
                        recordingLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                rootImage.setVisibility(View.GONE);
                recordingLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取事件数据
     */
    public void loadEvents(final boolean showLoadingBar) {
        // The match id is the only query parameter for events.
        String param = "?matchId=" + matchItem.getMatchId();
        String url = ApiUrls.eventsByMatchUrl + param;
        Logger.info("aaa", "实况URL：" + url);

        AbHttpUtil httpUtil = new AbHttpUtil(getActivity());
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                // A null or empty parse result leaves the current list and its visibility as they
                // are.
                List<MatchInfoEvent> items = JsonHelper.parseList(content, MatchInfoEvent.class);
                if (items != null && items.size() > 0) {
                    showEvents(items);
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                updateEmptyView();
                ErrorToaster.showError(getActivity(), error);
            }

            @Override
            public void onStart() {
                // The bar is shown only when the caller asks for it.
                if(showLoadingBar) {
                    loadingBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {
                // The bar is hidden whenever it is visible, whether or not this request showed it.
                if (loadingBar.getVisibility() == View.VISIBLE) {
                    loadingBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The list is replaced in place rather than reassigned, because the adapter holds this same
     * instance.
     */
    private void showEvents(List<MatchInfoEvent> items) {
        events.clear();
        events.addAll(items);
        // 按事件时间倒序排列
        Collections.sort(events, new Comparator() {
            public int compare(Object o1, Object o2) {

                int f1 = ((MatchInfoEvent) o1).getFEVENTTIME();
                int f2 = ((MatchInfoEvent) o2).getFEVENTTIME();

                if (f1 > f2) {
                    return -1;
                }
                if (f1 < f2) {
                    return 1;
                }
                return 0;
            }
        });

        // Runs after sorting, so the adapter redraws in the new order.
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    private void updateEmptyView() {
        // Only ever hides the list and shows the empty text; it is reached after a failed request
        // or after new events arrive.
        if (events == null || events.size() == 0) {
            listView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCallback(ArrayMap map) {
        // The presenter's result is read from the map under the key "LiveVideBack"; a missing
        // entry does nothing.
        LiveVideBack liveVideBack = (LiveVideBack) map.get("LiveVideBack");

        if (liveVideBack != null) {
            switch (liveVideBack.getType()) {
                // Only type 2 is handled: it plays the returned item if there is one. Every other
                // type is ignored.
                case 2:
                    ExpertLiveDetailItem detailItem =  liveVideBack.getDetailItem();
                    if (detailItem!=null){
                        LoginChecker.playLiveVideo(getActivity(), detailItem);
                    }
                    break;
            }
        }

    }

}
