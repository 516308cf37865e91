/*
 * Collects the network endpoint strings the app talks to: a few base addresses at the top, full
 * URLs built by concatenating a base with a controller and action suffix, and a long run of
 * relative paths at the end that a caller must join to a base itself. All members are static
 * strings and there are no methods. Initializers run once, top to bottom, when the class is first
 * used, so every base must be declared above the fields built from it. Reassigning a non-final
 * base later does not rebuild any URL already concatenated from it.
 */
package com.lansator.sportsapp.core;

/**
 * Acts only as a holder of static strings. Nothing here reads instance state, so the class is used
 * by its static fields alone. Fields without final can be reassigned by any code; such an
 * assignment changes only that one field and never the fields derived from it.
 */
public class ApiUrls {
    /**
     * 地址协议前缀
     */
    public static String httpsScheme = "https://";
    /**
     * Concatenated from httpsScheme when the class initializes. httpsScheme is not final, so the
     * compiler does not fold this expression, and a later change to httpsScheme leaves this value
     * as it was. The base ends in a slash, so the suffixes appended to it further down are written
     * without one. For example, 'Account/Login' lands directly under the host root.
     */
    public static String apiSiteBase = httpsScheme + "api.sportsportal.example/";
    /**
     * Base for the api.php chat-room endpoints further down. It ends in a slash, so suffixes such
     * as 'api.php/liveChatRoom' join with a single separator. apiPhpUrl's suffix begins with '/',
     * so that value has two consecutive slashes after the host.
     */
    public static String liveApiBase = httpsScheme + "api.matchhub.example/";
    /**
     * Uses a literal plain-HTTP prefix with an explicit port instead of httpsScheme, so changing
     * httpsScheme has no effect on it. Each game* field appends '/api.php/game/...'. Because this
     * base already ends in a slash, those joined values carry two slashes in a row before api.php.
     */
    public static String port82ApiBase = "http://api.matchhub.example:82/";
    /**
     * Also plain HTTP with its own port, and it already ends in 'api.php/'. parentsUrl and
     * userBindParentsUrl append a bare query string, so their request path is api.php/ followed
     * directly by '?c=...&a=...'. Any further parameters must follow with '&' rather than a second
     * '?'.
     */
    public static String apiPhpBase = "http://api.matchhub.example:8080/api.php/";
    /**
     * Ends in a slash. indexApiUrl and the indexV81/V85/V9 URLs append 'api/index/...' directly
     * and get one separator. viewConfirmHomeUrl appends a suffix that starts with '/', which
     * leaves two slashes after the host.
     */
    public static String vipBase = httpsScheme + "vip.sportsportal.example/";
    /**
     * 分析域名
     */
    public static String analysisBase = "http://analysis.sportsportal.example";
    /**
     * analysisBase has no trailing slash, so this suffix supplies the separator itself with its
     * leading '/'. The result ends in a slash, ready for relative suffixes. analysisBase is not
     * read anywhere else in this class.
     */
    public static String analysisApiBase = analysisBase + "/api/v1/";
    /**
     * Declared final, but it is not a compile-time constant: httpsScheme is an ordinary variable,
     * so the value is computed at class initialization rather than inlined. It still cannot be
     * reassigned. It ends in 'api/'. redMapUrl and ballRankUrl append without a leading slash and
     * join with one separator, while redpacketLogUrl and the similar fields start with '/' and
     * produce two.
     */
    public static final String dataApiBase = httpsScheme + "data.sportsportal.example/api/";
    /**
     * APP服务器
     */
    public static String appBase = httpsScheme + "app.sportsportal.example/";
    /**
     * appBase is declared just above this line. Java rejects a simple-name read of a static field
     * in an initializer placed before that field's declaration, so every field built from appBase
     * must stay below it. The case of suffixes varies, for example 'Home/' here and 'home/' on the
     * next line. Nothing in this class normalizes case, so each string is sent exactly as written.
     */
    public static String modulesUrl = appBase + "Home/GetModules.mvc";
    public static String bstMenuUrl = appBase + "home/GetBstMenu.mvc";

    /**
     * Unlike most bases, boleBase has no trailing slash. Whatever is built on it must start its
     * suffix with '/', as boleHbtListUrl does on the next line.
     */
    public static String boleBase = httpsScheme + "bole.matchhub.example";
    /**
     * The suffix carries its own query string introduced by '?s=', so any extra parameters must be
     * appended with '&'.
     */
    public static String boleHbtListUrl = boleBase + "/news.php?s=news/hbtList";
    /**
     * 图片服务器
     */
    public static String wxImgBase = "http://wx.img.sportsportal.example/";

    /**
     * 发现新闻列表
     */
    public static String findNewsListUrl = httpsScheme + "app.sportsportal.example/home/FindNewsListV5.mvc";
    /**
     * 新闻列表
     */
    public static String newsListUrl = appBase + "Home/GetNewsList.mvc";
    /**
     * 图集
     */
    public static String imageCollectionUrl = appBase + "Home/GetImageCollection.mvc";
    /**
     * 新闻评论提交
     */
    public static String addNewsCommentUrl = appBase + "Info/AddNewsCommentJson.mvc";
    /**
     * 推广接口
     */
    public static String addPromotionUrl = appBase + "System/AddPromotion.mvc";
    /**
     * 新闻评论数
     */
    public static String newsCommentCountUrl = appBase + "Info/GetNewsCommentCount.mvc";
    /**
     * 评论点赞或点踩
     */
    public static String approveOrNegativeUrl = appBase + "Info/ApproveOrNegative.mvc";
    /**
     * 新闻评论
     */
    public static String newsCommentsUrl = appBase + "Info/GetNewsComments.mvc";
    /**
     * 赛事选择过滤数据
     */
    public static String matchFilterUrl = appBase + "match/GetMatchFilter.mvc";
    /**
     * 比分赛事选择过滤数据
     */
    public static String matchScoresFilterUrl = appBase + "Match/GetMatchScoresFilter.mvc";
    /**
     * 赛果赛事
     */
    public static String matchResultsNewUrl = appBase + "match/getMatchResultsNew.mvc";
    /**
     * 赛果赛事选择过滤数据
     */
    public static String matchResultsFilterUrl = appBase + "match/GetMatchResultsFilter.mvc";
    /**
     * 赛程赛事
     */
    public static String matchSchedulesNewUrl = appBase + "match/getMatchSchedulesNew.mvc";
    /**
     * 赛程赛事选择过滤数据
     */
    public static String matchSchedulesFilterUrl = appBase + "match/GetMatchSchedulesFilter.mvc";
    /**
     * 根据日期获取赔率列表
     */
    public static String oddsByDateUrl = appBase + "Odds/GetOddsByDate.mvc";
    /**
     * 比赛事件
     */
    public static String eventsByMatchUrl = appBase + "Event/GetEventsByMatch.mvc";
    /**
     * 技术统计列表
     */
    public static String techniqueListUrl = appBase + "match/GetMatchTechnicListByMatchId.mvc";
    /**
     * 阵容信息
     */
    public static String playerListUrl = appBase + "match/GetTeamPlayerListByMatchId.mvc";
    /**
     * 赛况分析
     */
    public static String matchAnalysisDetailsV4Url = appBase + "MatchAnalysis/GetMatchAnalysisDetails_v4.mvc";
    /**
     * 比赛赔率
     */
    public static String oddsByMatchUrl = appBase + "Odds/GetOddsByMatch.mvc";
    /**
     * 获取全部公司
     */
    public static String allOddsCompaniesV4Url = appBase + "OddsCompany/GetAllOddsCompaniesV4.mvc";
    /**
     * 获取比赛历史赔率
     */
    public static String historyOddsV4Url = appBase + "odds/GetHistoryOddsByMatchIdV4.mvc";
    /**
     * 赔率变化详情
     */
    public static String oddsChangesUrl = appBase + "Odds/GetOddsChanges.mvc";
    /**
     * Has no doc line, but it is built like its neighbours: appBase plus a Controller/Action.mvc
     * suffix, fixed once at class initialization. If appBase were reassigned at run time, this
     * field would keep the original host.
     */
    public static String newOddsUrl = appBase + "NewOddsEvent/GetNewOdds.mvc";
    /**
     * 即时比分、赛程赛果
     */
    public static String matchListV4Url = appBase + "match/GetMatchListV4.mvc";
    /**
     * 关注的赔率
     */
    public static String attentionOddsUrl = appBase + "Odds/GetAttentionOdds.mvc";
    /**
     * 竞彩赔率列表
     */
    public static String lotteryMatchsUrl = appBase + "Match/GetLotteryMatchs.mvc";
    /**
     * 获取全部赔率公司
     */
    public static String allOddsCompaniesUrl = appBase + "OddsCompany/GetAllOddsCompanies.mvc";
    /**
     * 获取推荐赔率公司
     */
    public static String recommendOddsCompaniesUrl = appBase + "OddsCompany/GetRecommendOddsCompanies.mvc";
    /**
     * 比赛赔率公司
     */
    public static String allOddsCompaniesV4bUrl = appBase + "OddsCompany/GetAllOddsCompaniesV4.mvc";
    /**
     * A relative path with a leading slash. It holds the same action as allOddsCompaniesV4Url and
     * allOddsCompaniesV4bUrl, which write it without the slash after appBase. It is a separate
     * literal, so editing one of the three does not update the others. Joining it to a base that
     * ends in '/' yields two slashes.
     */
    public static String oddsCompanyV4Path = "/OddsCompany/GetAllOddsCompaniesV4.mvc";
    /**
     * 获取最后有效的当前赔率、比分序列号
     */
    public static String lastestTsUrl = appBase + "Match/GetLastestTS.mvc";
    /**
     * 获取服务器当前时间
     */
    public static String currentTimeUrl = appBase + "System/GetCurrentTime.mvc";
    /**
     * 获取实时比赛数据
     */
    public static String liveDataUrl = appBase + "MatchEvent/GetLiveData.mvc";
    /**
     * Uses lowercase 'mall/', while productByIdUrl and the other Mall endpoints below write
     * 'Mall/'. Because strings are used verbatim, changing the case changes the request path.
     */
    public static String bstHomeUrl = appBase + "mall/GetBstHome.mvc";
    public static String homePageUrl = appBase + "Product/GetHomePage.mvc";
    /**
     * 商品详情
     */
    public static String productByIdUrl = appBase + "Mall/GetProductById.mvc";
    public static String productsBySizeUrl = appBase + "Mall/GetProductsBySize.mvc";
    /**
     * 商品搜索
     */
    public static String productSearchUrl = appBase + "Product/Search.mvc";
    /**
     * 'New' is part of the action name inside the string. No other products-by-name field is
     * declared in this class, so this is the only field that reaches this action.
     */
    public static String productsByNameUrl = appBase + "Product/GetProductsByNameNew.mvc";
    /**
     * 获取沙龙信息
     */
    public static String salonInfosUrl = appBase + "Mall/GetSalonInfos.mvc";
    /**
     * 获取沙龙回复
     */
    public static String salonReplyUrl = appBase + "Mall/GetSalonReply.mvc";
    /**
     * 添加沙龙回复
     */
    public static String addSalonReplyUrl = appBase + "Mall/AddSalonReplyJson.mvc";
    /**
     * 获取沙龙回复数
     */
    public static String salonReplyCountUrl = appBase + "Mall/GetSalonReplyCount.mvc";
    /**
     * 获取商品评论的分页列表
     */
    public static String productCommentsPageUrl = appBase + "Mall/GetProductCommentsPage.mvc";
    /**
     * 提交一条商品评论
     */
    public static String postProductCommentUrl = appBase + "Mall/PostProductCommentJson.mvc";
    /**
     * 加入购物车
     */
    public static String addShoppingItemUrl = appBase + "Mall/AddShoppingItem.mvc";
    /**
     * 获取购物车内商品列表
     */
    public static String shoppingCartUrl = appBase + "Mall/GetShoppingCart.mvc";
    /**
     * 从购物车移除商品
     */
    public static String removeShoppingItemUrl = appBase + "Mall/RemoveShoppingItem.mvc";
    /**
     * 获取结算页详情
     */
    public static String checkoutInfoUrl = appBase + "address/getcheckoutinfo.mvc";
    /**
     * 地址列表
     */
    public static String addressesUrl = appBase + "address/GetAddresses.mvc";
    /**
     * 地区集合
     */
    public static String regionsUrl = appBase + "Address/GetRegions.mvc";
    /**
     * 添加地址
     */
    public static String addAddressUrl = appBase + "Address/AddAddress.mvc";
    /**
     * 修改地址
     */
    public static String updateAddressUrl = appBase + "address/updateaddress.mvc";
    /**
     * 生成订单
     */
    public static String addOrdersUrl = appBase + "Order/AddOrders.mvc";
    /**
     * 登录
     */
    public static String loginUrl = apiSiteBase + "Account/Login";
    /**
     * 第三方登录
     */
    public static String loginThirdUrl = apiSiteBase + "Account/LoginThird";
    /**
     * 第三方登录绑定
     */
    public static String loginThirdBindUrl = apiSiteBase + "Account/LoginThirdBind";
    /**
     * 注册
     */
    public static String registerUrl = apiSiteBase + "Account/Register";
    /**
     * 修改用户信息
     */
    public static String updateUserInfoUrl = apiSiteBase + "Account/UpdateUserInfo";
    /**
     * 获取订单列表
     */
    public static String findOrdersUrl = appBase + "Order/FindOrders.mvc";
    /**
     * 订单详情
     */
    public static String getOrderUrl = appBase + "order/getOrder.mvc";
    /**
     * 取消订单
     */
    public static String cancelMallOrderUrl = appBase + "Order/CancelMallOrder.mvc";
    /**
     * 初始化信息
     */
    public static String initInfoUrl = apiSiteBase + "Product/GetInitInfo";
    /**
     * Starts a run of undocumented apiSiteBase endpoints. Like the other apiSiteBase routes in
     * this class it has no .mvc suffix, which is the visible difference between apiSiteBase and
     * appBase routes here.
     */
    public static String niuPlayerUrl = apiSiteBase + "Niu/GetNiuPlayer";
    public static String targetNiuPlayerUrl = apiSiteBase + "Niu/GetTargetNiuPlayer";
    /**
     * productInfoUrl and productDetailUrl reach different actions of the same Product controller.
     * productDetailPath near the end is a separate 'api/product/getProductDetail' route, not a
     * relative form of productDetailUrl.
     */
    public static String productInfoUrl = apiSiteBase + "Product/GetProductInfo";
    public static String productDetailUrl = apiSiteBase + "Product/GetProductDetail";
    /**
     * 初始化商品参数信息
     */
    public static String initProductInfoUrl = apiSiteBase + "Product/GetInitProductInfo";
    /**
     * The V5 is part of the action name. productListUrl, productListApiPath and productListV9Path
     * are independent strings for other list routes, so editing one list endpoint never affects
     * the others.
     */
    public static String productListV5Url = apiSiteBase + "product/FindProductListV5";

