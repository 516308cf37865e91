/*
 * Turns each screen's data needs into HTTP calls through the inherited get and post helpers. Each
 * call pairs a Gson target type with a Result whose deliver passes the code and the parsed model,
 * or null, on to a screen-specific callback. Nearly every method is a thin adapter: it builds the
 * query with params, takes the endpoint from ApiUrls or from the caller, and maps Result.deliver
 * onto the callback's own method name. The home index is the exception: it arrives as a raw
 * JsonArray, and buildHomeItems rebuilds it into typed list items using the typeId table. Shared
 * state is limited to the static type constants, and save writes to local preferences without
 * touching the network.
 */
package com.lansator.sportsapp.account;

import android.content.Context;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.lansator.bst.model.home.ai.AIListItem;
import com.lansator.bst.api.homepage.home.HomeRepository;
import com.lansator.sportsapp.api.ApiCallbacks;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.AttentionMatchId;
import com.lansator.sportsapp.model.CattleManModel;
import com.lansator.sportsapp.model.ballKing.BallKingHome;
import com.lansator.sportsapp.model.dataActuary.BigOddsChangeDetail;
import com.lansator.sportsapp.model.dataActuary.BigOddsChangeReq;
import com.lansator.sportsapp.model.dataActuary.BigOddsDetail;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapCompare;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapOdds;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapSingleOdds;
import com.lansator.sportsapp.model.dklive.LiveChatRoom;
import com.lansator.sportsapp.model.dklive.LiveChatRoomAuto;
import com.lansator.sportsapp.model.dklive.LiveDropDownMenu;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.model.home.HomeExpertListInfoBean;
import com.lansator.sportsapp.model.home.HomePageData;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.lottery.SmallInvest;
import com.lansator.sportsapp.model.matchOdds.Handicap;
import com.lansator.sportsapp.model.matchOdds.MatchOdds;
import com.lansator.sportsapp.model.matchOdds.OddsCompany;
import com.lansator.sportsapp.model.matchOdds.OddsLeague;
import com.lansator.sportsapp.model.score.FiveFuture;
import com.lansator.sportsapp.model.score.InjuryInfo;
import com.lansator.sportsapp.model.score.MatchAnalysisHis;
import com.lansator.sportsapp.model.score.MatchJiFenInfo;
import com.lansator.sportsapp.model.score.MatchLineUp;
import com.lansator.sportsapp.model.score.MatchRunOddsLog;
import com.lansator.sportsapp.model.score.RecentRecord;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页、球王、比分分析、赔率与直播列表的数据请求。每个方法的 tag 用于 HttpManager.cancel，
 * 结果交给最后一个参数的回调（code 含义见 HttpLoader）。
 */
public class BallKingDataLoader extends HttpLoader {

    /**
     * Asking for a plain JsonArray defers parsing. Each group in the array needs a different
     * element type, and that type is known only after the group's typeId has been read.
     */
    private static final Type HOME_INDEX_TYPE = JsonArray.class;
    /**
     * The anonymous TypeToken subclass keeps the generic argument, so Gson fills the list with
     * NewsBean objects rather than untyped maps. It is used for every group whose typeId is not in
     * MODULE_TYPES.
     */
    private static final Type NEWS_GROUP_TYPE = new TypeToken<HomePageBean.DataBean<HomePageBean.NewsBean>>() {
    }.getType();
    /**
     * 首页版块 typeId 与其 list 元素类型（与 homepage.home.itemDelegate 中各条目委托一致）；
     * 不在表中的版块为资讯，按 HomeRepository.buildItems 展开。
     */
    private static final Map<Integer, Type> MODULE_TYPES = new HashMap<>();

