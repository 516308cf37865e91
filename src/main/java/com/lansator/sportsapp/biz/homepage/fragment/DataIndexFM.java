/*
 * Shows league statistics: one tab per league fetched from the server, a horizontal strip of
 * statistic types, and a content list whose adapter is swapped for the chosen statistic. Loading
 * starts in onActivityCreated. The league request fills topEntities, makes the first league
 * current in leagueId, builds the tabs and then requests that league's standings. Tab, type-strip,
 * bottom-filter and popup clicks all lead to loaders that point data_index_content at a matching
 * adapter and refill its list. Per league name, the fragment remembers the last chosen type index,
 * so switching tabs restores that highlight, while a collapse arrow runs a chained slide animation
 * over four filter rows guarded by canAnimate.
 */
package com.lansator.sportsapp.biz.homepage.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbStringHttpResponseListener;
import com.lansator.R;
import com.lansator.sportsapp.adapter.Base.ItemClickListener;
import com.lansator.sportsapp.adapter.DataIndexArcherAdapter;
import com.lansator.sportsapp.adapter.DataIndexAdapter;
import com.lansator.sportsapp.adapter.DataIndexAssistAdapter;
import com.lansator.sportsapp.adapter.DataIndexCatchingAdapter;
import com.lansator.sportsapp.adapter.DataIndexIntegralAdapter;
import com.lansator.sportsapp.adapter.DataIndexMatchAdapter;
import com.lansator.sportsapp.adapter.DataIndexRankAdapter;
import com.lansator.sportsapp.adapter.DataIndexRoadAdapter;
import com.lansator.sportsapp.adapter.DataIndexShootingAdapter;
import com.lansator.sportsapp.adapter.DataIndexTypeAdapter;
import com.lansator.sportsapp.biz.fragment.BaseFragment;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonParser;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.PopupUtil;
import com.lansator.sportsapp.model.CatchingModel;
import com.lansator.sportsapp.model.DataAssistsOrGoalsModel;
import com.lansator.sportsapp.model.DataIndexIntegralModel;
import com.lansator.sportsapp.model.DataIndexModel;
import com.lansator.sportsapp.model.DataIndexTeypModel;
import com.lansator.sportsapp.model.DataIndexTopModel;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.lansator.sportsapp.model.MatchScoresModel;
import com.lansator.sportsapp.model.RoadModel;
import com.lansator.sportsapp.model.ShootingModel;

import java.util.ArrayList;

/**
 * Implements OnItemSelectedListener so the list popup opened from img_type reports picks back
 * through onItemSelected, whose index refers to typeNames.
 */
