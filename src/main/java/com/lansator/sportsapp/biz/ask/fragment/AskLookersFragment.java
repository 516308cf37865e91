/*
 * Shows a paged list of answered questions that users can filter, reward, comment on or pay to
 * unlock, and loads nothing until its first lazy load. lazyLoad builds the list view and then
 * sends three independent requests: the expert and question-type filter options, page 1 of
 * questions, and the reward amounts. Pull-to-refresh sends the same three requests but passes true
 * so the filter and question requests skip the loading dialog. The two filter popups write
 * expertId and questionType, which requestQuestions puts into every list URL, and each filter
 * change reloads from page 1. Row actions from the adapter pass a login check and then send
 * reward, comment or pay requests whose results update the shared question object and redraw the
 * list.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbViewUtil;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ask.AskLookerAdapter;
import com.lansator.sportsapp.biz.ask.AskDetailActivity;
import com.lansator.sportsapp.biz.ask.AskHelper;
import com.lansator.sportsapp.biz.ask.CommonFilterPopWin;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.ask.AskAwardValues;
import com.lansator.sportsapp.model.ask.AskLookerList;
import com.lansator.sportsapp.model.ask.AskLookersFilter;
import com.lansator.sportsapp.model.ask.AskPayResult;
import com.lansator.sportsapp.model.ask.TipsResultModel;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.pull.EndlessScrollListener;
import com.lansator.sportsapp.pull.MyPtrFrameLayout;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog3;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 围观问答Fragment
 */
@Deprecated
public class AskLookersFragment extends LazyLoadFragment {
    /**
     * Created in lazyLoad and shown or dismissed by every request callback below, so no request
     * may start before lazyLoad has run.
     */
    LoadingDialog3 loadingDialog;
    @BindView(R.id.ask_lookers_category_layout)
    LinearLayout mCategoryLayout;
    @BindView(R.id.ask_lookers_expert_tv)
    TextView mExpertTv;
    @BindView(R.id.ask_lookers_filter_divider)
    View mFilterDivider;
    @BindView(R.id.ask_lookers_ptr_layout)
    MyPtrFrameLayout mPtrLayout;
    @BindView(R.id.ask_lookers_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ask_lookers_type_tv)
    TextView mTypeTv;
    /**
     * Static, so a single flag is shared by every instance of this fragment; onResume clears it
     * when it reloads page 1.
     */
    public static boolean needRefresh;
    private AskLookerAdapter adapter;
    /**
     * Null until initRecyclerView runs, which onResume checks; each page-1 reload calls setPage(1)
     * on it first so its paging restarts along with the list.
     */
    private EndlessScrollListener scrollListener;
    /**
     * Both lists are handed by reference to the filter popups and stay empty until the filter
     * request succeeds.
     */
    private List<AskLookersFilter.ExpertsEntity> experts = new ArrayList<>();
    private List<AskLookersFilter.QuestionTypeEntity> questionTypes = new ArrayList<>();

    private CommonFilterPopWin<AskLookersFilter.ExpertsEntity> expertFilterPop;
    private CommonFilterPopWin<AskLookersFilter.QuestionTypeEntity> questionTypeFilterPop;

    /**
     * Both ids start at "0" and are sent unchanged in the list URL until a popup item is chosen.
     */
    private String expertId = "0"; //筛选的专家id
    private String questionType = "0"; //筛选的问题类型id

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_ask_lookers, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The dialog, adapter and scroll listener must exist before any request starts, because
        // the callbacks and the page reset below use them.
        loadingDialog = new LoadingDialog3(getActivity());
        initRecyclerView();

        loadFilters();
        scrollListener.setPage(1);
        loadQuestions(1);