    static {
        // The map is filled once when the class loads and is only read afterwards. Several ids
        // share a type (1 and 13 are both BannerBean, 15 and 19 both HotExpertBean). Supporting a
        // new id needs only an entry here. An id without an entry is not rejected; it falls into
        // the news path.
        MODULE_TYPES.put(1, HomePageBean.BannerBean.class);
        MODULE_TYPES.put(3, HomePageBean.HotMatchBean.class);
        MODULE_TYPES.put(6, HomePageBean.BkChatDataBean.class);
        MODULE_TYPES.put(8, HomePageBean.ScrollRecommendProductBean.class);
        MODULE_TYPES.put(9, HomePageBean.ModulesBean.class);
        MODULE_TYPES.put(12, HomePageBean.ExpertProductBean.class);
        MODULE_TYPES.put(13, HomePageBean.BannerBean.class);
        // Unlike the other entries, this type is itself a list. A group with typeId 14 is
        // therefore read as DataBean<List<RecommendProductBean>>, a parameterized type nested
        // inside another.
        MODULE_TYPES.put(14, new TypeToken<List<HomePageBean.RecommendProductBean>>() {
        }.getType());
        MODULE_TYPES.put(15, HomePageBean.HotExpertBean.class);
        MODULE_TYPES.put(17, HomePageBean.CommonShare.class);
        MODULE_TYPES.put(18, HomePageBean.NewCommonShare.class);
        MODULE_TYPES.put(19, HomePageBean.HotExpertBean.class);
        MODULE_TYPES.put(20, HomePageBean.TjAnalysisList.class);
        // The elements of a typeId 22 group are read as plain strings, with no bean wrapping.
        MODULE_TYPES.put(22, String.class);
        MODULE_TYPES.put(23, AIListItem.class);
        MODULE_TYPES.put(24, HomePageBean.LimitBean.class);
        MODULE_TYPES.put(26, HomePageBean.SignBean.class);
        MODULE_TYPES.put(27, HomeExpertListInfoBean.class);
        MODULE_TYPES.put(28, TjListItem.class);
    }
    /**
     * Generic list type for the banner response in loadBanners, built through TypeToken for the
     * same reason as NEWS_GROUP_TYPE.
     */
    private static final Type ADVERTISE_LIST_TYPE = new TypeToken<List<AdvertiseItem>>() {
    }.getType();

    // ---------------- 首页 ----------------

    /**
     * 首页各版块，转成列表条目（间距、版块标题、资讯、横幅）。
     */
    public void loadAdList(final Object host, String tag, final ApiCallbacks.AdvertiseListCallback callback) {
        get(host, tag, ApiUrls.indexV9Url, params(), HOME_INDEX_TYPE, homeItems(host, new Result<List<Object>>() {
            @Override
            public void deliver(int code, @Nullable List<Object> data) {
                // Uses the same endpoint and conversion as loadHomeData but sends no sport
                // parameter. The code and the built list, possibly null, go straight to
                // onHomeDataLoaded.
                callback.onHomeDataLoaded(code, data);
            }
        }));
    }

    /**
     * 按球类（sport）取首页各版块。
     */
    public void loadHomeData(final Object host, String tag, String sport,
                             final com.lansator.sportsapp.data.ApiCallbacks.HomeDataCallback callback) {
        get(host, tag, ApiUrls.indexV9Url, params("sport", sport), HOME_INDEX_TYPE, homeItems(host, new Result<List<Object>>() {
            @Override
            public void deliver(int code, @Nullable List<Object> data) {
                // The only differences from loadAdList are the sport parameter and the callback
                // interface, which comes from the data package.
                callback.onHomeDataLoaded(code, data);
            }
        }));
    }

    /**
     * Chains the raw-array result into next. The HTTP layer sees a Result<JsonArray>, while the
     * caller receives the built item list under the same code.
     */
    private static Result<JsonArray> homeItems(final Object host, final Result<List<Object>> next) {
        return new Result<JsonArray>() {
            @Override
            public void deliver(int code, @Nullable JsonArray data) {
                // A null array is passed on as null without building anything. A failed request
                // therefore keeps its code, and the caller never receives an empty list in place
                // of a missing one. contextOf(host) supplies the Context that the repository
                // needs.
                next.deliver(code, data == null ? null : buildHomeItems(contextOf(host), data));
            }
        };
    }

