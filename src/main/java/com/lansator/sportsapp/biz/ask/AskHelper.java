/*
 * Static helpers for the 约问 screens. shareQuestion opens a ShareHelper popup for an answered
 * question; after a successful share it posts the share to the server and, on a code-0 reply,
 * shows the server's message and broadcasts sendPlaySuccess on EventBus. The other share methods
 * open the same popup with fixed text and links. fetchAndPlayVideo asks the server for a video's
 * data and opens the player, and playReplyWithUrl opens one of two players for a question's reply
 * and then reports the play count. No state is shared between calls, and every network reply
 * arrives later through a callback.
 */
package com.lansator.sportsapp.biz.ask;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.sportsapp.biz.PayWebViewActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.ShareHelper;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.LiveCountModel;
import com.lansator.sportsapp.model.ask.AskLookerList;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.playerTopModel;
import com.lansator.sportsapp.widget.datewidget.DateFormatter;
import com.evvevel.play.PlayVideoActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 约问页面的帮助类,静态方法
 */

public class AskHelper {
    /**
     * 独立的回调接口
     */
    public interface OnResultListener {
        /**
         * @param isPlay true可以播放,false不可以播放
         */
        void onResult(boolean isPlay);
    }

    /**
     * 分享问题,分享成功后上报分享信息
     *
     * @param activity
     * @param question
     */
    public static void shareQuestion(final Activity activity, final AskLookerList.QuestionsEntity question, final AbHttpUtil mAbHttpUtil) {
        final ShareHelper sh = new ShareHelper(activity);
        sh.setShareListener(new ShareHelper.ShareCallback() {
            @Override
            public void onShareSuccess(SHARE_MEDIA type) {
                String requrl = ApiUrls.addShareInfoUrl;
                Map<String, String> headers = new HashMap<>();
                LoginChecker.putDeviceHeaders(activity, headers);
                // The device headers travel inside the request params object, so the headers map
                // has to be filled before it is passed in.
                AbRequestParams params = new AbRequestParams(headers);
                params.put("questionID", question.getQuestionId());
                params.put("shareUserID", AppState.getCurrentUserId());
                // These lines dereference the question's user, reply and replyer, so only a
                // question that has all three can be shared; if one is missing, the call throws
                // inside this callback.
                params.put("questionUserID", question.getUser().getMemberId());
                params.put("replyInfoID", question.getReplyInfo().getReplyId());
                params.put("expertID", question.getReplyInfo().getReplyerInfo().getMemberId());
                Logger.info("aaa", "question share url:" + requrl);
                Logger.info("aaa", "question share params:" + params);
                mAbHttpUtil.post(requrl, params, new AbStringHttpResponseListener() {
                    @Override
                    public void onSuccess(int statusCode, String content) {
                        super.onSuccess(statusCode, content);
                        Logger.info("aaa", "分享成功结果：" + content);
                        ABaseModel model = JsonHelper.fromJson(content, ABaseModel.class);
                        // A null model ends handling with no feedback, and so does any non-zero
                        // code.
                        if (null == model) {
                            return;
                        }
                        if (model.getCode() == 0) {
                            // On success the text shown is the server's errMsg, not a fixed
                            // message. The event tells other subscribers that the share went
                            // through.
                            ToastUtil.makeToast(activity, model.getErrMsg()).show();
                            EventBus.getDefault().post(new sendPlaySuccess());
                        }
                    }
                });
            }

            @Override
            public void onShareError(SHARE_MEDIA type, Throwable throwable) {

            }

            @Override
            public void onShareCancel(SHARE_MEDIA type) {

            }
        });
        // The link points to the question's H5 content page and is keyed by question id.
        String url = "http://h5.example/v.html#!/yuewen/content/" + question.getQuestionId();
        String qq = question.getReplyInfo().getReplyerInfo().getName();
        AskLookerList.ReplyerInfoEntity qq2 = question.getReplyInfo().getReplyerInfo();
        String qq3 = question.getContent();
        // The name and description are joined with no separator, so name "X" and description "Y"
        // give "XY为你解答！".
        String qq4 = String.format("%s%s为你解答！",qq,qq2.getDescription());
        // The popup gets, in order, the question text, the replyer's avatar, the text above and
        // the link.
        sh.showSharePopup(qq3, question.getReplyInfo().getReplyerInfo().getHeadImage(), qq4, url);
    }