public class DataIndexFM extends BaseFragment implements PopupUtil.OnItemSelectedListener {
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.dataindex_type)
    LinearLayout dataindex_type;
    @BindView(R.id.data_recycler_type)
    RecyclerView data_recycler_type;
    @BindView(R.id.data_index_content)
    RecyclerView data_index_content;
    @BindView(R.id.top_img)
    ImageView top_img;
    @BindView(R.id.ll_integral)
    LinearLayout ll_integral;
    @BindView(R.id.ll_archer)
    LinearLayout ll_archer;
    @BindView(R.id.ll_assist)
    LinearLayout ll_assist;
    @BindView(R.id.ll_schedule)
    LinearLayout ll_schedule;
    @BindView(R.id.img_integral)
    ImageView img_integral;
    @BindView(R.id.img_archer)
    ImageView img_archer;
    @BindView(R.id.img_assist)
    ImageView img_assist;
    @BindView(R.id.img_schedule)
    ImageView img_schedule;
    @BindView(R.id.tv_integral)
    TextView tv_integral;
    @BindView(R.id.tv_archer)
    TextView tv_archer;
    @BindView(R.id.tv_assist)
    TextView tv_assist;
    @BindView(R.id.tv_schedule)
    TextView tv_schedule;
    /**
     * Set to false only when the last filter row finishes expanding; it is set back to true as
     * soon as collapsing starts, and again when collapsing ends.
     */
    boolean isCollapsed = true;
    //集合动画时判断是否可执行
    boolean canAnimate = true;
    View rootView;
    /**
     * Leagues in tab order: an entry's index equals its TabLayout position, so onTabSelected
     * indexes this list directly with tab.getPosition().
     */
    ArrayList<DataIndexTopModel.DataEntity> topEntities = new ArrayList<>();
    ArrayList<DataIndexModel> indexList = new ArrayList<>();
    ArrayList<DataIndexTeypModel> typeModels = new ArrayList<>();
    /**
     * Entries for the list popup, padded with empty strings in initTypeList until the count is a
     * multiple of 4.
     */
    ArrayList<String> typeNames = new ArrayList<>();
    ArrayList<DataIndexIntegralModel.DataEntity> integralList = new ArrayList<>();
    ArrayList<MatchScoresItem> matchScoresList = new ArrayList<>();
    ArrayList<DataAssistsOrGoalsModel.DataEntity.ListEntity> assistList = new ArrayList<>();
    ArrayList<ShootingModel> shootingList = new ArrayList<>();
    ArrayList<CatchingModel> catchingList = new ArrayList<>();
    ArrayList<CatchingModel> secondCatchingList = new ArrayList<>();
    ArrayList<RoadModel> roadList = new ArrayList<>();
    /**
     * filterLayouts and filterTexts are filled in the same order (integral, archer, assist,
     * schedule), so one index picks a matching row and label in the animations.
     */
    ArrayList<LinearLayout> filterLayouts = new ArrayList<>();
    ArrayList<TextView> filterTexts = new ArrayList<>();
    /**
     * positionToName maps a tab position to its league name. nameToSelection maps that name to the
     * typeModels index last chosen under the league, starting at 0. Because the name is the key,
     * leagues with equal names share one remembered index.
     */
    ArrayMap<Integer, String> positionToName = new ArrayMap<>();
    ArrayMap<String, Integer> nameToSelection = new ArrayMap<>();

    DataIndexRoadAdapter roadAdapter;
    DataIndexIntegralAdapter integralAdapter;
    DataIndexArcherAdapter archerAdapter;
    DataIndexAssistAdapter assistAdapter;
    DataIndexRankAdapter rankAdapter;
    DataIndexAdapter indexAdapter;
    DataIndexCatchingAdapter catchingAdapter;
    DataIndexShootingAdapter shootingAdapter;
    DataIndexTypeAdapter typeAdapter;
    DataIndexMatchAdapter matchAdapter;

    //leagueId 默认为0， 实际为第一个联赛（或杯赛）
    int leagueId;
    /**
     * Index of the selected tab, written in onTabSelected and read by selectTypeAt to know which
     * league's remembered type to update.
     */
    int tabPosition;
    int selectedTypePosition;
    int initialPage = 1;
    /**
     * Index of the filter row being animated; the end listeners move it by one to chain the next
     * row's animation.
     */
    int animIndex;
    int pendingPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding right after inflating sets every @BindView field before initViews runs in
        // onActivityCreated.
        rootView = inflater.inflate(R.layout.fm_dataindex, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    private void initViews() {
        // The listener is registered before any tab exists. When populateTabs adds the first tab,
        // TabLayout selects it on insertion, so onTabSelected already runs for position 0.
        setupTabListener();
        loadTopData();

        // This order fixes the animation order in toggleFilters: expanding starts at index 0
        // (integral), and collapsing starts at index 3 (schedule).
        filterLayouts.add(ll_integral);
        filterLayouts.add(ll_archer);
        filterLayouts.add(ll_assist);
        filterLayouts.add(ll_schedule);

        filterTexts.add(tv_integral);
        filterTexts.add(tv_archer);
        filterTexts.add(tv_assist);
        filterTexts.add(tv_schedule);
        // Creates integralAdapter and matchAdapter, which loadIntegralData and loadMatchScores
        // attach to the content list.
        setupTypeRecycler();
    }


    /**
     * Attaches integralAdapter at once, then fetches standings for the current leagueId. Rows are
     * replaced only when code is 1 and data is present; otherwise the previous rows stay. A new
     * vertical LinearLayoutManager is set on each call, as every loader does when it swaps
     * adapters.
     */
    private void loadIntegralData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        data_index_content.setLayoutManager(linearLayoutManager);
        data_index_content.setAdapter(integralAdapter);

        // For example, leagueId 7 gives jiFenBangUrl followed by "?leagueId=7".
        String integralUrl = ApiUrls.jiFenBangUrl + "?leagueId=" + leagueId;
        LogUtil.log("aaa", "金币URL》》" + integralUrl);
        httpUtil.get(integralUrl, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                DataIndexIntegralModel integralModel = JsonParser.fromJson(content, DataIndexIntegralModel.class);
                boolean b = integralModel.getCode() == 1 & integralModel.getData() != null;
                if (b) {
                    // Replaces the contents of integralList in place instead of assigning a new
                    // list to the field.
                    integralList.clear();
                    integralList.addAll(integralModel.getData());
                    integralAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Fetches the league list. On status 1 with data, the first league is flagged selected and
     * becomes leagueId, then tabs are built and that league's standings are requested. topEntities
     * is cleared before the status check, so a response with another status leaves it empty.
     */
    private void loadTopData() {
        String s = ApiUrls.leagueForJfUrl;
        LogUtil.log("aaa", "获取数据指》》" + s);
        httpUtil.get(s, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                LogUtil.log("aaa", "数据返回》》" + content);
                topEntities.clear();
                DataIndexTopModel dataIndexTopModel = JsonParser.fromJson(content, DataIndexTopModel.class);
                if (dataIndexTopModel.getStatus() == 1 && dataIndexTopModel.getData() != null) {
                    topEntities.addAll(dataIndexTopModel.getData());
                    topEntities.get(0).selectIndex = true;
                    //默认第一个联赛为leagueId
                    leagueId = topEntities.get(0).getId();
                    // The tabs are built only after leagueId and the selectIndex flag of entry 0
                    // are set.
                    populateTabs();
                    loadIntegralData();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Adds one fixed-mode tab per league in topEntities order. For each, it records the name with
     * remembered type index 0 and maps the tab index to the name. Both maps are filled before
     * addTab, because adding the first tab can fire onTabSelected, which reads them.
     */
    private void populateTabs() {
        tablayout.setTabMode(TabLayout.MODE_FIXED);
        int position = 0;
        for (DataIndexTopModel.DataEntity topEntity : topEntities) {
            nameToSelection.put(topEntity.getName(), 0);
            positionToName.put(position, topEntity.getName());
            tablayout.addTab(tablayout.newTab().setText(topEntity.getName()));
            position++;
        }
    }

    /**
     * Builds adapters over the fragment's lists, shows indexAdapter in the vertical content list
     * at first, and lays the type strip out horizontally. A tap on a type first records and
     * highlights it with selectTypeAt, then dispatches on its label with selectType.
     */
    private void setupTypeRecycler() {
        indexAdapter = new DataIndexAdapter(getActivity(), indexList);
        typeAdapter = new DataIndexTypeAdapter(getActivity(), typeModels);
        integralAdapter = new DataIndexIntegralAdapter(getActivity(), integralList);
        matchAdapter = new DataIndexMatchAdapter(getActivity(), matchScoresList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        data_index_content.setLayoutManager(linearLayoutManager);
        data_index_content.setAdapter(indexAdapter);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);
        data_recycler_type.setLayoutManager(linearLayoutManager1);
        data_recycler_type.setAdapter(typeAdapter);

        typeAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int pos) {
                selectTypeAt(pos);
                String type1 = typeModels.get(pos).type;
                selectType(type1);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int pos) {
                return false;
            }
        });

        // typeAdapter must already exist here, because initTypeList calls notifyDataSetChanged on
        // it.
        initTypeList();
    }

    /**
     * Dispatches on a type label. The case strings must match the labels created in initTypeList
     * exactly; a label with no matching case runs nothing, and the content list keeps what it
     * shows.
     */
    private void selectType(String type) {
        switch (type) {
            case "金币":
                loadIntegralData();
                break;
            case "赛程":
                loadMatchScores();
                break;
            case "射手":

                break;
            case "助攻":

                break;
            case "球队":

                break;
            case "射门":
                loadShootingData();
                break;
            case "扑球":
                loadCatchingData();
                break;
            case "传球":
                loadStat("传球数");
                break;
            case "传中":
                loadStat("传中数");
                break;
            case "出场时间":
                loadStat("出场时间");
                break;
            case "犯规":
                loadStat("犯规数");
                break;
            case "解围":
                loadStat("解围数");
                break;
            case "红黄牌":
                loadCards();
                break;
            case "抢断":
                loadStat("抢断数");
                break;
            case "助威传球":
                loadStat("助威传球数");
                break;
            case "盘路":
                loadRoadData();
                break;
        }
    }

    private void loadCards() {

    }

    /**
     * Appends ten default RoadModel rows to roadList, then builds a new road adapter over it and
     * attaches it. roadList is not cleared first, so each call adds ten more rows.
     */
    private void loadRoadData() {
        for (int i = 0; i < 10; i++) {
            roadList.add(new RoadModel());
        }
        roadAdapter = new DataIndexRoadAdapter(getActivity(),
                R.layout.dataindex_road_item,
                roadList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        data_index_content.setLayoutManager(linearLayoutManager);
        data_index_content.setAdapter(roadAdapter);
        roadAdapter.notifyDataSetChanged();
    }

    private void loadStat(String type) {

    }

    private void loadCatchingData() {
        for (int i = 0; i < 10; i++) {
            // Each row is built from the counter i; for i = 3 the first and last fields are both
            // "3".
            catchingList.add(new CatchingModel(i + "", "C罗" + i, "扑球恒大淘宝" + i,  + i + ""));
        }
        catchingAdapter = new DataIndexCatchingAdapter(getActivity(),
                R.layout.dataindex_catching_item,
                catchingList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        data_index_content.setLayoutManager(linearLayoutManager);
        data_index_content.setAdapter(catchingAdapter);
        catchingAdapter.notifyDataSetChanged();

    }


    /**
     * Like loadCatchingData: appends ten rows built from the loop counter to shootingList without
     * clearing it, then attaches a newly built adapter.
     */
    private void loadShootingData() {
        for (int i = 0; i < 10; i++) {
            // For i = 2 the first field and the last three fields are all "2".
            shootingList.add(new ShootingModel(i + "", "C罗" + i, "恒大淘宝" + i
                    , "" + i, "" + i, "" + i));
        }
        shootingAdapter = new DataIndexShootingAdapter(getActivity(),
                R.layout.dataindex_shooting_item,
                shootingList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        data_index_content.setLayoutManager(linearLayoutManager);
        data_index_content.setAdapter(shootingAdapter);
        shootingAdapter.notifyDataSetChanged();
    }


    /**
     * First stores position as the remembered type for the current league: it finds the name
     * mapped to tabPosition and overwrites that name's entry in nameToSelection. For example, with
     * tab 1 mapped to league "X", a tap on type 5 sets nameToSelection["X"] to 5. Then it clears
     * every select flag and sets only the one at position, so one type is highlighted; position
     * must be a valid typeModels index.
     */
    private void selectTypeAt(int position) {
        for (ArrayMap.Entry<Integer, String> positionToN : positionToName.entrySet()) {
            if (positionToN.getKey().equals(tabPosition)) {
                for (ArrayMap.Entry<String, Integer> nameTos : nameToSelection.entrySet()) {
                    if (nameTos.getKey().equals(positionToN.getValue())) {
                        // Writes the new index into the map entry itself.
                        nameTos.setValue(position);
                    }
                }
            }
        }
        for (DataIndexTeypModel teypModel : typeModels) {
            teypModel.select = false;
        }
        typeModels.get(position).select = true;
        typeAdapter.notifyDataSetChanged();
    }

    /**
     * Creates the sixteen type chips. Only the first is pre-selected, matching the standings that
     * are shown first, and it then builds the popup list from the eleven labels starting at "射门".
     */
    private void initTypeList() {
        typeModels.add(new DataIndexTeypModel("金币", true));
        typeModels.add(new DataIndexTeypModel("赛程", false));
        typeModels.add(new DataIndexTeypModel("射手", false));
        typeModels.add(new DataIndexTeypModel("助攻", false));
        typeModels.add(new DataIndexTeypModel("球队", false));
        typeModels.add(new DataIndexTeypModel("射门", false));
        typeModels.add(new DataIndexTeypModel("扑球", false));
        typeModels.add(new DataIndexTeypModel("传球", false));
        typeModels.add(new DataIndexTeypModel("传中", false));
        typeModels.add(new DataIndexTeypModel("出场时间", false));
        typeModels.add(new DataIndexTeypModel("犯规", false));
        typeModels.add(new DataIndexTeypModel("解围", false));
        typeModels.add(new DataIndexTeypModel("红黄牌", false));
        typeModels.add(new DataIndexTeypModel("抢断", false));
        typeModels.add(new DataIndexTeypModel("助威传球", false));
        typeModels.add(new DataIndexTeypModel("盘路", false));
        typeAdapter.notifyDataSetChanged();

        //popwindow使用
        typeNames.add("射门");
        typeNames.add("扑球");
        typeNames.add("传球");
        typeNames.add("传中");
        typeNames.add("出场时间");
        typeNames.add("犯规");
        typeNames.add("解围");
        typeNames.add("红黄牌");
        typeNames.add("抢断");
        typeNames.add("助威传球");
        typeNames.add("盘路");

        // 补齐为4的倍数
        int i = typeNames.size() % 4;
        if (i > 0)
            i = 4 - i;
        LogUtil.log("aaaa", "取某》》size》" + i);
        for (int i1 = 0; i1 < i; i1++) {
            LogUtil.log("aaaa", "取某》》i》" + i1);
            typeNames.add("");
        }
    }


    /**
     * On selection: clears every league's selectIndex, stores tabPosition, restores that league's
     * remembered type by scrolling to and highlighting it, flags the chosen league, sets leagueId
     * and reloads standings. The content list therefore shows standings even when the restored
     * highlight is another type.
     */
    private void setupTabListener() {
        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();

                for (DataIndexTopModel.DataEntity entity : topEntities) {
                    entity.selectIndex = false;
                }
                // tabPosition must be set before selectTypeAt runs below, so the restored index is
                // written back to this league's entry and not the previous one's.
                tabPosition = position;
                String name = positionToName.get(position);

                for (ArrayMap.Entry<String, Integer> nameTOSelection : nameToSelection.entrySet()) {
                    if (name.equals(nameTOSelection.getKey())) {
                        selectedTypePosition = nameTOSelection.getValue();
                        // Scrolls the type strip so the restored chip is brought on screen.
                        data_recycler_type.scrollToPosition(selectedTypePosition);
                        selectTypeAt(selectedTypePosition);

                    }
                }

                topEntities.get(position).selectIndex = true;
                leagueId = topEntities.get(position).getId();
                //切换栏目后默认为积分榜
                loadIntegralData();
            }

            // Leaving a tab needs no work: the next onTabSelected resets every selectIndex flag
            // itself.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the current tab again does nothing, so it neither reloads nor changes the
            // selected type.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * The four bottom rows highlight their own entry through resetTabs codes (4 integral, 3
     * archer, 2 assist, 1 schedule); of these, only integral and schedule also load data. top_img
     * starts the collapse or expand animation, and img_type opens the popup of typeNames anchored
     * to dataindex_type.
     */
    @OnClick({R.id.ll_integral, R.id.ll_archer,
            R.id.ll_assist, R.id.ll_schedule,
            R.id.top_img, R.id.img_type})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_integral:
                //积分
                resetTabs(4);
                loadIntegralData();
                break;
            case R.id.ll_archer:
                resetTabs(3);
                break;
            case R.id.ll_assist:
                resetTabs(2);
                break;
            case R.id.ll_schedule:
                //赛程
                resetTabs(1);
                loadMatchScores();
                break;
            //折叠按钮
            case R.id.top_img:
                toggleFilters(1);
                break;
            case R.id.img_type:

                PopupUtil.showListPopup(getActivity(), typeNames, dataindex_type, this);
                break;
        }

    }

    /**
     * Attaches matchAdapter and requests the first page of 15 matches for the current leagueId.
     * The list is replaced only on code 1 with a non-empty data list, so an empty result keeps the
     * previous matches on screen.
     */
    private void loadMatchScores() {
        //赛程展示
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        data_index_content.setLayoutManager(linearLayoutManager);
        data_index_content.setAdapter(matchAdapter);

        // For example, leagueId 7 gives "?leagueId=7&pageIndex=1&pageSize=15".
        String s = ApiUrls.matchListForLeagueUrl + "?leagueId=" + leagueId +
                "&pageIndex=" + 1 + "&pageSize=" + 15;
        LogUtil.log("aaa", "获取数据指》》" + s);
        httpUtil.get(s, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                MatchScoresModel matchScoresModel = JsonParser.fromJson(content, MatchScoresModel.class);
                if (matchScoresModel != null && matchScoresModel.getCode() == 1) {
                    if (matchScoresModel.getData() != null && matchScoresModel.getData().size() > 0) {
                        matchScoresList.clear();
                        matchScoresList.addAll(matchScoresModel.getData());
                        matchAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }


    //重置底部筛选 类型
    private void resetTabs(int i) {
        // Every icon and label background is set back to its default first, so at most one entry
        // is highlighted; a code outside 1 to 4 leaves all four in the default look.
        LogUtil.log("aaa", ">>>>" + i);
        resetFilterIcons();
        switch (i) {
            case 1:
                img_schedule.setImageResource(R.drawable.cion_schedule2);
                tv_schedule.setBackgroundResource(R.drawable.dataindex_tv_back);
                break;
            case 2:
                img_assist.setImageResource(R.drawable.icon_assist2);
                tv_assist.setBackgroundResource(R.drawable.dataindex_tv_back);
                break;
            case 3:
                img_archer.setImageResource(R.drawable.icon_archer2);
                tv_archer.setBackgroundResource(R.drawable.dataindex_tv_back);
                break;
            case 4:
                img_integral.setImageResource(R.drawable.integral_icon2);
                tv_integral.setBackgroundResource(R.drawable.dataindex_tv_back);
                break;
        }
    }

    //重置筛选栏图标和文字
    private void resetFilterIcons() {
        img_schedule.setImageResource(R.drawable.cion_schedule);
        img_assist.setImageResource(R.drawable.icon_assist);
        img_archer.setImageResource(R.drawable.icon_archer);
        img_integral.setImageResource(R.drawable.integral_icon);

        tv_schedule.setBackgroundResource(R.drawable.dataindex_tv_defultback);
        tv_assist.setBackgroundResource(R.drawable.dataindex_tv_defultback);
        tv_archer.setBackgroundResource(R.drawable.dataindex_tv_defultback);
        tv_integral.setBackgroundResource(R.drawable.dataindex_tv_defultback);
    }

    /**
     * canAnimate is cleared here and set back only by the last row's end listener, so taps during
     * a running chain are ignored. Expanding starts at row 0 with 100 ms; collapsing starts at the
     * last row with 120 ms, and later rows use 150 ms. When collapsing, isCollapsed turns true at
     * once.
     */
    private void toggleFilters(int i) {
        if (canAnimate) {
            canAnimate = false;
            //集合筛选条
            if (isCollapsed) {
                animIndex = 0;
                // Passing true turns the arrow from 0 to 180 degrees; on the collapse path
                // isCollapsed is still false, so the arrow turns back.
                rotateArrow(isCollapsed);
                expandItem(animIndex, 100);

            } else {
                //折叠筛选条
                rotateArrow(isCollapsed);
                animIndex = filterLayouts.size() - 1;
                collapseItem(animIndex, 120);

                isCollapsed = true;
            }
        }
    }


    //箭头旋转
    private void rotateArrow(boolean expandIfCollapsed) {
        // Both branches swap the arrow image and rotate it over 300 ms. The true branch rotates
        // from 0 to 180 degrees and the false branch from 180 back to 0.
        if (expandIfCollapsed) {
            //展开
            top_img.setImageResource(R.drawable.topbut_sodi2);
            ObjectAnimator overshoot = ObjectAnimator.ofFloat(top_img, "rotation",
                    0, 180);
            overshoot.setDuration(300);
            overshoot.start();
        } else {
            //折叠
            top_img.setImageResource(R.drawable.topbut_sodi);
            ObjectAnimator overshoot = ObjectAnimator.ofFloat(top_img, "rotation",
                    180, 0);
            overshoot.setDuration(300);
            overshoot.start();
        }
    }

    /**
     * Hides the row's label, then slides the row from -(height * index + 15) back to 0. For
     * example, a 40 px row at index 2 starts at -95. When the slide ends, animIndex is decremented
     * and the next lower row is collapsed, until the index drops below 0 and the flags are reset.
     */
    private void collapseItem(final int index, int duration1) {
        if (filterTexts.get(index).getVisibility() == View.VISIBLE) {
            filterTexts.get(index).setVisibility(View.INVISIBLE);
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(filterTexts.get(index), "alpha",
                    1.0f, 0);
            objectAnimator.setDuration(150);
            objectAnimator.start();
        }

        ObjectAnimator closeAnim = ObjectAnimator.ofFloat(filterLayouts.get(index), "translationY",
                -(filterLayouts.get(index).getHeight() * index + 15), 0);
        closeAnim.setDuration(duration1);
        closeAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // animIndex is shared with toggleFilters, which set it to the last row before the
                // first call.
                animIndex = animIndex - 1;

                LogUtil.log("aaa", "closeAnim>>>" + animIndex);

                // 递归
                if (animIndex >= 0) {
                    collapseItem(animIndex, 150);
                } else {
                    isCollapsed = true;
                    canAnimate = true;
                }
            }
        });
        closeAnim.start();
    }

    //展开
    private void expandItem(final int index, int duration) {
        if (filterTexts.get(index).getVisibility() == View.INVISIBLE) {
            filterTexts.get(index).setVisibility(View.VISIBLE);
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(filterTexts.get(index), "alpha",
                    0f, 1.0f);
            objectAnimator.setDuration(400);
            objectAnimator.start();
        }

        ObjectAnimator filterAnim = ObjectAnimator.ofFloat(filterLayouts.get(index), "translationY",
                0, -(filterLayouts.get(index).getHeight() * (index + 1) + 15));
        filterAnim.setDuration(duration);

        filterAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animIndex = animIndex + 1;
                LogUtil.log("aaa", "index>>>" + animIndex);
                // Once animIndex reaches the row count (4), the chain stops and taps are accepted
                // again.
                if (animIndex < filterLayouts.size()) {
                    expandItem(animIndex, 100);
                } else {
                    // 最后一个子项展开，展开标志位变化，动画执行完毕
                    isCollapsed = false;
                    canAnimate = true;
                }
            }
        });
        filterAnim.start();
    }

    /**
     * Maps a popup pick to the type chip with the same label, then scrolls to it and selects it,
     * which also records it for the current league. A padding entry "" matches no chip and changes
     * nothing. selectType is not called here, so the content list keeps what it shows.
     */
    @Override
    public void onItemSelected(int pos) {
        String s = typeNames.get(pos);
        int position = 0;
        for (DataIndexTeypModel typeModel : typeModels) {
            if (typeModel.type.equals(s)) {
                data_recycler_type.scrollToPosition(position);
                selectTypeAt(position);
            }
            position++;
        }
    }

    /**
     * Closing the popup needs no cleanup.
     */
    @Override
    public void onDismiss() {

    }
}
