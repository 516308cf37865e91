/*
 * Builds request parameters for question-and-answer, finance, red-packet and sign-in calls, and
 * sends them through the inherited get or post with a response class and a Result. Each Result is
 * a small adapter that forwards the code and data to one method of a caller's contract interface,
 * so callers never deal with Result. Several methods read the current user id from AppState at
 * call time. Every sign-in path is wrapped by saveLogin, so the returned user is stored before the
 * caller hears of it. Some public methods only forward to another method with the same arguments.
 */
package com.lansator.sportsapp.account;

import android.content.Context;
import android.support.annotation.Nullable;

import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.Md5Utils;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BindMobileCode;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.model.MatchSchedulesModel;
import com.lansator.sportsapp.model.ThirdPlatformInfo;
import com.lansator.sportsapp.model.ask.AskAwardValues;
import com.lansator.sportsapp.model.ask.AskLookerList;
import com.lansator.sportsapp.model.bookask.AskExpert;
import com.lansator.sportsapp.model.bookask.AskExpertListResult;
import com.lansator.sportsapp.model.bookask.AskExpertPriceResult;
import com.lansator.sportsapp.model.bookask.BuyReplyResult;
import com.lansator.sportsapp.model.bookask.ExpertShortMessageResult;
import com.lansator.sportsapp.model.bookask.QuestionShareResult;
import com.lansator.sportsapp.model.bookask.RewardAnswerResult;
import com.lansator.sportsapp.model.financial.FinancialCenterResult;
import com.lansator.sportsapp.model.financial.FinancialMessageResult;
import com.lansator.sportsapp.model.financial.FinancialReportResult;
import com.lansator.sportsapp.model.financial.FinancialSelectWeekResult;
import com.lansator.sportsapp.model.financial.WeekHotProductResult;
import com.lansator.sportsapp.model.financial.WeekHotSpotResult;
import com.lansator.sportsapp.model.usercenter.RedPkgAccountResult;
import com.lansator.sportsapp.model.usercenter.RedPkgLogResult;
import com.lansator.sportsapp.model.usercenter.RedPkgUserResult;
import com.lansator.sportsapp.mvp.Contracts;
import com.lansator.sportsapp.mvp.listener.ThirdLoginListener;
import com.lansator.sportsapp.service.UserManager;

/**
 * 约问（问答）、理财报表、红包账户与注册登录的请求。每个方法的 tag 用于 HttpManager.cancel，
 * 结果交给最后一个参数的回调（code 含义见 HttpLoader）。
 */
public class AskPresenter extends HttpLoader {

    // ---------------- 约问 ----------------

    public void loadAwardValues(Object host, String tag, final Contracts.AskAwardCallback callback) {
        get(host, tag, ApiUrls.qaAwardValuesUrl, params(), AskAwardValues.class, new Result<AskAwardValues>() {
            // Takes no parameters of its own and forwards the award values unchanged to
            // onAwardValuesResult; data is @Nullable, so the callback must handle null.
            @Override
            public void deliver(int code, @Nullable AskAwardValues data) {
                callback.onAwardValuesResult(code, data);
            }
        });
    }

    /**
     * 专家约问列表：expertId 为 "0" 时不限专家。
     */
    public void loadLookerList(Object host, String tag, String expertId, int questionType, int pageIndex, int orderType,
                               int isLook, final Contracts.LookerListCallback callback) {
        get(host, tag, ApiUrls.qaQuestionsUrl, params("expertID", expertId, "questionType", questionType,
                "pageIndex", pageIndex, "pageSize", 20, "orderType", orderType, "isLook", isLook),
                AskLookerList.class, lookerList(callback));
    }

    /**
     * 某位专家回答过的约问。
     */
    public void loadQuestions(Object host, String tag, String expertId, int pageIndex, int pageSize,
                              final Contracts.LookerListCallback callback) {
        get(host, tag, ApiUrls.qaQuestionsUrl, params("expertID", expertId, "pageIndex", pageIndex,
                "pageSize", pageSize, "orderType", 1), AskLookerList.class, lookerList(callback));
    }

