/*
 * Runs the user's Q&A hub: the act_question layout is wrapped in a StatusLayoutManager that
 * switches between content and an error view with retry. loadQuestionInfo fetches the Q&A profile
 * and fills the name, avatar, follower and income line, description and counter badges. The reply
 * row and answer badge depend on whether the cached user is a Q&A expert. Data is reloaded on
 * retry, on a QuestionEvent posted to EventBus, and when a child screen started with request code
 * 1 returns. The share button opens a share dialog built from the loaded data and does nothing
 * before the first load.
 */
package com.lansator.sportsapp.biz.myquestion;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbStringHttpResponseListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lansator.bst.image.StatusBarUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.bstpage.ExpertQuestionListActivity;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.biz.guide.GuideActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.PatchPrefs;
import com.lansator.sportsapp.model.evbus.QuestionEvent;
import com.lansator.sportsapp.model.myquestion.QuestionInfoModel;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionActivity extends AbstractActivity {
    /**
     * Shared by the attention and reply-list screens; onActivityResult compares against the
     * literal 1, so both returns trigger a reload.
     */
    private static final int REQUEST_CODE = 1;
    @BindView(R.id.rl_repay)
    RelativeLayout mRepay;
    @BindView(R.id.tv_info)
    TextView mUserInfo;

    @BindView(R.id.tv_question_name)
    TextView mQuestionName;
    @BindView(R.id.question_haerd)
    CircleImageView mQuestionHaerd;
    @BindView(R.id.tv_question_money)
    TextView mQuestionMoney;
    @BindView(R.id.tv_question_count)
    TextView mQuestionCount;
    @BindView(R.id.tv_answer_count)
    TextView mAnswerCount;//新回答数目
    /**
     * Null until the first response; each successful HTTP response replaces it, even one whose
     * code and status mark an error.
     */
    QuestionInfoModel questionInfo;//用户信息
    /**
     * Set once in onCreate from the cached user and never updated after a reload.
     */
    boolean isQaExpert;//是否是约问达人
    private StatusLayoutManager loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before setContentView because the layout is wrapped by it, and the retry listener
        // calls the same loader used on first load.
        loadingView = new StatusLayoutManager.Builder(this).build();//构建加载状态布局
        loadingView.setOnRetryListener(new StatusLayoutManager.OnRetryListener() {
            @Override
            public void onRetry() {
                loadQuestionInfo();//重试时重新请求数据
            }
        });
        setContentView(loadingView.wrapLayoutDefault(R.layout.act_question));

        // Binding after the wrapped layout is set lets ButterKnife find the views inside the
        // status wrapper.
        ButterKnife.bind(this);
        // Registration is undone in onDestroy; a missing unregister would keep this activity
        // reachable from the EventBus default instance.
        EventBus.getDefault().register(this);//注册事件
        if (AppState.currentUser != null) {//如果当前用户信息不为空的话
            if (AppState.currentUser.isQaEx()) {//如果用户是约问达人
                isQaExpert = true;//是约问达人
                mRepay.setVisibility(View.VISIBLE);//设置控件
            } else {
                isQaExpert = false;//不是约问达人
                mRepay.setVisibility(View.GONE);
            }
        } else {
            // A missing user is treated as a non-expert, so the reply row is hidden.
            isQaExpert = false;
            mRepay.setVisibility(View.GONE);
        }

        // Preference "Question" defaults to false, so on that path the guide with index 7 opens on
        // top while this screen keeps loading.
        if (!(boolean) PatchPrefs.getValue(this, "Question", false)) {//如果还没有显示过引导页
            GuideActivity.start(this, 7);//那么启动引导页
        }
        setRightImageAction(R.drawable.ask_icon_shall, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();//分享图标点击监听事件
            }
        });
        StatusBarUtil.tint(getRightImage(), R.color.white);
        initTitle();
        loadQuestionInfo();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);//取消注册
        super.onDestroy();
    }

    //分享图标点击监听
    private void share() {
        // Before any response arrives questionInfo is null, and tapping share has no effect.
        if (questionInfo != null) {//约问信息不为空
            String url = "http://share.example/v.html#!/yuewen/minepuask";//约问地址

            String formatUrl = String.format(Locale.CHINESE, url,//里面放所需要的参数
                    Integer.valueOf(questionInfo.getData().getId()));

            //分享整个信息
            ShareFragment shareFragment = ShareFragment.newInstance(
                    questionInfo.getData().getName() + "用户名分享了多条听过有价值约问给你，等你来听喔！",//标题
                    String.format("全新约问功能、李华等大牌名家等你来相约！",
                            questionInfo.getData().getName()),//正文信息
                    questionInfo.getData().getHeadImage(),//图片信息
                    formatUrl);//地址

            // Shown as a dialog fragment tagged "share" through the support fragment manager.
            shareFragment.show(getSupportFragmentManager(), "share");//启动分享界面
        }
    }

    //请求并绑定约问界面的数据信息
    private void loadQuestionInfo() {
        String url = ApiUrls.qaUserInfoUrl;
        Logger.info("aaaa", url);

        //请求用户信息
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Logger.info("aaaa", content);
                // A body that fromJson cannot turn into a model gives null and the error view.
                questionInfo = JsonHelper.fromJson(content, QuestionInfoModel.class);
                if (questionInfo == null) {
                    loadingView.showErrorDefault();//如果没有约问信息，那么显示错误界面
                } else {
                    // Both values must match: code 0 with status 0, for example, shows the error
                    // view even though the HTTP call succeeded.
                    if (questionInfo.getCode() == 0 && questionInfo.getStatus() == 1) {//请求成功
                        loadingView.showContent();
                        ImageLoader.getInstance().displayImage(questionInfo.getData().getHeadImage(), mQuestionHaerd);//加载图像到那个控件上
                        mQuestionName.setText(questionInfo.getData().getName());//设置名字
                        // With 12 likes and an income of 30 this renders "12人关注  总收入 30 V", the
                        // first part in grey and the second in orange.
                        String userInfo = "<font color='#969696'>" + questionInfo.getData().getLikedCount()
                                + "人关注  </font><font color='#EA8E0F'>总收入 "
                                + questionInfo.getData().getQaIncome() + " V</font>";
                        mUserInfo.setText(Html.fromHtml(userInfo));

                        mQuestionMoney.setText(questionInfo.getData().getDescription());//设置描述
                        // For non-experts the answer badge is left in its layout state and never
                        // updated.
                        if (isQaExpert) {//如果是约问达人的话
                            if (questionInfo.getData().getAnswerCount() == 0) {//如果约问回答的数目是0的话
                                // INVISIBLE keeps the badge's space in the layout, so the row does
                                // not shift when a count appears.
                                mAnswerCount.setVisibility(View.INVISIBLE);//那么不显示
                            } else {//否则
                                mAnswerCount.setVisibility(View.VISIBLE);//显示
                                // Appending "" turns the number into text; passing a bare int
                                // would pick the setText overload that treats it as a string
                                // resource id.
                                mAnswerCount.setText(questionInfo.getData().getAnswerCount() + "");//设置回答问题数目
                            }
                        }
                        if (questionInfo.getData().getQuestionCount() == 0) {//如果问题的数目是0的话
                            mQuestionCount.setVisibility(View.INVISIBLE);//那么不显示
                        } else {//否则，则显示
                            mQuestionCount.setVisibility(View.VISIBLE);
                            mQuestionCount.setText(questionInfo.getData().getQuestionCount() + "");//设置问题数目
                        }

                    } else {
                        loadingView.showErrorDefault();//显示错误页面
                    }
                }

            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                // The error view's retry button calls loadQuestionInfo again.
                loadingView.showErrorDefault();//出现错误,则显示错误页面
            }
        });
    }


    /**
     * Single click dispatcher for four rows: listen and ask open the same screen with tab index 0
     * or 1 and a title, while attention and reply list are started for a result so coming back
     * reloads the data.
     */
    @OnClick({R.id.rl_listen, R.id.rl_ask, R.id.rl_attention, R.id.rl_repay})
    public void OnClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_listen) {//我听
            ListenAndAskActivity.start(this, 0, "我听");//启动我听页面
        } else if (id == R.id.rl_ask) {//我问
            ListenAndAskActivity.start(this, 1, "我问");
        } else if (id == R.id.rl_attention) {//我的关注
            startActivityForResult(new Intent(this, AttentionActivity.class), REQUEST_CODE);//我的关注界面
        } else if (id == R.id.rl_repay) {//约问回复列表
            startActivityForResult(new Intent(this, ExpertQuestionListActivity.class), REQUEST_CODE);
        }


    }

    /**
     * MAIN thread mode makes the reload and its view updates start on the UI thread, whichever
     * thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuestionEvent(QuestionEvent event) {
        Logger.info("aaaa", "Subscribe>>>>>");
        loadQuestionInfo();//重新请求约问信息
    }

    private void initTitle() {
        setTitle("我的约问");//设置约问标题;
        setLeftImageTextVisible(false);//设置左边图片不显示
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are ignored; a return from either child screen reloads the Q&A info.
        if (requestCode == 1) {
            loadQuestionInfo();
        }
    }
}
