/*
 * Collects the callback interfaces for the ask, financial, red-packet and registration screens.
 * Most carry one method that takes a status code and a model. AwardValuesCallback carries two, and
 * BuyReplyCallback2 and NeedRechargeCallback declare none. A screen implements the interfaces for
 * the requests it makes and receives each outcome through them. Some interfaces share a method
 * name and signature, so a class implementing both gets both results through a single method.
 */
package com.lansator.sportsapp.mvp;

import android.support.annotation.Nullable;

import com.lansator.sportsapp.model.ABaseModel;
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

/**
 * 约问、理财、红包账户等页面与 AskPresenter 之间的回调。code 为 200 成功、400 接口返回失败、404 请求失败，
 * 失败时结果可能为 null。
 */
public class Contracts {

    /** 打赏金额选项 */
    public interface AskAwardCallback {
        void onAwardValuesResult(int code, @Nullable AskAwardValues result);
    }

    /** 评论与分享约问 */
    public interface AwardValuesCallback {
        /**
         * Comment and share results arrive on separate methods, so a screen implementing this must
         * define both, even if it only ever makes one of the two requests.
         */
        void onCommentResult(int code, @Nullable ABaseModel result);

        void onShareResult(int code, @Nullable QuestionShareResult result);
    }

    /** 专家的约问列表 */
    public interface LookerListCallback {
        void onLookerListResult(int code, @Nullable AskLookerList result);
    }

    /** 我的约问列表 */
    public interface AskLookerCallback {
        /**
         * Has the same signature as LookerListCallback's method, so a class implementing both
         * interfaces cannot tell the two lists apart by the method alone.
         */
        void onLookerListResult(int code, @Nullable AskLookerList result);
    }

    /** 打赏回答 */
    public interface RewardResultCallback {
        /**
         * Uses a dedicated RewardAnswerResult rather than the base model, so answer-specific
         * reward data can be read on success.
         */
        void onRewardResult(int code, @Nullable RewardAnswerResult result);
    }

    /** 购买（偷听）回答 */
    public interface BuyReplyCallback {
        void onBuyReplyResult(int code, @Nullable BuyReplyResult result);
    }

    /** 分享页的购买回答（与 BuyReplyCallback 同一回调） */
    public interface BuyReplyCallback2 {
    }

    /** 专家的快捷回复语 */
    public interface ShortMessageCallback {
        /**
         * Delivers the expert's prepared reply phrases; expect a null result whenever the code is
         * not 200.
         */
        void onMessagesLoaded(int code, @Nullable ExpertShortMessageResult result);
    }

    /** 余额不足、需要充值的页面 */
    public interface NeedRechargeCallback {
    }

    /** 关注约问专家 */
    public interface AttentionCallback {
        /**
         * Follow results carry only the base model, so the outcome comes from code and the base
         * fields.
         */
        void onAttentionResult(int code, @Nullable ABaseModel result);
    }

    public interface ExpertInfoCallback {
        /**
         * Delivers a single AskExpert rather than a wrapping result model like its neighbours.
         */
        void onExpertLoaded(int code, @Nullable AskExpert result);
    }

    public interface ExpertListCallback {
        void onExpertListLoaded(int code, @Nullable AskExpertListResult result);
    }

    public interface ExpertPriceCallback {
        /**
         * Delivers the expert's price model; read it only after a 200 code.
         */
        void onExpertPriceResult(int code, @Nullable AskExpertPriceResult result);
    }

    public interface MatchScheduleCallback {
        void onMatchSchedulesResult(int code, @Nullable MatchSchedulesModel result);
    }

    /** 提交约问 */
    public interface SubmitCallback {
        /**
         * Submit, reply, grab and withdraw all report through the base model only, with no extra
         * payload.
         */
        void onSubmitResult(int code, @Nullable ABaseModel result);
    }

    /** 专家回复约问 */
    public interface ReplyCallback {
        void onReplyResult(int code, @Nullable ABaseModel result);
    }

    public interface FinancialCenterCallback {
        void onCenterResult(int code, @Nullable FinancialCenterResult result);
    }

    public interface FinancialMessageCallback {
        void onMessageResult(int code, @Nullable FinancialMessageResult result);
    }

    /**
     * Named as a listener rather than a callback, but it follows the same code-and-result pattern.
     */
    public interface OnReportResultListener {
        void onReportResult(int code, @Nullable FinancialReportResult result);
    }

    public interface OnWeekResultListener {
        void onWeekResult(int code, @Nullable FinancialSelectWeekResult result);
    }

    /**
     * Named as a view, though it is a plain single-method callback like the others.
     */
    public interface HotSpotView {
        void onDataLoaded(int code, @Nullable WeekHotSpotResult result);
    }

    public interface ProductLoadListener {
        void onProductsLoaded(int code, @Nullable WeekHotProductResult result);
    }

    /** 抢理财套餐 */
    public interface GrabCallback {
        void onGrabResult(int code, @Nullable ABaseModel result);
    }

    public interface RedPkgAccountCallback {
        /**
         * The red-packet account, log and user callbacks each carry their own result wrapper, so
         * they can be implemented separately on different screens.
         */
        void onAccountLoaded(int code, @Nullable RedPkgAccountResult result);
    }

    public interface RedPkgLogCallback {
        void onLogLoaded(int code, @Nullable RedPkgLogResult result);
    }

    public interface RedPkgUserCallback {
        void onRedPkgUser(int code, @Nullable RedPkgUserResult result);
    }

    public interface WithdrawCallback {
        void onWithdrawResult(int code, @Nullable ABaseModel result);
    }

    /** 注册后登录 */
    public interface LoginCallback {
        /**
         * Shares its method with ApiCallbacks.LoginCallback in this package but extends nothing,
         * so it has no onResult bridge and cannot be passed where the account interface is
         * expected.
         */
        void onLoginResult(int code, @Nullable LoginResult result);
    }

    /** 第三方登录 */
    public interface SkipLoginListener {
        /**
         * Same signature as ApiCallbacks.LoginStatusCallback's third-login method, again without
         * that interface's account-package bridge.
         */
        void onThirdLoginResult(int code, @Nullable LoginResult result, ThirdPlatformInfo info);
    }
}