    public static String groupProductListUrl = apiSiteBase + "Product/FindGroupProdcutList";
    public static String niuBookListUrl = apiSiteBase + "Niu/FindNiuPlayerBookList";
    public static String niuExpertListV5Url = apiSiteBase + "Niu/FindNiuPlayerAndExpertListV5";
    /**
     * newAndViewedPath near the end holds this same suffix with a leading slash, as a final
     * relative constant. The two are separate literals and must be edited together to stay in
     * step.
     */
    public static String newAndViewedUrl = apiSiteBase + "Webservice/GetNewAndViewedList";
    /**
     * Paired with sfc14NewAndViewedPath in the same way: same action text, plus a leading slash in
     * the path form.
     */
    public static String sfc14NewAndViewedUrl = apiSiteBase + "Webservice/GetSFC14NewAndViewedList";
    public static String webserviceListUrl = apiSiteBase + "Webservice/GetWebserviceList";
    public static String webserviceBetListUrl = apiSiteBase + "Webservice/GetWebserviceBETList";
    public static String exchangeRuralUrl = apiSiteBase + "Niu/ExchangeRuralToVb";
    /**
     * 修改简介
     */
    public static String updateDescUrl = apiSiteBase + "Niu/UpdateDesc";
    public static String updateWinDisplayUrl = apiSiteBase + "Niu/UpdateWinDisplay";
    public static String addGoodUrl = apiSiteBase + "Niu/AddGood";
    public static String addBookUrl = apiSiteBase + "Niu/AddBook";
    public static String delBookUrl = apiSiteBase + "Niu/DelBook";
    /**
     * messageTtlV5Url on the next line reaches a separate action. Both fields exist, and a caller
     * picks the variant by which field it reads.
     */
    public static String messageTtlUrl = apiSiteBase + "Webservice/MessageTTL";
    public static String messageTtlV5Url = apiSiteBase + "Webservice/MessageTTLV5";


    public static String productTopUrl = apiSiteBase + "Product/GetProductTop";
    public static String productSetInfoV620Url = apiSiteBase + "Product/GetProductSetInfoV620";

    /**
     * Holds exactly the same string as searchDropdownV2Url, declared later. The fields are
     * independent, so reassigning or editing one leaves the other unchanged.
     */
    public static String productTypeUrl = apiSiteBase + "Product/GetProductType";
    public static String searchDropdownUrl = apiSiteBase + "product/GetSearchDropdownList";

    /**
     * 是否购买此资讯
     */
    public static String viewConfirmUrl = apiSiteBase + "Webservice/ViewConfirm";
    /**
     * vipBase ends in a slash and this suffix starts with one, so the joined value has two slashes
     * after the host. viewConfirmPath near the end holds the same suffix as a final constant for
     * callers that supply their own base. viewConfirmUrl and viewConfirmSfc14Url go to apiSiteBase
     * instead.
     */
    public static String viewConfirmHomeUrl = vipBase + "/api/user/viewConfirm";
    public static String viewConfirmSfc14Url = apiSiteBase + "Webservice/ViewConfirmSFC14";
    /**
     * The action here is lowercase 'buylive'. buyLivePath later is 'live/BuyLive', and
     * chatroomBuyLivePath is a different route again, so the three strings are not
     * interchangeable.
     */
    public static String buyLiveUrl = apiSiteBase + "Live/buylive";
    /**
     * An Activity controller appears on both hosts. This one is on appBase with .mvc, while
     * voteUrl, activityListUrl and guessPrizeLogUrl sit on apiSiteBase without it. The base a
     * field uses decides which server receives the call.
     */
    public static String radNumQuestionUrl = appBase + "Activity/GetRadNumQuestionList.mvc";
    /**
     * 广告
     */
    public static String advertiseUrl = appBase + "Ad/GetAdvertise.mvc";
    public static String niuPlayerListUrl = apiSiteBase + "niu/GetNiuPlayerList";
    public static String niuPlayerListConditionUrl = apiSiteBase + "niu/GetNiuPlayerListCondition";

    /**
     * 获取最新版本
     */
    public static String appVersionUrl = appBase + "System/GetAppVersion.mvc";
    /**
     * 获取帮助条目列表
     */
    public static String helpNewsUrl = appBase + "System/GetHelpNews.mvc";
    /**
     * 意见反馈
     */
    public static String addFeedbackUrl = appBase + "System/AddFeedback.mvc";
    public static String goldBuyListUrl = apiSiteBase + "product/GetGoldBuyList";
    public static String goldLogListUrl = apiSiteBase + "Account/GetGoldLogList";
    public static String financeDetailUrl = apiSiteBase + "Product/GetFinanceDetail";
    /**
     * 图集
     */
    public static String atlasUrl = apiSiteBase + "Livev53/GetAtlas";
    /**
     * 获取账户信息
     */
    public static String accountInfoUrl = apiSiteBase + "Account/GetAccountInfo";
    public static String consumeWebIdUrl = apiSiteBase + "Webservice/GetConsumeWebId";
    public static String consumeIdContentUrl = apiSiteBase + "Webservice/GetConsumeIdAndContent";
    public static String updateConfigUrl = apiSiteBase + "Product/UpdateConfig";
    /**
     * 获取用户邀请码
     */
    public static String invitationCodeUrl = apiSiteBase + "Account/GetInvitationCode";
    /**
     * 获取手机验证码
     */
    public static String verifyCodeUrl = apiSiteBase + "MobileVerify/GetVerifyCode";
    /**
     * 根据日期获取地区
     */
    public static String areasByMatchDateUrl = appBase + "match/GetAreasByMatchDate.mvc";
    /**
     * 根据日期获取联赛
     */
    public static String leaguesByMatchDateUrl = appBase + "match/GetLeaguesByMatchDate.mvc";
    /**
     * Like most apiSiteBase fields, it joins the base's trailing slash to a suffix without a
     * leading one, giving a single separator.
     */
    public static String webActionUrl = apiSiteBase + "Product/GetWebAction";
    /**
     * 查询用户数据是否可见
     */
    public static String isShowDataUrl = apiSiteBase + "Product/isshowdata";

    /**
     * Built on its own host rather than on any shared base, so changes to apiSiteBase or appBase
     * do not reach it. It ends in a slash, so anything concatenated to it becomes the next path
     * segment.
     */
    public static String productIndexUrl = httpsScheme + "www.productsite.example/Product/Index/";

    /**
     * Ends with an open query parameter, '?class=', so whatever is concatenated becomes that
     * parameter's value. If the value can contain '&', '#', spaces or non-ASCII text, it must be
     * URL-encoded before it is appended.
     */
    public static String productDetailsUrl = httpsScheme + "zq.sportsportal.example/football_secret/product_details.aspx?class=";

    /**
     * 分享
     */
    public static String shareUrl = httpsScheme + "wap.sportsportal.example/bst/share.aspx?pid=";

    /**
     * Another standalone host with no trailing slash, so any further segment has to start with
     * '/'.
     */
    public static String expertIndexUrl = httpsScheme + "fc.sportsportal.example/AppExpert/index";

    /**
     * Holds the same string as matchListV4Url. It is a separate field, so an edit or assignment to
     * one does not carry over to the other.
     */
    public static String matchListV4bUrl = appBase + "match/GetMatchListV4.mvc";

    /**
     * 根据日期获取滚球赛事
     */
    public static String liveMatchUrl = appBase + "match/GetLiveMatch.mvc";
    /**
     * 根据日期获取赛程赛事
     */
    public static String scheduleMatchUrl = appBase + "match/GetScheduleMatch.mvc";
    /**
     * 根据日期获取赛果赛事
     */
    public static String resultMatchUrl = appBase + "match/GetResultMatch.mvc";