    /**
     * 每个版块按 typeId 读成对应类型的 DataBean；资讯版块展开成标题与各条资讯。
     */
    static List<Object> buildHomeItems(Context context, JsonArray groups) {
        // A fresh Gson and a fresh HomeRepository are created on every call; nothing here is kept
        // between loads.
        Gson gson = new Gson();
        HomeRepository repository = new HomeRepository(context);
        List<Object> items = new ArrayList<>();
        // Items keep the server's group order. A news group expands in place into several items,
        // while every other group adds exactly one DataBean.
        for (JsonElement group : groups) {
            // Each group must be a JSON object, or getAsJsonObject throws and the whole build
            // fails. A missing typeId gives Java null and takes the news path. A JSON null typeId
            // is a JsonNull, not Java null, so it reaches getAsInt.
            JsonElement typeId = group.getAsJsonObject().get("typeId");
            // A typeId that is present but not numeric makes getAsInt throw. Example: typeId 3
            // maps to HotMatchBean, while typeId 2 has no entry and gives null.
            Type elementType = typeId == null ? null : MODULE_TYPES.get(typeId.getAsInt());
            if (elementType != null) {
                // Builds DataBean<elementType> at runtime. For example, typeId 3 is read as
                // DataBean<HotMatchBean>, so the result list mixes DataBean objects with different
                // element types.
                items.add(gson.fromJson(group, TypeToken.getParameterized(HomePageBean.DataBean.class, elementType).getType()));
            } else {
                // Unknown and missing typeIds are both treated as news groups.
                HomePageBean.DataBean<HomePageBean.NewsBean> news = gson.fromJson(group, NEWS_GROUP_TYPE);
                // The group is wrapped in a one-element list because buildItems takes a list of
                // groups. Whatever items it returns are appended in the order it returns them.
                items.addAll(repository.buildItems(context, Collections.singletonList(news)));
            }
        }
        // An empty input array yields an empty list, not null. A group that Gson cannot read
        // throws before this point, so no partial list is returned.
        return items;
    }

    /**
     * Reads the index endpoint as a single HomePageData object instead of the per-group array used
     * above.
     */
    public void loadHomePage(Object host, String tag, final ApiCallbacks.HomePageCallback callback) {
        get(host, tag, ApiUrls.indexApiUrl, params(), HomePageData.class, new Result<HomePageData>() {
            @Override
            public void deliver(int code, @Nullable HomePageData data) {
                callback.onDataLoaded(code, data);
            }
        });
    }

    public void fetchAttentionMatch(Object host, String tag,
                                    final com.lansator.sportsapp.account.ApiCallbacks.AttentionMatchCallback callback) {
        get(host, tag, ApiUrls.attentionMatchIdsUrl, params("memberId", AppState.getCurrentUserId()),
                AttentionMatchId.class, new Result<AttentionMatchId>() {
                    @Override
                    public void deliver(int code, @Nullable AttentionMatchId data) {
                        callback.onAttentionMatchResult(code, data);
                    }
                });
    }

    /**
     * Fetches the live drop-down menu without any query parameters.
     */
    public void fetchLiveMenu(Object host, String tag,
                              final com.lansator.sportsapp.account.ApiCallbacks.LiveMenuCallback callback) {
        get(host, tag, ApiUrls.liveDropDownMenuUrl, params(), LiveDropDownMenu.class, new Result<LiveDropDownMenu>() {
            @Override
            public void deliver(int code, @Nullable LiveDropDownMenu data) {
                callback.onLiveMenuResult(code, data);
            }
        });
    }

    /**
     * 首页缓存：按 key 保存一段 JSON。
     */
    public void save(Context context, String key, String json) {
        // Writes under the private "home_cache" preferences file. apply updates memory at once and
        // writes to disk in the background. A second save with the same key replaces the first
        // value. Unlike the other methods, this one takes no host or tag, so it is not tied to a
        // cancellable request.
        context.getSharedPreferences("home_cache", Context.MODE_PRIVATE).edit().putString(key, json).apply();
    }

    // ---------------- 球王 ----------------