        requestAwardValues();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only while the fragment is visible and lazyLoad has run. The flag stays set
        // otherwise, so a later resume still reloads.
        if (isVisible() && needRefresh && scrollListener != null) {
            needRefresh = false;
            scrollListener.setPage(1);
            loadQuestions(1);
        }
    }

    /**
     * 加载筛选条件
     */
    private void loadFilters() {
        requestFilterConditions(false);
    }

    /**
     * 初始化recyclerView
     */
    private void initRecyclerView() {
        adapter = new AskLookerAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        // Uses the diver colour as a 12dp gap between rows, converted to pixels for the current
        // screen density.
        RecyclerView.ItemDecoration itemDecoration
                = new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(getActivity().getResources().getColor(R.color.diver))
                .size(AbViewUtil.dip2px(getActivity(), 12))
                .build();
        mRecyclerView.addItemDecoration(itemDecoration);

        mRecyclerView.setLayoutManager(linearLayoutManager);

        mRecyclerView.setAdapter(adapter);
        // The listener is assigned to the field inside the call so that other methods can reset
        // its page, and each load-more passes the next page index, which requestQuestions appends.
        mRecyclerView.addOnScrollListener(scrollListener = new EndlessScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int pageIndex) {
                loadQuestions(pageIndex);
            }
        });
        // The refresh keeps the current expert and type filters, because only the page is reset
        // here.
        mPtrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                requestFilterConditions(true);
                scrollListener.setPage(1);
                requestQuestions(1, true);

                requestAwardValues();
            }
        });
        // The adapter reports row actions through adapterListener, which checks login before any
        // request.
        adapter.setListener(adapterListener);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }


    /**
     * 加载问题列表
     *
     * @param pageIndex 页号
     */
    private void loadQuestions(int pageIndex) {
        requestQuestions(pageIndex, false);
    }

    /**
     * 查询打赏金额
     */
    private void requestAwardValues() {
        // A failed parse, a nonzero code or null data leaves the adapter's reward values
        // unchanged, and no error is shown.
        String url = ApiUrls.qaAwardValuesUrl;
        Logger.log("aaa", "查询打赏金额:" + url);
        // getActivity() must be non-null here; the request is skipped if the activity is already
        // finishing.
        if (!getActivity().isFinishing()) {
            AbHttpUtil httpUtil = new AbHttpUtil<>(getActivity());
            httpUtil.get(url, new AbStringHttpResponseListener() {
                @Override
                public void onSuccess(int statusCode, String content) {
                    super.onSuccess(statusCode, content);
                    AskAwardValues model = JsonHelper.fromJson(content, AskAwardValues.class);
                    if (model == null) {
                        return;
                    }
                    if (model.getCode() != 0) {
                        return;
                    }
                    if (model.getData() == null) {
                        return;
                    }
                    // The adapter uses these values as the reward choices it offers, which come
                    // back through onAward.
                    adapter.setAwardValues(model.getData().getValues());
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * ButterKnife routes clicks on both filter labels here, and the view id selects which popup
     * opens.
     */
    @OnClick({R.id.ask_lookers_expert_tv, R.id.ask_lookers_type_tv})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ask_lookers_expert_tv) {
            showExpertFilter();
        } else if (id == R.id.ask_lookers_type_tv) {
            showTypeFilter();
        }
    }

    /**
     * 显示专家筛选列表
     */
    private void showExpertFilter() {
        // The popup is built once and reused. Its selection hides it, stores the expert's member
        // id, shows the expert's name as the label and reloads page 1. questionType stays as it
        // was, so the two filters combine.
        if (expertFilterPop == null) {
            expertFilterPop = new CommonFilterPopWin<>(getActivity(), experts);
            expertFilterPop.setOnItemSelectedListener(new CommonFilterPopWin.OnItemSelectedListener<
                    AskLookersFilter.ExpertsEntity>() {
                @Override
                public void onItemSelected(int position, AskLookersFilter.ExpertsEntity item) {
                    expertFilterPop.dismiss();
                    expertId = item.getMemberId();
                    mExpertTv.setText(item.getName());
                    scrollListener.setPage(1);
                    loadQuestions(1);
                }
            });
        }
        // The popup is anchored to the divider under the filter bar.
        expertFilterPop.show(mFilterDivider);
    }

    /**
     * 显示类型筛选列表
     */
    private void showTypeFilter() {
        // This works like the expert popup, but it stores the type id and keeps expertId as it is.
        if (questionTypeFilterPop == null) {
            questionTypeFilterPop = new CommonFilterPopWin<>(getActivity(), questionTypes);
            questionTypeFilterPop.setOnItemSelectedListener(new CommonFilterPopWin.OnItemSelectedListener<
                    AskLookersFilter.QuestionTypeEntity>() {
                @Override
                public void onItemSelected(int position, AskLookersFilter.QuestionTypeEntity item) {
                    questionTypeFilterPop.dismiss();
                    questionType = item.getTypeID();
                    mTypeTv.setText(item.getName());
                    scrollListener.setPage(1);
                    loadQuestions(1);
                }
            });
        }
        questionTypeFilterPop.show(mFilterDivider);
    }

    /**
     * Each action starts with LoginChecker.ensureLoggedIn and does nothing more when it returns
     * false.
     */
    private AskLookerAdapter.LookerActionListener adapterListener = new AskLookerAdapter.LookerActionListener() {


        @Override
        public void onAward(AskLookerList.QuestionsEntity question, AskAwardValues.ValuesEntity value) {
            if (!LoginChecker.ensureLoggedIn(getActivity())) {
                return;
            }
            rewardQuestion(question, value);
        }

        @Override
        public void onReply(AskLookerList.QuestionsEntity question, String content) {
            if (!LoginChecker.ensureLoggedIn(getActivity())) {
                return;
            }
            sendComment(question, content);
        }

        @Override
        public void onFollow(final AskLookerList.QuestionsEntity question) {
            if (!LoginChecker.ensureLoggedIn(getActivity())) {
                return;
            }
            // Hands playback of the question's reply to AskHelper, and no request is sent from
            // this fragment.
            AskHelper.playReply(getActivity(), question);
        }

        @Override
        public void onAccept(final AskLookerList.QuestionsEntity question) {
            if (!LoginChecker.ensureLoggedIn(getActivity())) {
                return;
            }
            // The share helper receives a new AbHttpUtil bound to the activity, so it is skipped
            // once the activity is finishing.
            if (getActivity().isFinishing()) {
                return;
            }
            AskHelper.shareQuestion(getActivity(), question, new AbHttpUtil(getActivity()));
        }

        @Override
        public void onDelete(final AskLookerList.QuestionsEntity question) {
            if (!LoginChecker.ensureLoggedIn(getActivity())) {
                return;
            }
            // The confirm dialog shows the reply's single price, so a price of "5" reads "本次扣除5V".
            // Only onConfirm sends the payment, and cancel leaves everything unchanged.
            String msg = String.format("本次扣除%sV", question.getReplyInfo().getSinglePrice());
            ShowTipsDialog.show(getActivity(), getChildFragmentManager(), "注意", msg)
                    .setOnTipsActionListener(new ShowTipsDialog.OnTipsActionListener() {
                        @Override
                        public void onConfirm() {
                            payForAnswer(question);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
    };

    /**
     * 请求提交打赏
     *
     * @param question 问题
     * @param value    打赏参数
     */
    private void rewardQuestion(AskLookerList.QuestionsEntity question, AskAwardValues.ValuesEntity value) {
        // The device headers go into the map first and become the base request params, and then
        // the reply id, amount, receiving user's member id and reward id are added.
        String url = ApiUrls.rewardAnswerUrl;
        HashMap<String, String> params = new HashMap<>();
        LoginChecker.putDeviceHeaders(getActivity(), params);
        AbRequestParams abRequestParams = new AbRequestParams(params);
        abRequestParams.put("replyInfoID", question.getReplyInfo().getReplyId());
        abRequestParams.put("amount", value.getValue());
        abRequestParams.put("rewardUserID", question.getUser().getMemberId());
        abRequestParams.put("rewardId", value.getId());
        Logger.log("aaa", "提交打赏 url:" + url);
        Logger.log("aaa", "提交打赏 params:" + abRequestParams);

        // The params are built and logged before this check, but no request is sent for a
        // finishing activity.
        if (getActivity().isFinishing()) {
            return;
        }
        AbHttpUtil httpUtil = new AbHttpUtil<>(getActivity());
        httpUtil.post(url, abRequestParams, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Logger.log("aaa", "提交打赏 返回:" + content);
                TipsResultModel model = JsonHelper.fromJson(content, TipsResultModel.class);
                if (model == null) {
                    return;
                }
                // Codes -2 and -3 are treated as a low balance, which shows a top-up toast and
                // opens the pay web view. Any other nonzero code shows the server's error message,
                // and neither case posts the success event.
                if (model.getCode() != 0) {
                    if (model.getCode() == -2 || model.getCode() == -3) {
                        ToastUtil.with(getContext()).show("余额不足，请充值");
                        AskHelper.openPayWebView(getActivity());
                    } else {
                        ToastUtil.with(getContext()).show(model.getErrMsg());
                    }
                    return;
                }
                // On success a sendPlaySuccess event goes on the default EventBus before the
                // success dialog opens.
                EventBus.getDefault().post(new sendPlaySuccess());
                QuestionTipSuccessDialog.show(getActivity(), getChildFragmentManager());
            }

            @Override
            public void onStart() {
                super.onStart();
                loadingDialog.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loadingDialog.dismiss();
            }
        });
    }


    /**
     * 发送回复
     *
     * @param question 问题
     * @param content  内容
     */
    private void sendComment(final AskLookerList.QuestionsEntity question, String content) {
        // Empty or null text stops here with a prompt, before any request is built.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.with(getActivity()).show("请输入要发送的内容");
            return;
        }
        String url = ApiUrls.addQuestionCommentUrl;
        User memberInfo = MyApplication.getCurrentUser();
        HashMap<String, String> params = new HashMap<>();
        LoginChecker.putDeviceHeaders(getActivity(), params);
        AbRequestParams abRequestParams = new AbRequestParams(params);
        abRequestParams.put("questionID", question.getQuestionId());
        // The current user is read without a null check, which relies on the login check in
        // onReply. userType is "1" for an expert and "2" for any other user.
        abRequestParams.put("userType", memberInfo.isExpert() ? "1" : "2");
        abRequestParams.put("content", content);
        Logger.log("aaa", "约问发送评论 url：" + url);
        Logger.log("aaa", "约问发送评论 params：" + abRequestParams);
        if (getActivity().isFinishing()) {
            return;
        }
        AbHttpUtil httpUtil = new AbHttpUtil<>(getActivity());
        httpUtil.post(url, abRequestParams, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Logger.log("aaa", "约问发送评论响应:" + content);
                BaseModel baseModel = JsonHelper.fromJson(content, BaseModel.class);
                if (baseModel == null) {
                    return;
                }
                if (baseModel.getCode() == 0) {
                    ToastUtil.with(getActivity()).show("发送成功");
                } else {
                    ToastUtil.with(getActivity()).show(baseModel.getMsg());
                }
                // Raises the local comment count by one and redraws the list, so the row's count
                // changes without a reload, and then opens the question's detail screen.
                question.setCommentCount(question.getCommentCountInt() + 1);
                adapter.notifyDataSetChanged();
                startActivity(AskDetailActivity.newIntent(getActivity(), question.getQuestionId()));
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                // A failed request only shows a toast and leaves the count unchanged.
                ToastUtil.with(getActivity()).show("发送失败");
            }

            @Override
            public void onStart() {
                super.onStart();
                loadingDialog.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loadingDialog.dismiss();
            }
        });

    }

    /**
     * 围观付费
     *
     * @param question 问题
     */
    private void payForAnswer(final AskLookerList.QuestionsEntity question) {
        MyApplication.getCurrentUser();
        // The reply id is passed as a query parameter on a GET, and no device headers are added.
        String url = ApiUrls.buyReplyUrl + "?replyId=" + question.getReplyInfo().getReplyId();
        Logger.log("aaa", "约问支付url：" + url);
        if (getActivity().isFinishing()) {
            return;
        }
        AbHttpUtil httpUtil = new AbHttpUtil<>(getActivity());
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                AskPayResult result = JsonHelper.fromJson(content, AskPayResult.class);
                if (result == null) {
                    // An unreadable response gets a connection-error toast here, while the other
                    // requests in this fragment stay silent in that case.
                    ToastUtil.with(getActivity()).show("连接出错");
                    return;
                }
                // The low-balance codes are tested before the general nonzero check so that they
                // open the pay page and don't just show the server message.
                if (result.getCode() == -2 || result.getCode() == -3) {
                    ToastUtil.with(getActivity()).show("余额不足，请充值");
                    AskHelper.openPayWebView(getActivity());
                    return;
                }

                if (result.getCode() != 0) {
                    ToastUtil.with(getActivity()).show(result.getErrMsg());
                    return;
                }

                if (result.getData() == null) {
                    ToastUtil.with(getActivity()).show(result.getErrMsg());
                    return;
                }
                String mediaUrl = result.getData().getMediaUrl();
                // A successful response without a media URL returns silently and leaves the row
                // unpaid.
                if (TextUtils.isEmpty(mediaUrl)) {
                    return;
                }
                // Marks the reply as paid and stores its URL on the shared question object, so the
                // redrawn row and later plays use the purchased media without another request.
                question.getReplyInfo().setiHasPayed("1");
                question.getReplyInfo().setMediaUrl(mediaUrl);
                adapter.notifyDataSetChanged();
                EventBus.getDefault().post(new sendPlaySuccess());
                AskHelper.playReplyWithUrl(getActivity(), question, mediaUrl);
            }

            @Override
            public void onStart() {
                super.onStart();
                loadingDialog.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 请求筛选条件
     */
    private void requestFilterConditions(final boolean needRefresh) {
        // The parameter hides the static field of the same name. It is true only for
        // pull-to-refresh, where it suppresses the loading dialog.
        String url = ApiUrls.qaHomeFiltersUrl;
        HashMap<String, String> params = new HashMap<>();
        LoginChecker.putDeviceHeaders(getActivity(), params);
        AbRequestParams abRequestParams = new AbRequestParams(params);
        Logger.log("aaa", "约问首页的筛选条件：" + url);
        Logger.log("aaa", "约问首页的筛选条件：" + "params=" + abRequestParams.toString());
        // The URL and params are logged before this check, so a finishing activity still produces
        // log lines.
        if (getActivity().isFinishing()) {
            return;
        }
        AbHttpUtil httpUtil = new AbHttpUtil<>(getActivity());
        httpUtil.post(url, abRequestParams, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                AskLookersFilter filter = JsonHelper.fromJson(content, AskLookersFilter.class);
                if (filter == null) {
                    return;
                }
                if (filter.getCode() != 0) {
                    return;
                }
                if (filter.getData() == null) {
                    return;
                }
                // The lists are refilled in place, so a filter popup built earlier sees the new
                // entries.
                experts.clear();
                // A missing experts or types array leaves that list empty and does not fail.
                if (filter.getData().getExperts() != null) {
                    experts.addAll(filter.getData().getExperts());
                }
                questionTypes.clear();
                if (filter.getData().getQuestionType() != null) {
                    questionTypes.addAll(filter.getData().getQuestionType());
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                if (!needRefresh) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 请求问题列表
     *
     * @param pageIndex   分页
     * @param needRefresh 是否静默刷新
     */
    private void requestQuestions(final int pageIndex, final boolean needRefresh) {
        // Page size 20 and orderType 1 are fixed. For example, with no filter chosen, page 2
        // requests "?expertID=0&questionType=0&pageIndex=2&pageSize=20&orderType=1".
        String url = ApiUrls.qaQuestionsUrl + "?expertID=" + expertId + "&questionType=" + questionType + "&pageIndex=" + pageIndex + "&pageSize=" + 20 + "&orderType=" + 1;
        Logger.log("aaa", "约问首页问题列表：" + url);
        if (getActivity().isFinishing()) {
            return;
        }
        // Marks the first page: a response for page 1 replaces the list, and any other page
        // appends to it.
        final int px = 1;
        AbHttpUtil httpUtil = new AbHttpUtil<>(getActivity());
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                AskLookerList model = JsonHelper.fromJson(content, AskLookerList.class);
                // A failed parse, a nonzero code or null data keeps the current rows, and onFinish
                // still ends the dialog and the pull state.
                if (model == null) {
                    return;
                }
                if (model.getCode() != 0) {
                    return;
                }
                if (model.getData() == null) {
                    return;
                }
                List<AskLookerList.QuestionsEntity> questions = model.getData().getQuestions();
                if (pageIndex == px) {
                    adapter.clearItems();
                }
                adapter.addItems(questions);
                adapter.notifyDataSetChanged();
                boolean hasNext = model.getData().getHasNext();
                // The adapter gets hasNext for both of its flags, so when the server reports no
                // next page the load-more state turns off.
                adapter.setLoadingAndLoadMore(hasNext, hasNext);
            }

            @Override
            public void onStart() {
                super.onStart();
                // The dialog appears only for a non-silent first-page load, so load-more pages and
                // pull-to-refresh don't block the screen.
                if (pageIndex == px && !needRefresh) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loadingDialog.dismiss();
                // Called after every question request, whether it came from a pull or not, which
                // ends any pull-to-refresh animation that is still running.
                mPtrLayout.refreshComplete();
            }
        });
    }

}