    /**
     * 分享邀请到约问,弹出分享窗口
     */
    @Deprecated
    public static void shareQaInvite(Activity activity) {
        // The invite link carries the current user's id; the other ids are fixed at 0 and type at
        // 1.
        shareContent(activity, "【约问】足坛名家互动盛宴，相约《赛事通》", "全新约问功能、李明等大牌名家等你来相约！",
                "http://wap.example/app/shareqa.aspx?uid=" + AppState.getCurrentUserId() + "&qid=0&type=1&eid=0&rid=0",
                "");
    }

    /**
     * 分享约问首页,弹出分享窗口
     */
    public static void shareQaHomepage(Activity activity) {
        // Uses the same title and text as the invite share, but the link is the H5 homepage and
        // carries no user id.
        shareContent(activity, "【约问】足坛名家互动盛宴，相约《赛事通》", "全新约问功能、李明等大牌名家等你来相约！", "http://h5.example/v.html#!/yuewen/homepage", "");
    }

    /**
     * 分享约问内容,弹出分享窗口
     *
     * @param title    title
     * @param time     分享描述
     * @param url      分享地址
     * @param temp     未使用
     */
    public static void shareContent(Activity activity, String title, String time, String url, String temp) {
        ShareHelper sh = new ShareHelper(activity);
        // Arguments go in as title, url, time, url, so the url fills both the second and the last
        // slot; temp is never read.
        sh.showSharePopup(title, url, time, url);
    }

    /**
     * 根据id获取视屏播放地址然后播放
     *
     * @param id
     */
    public static void fetchAndPlayVideo(final Context context, AbHttpUtil http, String id) {
        // Passes a null listener, so the caller learns nothing about whether playback started.
        fetchAndPlayVideo(context, http, id, null);
    }