    /**
     * 我的约问；type 为 -1 时不限类型。
     */
    public void loadQuestionList(Object host, String tag, int type, int pageIndex, int pageSize,
                                 final Contracts.AskLookerCallback callback) {
        get(host, tag, ApiUrls.qaMyQuestionsUrl, params("memberId", AppState.getCurrentUserId(), "type", type,
                "pageIndex", pageIndex, "pageSize", pageSize), AskLookerList.class, new Result<AskLookerList>() {
            // This overload answers through Contracts.AskLookerCallback and sends no status.
            // memberId is read from AppState when the call is made, so the list belongs to whoever
            // is signed in at that moment.
            @Override
            public void deliver(int code, @Nullable AskLookerList data) {
                callback.onLookerListResult(code, data);
            }
        });
    }

    /**
     * Same endpoint as the overload above, but with a status filter and LookerListCallback. The
     * argument order differs: pageIndex and pageSize come before type and status.
     */
    public void loadQuestionList(Object host, String tag, int pageIndex, int pageSize, int type, int status,
                                 final Contracts.LookerListCallback callback) {
        get(host, tag, ApiUrls.qaMyQuestionsUrl, params("memberId", AppState.getCurrentUserId(), "type", type,
                "status", status, "pageIndex", pageIndex, "pageSize", pageSize), AskLookerList.class, lookerList(callback));
    }

    /**
     * Shared by loadLookerList, loadQuestions and the status-filtered loadQuestionList, which all
     * report through LookerListCallback. The type-only loadQuestionList answers a different
     * interface and so has its own adapter.
     */
    private static Result<AskLookerList> lookerList(final Contracts.LookerListCallback callback) {
        return new Result<AskLookerList>() {
            @Override
            public void deliver(int code, @Nullable AskLookerList data) {
                callback.onLookerListResult(code, data);
            }
        };
    }

    /**
     * Sends only the expert id and passes the profile to onExpertLoaded.
     */
    public void loadExpert(Object host, String tag, String expertId, final Contracts.ExpertInfoCallback callback) {
        get(host, tag, ApiUrls.qaExpertInfoUrl, params("expertId", expertId), AskExpert.class, new Result<AskExpert>() {
            @Override
            public void deliver(int code, @Nullable AskExpert data) {
                callback.onExpertLoaded(code, data);
            }
        });
    }

    /**
     * keyword and type go straight into the query parameters without checks, and the list goes to
     * onExpertListLoaded.
     */
    public void loadExpertList(Object host, String tag, String keyword, String type, final Contracts.ExpertListCallback callback) {
        get(host, tag, ApiUrls.qaExpertsUrl, params("keyword", keyword, "type", type), AskExpertListResult.class,
                new Result<AskExpertListResult>() {
                    @Override
                    public void deliver(int code, @Nullable AskExpertListResult data) {
                        callback.onExpertListLoaded(code, data);
                    }
                });
    }

    /**
     * Sends only the expert id; the price list goes to onExpertPriceResult.
     */
    public void loadExpertPrice(Object host, String tag, String expertId, final Contracts.ExpertPriceCallback callback) {
        get(host, tag, ApiUrls.qaExpertQuestionPricesUrl, params("expertId", expertId), AskExpertPriceResult.class,
                new Result<AskExpertPriceResult>() {
                    @Override
                    public void deliver(int code, @Nullable AskExpertPriceResult data) {
                        callback.onExpertPriceResult(code, data);
                    }
                });
    }

