/*
 * Shows one league's data page, with type tabs (schedule or standings) whose content comes from
 * HTTP requests. onCreate reads the league, its type list and its schedule dates from the
 * arguments. lazyLoad then sets up pull-to-refresh and the adapters, and loads the first type.
 * loadByTypeName routes by type name to loadSchedule or loadIntegral, which fill matchScores or
 * integralList for the shared RecyclerView. The tap, pull and date handlers set pageIndex,
 * refresh, typeId, typeName and selectedDateIndex before each load. onCallback opens a date
 * dialog, and choosing a date reloads the schedule.
 */
package com.lansator.sportsapp.biz.homepage.data;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.adapter.Base.ItemClickListener;
import com.lansator.sportsapp.adapter.IndexLeagueTypeAdapter;
import com.lansator.sportsapp.adapter.IntegralAdapter;
import com.lansator.sportsapp.adapter.MatchScoresAdapter;
import com.lansator.sportsapp.adapter.SelectTimeAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.DataIndexIntegralModel;
import com.lansator.sportsapp.model.DataIndexTopsModel;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.lansator.sportsapp.model.MatchScoresModel;
import com.lansator.sportsapp.pull.SpringFooter;
import com.lansator.sportsapp.pull.SpringHeader;
import com.lansator.sportsapp.pull.SpringView;
import com.lansator.sportsapp.util.ActivityLauncher;

import java.util.ArrayList;

/**
 * MatchScoresAdapter is given this fragment as its Callback. onCallback ignores the map it
 * receives and opens the date dialog.
 */