    /**
     * 彩种数据
     */
    public static String lotteryListUrl = appBase + "lottery/GetLotteryList.mvc";

    /**
     * The controller and suffix are written in capitals ('ODDS', '.MVC'), unlike oddsByDateUrl and
     * the other odds endpoints. Nothing in this class normalizes case, so the request path keeps
     * these letters.
     */
    public static String niuOddsMatchListUrl = appBase + "ODDS/GetNiuOddsMatchList.MVC";

    /**
     * 发布资讯
     */
    public static String publishUrl = apiSiteBase + "Webservice/Publish";
    /**
     * publishBkUrl reaches a separate action from publishUrl above. Both sit on the Webservice
     * controller of apiSiteBase.
     */
    public static String publishBkUrl = apiSiteBase + "Webservice/PublishBK";
    public static String priceForTypeUrl = apiSiteBase + "NiuLevel/GetPriceForType";
    public static String findNiuScoreUrl = apiSiteBase + "niu/findniuscore";
    /**
     * 提现明细
     */
    public static String withDrawLogUrl = apiSiteBase + "Niu/FindWithDrawLog";
    /**
     * 收入明细
     */
    public static String incomeUrl = apiSiteBase + "Niu/FindIncome";
    /**
     * 提现
     */
    public static String askWithDrawUrl = apiSiteBase + "Niu/AskWithDraw";


    /**
     * 球队积分
     */
    public static String leagueTeamJifenUrl = appBase + "match/GetLeagueTeamJifenByMatchId.mvc";
    /**
     * 即时赔率
     */
    public static String oddsByMatchIdV4Url = appBase + "Odds/GetOddsByMatchIdV4.mvc";
    public static String noEnoughNoteUrl = apiSiteBase + "Pay/GetNoEnoughNote";
    /**
     * 添加分享记录
     */
    public static String addShareLogUrl = apiSiteBase + "ShareLog/AddShareLog";
    /**
     * 获取绑定手机号
     */
    public static String userMobileUrl = apiSiteBase + "Account/GetUserMobile";
    /**
     * This starts a block of four news endpoints on the same controller. getNiuNewsUrl is the only
     * one whose suffix starts with '/', so only its joined value has two slashes after the host.
     */
    public static String addNiuNewsUrl = apiSiteBase + "niu/AddNiuNews";
    public static String findNiuNewsUrl = apiSiteBase + "niu/FindNiuNews";
    public static String getNiuNewsUrl = apiSiteBase + "/niu/GetNiuNews";
    public static String addNiuNewsTipUrl = apiSiteBase + "niu/AddNiuNewsTip";

    public static String niuNewRuleUrl = apiSiteBase + "niu/GetNiuNewRule";
    public static String niuPlayerTopListUrl = apiSiteBase + "niu/GetNiuPlayerTopList";


    /**
     * 专家列表
     */
    public static String expertsListUrl = apiSiteBase + "Expert/GetExpertsList";
    public static String adjustPositionUrl = apiSiteBase + "Expert/AdjustPosition";
    /**
     * GetExpertDetail also exists under 'live/' (liveExpertDetailUrl) and 'LiveV53/'
     * (liveExpertDetailV53Url), and expertDetailPath and expertDetailV8Path are separate
     * 'api/expert/...' routes. Replacing one of these fields with another changes the server
     * action reached.
     */
    public static String expertDetailUrl = apiSiteBase + "Expert/GetExpertDetail";
    /**
     * 获取产品分类
     */
    public static String productTypeListUrl = apiSiteBase + "product/GetProductTypeList";
    /**
     * 修改用户信息
     */
    public static String updateUserInfoV5Url = apiSiteBase + "Account/UpdateUserInfoV5";
    public static String newWebSearchDropdownUrl = apiSiteBase + "product/GetNewWebSearchDropdownList";

    public static String projectUrl = apiSiteBase + "Webservice/GetProject";

    public static String liveExpertDetailUrl = apiSiteBase + "live/GetExpertDetail";
    public static String liveMyDetailUrl = apiSiteBase + "live/GetMyDetail";
    /**
     * 添加图集或视频
     */
    public static String postMediaUrl = apiSiteBase + "Live/PostMedia";
    public static String updateMediaUrl = apiSiteBase + "Live/UpdateMedia";
    public static String liveHomeListUrl = apiSiteBase + "Live/GetLiveHomeList";
    public static String liveExpertAndTypeUrl = apiSiteBase + "live/GetLiveExpertAndType";
    public static String mediaListUrl = apiSiteBase + "Live/GetMediaList";
    /**
     * 关注
     */
    public static String liveSetAttentionUrl = apiSiteBase + "Live/SetAttention";
    /**
     * 获取我的关注列表
     */
    public static String liveAttentionListUrl = apiSiteBase + "live/GetMyAttentionList";
    /**
     * 添加浏览记录
     */
    public static String addViewCountUrl = apiSiteBase + "live/AddViewCount";

    public static String matchForBstLiveUrl = appBase + "Match/GetMatchListForBSTLive.mvc";
    public static String bstLiveMatchListUrl = appBase + "Match/GetBstLiveMatchList.mvc";
    /**
     * 点赞
     */
    public static String setGoodUrl = appBase + "/Live/SetGood";
    public static String todayListUrl = apiSiteBase + "product/gettodaylist";
    /**
     * 昵称搜索
     */
    public static String searchNickNameUrl = apiSiteBase + "LiveV53/GetSearchForNickName";
    /**
     * 标题搜索
     */
    public static String searchTitleUrl = apiSiteBase + "LiveV53/GetSearchForTitle";
    /**
     * 获取手机验证码
     */
    public static String verifyCodeAltUrl = apiSiteBase + "MobileVerify/GetVerifyCode";
    /**
     * 获取手机验证码，注册时用
     */
    public static String verifyCodeRegisterUrl = apiSiteBase + "MobileVerify/GetVerifyCodeRegister";
    /**
     * 重置密码
     */
    public static String resetPasswordUrl = apiSiteBase + "Account/ResetPassword";
    /**
     * propListPath near the end holds this same suffix as a final constant. The two are separate
     * literals.
     */
    public static String propListUrl = apiSiteBase + "live/GetPropList";
    public static String liveTypeAndPriceUrl = apiSiteBase + "live/GetLiveTypeAndPrice";
    /**
     * 修改直播简介
     */
    public static String updateLiveDescUrl = apiSiteBase + "Live/UpdateDesc";
    public static String expertInfoUrl = apiSiteBase + "live/GetExpertInfo";
    public static String mediaListForLiveTypeUrl = apiSiteBase + "live/GetMediaListForLiveType";
    /**
     * 话题查询
     */
    public static String mediaForTopicUrl = apiSiteBase + "LiveV53/GetMediaForTopic";
    /**
     * 删除或者还原
     */
    public static String deleteOrRestoreMediaUrl = apiSiteBase + "LiveV53/DeleteOrRestoreMedia";
    /**
     * Has the same action name as liveExpertDetailUrl but a different controller segment
     * ('LiveV53' against 'live'), so the two reach different routes.
     */
    public static String liveExpertDetailV53Url = apiSiteBase + "LiveV53/GetExpertDetail";
    /**
     * 我的发布
     */
    public static String myUploadUrl = apiSiteBase + "LiveV53/GetMyUpload";
    /**
     * 最新发布
     */
    public static String latestPublishUrl = apiSiteBase + "LiveV53/GetLatestPublish";
    /**
     * 话题
     */
    public static String topicListUrl = apiSiteBase + "Livev53/GetTopicList";
    public static String propUseTopUrl = apiSiteBase + "LiveV53/GetPropUseTop";
    /**
     * 获取联赛列表
     */
    public static String leagueForJfUrl = appBase + "match/GetLeagueForJF.mvc";
    /**
     * 积分榜
     */
    public static String jiFenBangUrl = appBase + "match/GetJiFenBang.mvc";
    /**
     * 联赛赛事
     */
    public static String matchListForLeagueUrl = appBase + "match/GetMatchListForLeague.mvc";
    /**
     * 赛事相关媒体
     */
    public static String mediaForMatchUrl = apiSiteBase + "Livev53/GetMediaForMatch";
    /**
     * 助攻或进球榜
     */
    public static String assistsOrGoalsTopUrl = appBase + "match/GetAssistsOrGoalsTop.mvc";
    public static String liveTopUrl = apiSiteBase + "Livev53/GetLiveTop";
    /**
     * 赛事统计菜单
     */
    public static String statisticMenuUrl = appBase + "MatchStatistic/GetStatisticMenu.mvc";
    /**
     * Unlike its neighbours, this action has no 'Get' prefix. statisticMenuPath near the end
     * repeats statisticMenuUrl's suffix as a relative constant.
     */
    public static String statisticTableUrl = appBase + "MatchStatistic/StatisticTable.mvc";
    /**
     * 球队信息
     */
    public static String teamInfoUrl = appBase + "MatchStatistic/GetTeamInfo.mvc";
    /**
     * 球队阵容
     */
    public static String teamPlayerUrl = appBase + "MatchStatistic/GetTeamPlayer.mvc";
    /**
     * 球队新闻
     */
    public static String teamNewsUrl = appBase + "MatchStatistic/getteamnews.mvc";
    /**
     * 补丁
     */
    public static String patchUrl = appBase + "system/getpatch.mvc";

    /**
     * 球员信息
     */
    public static String playerInfoUrl = appBase + "MatchStatistic/GetPlayerInfo.mvc";

    /**
     * 球员统计
     */
    public static String playerStatisticUrl = appBase + "MatchStatistic/GetPlayerStatistic.mvc";
    /**
     * A separate action from productTypeListUrl. Neither field refers to the other.
     */
    public static String productTypeListNewUrl = apiSiteBase + "product/GetProductTypeListNew";
    /**
     * 根据赛事查询推荐
     */
    public static String matchTjListUrl = apiSiteBase + "Webservice/GetMatchTjList";
    /**
     * Despite the V2 in its name, it holds exactly the same string as searchDropdownUrl, so
     * reading either field sends the same request.
     */
    public static String searchDropdownV2Url = apiSiteBase + "product/GetSearchDropdownList";
    /**
     * matchTjInfoUrl lives on appBase with .mvc, while the recommendation lists on either side of
     * it use apiSiteBase. Moving one host therefore does not move the others.
     */
    public static String matchTjInfoUrl = appBase + "match/GetMatchTjInfo.mvc";
    public static String tjProductListForMatchUrl = apiSiteBase + "Webservice/GetTjProductListForMatch";
    /**
     * 关注专家
     */
    public static String setExpertAttentionUrl = apiSiteBase + "Expert/SetAttention";
    /**
     * 关注的专家列表
     */
    public static String expertAttentionListUrl = apiSiteBase + "Expert/GetMyAttentionList";
    public static String userFinancingTopUrl = apiSiteBase + "Product/GetUserFinancingTop";
    public static String userFinancingTopDetailUrl = apiSiteBase + "Product/GetUserFinancingTopDetail";
    public static String qwMatchListUrl = appBase + "Odds/GetQWMatchList.mvc";
    /**
     * rollNewsPath near the end holds this same suffix as a final relative constant.
     */
    public static String rollNewsUrl = apiSiteBase + "niu/GetRollNews";
    /**
     * 菜单
     */
    public static String niuMenuUrl = apiSiteBase + "niu/getmenu";
    public static String rankRedUrl = apiSiteBase + "niu/GetRankRed";
    /**
     * 收益榜
     */
    public static String rankIncomeUrl = apiSiteBase + "niu/GetRankIncome";
    /**
     * 获取价格，折扣
     */
    public static String priceAndDiscountUrl = apiSiteBase + "niu/GetPriceAndDiscount";
    public static String financeSelectItemUrl = apiSiteBase + "Product/GetUserFinanceSelectItem";
    public static String financeReportUrl = apiSiteBase + "Product/GetUserFinanceReport";
    public static String betScoreUrl = apiSiteBase + "niu/GetBetScore";
    /**
     * betV6Url and betV6Path later reach a different action. betV6Path repeats betV6Url's suffix
     * rather than this one.
     */
    public static String betUrl = apiSiteBase + "Webservice/bet";
    /**
     * 兑换分数
     */
    public static String exchangeScoreUrl = apiSiteBase + "niu/ExchangeScore";
    /**
     * 投票
     */
    public static String addVoteUrl = appBase + "match/AddVote.mvc";
    public static String checkNewJcUrl = apiSiteBase + "niu/CheckNewJC";