    /**
     * type is the only parameter and is sent as given; the schedules go to onMatchSchedulesResult.
     */
    public void loadMatchSchedules(Object host, String tag, int type, final Contracts.MatchScheduleCallback callback) {
        get(host, tag, ApiUrls.matchSchedulesNewUrl, params("type", type), MatchSchedulesModel.class,
                new Result<MatchSchedulesModel>() {
                    @Override
                    public void deliver(int code, @Nullable MatchSchedulesModel data) {
                        callback.onMatchSchedulesResult(code, data);
                    }
                });
    }

    /**
     * 关注（attention 为 true）或取消关注专家。
     */
    public void changeAttention(Object host, String tag, String expertId, boolean attention,
                                final Contracts.AttentionCallback callback) {
        // The boolean becomes type 1 or 0, and memberId comes from AppState at call time. For
        // example, following expert 42 sends the current memberId, expertId 42 and type 1.
        post(host, tag, ApiUrls.qaSetAttentionUrl, params("memberId", AppState.getCurrentUserId(), "expertId", expertId,
                "type", attention ? 1 : 0), ABaseModel.class, new Result<ABaseModel>() {
            @Override
            public void deliver(int code, @Nullable ABaseModel data) {
                callback.onAttentionResult(code, data);
            }
        });
    }

    /**
     * Alias of changeAttention with identical arguments.
     */
    public void requestAttention(Object host, String tag, String expertId, boolean attention,
                                 Contracts.AttentionCallback callback) {
        changeAttention(host, tag, expertId, attention, callback);
    }

    public void buyReply(Object host, String tag, String replyId, final Contracts.BuyReplyCallback callback) {
        // Posts only the reply id and reports through onBuyReplyResult.
        post(host, tag, ApiUrls.buyReplyUrl, params("replyId", replyId), BuyReplyResult.class, new Result<BuyReplyResult>() {
            @Override
            public void deliver(int code, @Nullable BuyReplyResult data) {
                callback.onBuyReplyResult(code, data);
            }
        });
    }

    public void rewardAnswer(Object host, String tag, String replyId, String rewardId, String rewardUserId,
                             final Contracts.RewardResultCallback callback) {
        // The server names differ from the Java names: replyId goes out as replyInfoID and
        // rewardUserId as rewardUserID, while rewardId keeps its name.
        post(host, tag, ApiUrls.rewardAnswerUrl, params("replyInfoID", replyId, "rewardId", rewardId,
                "rewardUserID", rewardUserId), RewardAnswerResult.class, new Result<RewardAnswerResult>() {
            @Override
            public void deliver(int code, @Nullable RewardAnswerResult data) {
                callback.onRewardResult(code, data);
            }
        });
    }

    /**
     * 评论约问；专家以 userType 1 评论，其他用户为 2。
     */
    public void commentQuestion(Object host, String tag, String questionId, String content,
                                final Contracts.AwardValuesCallback callback) {
        // With nobody signed in, the commenter counts as a non-expert, so userType is "2". The
        // flag goes out as a string, unlike the int flags in other requests.
        boolean expert = AppState.currentUser != null && AppState.currentUser.isExpert();
        post(host, tag, ApiUrls.addQuestionCommentUrl, params("questionID", questionId, "userType", expert ? "1" : "2",
                "content", content), ABaseModel.class, new Result<ABaseModel>() {
            @Override
            public void deliver(int code, @Nullable ABaseModel data) {
                callback.onCommentResult(code, data);
            }
        });
    }

    /**
     * All five ids are sent as given. The result goes to onShareResult of the same
     * AwardValuesCallback that commentQuestion uses.
     */
    public void shareQuestion(Object host, String tag, String questionId, String shareUserId, String questionUserId,
                              String replyInfoId, String expertId, final Contracts.AwardValuesCallback callback) {
        post(host, tag, ApiUrls.addShareInfoUrl, params("questionID", questionId, "shareUserID", shareUserId,
                "questionUserID", questionUserId, "replyInfoID", replyInfoId, "expertID", expertId),
                QuestionShareResult.class, new Result<QuestionShareResult>() {
                    @Override
                    public void deliver(int code, @Nullable QuestionShareResult data) {
                        callback.onShareResult(code, data);
                    }
                });
    }

