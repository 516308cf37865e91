/*
 * Shows the current user's guessing records for one match, and lets the user answer open guesses
 * and claim prizes. Loading goes through ExpertPresenter with this fragment as listener. Each of
 * its two callbacks clears the adapter and refills it, so the last one to run decides what the
 * list shows. Clicks from GuessRecordAdapter rows arrive in onClick, which sends an answer or
 * prize request over HTTP and reloads on success. A successful claim posts RedDataEvbus, which
 * RedRecordFragment listens for to refresh its list. A DkGuessEvent on the bus triggers a reload
 * here.
 */
package com.lansator.sportsapp.biz.dklivechatpage.newchatroom.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.guess.GuessGroup;
import com.lansator.bst.biz.product.guess.NullDataAdapter;
import com.lansator.bst.biz.product.promotion.ExpertPresenter;
import com.lansator.bst.biz.product.promotion.PromotionListener;
import com.lansator.bst.model.ballking.GuessAnswer;
import com.lansator.bst.model.guess.GuessModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.GuessReceiveData;
import com.lansator.sportsapp.model.dklive.DkGuessEvent;
import com.lansator.sportsapp.model.dklive.GuessingRecordModel;
import com.lansator.sportsapp.model.evbus.RedDataEvbus;
import com.lansator.sportsapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuessingRecordFragment extends LazyLoadFragment implements View.OnClickListener, PromotionListener.GuessesListener, PromotionListener.RecordsListener {
    public static final String MATCH_ID_ARG = "matchid";

    @BindView(R.id.guessing_record_recycler)
    RecyclerView mRecordRecycler;

    /**
     * Rows from onRecordsLoaded, limited to GuessModels with a non-null answer; cleared at the
     * start of each such callback.
     */
    ArrayList<GuessModel> guessRecords = new ArrayList<>();
    /**
     * Items from onGuessesLoaded that have two answers with at least one selected.
     */
    List<GuessGroup.GuessItem> selectedGuesses = new ArrayList<>();

    private DiffDelegateAdapter adapter;

    /**
     * finished is set to true when a records load fails or returns no rows.
     */
    boolean requesting, finished;
    String matchId;
    ExpertPresenter presenter;

    public GuessingRecordFragment() {
    }

    public static GuessingRecordFragment newInstance(String matchid) {
        Bundle args = new Bundle();
        args.putString(MATCH_ID_ARG, matchid);
        GuessingRecordFragment fragment = new GuessingRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_guessingrecord, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * Does nothing until onActivityCreated has created the presenter, so a click that comes before
     * then starts no request.
     */
    private void loadRecords() {
        if (presenter != null) {
            presenter.loadGuesses(getActivity(), matchId, this);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // EventBus throws when an already registered subscriber registers again, and
        // onActivityCreated can run more than once before onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        presenter = new ExpertPresenter();
        adapter = new DiffDelegateAdapter(false, null);
        mRecordRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Passing this fragment makes it the click listener for the answer and claim views in each
        // GuessModel row.
        adapter.delegateManager.addDelegate(new GuessRecordAdapter(this));
        adapter.delegateManager.addDelegate(new UserGuessLogAdapter());
        adapter.delegateManager.addDelegate(new NullDataAdapter());
        mRecordRecycler.setAdapter(adapter);
        Bundle bundle = getArguments();
        // Without arguments matchId stays null, so nothing loads and onGuessEvent ignores every
        // event.
        if (bundle == null) {
            return;
        }
        matchId = bundle.getString(MATCH_ID_ARG);
        loadRecords();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuessEvent(DkGuessEvent event) {
        if (matchId == null) {
            return;
        }
        loadRecords();
    }

    @Override
    public void onClick(View v) {
        // Every handled view except the error text carries its row's GuessModel as its tag, set in
        // GuessRecordAdapter.bindGuessItem; the casts below rely on that.
        int id = v.getId();
        if (id == R.id.is_lingqu_image) {//领取奖
            claimPrize((GuessModel) v.getTag());
        } else if (id == R.id.default_load_error_text) {
            loadRecords();
        } else if (id == R.id.guessing_answer1_tv) {
            // "1" and "2" are sent as myanswer and match the first and second answer views of the
            // row.
            submitAnswer((GuessModel) v.getTag(), "1");
            parseAnswerTime((GuessModel) v.getTag());
        } else if (id == R.id.guessing_answer2_tv) {
            submitAnswer((GuessModel) v.getTag(), "2");
            parseAnswerTime((GuessModel) v.getTag());
        }
    }

    private void parseAnswerTime(GuessModel tag) {
        // A null answer time returns early; any other value must be a base-10 integer string, or
        // parseInt throws NumberFormatException.
        if (tag.getAnswer_time() == null) {
            return;
        }
        int second = Integer.parseInt(tag.getAnswer_time());

    }

    /**
     * 竞猜
     */
    private void submitAnswer(final GuessModel tag, String myanswer) {
        // A GET to the shared API URL in which c and a choose the action. The user id comes from
        // AppState, and qid and liveid come from the clicked row.
        String url = ApiUrls.apiPhpUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("memberid", AppState.getCurrentUserId());
        params.put("qid", tag.getQid());
        params.put("liveid", tag.getLiveid());
        params.put("myanswer", myanswer);
        params.put("c", "Lives");
        params.put("a", "addanswer");

        AbHttpUtil httpUtil = new AbHttpUtil<>(getActivity());

        httpUtil.get(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // A body that cannot be parsed is dropped with no message. Code 0 reloads so the
                // row redraws with the chosen answer; any other code shows the server's error
                // text.
                ABaseModel model = JsonHelper.fromJson(content, ABaseModel.class);
                if (model == null) {
                    return;
                }
                if (model.getCode() == 0) {
                    loadRecords();
                } else {
                    ToastUtil.getInstance(getActivity()).show(model.getErrMsg());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 领取奖
     */
    private void claimPrize(GuessModel tag) {
        String url = ApiUrls.apiPhpUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("memberid", AppState.getCurrentUserId());
        params.put("qid", tag.getQid());
        params.put("liveid", tag.getLiveid());
        params.put("c", "Lives");
        params.put("a", "guessprize");

        AbHttpUtil httpUtil = new AbHttpUtil<>(getActivity());

        httpUtil.get(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // Unlike submitAnswer, a body that cannot be parsed and a network failure both
                // show the same fixed toast.
                GuessReceiveData guessReceiveData = JsonHelper.fromJson(content, GuessReceiveData.class);
                if (guessReceiveData == null) {
                    ToastUtil.getInstance(getActivity()).show("网络异常");
                    return;
                }
                // Success needs code 0 and a data object, whose message is shown. The bus post
                // makes RedRecordFragment reload its list, and the local reload redraws the row
                // with the server's new flags.
                if (guessReceiveData.getCode() == 0 && guessReceiveData.getData() != null) {
                    EventBus.getDefault().post(new RedDataEvbus());
                    ToastUtil.getInstance(getActivity()).show(guessReceiveData.getData().getMsg());
                    loadRecords();
                } else {
                    ToastUtil.getInstance(getActivity()).show(guessReceiveData.getErrMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                ToastUtil.getInstance(getActivity()).show("网络异常");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    public void onRecordsLoaded(boolean success, String message, GuessingRecordModel model) {
        // The adapter and guessRecords are cleared before anything else, so a failed load leaves
        // the list empty.
        adapter.clearItems();
        guessRecords.clear();
        if (success) {
            // On success model.getData() is read without a null check. For example, three rows
            // where only the second has an answer leave one row in the list.
            if (model.getData().size() > 0) {
                for (int i = 0; i < model.getData().size(); i++) {
                    if (model.getData().get(i).getAnswer() != null) {//选择过的才需要显示
                        guessRecords.add(model.getData().get(i));
                    }
                }
                adapter.appendItems(guessRecords);
            } else {
                finished = true;
            }
        } else {
            finished = true;
            ToastUtil.getInstance(getActivity()).show(message);
        }
        // Whatever the outcome, the presenter is then asked for the same match's records again,
        // with this fragment as listener.
        presenter.loadRecords(getActivity(), matchId, this);
    }

    @Override
    public void onGuessesLoaded(boolean success, String message, GuessGroup group) {
        // Keeps only items with exactly two answers where at least one is selected. They replace
        // the current adapter items. A failure leaves the
        // list as it is.
        if (success) {
            selectedGuesses.clear();
            List<GuessGroup.GuessItem> items = group.getItems();
            for (int i = 0; i < items.size(); i++) {
                GuessGroup.GuessItem item = items.get(i);
                List<GuessAnswer> answers = item.getAnswers();
                // The size check runs first, so get(0) and get(1) cannot go out of range; an item
                // with three answers is dropped even when one is selected.
                if (answers.size() == 2 && (answers.get(0).isSelect() || answers.get(1).isSelect())) {
                    selectedGuesses.add(item);
                }
            }
            // Replaces whatever onRecordsLoaded appended.
            adapter.clearItems();
            adapter.appendItems(selectedGuesses);
        }
    }
}