    /**
     * 根据id获取视屏播放地址然后播放
     *
     * @param id
     */
    public static void fetchAndPlayVideo(final Context context, AbHttpUtil http, String id, final OnResultListener listener) {
        // One GET with the id as a query parameter returns the playable data as a LiveCountModel.
        String url = ApiUrls.addViewCountUrl + "?id=" + id;
        Logger.info("aaa", "获取视频信息url：" + url);
        http.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // isPlay becomes true only when the reply parses, has code 0 and has a non-null
                // data block; only then is the player opened. Every other successful response
                // tells the listener false.
                boolean isPlay = false;
                LiveCountModel model = JsonHelper.fromJson(content, LiveCountModel.class);
                if (null != model && model.getCode() == 0) {
                    LiveCountModel.DataEntity data = model.getData();
                    if (null != data) {
                        AskHelper.playLiveVideo(context, data);
                        isPlay = true;
                        if (null != listener)
                            listener.onResult(isPlay);
                        // Returning here keeps the listener from being called a second time by the
                        // lines below.
                        return;
                    }
                }
                if (null == listener)
                    return;
                listener.onResult(isPlay);
            }
        });
    }

    /**
     * 播放直播视频
     *
     * @param context
     * @param model
     */
    public static void playLiveVideo(Context context, LiveCountModel.DataEntity model) {
        // The extra keys ("vedio_url", "vedioID", "mediaKey" and the rest) match those
        // playReplyWithUrl sends to the same activity, so a key renamed in one place should be
        // renamed in the other.
        Intent intent = new Intent(context, PlayVideoActivity.class);
        intent.putExtra("vedio_url", model.getUrl());// 播放地址
        // The live id is passed as a String.
        intent.putExtra("vedioID", String.valueOf(model.getId()));// 直播id
        intent.putExtra("mediaKey", model.getMediaType());// mediaKey
        intent.putExtra("lastUpdate", model.getLastUpdate());// 最后更新时间
        intent.putExtra("authorType", model.getAuthorType());// authorType
        // getAuthor() must not be null. The top bar gets the title through titleOrDefault with 播放器
        // as the default, plus the author's avatar, expert name and view count.
        playerTopModel pModel = new playerTopModel(DateFormatter.titleOrDefault(model.getTitle(), "播放器"), model.getAuthor().getHeadImg(),
                model.getAuthor().getExpertName(), model.getViewCount(), "");
        pModel.setLastUpdate(model.getLastUpdate());
        intent.putExtra("player_top_model", pModel);
        // params_from is 1 here, as it is for reply playback.
        intent.putExtra("params_from", 1);
        context.startActivity(intent);
    }

    /**
     * 播放问题的回复
     *
     * @param context
     * @param question
     */
    public static void playReply(Context context, final AskLookerList.QuestionsEntity question) {
        playReplyWithUrl(context, question, "");
    }

    /**
     * 播放问题的回复
     *
     * @param context
     * @param question
     * @param url      播放地址,为空时使用回复中的地址
     */
    public static void playReplyWithUrl(Context context, final AskLookerList.QuestionsEntity question, String url) {
        // The question must have reply info and replyer info. Both are read up front, although
        // only the second branch uses the replyer.
        AskLookerList.ReplyInfoEntity replyInfoEntity = question.getReplyInfo();
        AskLookerList.ReplyerInfoEntity replyerInfo = replyInfoEntity.getReplyerInfo();
        // A null or empty url falls back to the reply's media URL; playReply passes "", so it
        // always uses that URL.
        if (TextUtils.isEmpty(url)) {
            url = replyInfoEntity.getMediaUrl();
        }
        // Media type 1 opens the common player with only the URL; any other value opens the player
        // with the top bar and ids.
        if (question.getMediaTypeInt() == 1) {
            // 媒体类型为1时使用通用播放页
            Intent intent = com.lansator.bst.common.playVideo.PlayVideoActivity.createIntent(context, url);
            // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            // 跳到播放界面播放视频
            Intent intent = new Intent(context, PlayVideoActivity.class);
            intent.putExtra("vedio_url", url);// 播放地址
            intent.putExtra("vedioID", replyInfoEntity.getMediaID());// 媒体id
            // mediaKey carries the question's media type number.
            intent.putExtra("mediaKey", question.getMediaTypeInt());// mediaKey
            playerTopModel model = new playerTopModel(DateFormatter.titleOrDefault("", "播放器"), replyerInfo.getHeadImage(),
                    replyerInfo.getName(), replyInfoEntity.getPlayCountInt(), "");
            intent.putExtra("player_top_model", model);
            intent.putExtra("params_from", 1);
            context.startActivity(intent);
        }
        // The count is reported in both branches, right after the player is launched; nothing
        // waits for the player.
        reportPlayCount(context, question);
    }

    /**
     * 记录播放次数
     *
     * @param context
     * @param question
     */
    public static void reportPlayCount(Context context, AskLookerList.QuestionsEntity question) {
        String url = ApiUrls.addPlayCountUrl + "?replyId=" + question.getReplyInfo().getReplyId();
        Logger.info("aaa", "统计播放次数url:" + url);
        // Each report builds its own AbHttpUtil, and the plain listener leaves the response
        // unhandled.
        AbHttpUtil http = new AbHttpUtil(context);
        http.get(url, new AbStringHttpResponseListener());
    }

    /**
     * 打开充值网页
     *
     * @param context
     */
    public static void openPayWebView(Context context) {
        // The list must hold at least two entries: index 0 is the page title and index 1 its URL.
        // "0" is the id passed to the builder.
        List<String> list = LoginChecker.buildWebServiceParamsById("0");
        Intent intent = new Intent(context, PayWebViewActivity.class);
        intent.putExtra("title", list.get(0));
        intent.putExtra("url", list.get(1));
        context.startActivity(intent);
    }

}