    /**
     * 提交约问。
     */
    public void submit(Object host, String tag, String type, String expertId, String mediaType, String matchId,
                       String matchName, String matchType, String matchDate, String content, boolean anonymous,
                       boolean isPublic, final Contracts.SubmitCallback callback) {
        // The two booleans become 1 or 0 flags; for example, anonymous true and isPublic false
        // send isAnonymous 1 and isPublic 0. The type argument goes out as questionType, and the
        // match fields are sent unchanged.
        post(host, tag, ApiUrls.addQuestionUrl, params("questionType", type, "expertID", expertId, "mediaType", mediaType,
                "matchID", matchId, "matchName", matchName, "matchType", matchType, "matchDate", matchDate,
                "content", content, "isAnonymous", anonymous ? 1 : 0, "isPublic", isPublic ? 1 : 0), ABaseModel.class,
                new Result<ABaseModel>() {
                    @Override
                    public void deliver(int code, @Nullable ABaseModel data) {
                        callback.onSubmitResult(code, data);
                    }
                });
    }

    /**
     * Alias of submit with the same arguments in the same order.
     */
    public void submitQuestion(Object host, String tag, String type, String expertId, String mediaType, String matchId,
                               String matchName, String matchType, String matchDate, String content, boolean anonymous,
                               boolean isPublic, Contracts.SubmitCallback callback) {
        // The callback does not need to be final here because only submit's anonymous adapter
        // captures it.
        submit(host, tag, type, expertId, mediaType, matchId, matchName, matchType, matchDate, content, anonymous,
                isPublic, callback);
    }

    /**
     * 专家回答约问：语音或视频地址（mediaUrl）、快捷回复语（messageId、content）与时长。
     */
    public void sendReply(Object host, String tag, String questionId, String mediaUrl, String headImage, String messageId,
                          String content, String mediaLength, int mediaType, final Contracts.ReplyCallback callback) {
        // messageId goes out as msgID. mediaLength is sent as a string, while mediaType is an int.
        post(host, tag, ApiUrls.addAnswerUrl, params("questionID", questionId, "mediaUrl", mediaUrl,
                "headImage", headImage, "msgID", messageId, "content", content, "mediaLength", mediaLength,
                "mediaType", mediaType), ABaseModel.class, new Result<ABaseModel>() {
            @Override
            public void deliver(int code, @Nullable ABaseModel data) {
                callback.onReplyResult(code, data);
            }
        });
    }

    /**
     * Alias of sendReply with the same arguments.
     */
    public void submitReply(Object host, String tag, String questionId, String mediaUrl, String headImage,
                            String messageId, String content, String mediaLength, int mediaType,
                            Contracts.ReplyCallback callback) {
        sendReply(host, tag, questionId, mediaUrl, headImage, messageId, content, mediaLength, mediaType, callback);
    }

    /**
     * Sends no parameters; the expert's stored reply messages go to onMessagesLoaded.
     */
    public void loadShortMessages(Object host, String tag, final Contracts.ShortMessageCallback callback) {
        get(host, tag, ApiUrls.qaExpertReplyMessagesUrl, params(), ExpertShortMessageResult.class,
                new Result<ExpertShortMessageResult>() {
                    @Override
                    public void deliver(int code, @Nullable ExpertShortMessageResult data) {
                        callback.onMessagesLoaded(code, data);
                    }
                });
    }

    // ---------------- 理财 ----------------

    public void loadProducts(Object host, String tag, String productIds, final Contracts.ProductLoadListener callback) {
        get(host, tag, ApiUrls.productListUrl, params("productIds", productIds), WeekHotProductResult.class,
                new Result<WeekHotProductResult>() {
                    // productIds travels as one string parameter, so any joining of several ids is
                    // up to the caller.
                    @Override
                    public void deliver(int code, @Nullable WeekHotProductResult data) {
                        callback.onProductsLoaded(code, data);
                    }
                });
    }