    public void loadHome(Object host, String tag, final com.lansator.sportsapp.data.ApiCallbacks.HomeCallback callback) {
        get(host, tag, ApiUrls.niuIndexUrl, params(), BallKingHome.class, new Result<BallKingHome>() {
            @Override
            public void deliver(int code, @Nullable BallKingHome data) {
                callback.onHomeLoaded(code, data);
            }
        });
    }

    /**
     * Requests the advertise list with a fixed type of 5 and delivers it as a list of
     * AdvertiseItem.
     */
    public void loadBanners(Object host, String tag, final com.lansator.sportsapp.data.ApiCallbacks.BannerCallback callback) {
        get(host, tag, ApiUrls.advertiseUrl, params("type", 5), ADVERTISE_LIST_TYPE, new Result<List<AdvertiseItem>>() {
            @Override
            public void deliver(int code, @Nullable List<AdvertiseItem> data) {
                callback.onBannerLoaded(code, data);
            }
        });
    }

    /**
     * 我关注的牛人。
     */
    public void loadAttentionList(Object host, String tag, int pageIndex,
                                  final ApiCallbacks.DataCallback<CattleManModel> callback) {
        get(host, tag, ApiUrls.expertAttentionListUrl, params("memberId", AppState.getCurrentUserId(),
                "pageIndex", pageIndex, "pageSize", 20), CattleManModel.class, new Result<CattleManModel>() {
            // The page size is fixed at 20, so callers only advance pageIndex. memberId comes from
            // AppState when the request is built.
            @Override
            public void deliver(int code, @Nullable CattleManModel data) {
                callback.onDataLoaded(code, data);
            }
        });
    }

    /**
     * 一场比赛下的牛人推介。
     */
    public void loadCattleManList(Object host, String tag, String matchId, int pageIndex,
                                  final com.lansator.sportsapp.request.ApiCallbacks.CattleManCallback callback) {
        get(host, tag, ApiUrls.tjProductListForMatchUrl, params("matchId", matchId, "pageIndex", pageIndex,
                "pageSize", 20), CattleManModel.class, new Result<CattleManModel>() {
            // Uses the same model and page size of 20 as loadAttentionList, but is keyed by
            // matchId and delivers through the request package's CattleManCallback.
            @Override
            public void deliver(int code, @Nullable CattleManModel data) {
                callback.onResult(code, data);
            }
        });
    }

    /**
     * This is one of three overloads named load, which Java tells apart only by parameter list.
     * Changing a parameter type can silently switch which overload a call site binds to.
     */
    public void load(Object host, String tag, final com.lansator.sportsapp.account.ApiCallbacks.SmallInvestCallback callback) {
        get(host, tag, ApiUrls.smallInvestListUrl, params(), SmallInvest.class, new Result<SmallInvest>() {
            @Override
            public void deliver(int code, @Nullable SmallInvest data) {
                callback.onSmallInvestLoaded(code, data);
            }
        });
    }

    // ---------------- 赔率筛选 ----------------

    /**
     * 盘口筛选项，url 由页面给出（按赔率类型不同）。
     */
    public void load(Object host, String tag, String handicapType, String url,
                     final com.lansator.sportsapp.core.ApiCallbacks.HandicapDataCallback callback) {
        get(host, tag, url, params("type", handicapType), Handicap.class, new Result<Handicap>() {
            // Loads handicap filter options. The endpoint comes from the caller, and handicapType
            // is sent under the key "type".
            @Override
            public void deliver(int code, @Nullable Handicap data) {
                callback.onHandicapLoaded(code, data);
            }
        });
    }

    /**
     * 联赛筛选项，url 由页面给出。
     */
    public void load(Object host, String tag, String url,
                     final com.lansator.sportsapp.core.ApiCallbacks.LeagueDataCallback callback) {
        get(host, tag, url, params(), OddsLeague.class, new Result<OddsLeague>() {
            // The league filter overload sends no parameters at all; only the caller's url decides
            // what comes back.
            @Override
            public void deliver(int code, @Nullable OddsLeague data) {
                callback.onLeaguesLoaded(code, data);
            }
        });
    }