    /**
     * 聊天室列表
     */
    public static String chatRoomListUrl = apiSiteBase + "LiveChatRoom/GetChatRoomList";
    /**
     * 回顾列表数据
     */
    public static String reviewListUrl = apiSiteBase + "LiveChatRoom/GetReviewList";
    /**
     * 聊天室详情
     */
    public static String chatRoomDetailUrl = apiSiteBase + "LiveChatRoom/GetChatRoomDetail";
    public static String bestSelectionUrl = apiSiteBase + "LiveChatRoom/GetBestSelection";
    /**
     * 投票
     */
    public static String voteUrl = apiSiteBase + "Activity/Vote";
    /**
     * 活动列表
     */
    public static String activityListUrl = apiSiteBase + "Activity/GetActivityList";
    /**
     * 个人中心列表
     */
    public static String userCenterListUrl = apiSiteBase + "/Account/GetUserCenterList";
    /**
     * This suffix and productListUrl's both begin with '/', as does userCenterListUrl above. Each
     * of these joined values therefore has two slashes after apiSiteBase's host.
     */
    public static String weekHotSpotsUrl = apiSiteBase + "/Product/GetWeekHotSpots";
    public static String productListUrl = apiSiteBase + "/Product/GetProductList";


    public static String rankWinUrl = apiSiteBase + "niu/GetRankWin";
    public static String userCenterProductTopUrl = apiSiteBase + "Product/GetUserCenterProductTop";
    /**
     * 问题分类菜单列表
     */
    public static String qaHomeFiltersUrl = apiSiteBase + "QA/QueryHomeFilters";
    /**
     * 问题列表
     */
    public static String qaQuestionsUrl = apiSiteBase + "QA/QueryQuestions";
    /**
     * 悬赏金额列表
     */
    public static String qaAwardValuesUrl = apiSiteBase + "QA/QueryAwardValues";
    /**
     * 专家列表
     */
    public static String qaExpertsUrl = apiSiteBase + "/QA/QueryExperts";
    /**
     * 我提过的问题列表
     */
    public static String qaMyQuestionsUrl = apiSiteBase + "QA/QueryMyQuestions";
    public static String qaUnkedMarksUrl = apiSiteBase + "QA/QueryUnkedExpertAnswerMarks";
    /**
     * Holds the same string as qaAwardValuesUrl a few lines above. It is a separate field, so the
     * two can drift apart if only one is edited.
     */
    public static String qaAwardValuesAltUrl = apiSiteBase + "QA/QueryAwardValues";
    /**
     * 问题的评论
     */
    public static String qaQuestionCommentsUrl = apiSiteBase + "QA/QueryQuestionComments";
    /**
     * 专家回复列表
     */
    public static String qaExpertReplyListUrl = apiSiteBase + "/QA/QueryExpertReplyList";
    /**
     * 专家回复列表
     */
    public static String qaGetExpertReplyListUrl = apiSiteBase + "qa/GetExpertReplyList";
    /**
     * 提问
     */
    public static String addQuestionUrl = apiSiteBase + "/QA/AddQuestion";

    /**
     * 问题详情
     */
    public static String qaQuestionDetailUrl = apiSiteBase + "QA/QueryQuestionDetail";
    /**
     * Here and on the next line the suffix starts with '/', as it also does for qaExpertsUrl,
     * qaExpertReplyListUrl, addQuestionUrl and qaExpertInfoUrl. Each of these values has two
     * slashes after the host.
     */
    public static String qaExpertQuestionPricesUrl = apiSiteBase + "/QA/QueryExpertQuestionPrices";
    public static String qaExpertReplyMessagesUrl = apiSiteBase + "/QA/QueryExpertReplyShortMessages";
    /**
     * 发起评论回复
     */
    public static String addQuestionCommentUrl = apiSiteBase + "QA/AddQuestionComment";
    public static String addCommentLikedUrl = apiSiteBase + "QA/AddCommentLiked";
    public static String unLikedExpertReplyUrl = apiSiteBase + "QA/UnLikedExpertReply";
    public static String rewardAnswerUrl = apiSiteBase + "qa/RewardAnswer";
    /**
     * 回答
     */
    public static String addAnswerUrl = apiSiteBase + "QA/AddAnswer";
    /**
     * 根据matchId获取比赛
     */
    public static String matchsByIdsUrl = appBase + "match/GetMatchsByIds.mvc";

    public static String addShareInfoUrl = apiSiteBase + "QA/AddShareInfo";


    /**
     * NiuTask endpoint. userGetRewardUrl below adds a leading slash, and niuTaskRewardPath near
     * the end is '/niutask/GetReward' in lowercase. These are different strings and different
     * actions.
     */
    public static String everydaySignListUrl = apiSiteBase + "NiuTask/GetEverydaySignList";


    /**
     * 任务列表
     */
    public static String taskListUrl = apiSiteBase + "NiuTask/GetTaskList";
    /**
     * 签到
     */
    public static String insertUserSignUrl = apiSiteBase + "NiuTask/InsertUserSign";
    /**
     * 用户领取奖励
     */
    public static String userGetRewardUrl = apiSiteBase + "/NiuTask/UserGetReward";

    /**
     * 第三方登录绑定
     */
    public static String loginThirdBindAltUrl = apiSiteBase + "Account/LoginThirdBind";

    public static String buyReplyUrl = apiSiteBase + "qa/BuyReply";
    /**
     * 手机注册
     */
    public static String registerMobileUrl = apiSiteBase + "Account/RegisterMobile";
    /**
     * 检查并绑定手机
     */
    public static String checkAndBindMobileUrl = apiSiteBase + "Account/CheckAndBindMobile";


    /**
     * An apiSiteBase route. teamPointLikeApiUrl later reaches an action with the same name through
     * liveApiBase's api.php, so the two fields send requests to different hosts.
     */
    public static String teamPointLikeUrl = apiSiteBase + "LiveChatRoom/TeamPointLike";
    public static String qaSetAttentionUrl = apiSiteBase + "qa/SetAttention";

    public static String setReplyGoodUrl = apiSiteBase + "qa/SetReplyGood";

    public static String getMyAttentionUrl = apiSiteBase + "qa/GetMyAttention";
    public static String qaUserInfoUrl = apiSiteBase + "qa/GetUserInfo";
    public static String addPlayCountUrl = apiSiteBase + "qa/addplaycount";
    /**
     * dataApiBase ends in 'api/', and this suffix and the next three start with '/'. Each
     * therefore resolves with two slashes in a row before the controller name.
     */
    public static String redpacketLogUrl = dataApiBase + "/redpacketlog/getLog";
    public static String setWithdrawUrl = dataApiBase + "/redpacket/setWithdraw";
    public static String redpacketUserUrl = dataApiBase + "/redpacket/getUser";
    public static String redAccountUrl = dataApiBase + "/redpacketlog/getRedAccount";
    /**
     * This and cpSearchDropdownHctUrl begin with '/', giving two slashes after apiSiteBase's host.
     * searchDropdownUrl and searchDropdownV2Url have no slash and reach a different action.
     */
    public static String cpSearchDropdownUrl = apiSiteBase + "/product/GetCpSearchDropdownList";

    public static String cpSearchDropdownHctUrl = apiSiteBase + "/product/GetCpSearchDropdownListHCT";
    /**
     * 查询红包位置
     */
    public static String redMapUrl = dataApiBase + "redpacket/getRedMap";
    public static String qaExpertInfoUrl = apiSiteBase + "/qa/GetExpertInfo";


    /**
     * 获取直播聊天室详情
     */
    public static String chatRoomDetailApiUrl = liveApiBase + "api.php/liveChatRoomDetail";

    /**
     * 获取直播聊天室
     */
    public static String chatRoomApiUrl = liveApiBase + "api.php/liveChatRoom";

    /**
     * Here the action is a path segment after api.php. chatRecordNewMsgUrl and liveAddAnswerUrl
     * instead pass controller and action as query parameters, so extra parameters start with '?'
     * on this URL but with '&' on those.
     */
    public static String teamPointLikeApiUrl =  liveApiBase + "api.php/teamPointLike";

    /**
     * Starts with '/' after dataApiBase's trailing slash and also ends in '/', so whatever a
     * caller appends becomes the final path segment.
     */
    public static String redpacketPoolDetailUrl = dataApiBase + "/redpacketpool/getPoolDetail/";

    public static String tjGroupListUrl = apiSiteBase + "TjGroup/GetGroupList";

    public static String financeMsgUrl = apiSiteBase + "/UserCenter/GetFinanceMsg";

    /**
     * From here through buyGroupUrl, every TjGroup and UserCenter suffix starts with '/', which
     * gives two slashes after apiSiteBase's host. tjGroupListUrl above and tjGroupListTjUrl later
     * do not.
     */
    public static String tjGroupTjListUrl = apiSiteBase + "/TjGroup/GetGroupTjList";

    public static String tjGroupUrl = apiSiteBase + "/TjGroup/GetGroup";
    public static String specialGroupUrl = apiSiteBase + "/TjGroup/GetJingShengGroup";
    public static String setAndCancelReceiveUrl = apiSiteBase + "/TjGroup/SetAndCancelReceive";
    public static String tjGroupSetAttentionUrl = apiSiteBase + "/TjGroup/SetAttention";
    public static String jinYuManTangHistoryUrl = apiSiteBase + "/TjGroup/GetJinYuManTangHistory";
    public static String jinYuManTangUrl = apiSiteBase + "/TjGroup/GetJinYuManTang";
    /**
     * 红包池：球王榜、推介管家及其设置
     */
    public static String ballRankUrl = dataApiBase + "redpacketpool/getBallRank";
    /**
     * getSteward and setSteward are separate actions on the same controller. Neither has a leading
     * slash, so both join dataApiBase with a single separator.
     */
    public static String stewardUrl = dataApiBase + "redpacketpool/getSteward";
    public static String stewardSettingUrl = dataApiBase + "redpacketpool/setSteward";
    public static String buyGroupUrl = apiSiteBase + "/TjGroup/BuyGroup";