    /**
     * Sends no parameters and hands the week's hot spots to onDataLoaded of the given view.
     */
    public void fetchWeekHotSpot(Object host, String tag, final Contracts.HotSpotView callback) {
        get(host, tag, ApiUrls.weekHotSpotsUrl, params(), WeekHotSpotResult.class, new Result<WeekHotSpotResult>() {
            @Override
            public void deliver(int code, @Nullable WeekHotSpotResult data) {
                callback.onDataLoaded(code, data);
            }
        });
    }

    /**
     * 抢购理财套餐。
     */
    public void grabFinancialMenu(Object host, String tag, String groupId, final Contracts.GrabCallback callback) {
        // Posts only the group id; no member id is added here, unlike withdraw or changeAttention.
        post(host, tag, ApiUrls.buyGroupUrl, params("groupId", groupId), ABaseModel.class, new Result<ABaseModel>() {
            @Override
            public void deliver(int code, @Nullable ABaseModel data) {
                callback.onGrabResult(code, data);
            }
        });
    }

    /**
     * Unlike the red-packet calls, the finance calls take memberId from their caller instead of
     * reading AppState.
     */
    public void requestCenter(Object host, String tag, String memberId, final Contracts.FinancialCenterCallback callback) {
        get(host, tag, ApiUrls.userCenterListUrl, params("memberId", memberId), FinancialCenterResult.class,
                new Result<FinancialCenterResult>() {
                    @Override
                    public void deliver(int code, @Nullable FinancialCenterResult data) {
                        callback.onCenterResult(code, data);
                    }
                });
    }

    /**
     * Sends the caller's memberId and reports through onMessageResult.
     */
    public void requestMessages(Object host, String tag, String memberId, final Contracts.FinancialMessageCallback callback) {
        get(host, tag, ApiUrls.financeMsgUrl, params("memberId", memberId), FinancialMessageResult.class,
                new Result<FinancialMessageResult>() {
                    @Override
                    public void deliver(int code, @Nullable FinancialMessageResult data) {
                        callback.onMessageResult(code, data);
                    }
                });
    }

    /**
     * 可选的报表周。
     */
    public void loadSelectWeeks(Object host, String tag, String memberId, final Contracts.OnWeekResultListener callback) {
        get(host, tag, ApiUrls.financeSelectItemUrl, params("memberId", memberId), FinancialSelectWeekResult.class,
                new Result<FinancialSelectWeekResult>() {
                    // The selectable weeks go to onWeekResult; only memberId is sent.
                    @Override
                    public void deliver(int code, @Nullable FinancialSelectWeekResult data) {
                        callback.onWeekResult(code, data);
                    }
                });
    }

    /**
     * The date range is sent as two strings in whatever format the caller supplies, together with
     * the caller's memberId.
     */
    public void loadReport(Object host, String tag, String memberId, String startDate, String endDate,
                           final Contracts.OnReportResultListener callback) {
        get(host, tag, ApiUrls.financeReportUrl, params("memberId", memberId, "startDate", startDate, "endDate", endDate),
                FinancialReportResult.class, new Result<FinancialReportResult>() {
                    @Override
                    public void deliver(int code, @Nullable FinancialReportResult data) {
                        callback.onReportResult(code, data);
                    }
                });
    }

    // ---------------- 红包账户 ----------------

    public void loadAccount(Object host, String tag, final Contracts.RedPkgAccountCallback callback) {
        get(host, tag, ApiUrls.redAccountUrl, params("memberId", AppState.getCurrentUserId()), RedPkgAccountResult.class,
                new Result<RedPkgAccountResult>() {
                    // All red-packet calls read the member id from AppState at call time, so they
                    // follow whoever is currently signed in.
                    @Override
                    public void deliver(int code, @Nullable RedPkgAccountResult data) {
                        callback.onAccountLoaded(code, data);
                    }
                });
    }