    /**
     * Loads the odds company list for the given type from a fixed endpoint.
     */
    public void loadOddsCompany(Object host, String tag, String type,
                                final com.lansator.sportsapp.core.ApiCallbacks.OddsCompanyView callback) {
        get(host, tag, ApiUrls.oddsCompanyListUrl, params("type", type), OddsCompany.class, new Result<OddsCompany>() {
            @Override
            public void deliver(int code, @Nullable OddsCompany data) {
                callback.onOddsLoaded(code, data);
            }
        });
    }

    /**
     * 指数列表，url 由页面给出；筛选条件为空时不传。
     */
    public void loadOdds(Object host, String tag, String url, String tabFilter, String sortFilter, String secondFilter,
                         String thirdFilter, int pageIndex, int oddsType,
                         final com.lansator.sportsapp.data.ApiCallbacks.DataCallback2 callback) {
        get(host, tag, url, params("tab", tabFilter, "sort", sortFilter, "second", secondFilter, "third", thirdFilter,
                "pageIndex", pageIndex, "oddsType", oddsType), MatchOdds.class, new Result<MatchOdds>() {
            // The four filter strings, the paging index and oddsType go out in one query, under
            // the short keys tab, sort, second and third.
            @Override
            public void deliver(int code, @Nullable MatchOdds data) {
                callback.onResult(code, data);
            }
        });
    }

    // ---------------- 数据精算 ----------------

    public void loadBigOddsChange(Object host, String tag, BigOddsChangeReq req, final ApiCallbacks.Callback callback) {
        get(host, tag, ApiUrls.bigOddsChangeDetailUrl, params("matchId", req.getMatchId(), "type", req.getType(),
                "dt", req.getDt(), "pan", req.getPan(), "homeSuccess", req.isHomeSuccess() ? 1 : 0,
                "attentionCid", req.getAttentionCid(), "lastMin", req.getLastMin()), BigOddsChangeDetail.class,
                new Result<BigOddsChangeDetail>() {
                    // The request object is flattened into query keys. homeSuccess is the only
                    // converted field: true is sent as 1 and false as 0.
                    @Override
                    public void deliver(int code, @Nullable BigOddsChangeDetail data) {
                        callback.onDetailLoaded(code, data);
                    }
                });
    }

    /**
     * Sends playType, matchId and lastMin, and parses the response as BigOddsDetail for
     * onOddsLoaded.
     */
    public void loadBigOddsDetail(Object host, String tag, String playType, String matchId, int lastMin,
                                  final ApiCallbacks.OnOddsLoadListener callback) {
        get(host, tag, ApiUrls.bigOddsUrl, params("playType", playType, "matchId", matchId, "lastMin", lastMin),
                BigOddsDetail.class, new Result<BigOddsDetail>() {
                    @Override
                    public void deliver(int code, @Nullable BigOddsDetail data) {
                        callback.onOddsLoaded(code, data);
                    }
                });
    }

    /**
     * Loads the change-handicap list. Company, league and handicap selections arrive as
     * already-joined strings, and the caller chooses pageSize, unlike the fixed 20 used elsewhere.
     */
    public void loadChangeHandicapOdds(Object host, String tag, int pageIndex, String oddsType, int pageSize,
                                       String companyIds, String leagueIds, String handicapIds, int sortMode,
                                       final ApiCallbacks.OddsDataCallback callback) {
        get(host, tag, ApiUrls.changeMatchListV62Url, params("pageIndex", pageIndex, "oddsType", oddsType,
                "pageSize", pageSize, "companyIds", companyIds, "leagueIds", leagueIds, "handicapIds", handicapIds,
                "sortMode", sortMode), ChangeHandicapOdds.class, new Result<ChangeHandicapOdds>() {
            @Override
            public void deliver(int code, @Nullable ChangeHandicapOdds data) {
                callback.onOddsLoaded(code, data);
            }
        });
    }