    /**
     * 抢红包
     */
    public static String grabRedPacketUrl = dataApiBase + "redpacket/grabRedPacket/";
    /**
     * 获取红包详情
     */
    public static String redInfoUrl = dataApiBase + "redpacketlog/getRedInfo/";
    /**
     * The trailing slash leaves room for an appended segment. hxHisMsgPath near the end holds this
     * same suffix for callers that choose their own base.
     */
    public static String hxHisMsgUrl = dataApiBase + "im/getHxHisMsg/";

    /**
     * Because it is marked deprecated, each use compiles with a deprecation warning. The field is
     * still initialized and can still be read. It builds its host with httpsScheme, while
     * wxImgBase, on the same host name, uses a literal plain-HTTP prefix.
     */
    @Deprecated
    public static String uploadImgUrl = httpsScheme + "wx.img.sportsportal.example/imgserver/UploadImg";

    public static String rewardAmountUrl = dataApiBase + "redpacketpool/getRewardAmount";
    /**
     * Leading and trailing slashes both: two slashes follow dataApiBase's 'api', and anything
     * appended becomes the last path segment.
     */
    public static String inputRedUrl = dataApiBase + "/redpacketpool/inputRed/";


    /**
     * 提现
     */
    public static String alipayWithDrawUrl = apiSiteBase + "niu/AlipayWithDraw";
    /**
     * Starts with '/', so two slashes follow appBase's host. userMatchBetUrl and the other
     * BetGuess appBase fields below join with one.
     */
    public static String betGuessMatchUrl = appBase + "/BetGuess/GetMatch.mvc";
    public static String betGuessScoreUrl = apiSiteBase + "betguess/GetBetScore";
    /**
     * 投注
     */
    public static String postBetUrl = apiSiteBase + "BetGuess/PostBet";
    public static String userMatchBetUrl = appBase + "BetGuess/GetUserMatchBet.mvc";

    public static String findBetGuessListUrl = appBase + "BetGuess/FindBetGuessList.mvc";
    public static String matchMiniUrl = appBase + "BetGuess/GetMatchMini.mvc";
    public static String findBetWebServiceUrl = apiSiteBase + "betguess/FindBetWebService";


    /**
     * All six game* fields share the '/api.php/game/' prefix and differ only in the final action.
     * A change to that prefix means editing each literal, since no shared field holds it.
     */
    public static String gameEventStatUrl = port82ApiBase + "/api.php/game/gameEventStat";
    public static String gameInfoUrl = port82ApiBase + "/api.php/game/gameInfo";
    /**
     * 阵容
     */
    public static String gameLineupUrl = port82ApiBase + "/api.php/game/gameLineup";
    /**
     * 伤病
     */
    public static String gameInjuryUrl = port82ApiBase + "/api.php/game/gameInjury";
    public static String gameTeamHistoryUrl = port82ApiBase + "/api.php/game/gameTeamHistory";
    public static String gameTeamFixtureUrl = port82ApiBase + "/api.php/game/gameTeamFixture";

    /**
     * runOddsLogUrl later reaches GetMatchRunOddsLog, a separate action on the same odds
     * controller.
     */
    public static String oddsMatchLogUrl = appBase + "odds/GetMatchOddsLog.mvc";


    /**
     * 按matchId获取比赛信息
     */
    public static String matchByIdAltUrl = appBase + "MatCH/GetMatchById.mvc";

    /**
     * The text after appBase is identical to matchListV6LivePath. appBase ends in a slash and that
     * text begins with one, so the full URL has two slashes after the host. The URL and the path
     * are separate literals and must be changed together.
     */
    public static String matchListV6LiveUrl = appBase + "/match/GetMatchListV6Live.mvc";
    /**
     * The relative form of the live list route, for callers that join it to a base themselves.
     */
    public static String matchListV6LivePath = "/match/GetMatchListV6Live.mvc";
    /**
     * Has no matching full-URL field in this class, so any code that uses it must supply the base.
     */
    public static String matchListV6MainPath = "/match/GetMatchListV6Main.mvc";

    /**
     * 赛果
     */
    public static String matchListV6ResultUrl = appBase + "/match/GetMatchListV6Result.mvc";
    /**
     * Paired with matchListV6ResultUrl above: identical text, which appears there after appBase.
     */
    public static String matchListV6ResultPath = "/match/GetMatchListV6Result.mvc";

    /**
     * 赛程
     */
    public static String matchListV6ScheduleUrl = appBase + "/match/GetMatchListV6Schedule.mvc";
    /**
     * Paired with matchListV6ScheduleUrl in the same way.
     */
    public static String matchListV6SchedulePath = "/match/GetMatchListV6Schedule.mvc";

    /**
     * 关注赛事
     */
    public static String matchListV6AttentionUrl = appBase + "/match/GetMatchListV6Attention.mvc";
    /**
     * Paired with matchListV6AttentionUrl in the same way.
     */
    public static String matchListV6AttentionPath = "/match/GetMatchListV6Attention.mvc";

    /**
     * 添加比赛关注
     */
    public static String addMatchAttentionsUrl = appBase + "/Attention/AddMatchAttentions.mvc";
    /**
     * Matches the text after appBase in addMatchAttentionsUrl exactly, leading slash included.
     */
    public static String addMatchAttentionsPath = "/Attention/AddMatchAttentions.mvc";


    /**
     * 删除比赛关注
     */
    public static String delMatchAttentionsUrl = appBase + "Attention/DelMatchAttentions.mvc";
    /**
     * Differs from delMatchAttentionsUrl's suffix by its leading slash: the URL joins appBase with
     * one separator, while this path keeps its own slash. The add and delete pairs above and here
     * are therefore not shaped alike.
     */
    public static String delMatchAttentionsPath = "/Attention/DelMatchAttentions.mvc";


    public static String productAndQAByMatchUrl = apiSiteBase + "/product/GetProductAndQAByMatchId";

    /**
     * 个人中心侧边栏
     */
    public static String sidebarUrl = apiSiteBase + "/UserCenter/GetSidebar";
    public static String bestFinancialUrl = apiSiteBase + "/UserCenter/GetBestFinancial";
    public static String overageRecordUrl = apiSiteBase + "/UserCenter/GetOverageRecord";
    /**
     * 启动图与营销活动、手机号是否已注册、手机验证码登录、客服未读消息数
     */
    public static String startActivityUrl = apiSiteBase + "Product/GetActivity";
    public static String checkMobileUrl = apiSiteBase + "Account/CheckMobile";
    public static String mobileLoginUrl = apiSiteBase + "Account/MobileLogin";
    /**
     * Reaches dataApiBase, unlike checkMobileUrl and mobileLoginUrl just before it, even though
     * all three fall under the same doc comment with startActivityUrl.
     */
    public static String chatMsgCountUrl = dataApiBase + "im/getChatMsgCount";


    public static String runOddsLogUrl = appBase + "odds/GetMatchRunOddsLog.mvc";

    /**
     * 积分详情
     */
    public static String jiFenInfoUrl = appBase + "MatchStatistic/GetMatchJiFenInfo.mvc";


    /**
     * tjIndexUrl, tjIndexV612Url, tjIndexV620Url, tjIndexV621Url and tjIndexV630Url are separate
     * actions, one per version suffix. niuTjIndexUrl uses a different controller.
     */
    public static String tjIndexUrl = apiSiteBase + "Product/GetTjIndex";

    /**
     * tjIndexTabPath near the end is a different route ('api/product/getTjIndexTab'), not a
     * relative form of this URL.
     */
    public static String tjIndexTabUrl = apiSiteBase + "Product/GetTjIndexTab";

    /**
     * A different action from tjGroupListUrl ('GetTjGroupList' against 'GetGroupList'), even
     * though both are on the TjGroup controller.
     */
    public static String tjGroupListTjUrl = apiSiteBase + "TjGroup/GetTjGroupList";

    public static String memberTjByMatchUrl = apiSiteBase + "product/GetMemberTjByMatchId";

    /**
     * Exists alongside matchAnalysisDetailsV4Url. Each version is a separate string, and callers
     * choose one by field name.
     */
    public static String matchAnalysisDetailsV6Url = appBase + "MatchAnalysis/GetMatchAnalysisDetails_v6.mvc";

    /**
     * 比赛事件
     */
    public static String matchEventListUrl = appBase + "event/GetMatchEventList.mvc";


    public static String goldFinancialSchemeUrl = apiSiteBase + "TjGroup/GetGoldFinancialScheme";

    /**
     * betScoreV6Path near the end holds this same suffix without the base.
     */
    public static String betScoreV6Url = apiSiteBase + "niu/GetBetScoreV6";

    public static String betV6Url = apiSiteBase + "Webservice/BetV6";

    public static String indexTabUrl = apiSiteBase + "Product/GetIndexTab";

    public static String findYlRankUrl = apiSiteBase + "niu/FindYLRank";


    /**
     * 判断当前比赛是否已经购买过
     */
    public static String checkMatchVipBuyLogUrl = apiSiteBase + "product/CheckMatchVipBuyLog";

    /**
     * 判断当前比赛是否已经购买过
     */
    public static String checkMatchVipBuyLogV612Url = apiSiteBase + "Match/CheckMatchVipBuyLogV612";
    /**
     * Three variants of this purchase check exist: the 'product/' one and the V612 and V630
     * 'Match/' ones. Each is an independent string.
     */
    public static String checkMatchVipBuyLogV630Url = apiSiteBase + "Match/CheckMatchVipBuyLogV630";

    /**
     * 分析数据
     */
    public static String analysisMatchUrl = apiSiteBase + "Match/GetAnalysisMatch";

    /**
     * 分析数据
     */
    public static String analysisMatchV83Url = apiSiteBase + "Match/GetAnalysisMatchV83";

    public static String buyMatchVipInfoUrl = apiSiteBase + "product/BuyMatchVipInfo";

    /**
     * changeMatchListV62AltUrl, declared later, uses 'Get' where this uses 'Find', so the two
     * fields reach different actions despite the similar names.
     */
    public static String changeMatchListV62Url = apiSiteBase + "Match/FindChangeMatchListV62";

    public static String earlyMatchListV612Url = apiSiteBase + "Match/FindEarlyMatchListV612";

    /**
     * bjMatchListUrl, bjMatchListV612Url and bjMatchListV62Url (declared much later) differ in
     * controller or version suffix, so each reaches its own action.
     */
    public static String bjMatchListUrl = apiSiteBase + "product/FindBJMatchList";

    public static String bjMatchListV612Url = apiSiteBase + "Match/FindBJMatchListV612";

    public static String analysisMatchListV612Url = apiSiteBase + "Match/FindAnalysisMatchListV612";


    /**
     * Built from apiSiteBase plus exactly the text of analysisMatchListV70Path on the next line.
     * The two literals must be kept in step by hand.
     */
    public static String analysisMatchListV70Url = apiSiteBase + "Match/FindAnalysisMatchListV70";
    /**
     * A final constant initialized from a literal, so the compiler inlines it into every class
     * that reads it. After a change, those classes must be recompiled to see the new value. The
     * non-final URL above has no such inlining.
     */
    public static final String analysisMatchListV70Path = "Match/FindAnalysisMatchListV70";