    /**
     * 某月（如 "2018-06"）的红包记录。
     */
    public void loadLog(Object host, String tag, String month, final Contracts.RedPkgLogCallback callback) {
        get(host, tag, ApiUrls.redpacketLogUrl, params("memberId", AppState.getCurrentUserId(), "month", month),
                RedPkgLogResult.class, new Result<RedPkgLogResult>() {
                    // month is sent unchanged next to the current memberId; the log goes to
                    // onLogLoaded.
                    @Override
                    public void deliver(int code, @Nullable RedPkgLogResult data) {
                        callback.onLogLoaded(code, data);
                    }
                });
    }

    /**
     * Sends the current member id and hands the red-packet user data to onRedPkgUser.
     */
    public void loadRedPkgUser(Object host, String tag, final Contracts.RedPkgUserCallback callback) {
        get(host, tag, ApiUrls.redpacketUserUrl, params("memberId", AppState.getCurrentUserId()), RedPkgUserResult.class,
                new Result<RedPkgUserResult>() {
                    @Override
                    public void deliver(int code, @Nullable RedPkgUserResult data) {
                        callback.onRedPkgUser(code, data);
                    }
                });
    }

    /**
     * 红包提现到支付宝账号。
     */
    public void withdraw(Object host, String tag, String account, String realName, String amount,
                         final Contracts.WithdrawCallback callback) {
        // Posts account, realName and amount as strings together with the current member id;
        // nothing is checked or converted before sending.
        post(host, tag, ApiUrls.setWithdrawUrl, params("memberId", AppState.getCurrentUserId(), "account", account,
                "realName", realName, "amount", amount), ABaseModel.class, new Result<ABaseModel>() {
            @Override
            public void deliver(int code, @Nullable ABaseModel data) {
                callback.onWithdrawResult(code, data);
            }
        });
    }

    // ---------------- 注册与登录 ----------------

    public void requestVerifyCode(Object host, String tag, String mobile, final ThirdLoginListener listener) {
        // Only the mobile number is sent.
        post(host, tag, ApiUrls.verifyCodeRegisterUrl, params("mobile", mobile), BindMobileCode.class,
                new Result<BindMobileCode>() {
                    @Override
                    public void deliver(int code, @Nullable BindMobileCode data) {
                        // When no body comes back, a fixed failure message is passed instead, so
                        // data is never dereferenced when it is null.
                        listener.onVerifyCodeResult(code, data == null ? "获取验证码失败" : data.getMsg());
                    }
                });
    }

    /**
     * 第三方账号注册为本站账号（用户名与密码，密码加盐后发送）。
     */
    public void register(final Object host, String tag, String nickname, String openId, String unionId, String authType,
                         String username, String password, final Contracts.LoginCallback callback) {
        // The pwd parameter carries Md5Utils.saltedMd5 of the password rather than the password
        // itself, and username goes out as name. saveLogin wraps the adapter, so a successful
        // result is stored before onLoginResult runs.
        post(host, tag, ApiUrls.registerUrl, params("nickName", nickname, "openId", openId, "unionId", unionId,
                "authType", authType, "name", username, "pwd", Md5Utils.saltedMd5(password)), LoginResult.class,
                saveLogin(host, new Result<LoginResult>() {
                    @Override
                    public void deliver(int code, @Nullable LoginResult data) {
                        callback.onLoginResult(code, data);
                    }
                }));
    }