    /**
     * Loads the compare view for one match. It shares changeMatchV612Url with loadHandicapOdds but
     * sends matchType and parses ChangeHandicapCompare.
     */
    public void requestCompare(Object host, String tag, String matchId, String matchType,
                               final ApiCallbacks.CompareResultListener callback) {
        get(host, tag, ApiUrls.changeMatchV612Url, params("matchId", matchId, "matchType", matchType),
                ChangeHandicapCompare.class, new Result<ChangeHandicapCompare>() {
                    @Override
                    public void deliver(int code, @Nullable ChangeHandicapCompare data) {
                        callback.onCompareResult(code, data);
                    }
                });
    }

    /**
     * 打开或关闭变盘推送。
     */
    public void requestPushToggle(Object host, String tag, boolean push, String matchId,
                                  final ApiCallbacks.PushToggleListener callback) {
        // Sends a POST whose endpoint depends on the flag: true goes to the set-push URL and false
        // to the delete-push URL. matchId is the only parameter.
        post(host, tag, push ? ApiUrls.setChangePanPushUrl : ApiUrls.delChangePanPushUrl, params("matchId", matchId),
                ABaseModel.class, new Result<ABaseModel>() {
                    @Override
                    public void deliver(int code, @Nullable ABaseModel data) {
                        callback.onPushToggle(code, data);
                    }
                });
    }

    /**
     * Sends the same request as requestPushToggle; only the callback interface differs (the core
     * package's CompareResultListener, called through onResult). If the push endpoints or
     * parameters change, both methods need the same change.
     */
    public void setPush(Object host, String tag, boolean push, String matchId,
                        final com.lansator.sportsapp.core.ApiCallbacks.CompareResultListener callback) {
        post(host, tag, push ? ApiUrls.setChangePanPushUrl : ApiUrls.delChangePanPushUrl, params("matchId", matchId),
                ABaseModel.class, new Result<ABaseModel>() {
                    @Override
                    public void deliver(int code, @Nullable ABaseModel data) {
                        callback.onResult(code, data);
                    }
                });
    }

    // ---------------- 比赛详情 ----------------

    public void loadRunOdds(Object host, String tag, String matchId,
                            final com.lansator.sportsapp.core.ApiCallbacks.OddsRefreshCallback callback) {
        get(host, tag, ApiUrls.runOddsLogUrl, params("matchId", matchId), MatchRunOddsLog.class,
                new Result<MatchRunOddsLog>() {
                    // Loads the in-play odds log for one match, keyed by matchId.
                    @Override
                    public void deliver(int code, @Nullable MatchRunOddsLog data) {
                        callback.onRunOddsResult(code, data);
                    }
                });
    }

    /**
     * Uses the same URL as requestCompare but is keyed by oddsType and read as
     * ChangeHandicapSingleOdds. The model the response is parsed into therefore depends on which
     * method made the request.
     */
    public void loadHandicapOdds(Object host, String tag, String oddsType, String matchId,
                                 final com.lansator.sportsapp.core.ApiCallbacks.HandicapOddsCallback callback) {
        get(host, tag, ApiUrls.changeMatchV612Url, params("oddsType", oddsType, "matchId", matchId),
                ChangeHandicapSingleOdds.class, new Result<ChangeHandicapSingleOdds>() {
                    @Override
                    public void deliver(int code, @Nullable ChangeHandicapSingleOdds data) {
                        callback.onHandicapResult(code, data);
                    }
                });
    }

    /**
     * Loads the lineup for gameId.
     */
    public void loadLineUp(Object host, String tag, String gameId,
                           final com.lansator.sportsapp.core.ApiCallbacks.LineUpCallback callback) {
        get(host, tag, ApiUrls.gameLineupUrl, params("gameId", gameId), MatchLineUp.class, new Result<MatchLineUp>() {
            @Override
            public void deliver(int code, @Nullable MatchLineUp data) {
                callback.onLineUpResult(code, data);
            }
        });
    }

    /**
     * The caller's gameId is sent under the key matchId, unlike the neighbouring analysis calls,
     * which send it as gameId.
     */
    public void loadRank(Object host, String tag, String gameId, final ApiCallbacks.RankCallback callback) {
        get(host, tag, ApiUrls.jiFenInfoUrl, params("matchId", gameId), MatchJiFenInfo.class, new Result<MatchJiFenInfo>() {
            @Override
            public void deliver(int code, @Nullable MatchJiFenInfo data) {
                callback.onRankLoaded(code, data);
            }
        });
    }