    public static String bjMatchUrl = apiSiteBase + "product/GetBJMatch";

    public static String bjMatchV612Url = apiSiteBase + "Match/GetBJMatchV612";

    public static String vipPriceUrl = apiSiteBase + "product/GetVipPrice";

    public static String changeMatchV612Url = apiSiteBase + "Match/GetChangeMatchV612";

    public static String setChangePanPushUrl = apiSiteBase + "product/SetChangePanPush";

    /**
     * Begins with '/', giving two slashes after the host, while setChangePanPushUrl does not. The
     * set and delete actions also differ in the case of 'product'.
     */
    public static String delChangePanPushUrl = apiSiteBase + "/product/delChangePanPush";

    /**
     * The chat-room list routes on liveApiBase (this one, liveChatRoomListV612Url and
     * liveChatRoomAutoListUrl) are separate actions, all passed as a path segment after
     * 'api.php/'.
     */
    public static String liveChatRoomListApiUrl = liveApiBase + "api.php/liveChatRoomList";

    public static String oddsCompanyListUrl = appBase + "odds/FindOddsCompanyList.mvc";

    /**
     * 查询红包状态
     */
    public static String redpacketStatusAltUrl = dataApiBase + "redpacket/getStatus/";

    public static String smallInvestListUrl = apiSiteBase + "Lottery/GetSmallInvestList";

    public static String playerMarkUrl = apiSiteBase + "niu/GetPlayerMark";

    public static String liveChatRoomDetailV612Url = liveApiBase + "api.php/liveChatRoomDetailV612";

    public static String tjIndexV612Url = apiSiteBase + "Product/GetTjIndexV612";

    public static String liveChatRoomListV612Url = liveApiBase + "api.php/liveChatRoomListV612";

    public static String liveChatRoomAutoListUrl = liveApiBase + "api.php/liveChatRoomAutoList";

    public static String concernGoldNoUrl = apiSiteBase + "Product/ConcernGoldNo";

    public static String tjMajordomoUrl = apiSiteBase + "Product/GetTjMajordomo";
    /**
     * 一键操作
     */
    public static String oneKeyOperateUrl = apiSiteBase + "Product/OneKeyOperate";
    public static String majordomoStatusUrl = apiSiteBase + "Product/GetMajordomoStatus";

    /**
     * niuBookListAltUrl, addBookAltUrl and delBookAltUrl repeat exactly the strings of
     * niuBookListUrl, addBookUrl and delBookUrl declared earlier. Each field is independent.
     */
    public static String niuBookListAltUrl = apiSiteBase + "Niu/FindNiuPlayerBookList";

    public static String addBookAltUrl = apiSiteBase + "Niu/AddBook";

    public static String delBookAltUrl = apiSiteBase + "Niu/DelBook";

    public static String followBetV6Url = apiSiteBase + "Webservice/FollowBetV6";

    /**
     * addMsgPath near the end holds this suffix with its trailing slash, for callers that choose
     * the base themselves.
     */
    public static String imAddMsgUrl = dataApiBase + "im/addMsg/";

    public static String goldNoSetInfoUrl = apiSiteBase + "Product/GetGoldNoSetInfo";

    /**
     * receiveGoldNoPath near the end repeats this suffix as a final constant.
     */
    public static String receiveGoldNoUrl = apiSiteBase + "Product/ReceiveGoldNo";


    /**
     * 聊天室新消息
     */
    public static String chatRecordNewMsgUrl = liveApiBase + "api.php?c=chatRecord&a=newMsg";

    public static String vipBuyListV620Url = apiSiteBase + "Match/GetMatchVipBuyListV620";
    public static String buyMatchVipInfoV612Url = apiSiteBase + "Match/BuyMatchVipInfoV612";

    /**
     * bjOddsSearchAltUrl a few lines below holds the same string as this field.
     */
    public static String bjOddsSearchUrl = appBase + "odds/FindBJOddsSearch.mvc";

    public static String qwMatchListInLiveUrl = appBase + "Odds/GetQWMatchListInLive.mvc";

    /**
     * 早盘赛事搜索
     */
    public static String earlyOddsSearchUrl = appBase + "odds/FindEarlyOddsSearch.mvc";

    /**
     * 滚球赛事搜索
     */
    public static String changeOddsSearchUrl = appBase + "odds/FindChangeOddsSearch.mvc";

    /**
     * 北京单场赛事搜索
     */
    public static String bjOddsSearchAltUrl = appBase + "odds/FindBJOddsSearch.mvc";

    /**
     * 早盘联赛列表
     */
    public static String leagueListEarlyUrl = appBase + "match/GetLeagueListEarly.mvc";

    /**
     * 滚球联赛列表
     */
    public static String leagueListChangeUrl = appBase + "match/GetLeagueListChange.mvc";

    /**
     * 北京单场联赛列表
     */
    public static String leagueListBjUrl = appBase + "match/GetLeagueListBj.mvc";

    /**
     * 获取父级列表
     */
    public static String parentsUrl = apiPhpBase + "?c=lottery&a=getParents";

    /**
     * Another query-string action on apiPhpBase. The 'c' parameter is the same as in parentsUrl,
     * and only the 'a' value differs.
     */
    public static String userBindParentsUrl = apiPhpBase + "?c=lottery&a=userBindParents";

    public static String bjMatchListV62Url = apiSiteBase + "Match/FindBJMatchListV62";

    public static String setInfoGetUrl = apiSiteBase + "UserCenter/GetSetInfo";

    /**
     * The same 'UserCenter/SetInfo' text appears twice more near the end, as setInfoPath and
     * userCenterSetInfoPath.
     */
    public static String userCenterSetInfoUrl = apiSiteBase + "UserCenter/SetInfo";

    /**
     * Here the '?' follows 'api.php' directly, without the slash that apiPhpBase's query URLs
     * carry, because liveApiBase's suffix supplies 'api.php' itself.
     */
    public static String liveAddAnswerUrl = liveApiBase + "api.php?c=Lives&a=addanswer";

    public static String guessPrizeLogUrl = apiSiteBase + "Activity/GetGuessPrizeLog";

    /**
     * 早盘全部赔率
     */
    public static String earlyMatchOddsUrl = appBase + "odds/GETEarlyMatchOdds.mvc";

    /**
     * 所有公司盘口
     */
    public static String matchAllOddsUrl = appBase + "odds/GetMatchAllOdds.mvc";


    /**
     * liveApiBase ends in '/' and this suffix starts with one, giving two slashes before api.php.
     * apiPhpPath near the end is the same '/api.php' text without a host.
     */
    public static String apiPhpUrl = liveApiBase + "/api.php";
    /**
     * The 'Alt' name does not mean the same string: this uses 'Get', while changeMatchListV62Url
     * uses 'Find'.
     */
    public static String changeMatchListV62AltUrl = apiSiteBase + "Match/GetChangeMatchListV62";

    /**
     * attentionMatchIdsAltUrl below holds exactly the same string as this field.
     */
    public static String attentionMatchIdsUrl = appBase + "match/GetAttentionMatchIds.mvc";

    public static String bjRunOddsChartUrl = apiSiteBase + "Match/GetBJRunOddsChart";

    public static String bigOddsMemberUrl = apiSiteBase + "Match/FindBigOdds?memberid";

    public static String bigOddsUrl = apiSiteBase + "Match/GetBigOdds";

    public static String attentionMatchIdsAltUrl = appBase + "match/GetAttentionMatchIds.mvc";


    public static String tjIndexV620Url = apiSiteBase + "Product/GetTjIndexV620";

    public static String timeListUrl = appBase + "odds/FindTimeList.mvc";
    public static String bigOddsChangeDetailUrl = appBase + "odds/GetBigOddsChangeDetail.mvc";

    public static String niuTjIndexUrl = apiSiteBase + "niu/GetTjIndexNiu";

    /**
     * A different action from niuMenuUrl ('GetNiuMenu' against 'getmenu') on the same controller.
     */
    public static String niuMenuApiUrl = apiSiteBase + "niu/GetNiuMenu";


    /**
     * vipBase ends in a slash and this suffix has none, so it joins with one separator, as do
     * indexV81Url, indexV85Url and indexV9Url.
     */
    public static String indexApiUrl = vipBase + "api/index/getIndex";

    public static String tjIndexV621Url = apiSiteBase + "Product/GetTjIndexV621";

    public static String singleListUrl = apiSiteBase + "Product/GetSingleList";

    public static String raidersDetailUrl = apiSiteBase + "TjGroup/GetRaidersDetail";
    public static String raidersTjDetailUrl = apiSiteBase + "TjGroup/GetRaidersTjDetail";

    public static String liveDropDownMenuUrl = apiSiteBase + "niu/GetLiveDropDownMenu";

    /**
     * 支付方式
     */
    public static String payMethodUrl = apiSiteBase + "Index/GetPayMethod";


    /**
     * 创建订单
     */
    public static String orderCreateUrl = apiSiteBase + "Index/OrderCreate";

    public static String myTjScoreUrl = apiSiteBase + "Index/GetMyTjScore";

    public static String buyRaidersTjUrl = apiSiteBase + "TjGroup/BuyRaidersTj";
    /**
     * 设提醒
     */
    public static String setSingleRemindUrl = apiSiteBase + "Product/SetSingleRemind";

    /**
     * The action spelling 'getNiuIindex' recurs in niuIndexV84Path and niuIndexV85Path, so a
     * search for this route by name has to use that spelling.
     */
    public static String niuIndexUrl = apiSiteBase + "niu/getNiuIindex";

    public static String rankWeekUrl = apiSiteBase + "niu/GetRankWeek";

    public static String rankMonthUrl = apiSiteBase + "niu/GetRankMonth";

    public static String tjCountByMatchUrl = apiSiteBase + "product/GetTjCountByMatchId";
    public static String singleNewCountUrl = apiSiteBase + "Product/GetSingleNewCount";

    /**
     * saveClickLogPath near the end repeats this suffix as a final constant.
     */
    public static String saveClickLogUrl = apiSiteBase + "report/SaveClickLog";

    public static String tjIndexV630Url = apiSiteBase + "Product/GetTjIndexV630";

    public static String analysisNewCountUrl = apiSiteBase + "webservice/GetAnalysisWebServiceNewCount";
    /**
     * Same text as analysisNewCountUrl's suffix. Being final and literal, it is inlined at each
     * use, so dependent classes need recompiling after a change.
     */
    public static final String analysisNewCountPath = "webservice/GetAnalysisWebServiceNewCount";

    public static String indexV81Url = vipBase + "api/index/getIndexV81";
    public static String indexV85Url = vipBase + "api/index/getIndexV85";
    public static String indexV9Url = vipBase + "api/index/getIndexV9";