public class HomePageDataTabFragment extends LazyLoadFragment implements
        Callback<ArrayMap> {

    /**
     * Argument keys shared by newInstance and onCreate, so both must use the same strings.
     */
    private static final String ARG_LEAGUE = "params_leagueListEntity";
    private static final String ARG_NAME = "name";
    View rootView;
    @BindView(R2.id.data_index_content)
    RecyclerView data_index_content;
    @BindView(R2.id.nodata)
    TextView mNoData;
    @BindView(R2.id.spring_view)
    SpringView springView;

    /**
     * Page number for the next request, starting at 1. Pull-to-refresh, a type tap and a date pick
     * reset it to 1, and load-more increments it.
     */
    int pageIndex = 1;
    String leagueName;

    Integer typeCode;
    int currentLeagueId;
    private DataIndexTopsModel.DataEntity.LeagueListEntity league;

    ArrayList<DataIndexIntegralModel.DataEntity> integralList = new ArrayList<>();
    ArrayList<MatchScoresItem> matchScores = new ArrayList<>();
    IntegralAdapter integralAdapter;
    MatchScoresAdapter scheduleAdapter;
    SelectTimeAdapter dateAdapter;
    Dialog dateDialog;
    GridView dateGrid;
    IndexLeagueTypeAdapter typeAdapter;
    /**
     * True when a load should start fresh, which makes loadIntegral build a new adapter and makes
     * reloadSchedule reattach the list. Only load-more sets it to false.
     */
    boolean refresh = true;
    ArrayList<DataIndexTopsModel.DataEntity.LeagueListEntity.TypeListEntity> typeList;
    public ArrayList<String> scheduleDates;
    int typeId;
    String typeName;
    int selectedTypeIndex = 0;
    /**
     * Index into scheduleDates of the date being shown. loadSchedule and the date dialog read it,
     * and it starts at the first date.
     */
    int selectedDateIndex = 0;
    private int leagueId;
    private static String currentDate;
    private int sportType;

    /**
     * Stores the league as a Serializable and its name in the arguments, so the fragment can be
     * rebuilt from them.
     */
    public static HomePageDataTabFragment newInstance(DataIndexTopsModel.DataEntity.LeagueListEntity leagueListEntity, String name) {
        HomePageDataTabFragment fragment = new HomePageDataTabFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_LEAGUE, leagueListEntity);
        args.putString(ARG_NAME, name);
        fragment.setArguments(args);
        return fragment;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Precondition: the fragment must come from newInstance, because the league is read here
        // without a null check.
        league = (DataIndexTopsModel.DataEntity.LeagueListEntity) args.getSerializable(ARG_LEAGUE);
        leagueName = args.getString(ARG_NAME);
        leagueId = league.getId();
        typeList = league.getTypeList();
        // These values drive the rest of the fragment: leagueId for the first load, typeList for
        // the type tabs, and scheduleDates for the schedule URL and the date dialog.
        scheduleDates = league.getScheduleDate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.alldataindex_fm, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        // Order matters here. The adapters must exist before loadTypeData, because a schedule load
        // attaches scheduleAdapter and a type tap uses typeAdapter.
        initSpringView();

        initScheduleAdapter();

        initTypeAdapter();

        // Starts with the first type in the list, index 0.
        loadTypeData(leagueId, sportType, 0);
    }

    private void initSpringView() {
        springView.setType(SpringView.SpringType.FOLLOW);
        springView.setHeader(new SpringHeader(getActivity()));
        springView.setFooter(new SpringFooter(getActivity()));
        springView.setListener(new SpringView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Logger.info("aaaa", "dataTypeName???" + typeName);
                // A pull down reloads page 1 of the current type. While typeName is null,
                // loadByTypeName returns without loading anything.
                pageIndex = 1;
                refresh = true;
                loadByTypeName(typeName);

            }

            //上拉加载更多
            @Override
            public void onLoadMore() {
                // Asks for the next page of the current type. Setting refresh to false makes
                // loadIntegral keep its adapter, so the new rows are appended below the loaded
                // ones.
                pageIndex++;
                refresh = false;
                loadByTypeName(typeName);
            }
        });
    }

    private void initScheduleAdapter() {
        scheduleAdapter = new MatchScoresAdapter(getActivity(),
                R.layout.dataindex_content_schedulestyle_item, matchScores, this);
    }

    //数据分类
    private void initTypeAdapter() {
        typeAdapter = new IndexLeagueTypeAdapter(getActivity(),
                R.layout.data_recyclertype_item, typeList);
        typeAdapter.setListener(new ItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object item, int position) {
                // A tap starts a fresh first page, marks the tapped type as selected, records its
                // id and name, and loads it by name.
                refresh = true;
                selectedTypeIndex = position;
                selectType(position);
                String name = typeList.get(position).getName();
                typeId = typeList.get(position).getId();
                typeName = name;
                pageIndex = 1;
                loadByTypeName(name);

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
                return false;
            }
        });
    }

    private void selectType(int index) {
        // Exactly one entry ends up with select true, the one at index. For example, index 2 of 4
        // gives false, false, true, false.
        for (int i = 0; i < typeList.size(); i++) {
            if (i == index) {
                typeList.get(index).select = true;
            } else {
                typeList.get(i).select = false;
            }
        }
        typeAdapter.notifyDataSetChanged();
    }

    public void loadTypeData(int mCurrentLeagueId, int sportType, int position) {
        // Stores the league the loaders read. loadSchedule and loadIntegral use currentLeagueId,
        // not leagueId.
        typeCode = sportType;
        currentLeagueId = mCurrentLeagueId;
        // 每次都重新载入数据
        if (typeList != null) {
            // Requires position to be a valid index, so the type list must not be empty.
            typeId = typeList.get(position).getId();
            typeName = typeList.get(position).getName();
            loadByTypeName(typeName);
        }
    }

    //根据类型名称加载数据
    private void loadByTypeName(String dataTypeName) {
        if (dataTypeName == null) return;
        Logger.info("aaaa", "切换点击》》》" + dataTypeName);
        // Only the names "赛程" (schedule) and "积分" (standings) load anything; any other type name
        // does nothing.
        switch (dataTypeName) {
            case "赛程":
                loadSchedule();
                break;

            case "积分":
                loadIntegral(typeId, currentLeagueId);
                break;
        }
    }

    private void loadIntegral(int bunchMapId, int leagueId) {
        // A fresh load attaches a new adapter over integralList. Load-more keeps the existing
        // adapter, so appended rows show after the rows already loaded.
        if (refresh) {
            integralAdapter = new IntegralAdapter(getActivity(), R.layout.dataindex_content_integralstyle_item,
                    integralList, leagueName);

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            data_index_content.setLayoutManager(mLayoutManager);
            data_index_content.setAdapter(integralAdapter);
        }

        // 点击事件
        integralAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object item, int position) {
                ActivityLauncher.startTeamDetail(getActivity(), integralList.get(position).getTeamId() + "");
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
                return false;
            }
        });

        // Builds the standings URL from the type id, league id and page. For example, type 3,
        // league 12 and page 1 give "?type=3&leagueId=12&pageIndex=1".
        String url = ApiUrls.statisticTableUrl + "?type=" + bunchMapId
                + "&leagueId=" + leagueId + "&pageIndex=" + pageIndex;
        Logger.info("aaa", "金币URL》》" + url);
        AbHttpUtil mAbHttpUtil = new AbHttpUtil(getActivity());
        mAbHttpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                springView.finishRefresh();
                Logger.info("aaa", "金币接口数据》》》" + content);
                DataIndexIntegralModel integral = JsonHelper.fromJson(content, DataIndexIntegralModel.class);
                // Only code 0 with data is accepted here, while the schedule responses require
                // code 1.
                if (integral.getCode() == 0 & integral.getData() != null) {
                    // Page 1 replaces the list, and later pages append to it.
                    if (pageIndex > 1) {
                        integralList.addAll(integral.getData());
                    } else {
                        integralList.clear();
                        integralList.addAll(integral.getData());
                    }
                    Logger.info("aaa", "adapterIntegralArrayList》》》" + integralList.size());
                    integralAdapter.notifyDataSetChanged();
                    mNoData.setVisibility(integralList.size() > 0 ? View.GONE
                            : View.VISIBLE);
                    Logger.info("aaaa", "isHasNext>>>" + integral.isHasNext());
                    // Load-more stays enabled only while the response reports another page.
                    springView.setLoadmore(integral.isHasNext());
                } else {
                    ToastUtil.show(getActivity(), "暂无数据");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                springView.finishRefresh();
            }
        });
    }


    //赛程
    private void loadSchedule() {
        // With an empty date list, currentDate is left as it was.
        if (scheduleDates.size() > 0) {
            currentDate = scheduleDates.get(selectedDateIndex);
            Logger.info("aaaa", "date>>>" + currentDate);
        }


        LinearLayoutManager mLayoutManager = new LinearLayoutManager(
                getActivity(), LinearLayoutManager.VERTICAL, false);
        data_index_content.setLayoutManager(mLayoutManager);
        // This loader always attaches the layout manager and scheduleAdapter, including on
        // load-more.
        data_index_content.setAdapter(scheduleAdapter);
        // Schedule pages hold 15 matches. For example, league 12 on page 2 gives
        // "?leagueId=12&date=…&pageIndex=2&pageSize=15".
        String url = ApiUrls.matchListForLeagueUrl
                + "?leagueId=" + currentLeagueId
                + "&date=" + currentDate
                + "&pageIndex=" + pageIndex + "&pageSize=15";
        Logger.info("aaa", "赛程数据获取》》" + url);
        AbHttpUtil mAbHttpUtil = new AbHttpUtil(getActivity());
        mAbHttpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                springView.finishRefresh();
                MatchScoresModel mMatchScoresModel = JsonHelper.fromJson(content, MatchScoresModel.class);
                if (mMatchScoresModel != null) {
                    // Only code 1 with at least one match changes the list. Otherwise a "暂无数据" (no
                    // data) toast shows and the earlier matches stay.
                    if (mMatchScoresModel.getCode() == 1 && mMatchScoresModel.getData() != null &&
                            mMatchScoresModel.getData().size() > 0) {
                        if (pageIndex > 1) {
                            matchScores.addAll(mMatchScoresModel.getData());
                        } else {
                            matchScores.clear();
                            matchScores.addAll(mMatchScoresModel.getData());
                        }
                    } else {
                        ToastUtil.show(getActivity(), "暂无数据");
                    }

                    scheduleAdapter.setDate(currentDate);
                    scheduleAdapter.notifyDataSetChanged();
                    // The empty-state text shows whenever the list is still empty after this
                    // response.
                    mNoData.setVisibility(matchScores.size() > 0 ? View.GONE
                            : View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                springView.finishRefresh();
            }
        });
    }

    //选择日期后的赛程
    private void reloadSchedule() {
        // Called only from the date dialog. With refresh true, the schedule adapter is reattached,
        // for example after the standings view was showing.
        if (refresh) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(
                    getActivity(), LinearLayoutManager.VERTICAL, false);
            data_index_content.setLayoutManager(mLayoutManager);
            data_index_content.setAdapter(scheduleAdapter);
        }
        String url = ApiUrls.matchListForLeagueUrl
                + "?leagueId=" + currentLeagueId
                + "&date=" + currentDate
                + "&pageIndex=" + pageIndex + "&pageSize=15";
        Logger.info("aaa", "赛程数据获取》》" + url);
        AbHttpUtil mAbHttpUtil = new AbHttpUtil(getActivity());
        mAbHttpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                springView.finishRefresh();
                MatchScoresModel mMatchScoresModel = JsonHelper.fromJson(content, MatchScoresModel.class);
                if (mMatchScoresModel != null) {
                    if (mMatchScoresModel.getCode() == 1 && mMatchScoresModel.getData() != null &&
                            mMatchScoresModel.getData().size() > 0) {
                        // The date dialog sets pageIndex to 1 before every call, so the list is
                        // replaced with the chosen date's matches.
                        if (pageIndex < 0) {
                            matchScores.addAll(mMatchScoresModel.getData());
                        } else {
                            matchScores.clear();
                            matchScores.addAll(mMatchScoresModel.getData());
                        }
                    } else {
                        ToastUtil.show(getActivity(), "暂无数据");
                    }

                    scheduleAdapter.setDate(currentDate);
                    scheduleAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                springView.finishRefresh();
            }
        });
    }

    @Override
    public void onCallback(ArrayMap map) {
        // A new date adapter is made on every call, while the dialog itself is created once and
        // then reused.
        dateAdapter = new SelectTimeAdapter(getActivity(),
                R.layout.data_tiem_adapter, scheduleDates);
        if (dateDialog == null) {
            dateDialog = new Dialog(getActivity(), R.style.AlertDialogStyle);
            dateDialog.setContentView(R.layout.dialog_datainfo);
            Window window = dateDialog.getWindow();
            // A 25 px padding on the left and right of a full-width window leaves a small margin
            // at each side.
            window.getDecorView().setPadding(25, 0, 25, 0);//设置左右偏移
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            dateDialog.show();
        } else {
            dateDialog.show();
        }

        if (dateDialog != null) {
            dateGrid = (GridView) dateDialog.findViewById(R.id.data_time);
            dateGrid.setAdapter(dateAdapter);
            // Highlights the date currently shown.
            dateAdapter.setSelectedIndex(selectedDateIndex);
            dateAdapter.notifyDataSetChanged();

            dateGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    if (dateDialog != null) {
                        dateDialog.dismiss();
                    }
                    // Picking a date closes the dialog, keeps the index for the next time the
                    // dialog opens, and reloads page 1 for that date.
                    selectedDateIndex = position;
                    pageIndex = 1;
                    currentDate = scheduleDates.get(position);
                    scheduleAdapter.setDate(currentDate);
                    reloadSchedule();
                }
            });
        }
    }
}