    /**
     * Shares gameTeamHistoryUrl with loadRecent. This call sends only gameId and parses the
     * response as MatchAnalysisHis.
     */
    public void loadHistory(Object host, String tag, String gameId, final ApiCallbacks.HisCallback callback) {
        get(host, tag, ApiUrls.gameTeamHistoryUrl, params("gameId", gameId), MatchAnalysisHis.class,
                new Result<MatchAnalysisHis>() {
                    @Override
                    public void deliver(int code, @Nullable MatchAnalysisHis data) {
                        callback.onHisLoaded(code, data);
                    }
                });
    }

    /**
     * Loads injury information for gameId and delivers it as InjuryInfo.
     */
    public void loadInjured(Object host, String tag, String gameId, final ApiCallbacks.InjuredCallback callback) {
        get(host, tag, ApiUrls.gameInjuryUrl, params("gameId", gameId), InjuryInfo.class, new Result<InjuryInfo>() {
            @Override
            public void deliver(int code, @Nullable InjuryInfo data) {
                callback.onInjuredLoaded(code, data);
            }
        });
    }

    /**
     * 主队（side 为 "home"）或客队的未来赛程。
     */
    public void loadFuture(Object host, String tag, String gameId, final String side, final ApiCallbacks.FutureCallback callback) {
        get(host, tag, ApiUrls.gameTeamFixtureUrl, params("gameId", gameId, "side", side), FiveFuture.class,
                new Result<FiveFuture>() {
                    @Override
                    public void deliver(int code, @Nullable FiveFuture data) {
                        // side is captured as final so the callback learns which team the result
                        // belongs to. "home" gives true; any other value gives false, including
                        // null, because equals is called on the literal.
                        callback.onFutureLoaded(code, data, "home".equals(side));
                    }
                });
    }

    /**
     * 近期战绩：side 为主队或客队，sameHomeAway 为 "1" 时只看同主客，count 为场数。
     */
    public void loadRecent(Object host, String tag, String gameId, String side, String sameHomeAway, int count,
                           final ApiCallbacks.RecentCallback callback) {
        get(host, tag, ApiUrls.gameTeamHistoryUrl, params("gameId", gameId, "side", side, "sameHomeAway", sameHomeAway,
                "count", count), RecentRecord.class, new Result<RecentRecord>() {
            // Uses the same endpoint as loadHistory, narrowed by side, sameHomeAway and count, and
            // reads the response as RecentRecord. For example, count 6 goes out as count=6 next to
            // the two string keys.
            @Override
            public void deliver(int code, @Nullable RecentRecord data) {
                callback.onRecentLoaded(code, data);
            }
        });
    }

    // ---------------- 直播 ----------------

    public void loadLiveChatRoom(Object host, String tag, final ApiCallbacks.LiveChatRoomCallback callback) {
        get(host, tag, ApiUrls.liveChatRoomListV612Url, params(), LiveChatRoom.class, new Result<LiveChatRoom>() {
            // The unqualified ApiCallbacks here is the imported type from the api package, because
            // a single-type import shadows the account package's own ApiCallbacks.
            @Override
            public void deliver(int code, @Nullable LiveChatRoom data) {
                callback.onLiveChatRoomLoaded(code, data);
            }
        });
    }

    public void loadIntelligentLive(Object host, String tag,
                                    final com.lansator.sportsapp.service.ApiCallbacks.LiveListView callback) {
        get(host, tag, ApiUrls.liveChatRoomAutoListUrl, params(), LiveChatRoomAuto.class, new Result<LiveChatRoomAuto>() {
            @Override
            public void deliver(int code, @Nullable LiveChatRoomAuto data) {
                // The automatic live list delivers through the service package's LiveListView
                // callback rather than the chat-room callback above.
                callback.onLiveListLoaded(code, data);
            }
        });
    }
}