    /**
     * Starts the block of final relative paths. Each holds no host, so the caller picks the base.
     * Leading slashes vary: 'news.php...' here, but '/news.php...' in mediaChoicePath. Code that
     * joins these paths to a base must handle both forms.
     */
    public static final String allNewsPath = "news.php?c=news&a=getAllNews";
    public static final String freeTjProductListV8Path = "api/Webservice/getFreeTjProductListV8";
    public static final String niuIndexV84Path = "niu/GetNiuIindexV84";
    public static final String rollNewsPath = "niu/GetRollNews";
    public static final String followTjBetPath = "api/Product/getTjFollowBet";
    public static final String followTjBetWsPath = "Webservice/FollowTjBet";
    public static final String accountVPath = "niu/GetAccountV";
    public static final String propListPath = "live/GetPropList";
    /**
     * signTaskPath, signTaskV85Path and getSignTaskPath are three distinct actions under
     * 'api/user/'.
     */
    public static final String signTaskPath = "api/user/signTask";
    /**
     * checkTodaySignPath, declared later, is a different action from this one, despite the similar
     * name.
     */
    public static final String checkTodaySignTaskPath = "api/user/checkTodaySignTask";
    public static final String aiSelectPath = "api/match/getAiSelect";
    public static final String expertListPath = "api/expert/getList";
    public static final String tjListPath = "api/webservice/getTjList";
    public static final String vipWorldPath = "api/vip/getVipWorld";
    public static final String vipWorldV2Path = "api/vip/getVipWorldV2";
    public static final String choiceTjsPath = "api/vip/getChoiceTjs";
    public static final String tjTastePath = "api/vip/getTjTaste";
    /**
     * Leading slash, unlike allNewsPath, even though both go through news.php.
     */
    public static final String mediaChoicePath = "/news.php?c=news&a=getMediaChoice";
    public static final String limitsPath = "/api/vip/getLimits";
    public static final String newAreaHeadPath = "api/group/getNewAreaHead";
    public static final String worldCupTopPath = "api/product/getWorldCupTop";
    public static final String moreVideoPath = "/news.php?c=news&a=getMoreVideo";
    public static final String attentionExpertTjListPath = "api/expert/getAttentionExpertAndTjList";
    public static final String expertPagePath = "api/expert/getExpertList";
    public static final String expertRankPath = "api/expert/getExpertRank";
    public static final String userGroupPath = "api/group/getUserGroup";
    public static final String filtersPath = "api/webservice/getFilters";

    /**
     * Identical to the suffix in viewConfirmHomeUrl, for callers that join it to a base of their
     * own.
     */
    public static final String viewConfirmPath = "/api/user/viewConfirm";
    public static final String checkTodaySignPath = "api/user/checkTodaySign";
    public static final String signTaskV85Path = "api/user/signTaskV85";
    public static final String returnRewardPath = "api/user/getReturnReward";
    public static final String expertRelationTjPath = "api/Webservice/getExpertRelationTj";
    public static final String userWelfarePath = "api/activity/getUserWelfare";
    public static final String drawWelfarePath = "api/activity/drawWelfare";
    public static final String payInfoPath = "api/pay/getPayInfo";
    /**
     * Repeats orderCreateUrl's suffix. payMethodPath below likewise repeats payMethodUrl's.
     */
    public static final String orderCreatePath = "Index/OrderCreate";
    public static final String payAfterPrizePath = "api/activity/getPayAfterPrize";
    public static final String prizeActivityPath = "api/activity/prize";
    public static final String userParkPath = "api/webservice/getUserPark";
    public static final String prizeIconPath = "api/activity/getPrizeIcon";
    public static final String aiListPath = "api/match/getAiList";
    public static final String aisPath = "api/match/getAis";

    public static final String carefreePkgPath = "api/group/getCarefreePkg";
    public static final String freeTjV8Path = "api/webservice/getFreeTjV8";
    public static final String userBuyLogPath = "api/user/getUserBuyLog";
    public static final String payMethodPath = "Index/GetPayMethod";
    public static final String filterTypesPath = "api/webservice/getFilterTypes";
    /**
     * This and the next three paths end in .mvc like the appBase routes, while the 'api/...' paths
     * around them do not.
     */
    public static final String groupMatchPath = "match/GetGroupMatch.mvc";
    public static final String shooterRankPath = "MatchStatistic/GetShooterRank.mvc";
    public static final String groupMatchScheduleTagPath = "match/GetGroupMatchScheduleTag.mvc";
    public static final String groupMatchSchedulePath = "match/GetGroupMatchSchedule.mvc";
    public static final String niuIndexV85Path = "niu/GetNiuIindexV85";
    public static final String worldCupIndexPath = "/news.php?c=news&a=getWorldCupIndex";
    public static final String worldCupNewsPath = "/news.php?c=news&a=getWorldCupNews";
    /**
     * These three paths start with '/api.php/', whereas the online and chat paths further down
     * start with 'api.php/' and no slash.
     */
    public static final String activitysListPath = "/api.php/activitys/getlist";
    public static final String discoverIndexPath = "/api.php/discover/getIndex";
    public static final String discoverGamesPath = "/api.php/discover/getGames";


    public static final String payBoloListPath = "api/guess/getPayBoloList";
    public static final String worldCupTeamInfoPath = "MatchStatistic/GetWorldCupTeamInfo.mvc";
    public static final String getSignTaskPath = "api/user/getSignTask";
    /**
     * Differs in case from buyLiveUrl's 'Live/buylive', so the two strings are not the same route
     * text.
     */
    public static final String buyLivePath = "live/BuyLive";
    public static final String dayShareRewardPath = "api/user/getDayShareReward";
    public static final String dayConsumRewardPath = "api/user/getDayConsumReward";
    public static final String weekRewardPath = "api/user/getWeekReward";
    public static final String weekShareRewardPath = "api/user/getWeekShareReward";
    public static final String weekConsumRewardPath = "api/user/getWeekConsumReward";
    public static final String freeListPath = "api/free/getList";
    public static final String gainTicketPath = "api/free/gainTicket";
    public static final String freeShareBackPath = "api/free/shareBack";

    public static final String saveClickLogPath = "report/SaveClickLog";
    /**
     * The online and chat routes from here on go through 'api.php/' as a path segment and have no
     * leading slash.
     */
    public static final String onlineIndexPath = "api.php/online/getIndex";
    public static final String msgPath = "api/message/getMsg";
    public static final String onlineCustomersPath = "api.php/online/getCustomers";
    public static final String onlineAutoMsgPath = "api.php/online/getAutoMsg";
    public static final String onlineAllCustomerPath = "api.php/online/getAllCustomer";
    public static final String chatAddPath = "api.php/chat/add";
    public static final String chatAllPath = "api.php/chat/all";
    public static final String setNewRemindPath = "api/webservice/setNewRemind";


    public static final String chatRoomListPath = "api.php/getChatRoomList";
    public static final String msgAllPath = "api/message/getMsgAll";
    public static final String onlineTopTabPath = "api.php/online/getTopTab";
    public static final String newMsgCountPath = "api/message/getNewMsgCount";
    /**
     * Same text as the suffix of imAddMsgUrl, trailing slash included.
     */
    public static final String addMsgPath = "im/addMsg/";
    public static final String onlineGroupsPath = "api.php/online/getGroups";
    public static final String popsPath = "api/activity/getPops";
    public static final String callAliInfoPath = "api/login/callAliInfoStr";
    public static final String aliUserInfoPath = "api/login/getAliUsserInfo";
    public static final String quickWinPath = "api/activity/getQuickWin";

    public static final String masterIndexPath = "api/niu/getMasterIndex";
    public static final String masterMatchPath = "api/niu/getMasterMatch";
    public static final String fissionIndexPath = "api/fission/getIndex";
    public static final String fissionBargainPath = "api/fission/bargain";

    public static final String simpleMatchByIdPath = "match/GetSimpleMatchById.mvc";
    public static final String masterMatchTjPath = "api/niu/getMasterMatchTj";
    public static final String masterTjDetailPath = "api/niu/getMasterTjDetail";
    public static final String masterRelationTjPath = "api/niu/getMasterRelationTj";
    public static final String myMasterFollowListPath = "expert/GetMyMasterFollowList";
    public static final String masterUserDetailPath = "api/niu/getMasterUserDetail";
    public static final String masterUserTjListPath = "api/niu/getMasterUserTjList";
    public static final String masterRankPath = "api/niu/getMasterRank";
    public static final String themeNewsPath = "news.php?c=news&a=getThemeNews";
    public static final String themeMoreNewsPath = "news.php?c=news&a=getThemeMoreNews";
    public static final String hotSearchPath = "news.php?c=news&a=getHotSearch";
    public static final String userReportPath = "api/vip/getUserReport";
    public static final String hotIndexPath = "news.php?c=news&a=getHotIndex";


    /**
     * newsCommentListPath, declared later, uses a different action ('getNewsCommentList' against
     * 'getNewsComments').
     */
    public static final String newsCommentsPath = "news.php?c=news&a=getNewsComments";
    public static final String newsCommentDetailPath = "news.php?c=news&a=getNewsCommentDetail";
    public static final String plusIndexPath = "api/plus/getIndex";
    public static final String plusApplyPath = "api/plus/getApply";
    public static final String plusCalculatorPath = "api/plus/getCalculator";
    public static final String haoBaoShowPath = "news.php?c=news&a=getHaoBaoShow";
    public static final String videoThemeMorePath = "news.php?c=news&a=getVideoThemeMore";
    public static final String dayRewardPath = "api/user/getDayReward";
    public static final String chatMatchPath = "/api.php/getChatMatch";
    public static final String onlineGroupDetailPath = "api.php/online/getGroupDetail";
    public static final String videoListPath = "news.php?c=news&a=getVideoList";
    public static final String filtersV2Path = "api/webservice/getFiltersV2";
    public static final String starGroupTabPath = "api/group/getStarGroupTab";

    public static final String redpackInGroupPath = "api/activity/receiveRedpackInGroup2019";
    public static final String redpackPath = "api/activity/receiveRedpack2019";
    public static final String newYearPath = "api/activity/getNewYear2019";
    public static final String goldGroupDetailPath = "api/group/getGoldGroupDetail";
    public static final String goldGroupHisTimesPath = "api/group/getGoldGroupHisTimes";
    public static final String inexpensiveGroupDetailPath = "api/group/getInexpensiveGroupDetail";
    public static final String updateInexpensiveSetPath = "api/group/updateInexpensiveGroupSet";
    public static final String myRewardPath = "api/group/getMyReward";
    public static final String guideWindowPath = "api/promotion/getGuideWindow";
    public static final String flashLoginPath = "api/Login/flashLogin";

    public static final String mergeTjListPath = "api/Partner/getMergeTjList";
    /**
     * 合伙人首页
     */
    public static final String partnerIndexPath = "api/partner/getIndex";
    public static final String onlineGroupPath = "api.php/online/getGroup";
    public static final String explosivePath = "api/tiro/getExplosive";

    /**
     * 获取分享列表
     */
    public static final String tjSharePath = "api/share/getTjShare";
    /**
     * 兑换现金券
     */
    public static final String exchangeCashCouponsPath = "api/share/exchangeCashCoupons";

    /**
     * 购买直播
     */
    public static final String chatroomBuyLivePath = "api/chatroom/buyLive";

    /**
     * A separate action from freeListPath. Both remain, and callers choose one by field name.
     */
    public static final String freeListV2Path = "api/free/getListV2";

    /**
     * 篮球排行数据
     */
    public static final String basketBallRankPath = "api/product/getBasketBallRank";