    /**
     * 第三方账号登录；isBind 为 "1" 表示首次授权，"2" 表示跳过绑定手机后重试。
     */
    public void loginWithPlatform(final Object host, String tag, String name, String openId, String platform,
                                  String avatar, String isBind, String unionId,
                                  final Contracts.SkipLoginListener listener) {
        // The submitted account details are captured before posting, so the listener gets them
        // back with the result whatever the outcome.
        final ThirdPlatformInfo info = new ThirdPlatformInfo(unionId, avatar, openId, platform, name);
        // Parameter names map as follows: name to nickName, platform to authType and avatar to
        // icon; isBind is sent as the caller gives it.
        post(host, tag, ApiUrls.loginThirdUrl, params("nickName", name, "openId", openId, "authType", platform,
                "icon", avatar, "isBind", isBind, "unionId", unionId), LoginResult.class,
                saveLogin(host, new Result<LoginResult>() {
                    @Override
                    public void deliver(int code, @Nullable LoginResult data) {
                        listener.onThirdLoginResult(code, data, info);
                    }
                }));
    }

    /**
     * Same request and parameters as loginWithPlatform, but it answers the ThirdLoginListener from
     * the data.contract package.
     */
    public void thirdLogin(final Object host, String tag, String name, String openId, String platform, String avatar,
                           String isBind, String unionId,
                           final com.lansator.sportsapp.data.contract.ThirdLoginListener listener) {
        final ThirdPlatformInfo info = new ThirdPlatformInfo(unionId, avatar, openId, platform, name);
        post(host, tag, ApiUrls.loginThirdUrl, params("nickName", name, "openId", openId, "authType", platform,
                "icon", avatar, "isBind", isBind, "unionId", unionId), LoginResult.class,
                saveLogin(host, new Result<LoginResult>() {
                    @Override
                    public void deliver(int code, @Nullable LoginResult data) {
                        listener.onThirdLoginResult(code, data, info);
                    }
                }));
    }

    /**
     * 第三方账号绑定手机号（短信验证码）。
     */
    public void bindMobile(final Object host, String tag, String openId, String unionId, String authType,
                           String verifyCode, String mobile, String invitationCode,
                           final com.lansator.sportsapp.data.contract.BindListener listener) {
        // verifyCode goes out as code. On success, saveLogin stores the returned user before
        // onBindResult runs.
        post(host, tag, ApiUrls.loginThirdBindUrl, params("openId", openId, "unionId", unionId, "authType", authType,
                "code", verifyCode, "mobile", mobile, "invitationCode", invitationCode), LoginResult.class,
                saveLogin(host, new Result<LoginResult>() {
                    @Override
                    public void deliver(int code, @Nullable LoginResult data) {
                        listener.onBindResult(code, data);
                    }
                }));
    }

    /**
     * 第三方账号用手机号注册。
     */
    public void registerThirdPlatform(final Object host, String tag, String openId, String unionId, String authType,
                                      String verifyCode, String mobile, String invitationCode,
                                      final com.lansator.sportsapp.contract.Contracts.BindListener listener) {
        // Same parameters as bindMobile, but posted to registerMobileUrl and answered through
        // another package's BindListener with onLoginResult.
        post(host, tag, ApiUrls.registerMobileUrl, params("openId", openId, "unionId", unionId, "authType", authType,
                "code", verifyCode, "mobile", mobile, "invitationCode", invitationCode), LoginResult.class,
                saveLogin(host, new Result<LoginResult>() {
                    @Override
                    public void deliver(int code, @Nullable LoginResult data) {
                        listener.onLoginResult(code, data);
                    }
                }));
    }

    /**
     * 登录成功时保存返回的用户。
     */
    private static Result<LoginResult> saveLogin(final Object host, final Result<LoginResult> next) {
        // Decorates next. On code 200, the user inside the response is saved through UserManager
        // with the Context found from host, and then next gets the same code and data, so the
        // caller already sees the saved user.
        return new Result<LoginResult>() {
            @Override
            public void deliver(int code, @Nullable LoginResult data) {
                if (code == 200 && data.getData() != null) {
                    Context context = contextOf(host);
                    UserManager.getInstance().saveUser(context, data.getData());
                }
                // Runs whether or not a save happened, so failures and non-200 codes still reach
                // the caller unchanged.
                next.deliver(code, data);
            }
        };
    }
}