    public static final String guidePath = "api/index/getGuide";
    public static final String saveLabelPath = "api/index/saveLabel";
    public static final String productListV9Path = "api/product/getProductListV9";
    public static final String hotGroupPath = "api/group/getHotGroup";
    public static final String attentionMatchPath = "api/match/getAttentionMatch";
    public static final String expertHotExpertsPath = "api/expert/getHotExperts";
    public static final String hotProductsPath = "api/expert/getHotProducts";
    public static final String myV9Path = "api/user/getMyV9";
    public static final String myGroupPath = "api/group/getMyGroup";
    public static final String giftTimesPath = "api/user/getGiftTimes";
    public static final String tiroIndexPath = "api/tiro/getIndex";
    public static final String starGroupDetailPath = "api/group/getStarGroupDetail";
    public static final String ticketPath = "api/activity/getTicket";
    public static final String myCouponPath = "api/user/getMyCoupon";
    public static final String appInitPath = "app/init";
    public static final String appBatchSubmitPath = "app/batchSubmit";
    public static final String chatOnlineExpertsPath = "api.php/online/getChatOnlineExperts";
    public static final String mobileBindTipPath = "api/user/getMobileBindTip";
    public static final String recommendTjListPath = "api/recommend/getTjList";
    public static final String recommendExpertsPath = "api/recommend/getExperts";
    public static final String tjProductFieldPath = "api/product/getTjProductField";
    public static final String asiaTabPath = "api/product/getAsiaTab";
    public static final String welfareActivityPath = "api/activity/getWelfareActivity";
    public static final String onlineGroupTopTabPath = "api.php/online/getGroupTopTab";
    public static final String chatRoomPath = "api.php/getChatRoom";
    /**
     * Same text as the suffix of redpacketStatusAltUrl, trailing slash included.
     */
    public static final String redpacketStatusPath = "redpacket/getStatus/";

    public static final String newsDetailPath = "news.php?c=news&a=getNewsDetail";
    public static final String addNewsPraisePath = "news.php?c=news&a=addNewsPraise";
    public static final String addNewsCommentPath = "news.php?c=news&a=addNewsComment";
    public static final String newsCommentListPath = "news.php?c=news&a=getNewsCommentList";

    public static final String rewardQuotaPath = "api/activity/getRewardQuotaAndProducts";

    public static final String rewardPath = "api/activity/reward";

    public static final String bojingNewsPath = "news.php?c=news&a=getBojingNews";

    public static final String refundInfoPath = "api/account/getRefundInfo";
    public static final String refundPath = "api/account/refund";

    public static final String invitePrizePath = "api/invite/getInvitePrize";

    public static final String receivePrizePath = "api/invite/receivePrize";

    public static final String inviterPath = "api/invite/getInviter";

    public static final String hotWordPath = "api.php/getHotWord";
    /**
     * This and the next three paths begin with '/', unlike vipAreaPath just after them.
     */
    public static final String explosionTjPath = "/api/product/getExplosionTj";
    public static final String inviteShareTjPath = "/api/invite/shareTj";
    public static final String invitePushSharePath = "/api/invite/pushShare";
    public static final String niuTaskRewardPath = "/niutask/GetReward";
    public static final String vipAreaPath = "api/product/getVipArea";
    /**
     * These three type codes are String constants, not ints, so compare them with equals rather
     * than == against strings built at run time. Being literal finals, they are inlined at each
     * use. Only these three codes are declared here.
     */
    public static final String typeCodeFive = "5";
    public static final String typeCodeFour = "4";
    public static final String typeCodeThree = "3";
    /**
     * A separate route from productListUrl ('Product/GetProductList' on apiSiteBase), even though
     * the action names look alike.
     */
    public static final String productListApiPath = "/api/product/getProductList";
    public static final String messageListPath = "/api/product/getMessageList";
    public static final String freesPath = "/api/product/getFrees";
    public static final String freeInfoPath = "/api/product/getFreeInfo";
    public static final String indexNewsMorePath = "news.php?c=news&a=getIndexNewsMore";
    public static final String postMatchGuessPath = "MatchGuess/PostMatchGuess";
    public static final String bojingTabPath = "news.php?c=news&a=getBojingTab";
    public static final String productRemindPath = "/api/product/remind";
    public static final String productAttentionPath = "/api/product/attention";
    public static final String sfc14NewAndViewedPath = "/Webservice/GetSFC14NewAndViewedList";
    public static final String newAndViewedPath = "/Webservice/GetNewAndViewedList";
    public static final String productDetailPath = "/api/product/getProductDetail";
    public static final String productDetailV8Path = "/api/product/getProductDetailV8";
    public static final String expertsAndTabsPath = "api/product/getExpertsAndTabs";
    public static final String inviteShareBackPath = "/api/invite/shareBack";
    public static final String lotteryTopPath = "api/lottery/getLotteryTop";
    public static final String userSourcePath = "api/index/postUserSource";
    public static final String mobileUploadPath = "api.php/Upload/mobileUpload";
    public static final String bindShopPath = "lottery/bindShop";
    /**
     * Same text as statisticMenuUrl's suffix after appBase.
     */
    public static final String statisticMenuPath = "MatchStatistic/GetStatisticMenu.mvc";
    public static final String myColumnsPath = "api/user/getMyColumns";
    public static final String columnsPath = "api/user/getColumns";
    public static final String editColumnPath = "api/user/editColumn";
    public static final String matchCalendarPath = "api/index/getMatchCalendar";
    /**
     * Starts with '/', while matchListV8HotPath later does not, so the two need different handling
     * when joined to a base that ends in a slash.
     */
    public static final String matchListV8Path = "/match/GetMatchListV8.mvc";
    public static final String matchTabsPath = "api/index/getMatchTabs";
    /**
     * Same text, including the mixed-case 'MatCH', as the suffix of matchByIdAltUrl.
     */
    public static final String matchByIdPath = "MatCH/GetMatchById.mvc";
    /**
     * Slashes at both ends, so it serves as a prefix: an action appended to it lands directly
     * after the second slash.
     */
    public static final String attentionPath = "/attention/";
    /**
     * Same text as expertAttentionListUrl's suffix. expertSetAttentionPath later likewise repeats
     * setExpertAttentionUrl's.
     */
    public static final String myAttentionListPath = "Expert/GetMyAttentionList";
    public static final String followExpertPath = "api/match/followExpert";
    public static final String indexHotExpertsPath = "api/index/getHotExperts";
    public static final String indexTabPath = "api/index/getIndexTab";
    public static final String expertTabIndexPath = "api/Product/getExpertTabIndex";
    /**
     * A bare script path. Callers add the routing themselves, either as a query string or as a
     * path, since both styles appear among the news paths.
     */
    public static final String newsPhpPath = "/news.php";
    public static final String searchTagPath = "match/FindSearchTag.mvc";
    public static final String teamSupportPath = "match/teamSupport.mvc";
    public static final String matchSetInfoPath = "UserCenter/GetMatcSetInfo";
    /**
     * Holds the same text as userCenterSetInfoPath further down and as userCenterSetInfoUrl's
     * suffix.
     */
    public static final String setInfoPath = "UserCenter/SetInfo";
    public static final String jointSchemeListPath = "joint/getSchemeList";
    public static final String jointExpertsPath = "joint/getExperts";
    public static final String tjDetailPath = "api/Product/getTjDetail";
    public static final String jointSchemeDetailPath = "joint/getSchemeDetail";
    public static final String singleListPath = "api/product/getSingleList";
    public static final String tjIndexTabPath = "api/product/getTjIndexTab";
    public static final String indexNewTjPath = "api/index/getIndexNewTj";
    public static final String hxHisMsgPath = "im/getHxHisMsg/";
    public static final String liveChatRoomDetailV703Path = "api.php/liveChatRoomDetailV703";
    public static final String liveChatRoomListMorePath = "api.php/liveChatRoomListMore";
    public static final String chatRoomAndActivityPath = "api.php/getChatRoomAndActivity";
    public static final String liveProgramListPath = "api.php/liveProgramList";
    /**
     * Same text as the suffix of qwMatchListUrl.
     */
    public static final String qwMatchListPath = "Odds/GetQWMatchList.mvc";
    public static final String activityTasksPath = "/api/activity/getTasks";
    public static final String matchGuessPath = "/MatchGuess/GetMatchGuess";
    /**
     * Differs from activityGetPrizePath on the next line only by the leading slash.
     */
    public static final String activityPrizePath = "/api/activity/getPrize";
    public static final String activityGetPrizePath = "api/activity/getPrize";
    public static final String postDurationPath = "api.php/postDuration";
    public static final String apiPhpPath = "/api.php";
    public static final String userGuessLogPath = "/MatchGuess/GetUserGuessLog";
    public static final String productGroupDetailPath = "/api/product/getGroupDetail";
    public static final String receiveTjGroupPath = "/api/product/receiveTjGroup";
    public static final String remindTjGroupPath = "/api/product/remindTjGroup";
    public static final String groupAttentionPath = "api/group/attention";
    public static final String sendLoginCmdPath = "im/sendLoginCmd";
    public static final String vipAreaV703Path = "api/product/getVipAreaV703";
    public static final String vipIndexPath = "/api/vip/getIndex";
    public static final String receiveGoldNoPath = "Product/ReceiveGoldNo";
    public static final String sendHeartPath = "im/sendHeart";
    public static final String expertAppointPath = "/api/index/getExpertAppoint";
    public static final String freeTjPath = "api/webservice/getFreeTj";
    public static final String jointBuyPath = "joint/jointBuy";
    public static final String schemeBuyLogPath = "joint/getSchemeBuyLog";
    public static final String expertSetAttentionPath = "Expert/SetAttention";
    public static final String myBuyLogPath = "joint/getMyBuyLog";
    public static final String salesRaidersPath = "api/group/getSalesRaiders";
    public static final String tjMatchListPath = "api/Product/getTjMatchList";
    public static final String myProductPath = "api/user/getMyProduct";
    public static final String expertDetailPath = "api/expert/getDetail";
    public static final String expertDetailV8Path = "api/expert/getDetailV8";
    public static final String matchListV8HotPath = "match/GetMatchListV8Hot.mvc";
    public static final String groupDetailPath = "api/group/getGroupDetail";
    public static final String tjByMatchIdPath = "api/Webservice/getTjByMatchId";
    /**
     * Routes through news.php with path segments ('news.php/news/...'), whereas the other news
     * paths pass 'c' and 'a' as query parameters.
     */
    public static final String freeNewsPath = "news.php/news/getFreeNews";
    public static final String freeTjListPath = "api/Webservice/getFreeTjList";
    public static final String freeTjListV8Path = "api/Webservice/getFreeTjListV8";
    public static final String hotMatchPath = "api/match/getHotMatch";
    public static final String userCenterSetInfoPath = "UserCenter/SetInfo";
    public static final String goldRaidersPath = "api/group/getGoldRaiders";
    public static final String groupPreferentialPath = "api/group/getPreferential";
    public static final String activityPreferentialPath = "api/activity/getPreferential";
    public static final String buyProductPath = "api/activity/buyProduct";
    public static final String indexTabC3V2000Path = "api/index/getIndexTabC3V2000";
    public static final String allTabsPath = "api/index/getAllTabs";
    public static final String tabsPath = "api/index/getTabs";
    /**
     * Same text as betScoreV6Url's suffix. betV6Path on the next line likewise repeats betV6Url's.
     */
    public static final String betScoreV6Path = "niu/GetBetScoreV6";
    public static final String betV6Path = "Webservice/BetV6";

}
