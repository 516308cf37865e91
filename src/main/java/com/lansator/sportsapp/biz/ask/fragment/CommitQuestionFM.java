/*
 * Shows a confirmation dialog for an AskQuestion passed in as an argument, lets the user check or
 * type the question text, and submits it through AskPresenter. The flow starts in newInstance,
 * which stores the question in the arguments, and onCreate reads it back. onViewCreated fills the
 * views from it. A tap on the positive button shows a price confirmation, and its confirm button
 * leads to submitQuestion. The presenter reports back through onSubmitResult, which shows a toast.
 * On success it returns to HomeActivity and posts a QuestionEvbus. On an insufficient-balance
 * message it calls the InsufficientBalanceListener. It closes the dialog in both cases.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.bookask.ExpertHeaderAdapter;
import com.lansator.sportsapp.biz.ask.AskInputPopup;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.bookask.AskQuestion;
import com.lansator.sportsapp.model.bookask.ExpertPrice;
import com.lansator.sportsapp.model.evbus.QuestionEvbus;
import com.lansator.sportsapp.mvp.Contracts;
import com.lansator.sportsapp.account.AskPresenter;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.dialog.AlertDialog;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 约问确认对话框
 *
 */

public class CommitQuestionFM extends DialogFragment implements Contracts.SubmitCallback{

    private static final String TAG = "CommitQuestionFM";
    /**
     * Argument key under which newInstance stores the AskQuestion and onCreate reads it back.
     */
    private static final String ARG_ASK_QUESTION = "ask_question";
    /**
     * Media type codes compared with getMediaType(); any value other than "1" is treated as the
     * sound type both in the price and in the label.
     */
    private static final String VIDEO_REPLY_TYPE = "1";
    private static final String SOUND_REPLY_TYPE = "2";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.match_type_tv)
    TextView matchTypeTv;
    @BindView(R.id.match_name_tv)
    TextView matchNameTv;
    @BindView(R.id.match_ll)
    LinearLayout matchLl;
    @BindView(R.id.expert_tv)
    TextView expertTv;
    @BindView(R.id.question_et)
    EditText questionEt;
    @BindView(R.id.reply_type)
    TextView replyType;

    private AskQuestion question;
    private AskPresenter presenter;
    private LoadingDialog2 loadingDialog;
    /**
     * One Toast is reused and only its text changes, so a new message replaces the shown one
     * instead of queueing another toast.
     */
    private Toast toast;
    /**
     * Stays null unless setListener is called; onSubmitResult checks for null before calling it.
     */
    private InsufficientBalanceListener listener;

    /**
     * The question travels as a Parcelable in the arguments, so it is still there when the
     * fragment is recreated.
     */
    public static CommitQuestionFM newInstance(AskQuestion question) {
        CommitQuestionFM fm = new CommitQuestionFM();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_ASK_QUESTION, question);
        fm.setArguments(bundle);
        return fm;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NotAnimation);
        Bundle bundle = getArguments();
        if (bundle != null) {
            question = bundle.getParcelable(ARG_ASK_QUESTION);
        }
        presenter = new AskPresenter();
        loadingDialog = new LoadingDialog2();
        toast = Toast.makeText(getContext(), "", Toast.LENGTH_LONG);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_commit_question, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without a question the views keep their layout defaults.
        if (question == null) {
            return;
        }

        // Type "3" hides the match date, type and name row; every other type shows it.
        final boolean queryType = question.getType().equals("3");
        matchLl.setVisibility(queryType ? View.GONE : View.VISIBLE);
        List<ExpertPrice> experts = question.getList();
        if (experts != null) {
            // The span count equals the number of experts, so all of them sit in one row; for
            // example, three experts give three columns.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), experts.size()));
            ExpertHeaderAdapter adapter = new ExpertHeaderAdapter(getContext(), experts, false);
            recyclerView.setAdapter(adapter);
        }

        expertTv.setText(Html.fromHtml(getString(R.string.ask_expert, question.getAskExpert())));

        questionEt.setHint(Html.fromHtml(getString(R.string.ask_question_hint)));
        // The filter caps typing at 80 characters; submitQuestion checks the same limit again
        // because preset content does not pass through this filter.
        questionEt.setFilters(new InputFilter[] { new AskInputPopup.MaxLengthFilter(getActivity(), 80)});
        if (!TextUtils.isEmpty(question.getContent())) {
            questionEt.setText(question.getContent());
        }

        dateTv.setText(String.format("日期:  %s", question.getMatchDate()));
        matchTypeTv.setText(String.format("赛事:  %s", question.getMatchType()));
        matchNameTv.setText(question.getMatchName());

        // Any media type other than "1" is labelled as a voice reply.
        String replyTypeName = VIDEO_REPLY_TYPE.equals(question.getMediaType()) ? "视频回复" : "语音回复";
        replyType.setText(String.format("约问要求:%s", replyTypeName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.positive_tv, R.id.close_tv})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.positive_tv) {// 确定
            // A common reply uses the question's own price; otherwise the discounted sum of prices
            // for the requested reply type is shown to one decimal, e.g. 27.0000007 becomes "27.0".
            String price = question.isCommonReply() ? question.getCommonReplyPrice()
                    : String.format(Locale.CHINESE, "%.1f", calculatePrice(question.getList(),
                    VIDEO_REPLY_TYPE.equals(question.getMediaType()) ? VIDEO_REPLY_TYPE : SOUND_REPLY_TYPE));
            final AlertDialog dialog = AlertDialog.newInstance(new AlertDialog.AlertDialogBuilder()
                    .setTitle("是否约问?")
                    .setTitleColor(R.color.primary_text_color)
                    .setContent(Html.fromHtml(getString(R.string.pay_amount, "约问需要", price, "V")))
                    .setContentColor(R.color.primary_text_color)
                    .setNegativeText("取消", R.color.primary_text_color)
                    .setPositiveText("确定", R.color.primary_text_color));
            dialog.setPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The confirmation is dismissed before submitting, so only the loading dialog
                    // stays over this one.
                    dialog.dismiss();
                    submitQuestion();
                }
            });
            dialog.show(getChildFragmentManager(), null);
        } else if (id == R.id.close_tv) {// 取消
            dismiss();
        }
    }

    private void submitQuestion() {
        // A common reply sends "0" as the expert id; otherwise the ids of all listed experts are
        // joined with commas.
        String expertId = question.isCommonReply() ? "0" : joinMemberIds(question.getList());
        // Content already on the question wins over the edit text, so typing is only used when the
        // question arrived with no content.
        String content = TextUtils.isEmpty(question.getContent()) ? questionEt.getText().toString() : question.getContent();
        if (TextUtils.isEmpty(content)) {
            toast.setText("请输入赛事推介问题");
            toast.show();
            return;
        }
        // The limit counts Java chars (UTF-16 units), the same unit that length() uses.
        if (content.length() > 80) {
            toast.setText("问题不能超过80个字");
            toast.show();
            return;
        }
        // Showing a fragment that is already added throws IllegalStateException, so a second
        // submit while loading reuses the dialog already shown.
        if (!loadingDialog.isAdded()) {
            loadingDialog.show(getChildFragmentManager(), "commit_question");
        }
        // The result comes back through onSubmitResult, because this fragment is the callback.
        presenter.submit(getContext(), TAG, question.getType(), expertId,
                question.getMediaType(), question.getMatchId(), question.getMatchName(), question.getMatchType(), question.getMatchDate(), content,
                question.isAnonymous(), question.isPublic(), this);
    }

    /**
     * Joins member ids in list order, for example ids 12 and 34 give "12,34"; a null or empty list
     * gives an empty string.
     */
    private String joinMemberIds(List<ExpertPrice> list) {
        StringBuilder expert = new StringBuilder();
        if (list != null && !list.isEmpty()) {
            for (ExpertPrice price : list) {
                if (expert.length() > 0) {
                    expert.append(",");
                }
                expert.append(price.getMemberId());
            }
        }
        return expert.toString();
    }

    /**
     * Sums each expert's video or sound price string with Double.parseDouble, which throws on a
     * non-numeric string. The total is then discounted by 0.8 for three or more experts or by 0.9
     * for exactly two, and one expert pays full price. For example, two sound prices of 10 and 20
     * give 30 × 0.9 = 27; a null or empty list gives 0.
     */
    private double calculatePrice(List<ExpertPrice> list, String replyType) {
        double price = 0d;
        if (list != null && !list.isEmpty()) {
            for (ExpertPrice expertPrice : list) {
                if (replyType.equals(VIDEO_REPLY_TYPE)) {
                    price += Double.parseDouble(expertPrice.getVideoPrice());
                } else if (replyType.equals(SOUND_REPLY_TYPE)) {
                    price += Double.parseDouble(expertPrice.getSoundPrice());
                }
            }
            int size = list.size();
            if (size >= 3) {
                // The float literals widen to a double that is slightly off, which is why the
                // caller rounds the result to one decimal.
                price *= 0.8f;
            } else if (size >= 2) {
                price *= 0.9f;
            }
        }
        return price;
    }

    /**
     * The dialog exists by this point, which setupWindow needs because it calls getDialog()
     * without a null check.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupWindow();
    }

    /**
     * Dims the screen behind the dialog to 0.4, lets a touch outside close it, and sets the width
     * to 88% of the screen with the height wrapping its content; for example, a screen 1080 px
     * wide gives 950 px, because 950.4 is truncated.
     */
    public void setupWindow() {
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.dimAmount = 0.4f;
        getDialog().getWindow().setAttributes(params);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        int sw = ScreenUtil.getScreenWidth(getContext());
        int dw = (int) (sw * 0.88f);
        getDialog().getWindow().setLayout(dw, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onSubmitResult(int code, @Nullable ABaseModel model) {
        // The result can arrive after the fragment is detached; then nothing is shown and nothing
        // is dismissed.
        if (!isAdded()) {
            return;
        }
        loadingDialog.dismiss();
        // Only code 200 counts as success; any other code is a failure.
        boolean ok = (code == 200);
        String msg;
        if (ok) {
            msg = "提交成功";
        } else {
            // A failure with no model shows a generic message; otherwise the server's error text
            // is shown as it is.
            msg = model == null ? "提交失败" : model.getErrMsg();
        }
        toast.setText(msg);
        toast.show();

        if (ok) {// 提交成功 刷新列表
            Intent intent = new Intent(getContext(), HomeActivity.class);
            // CLEAR_TOP brings back an existing HomeActivity and finishes the activities above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // Subscribers to QuestionEvbus get the event with argument 0, so they can refresh
            // their question lists.
            EventBus.getDefault().post(new QuestionEvbus(0));
        } else {
            // The listener fires only when the error text equals this exact string; any other
            // failure just shows its toast.
            if ("用户V币不足".equals(msg)) {
                if (listener != null) {
                    listener.onInsufficientBalance();
                }
            }
        }
        dismiss();
    }

    /**
     * Call this before the result arrives; it is not stored in the arguments.
     */
    public void setListener(InsufficientBalanceListener listener) {
        this.listener = listener;
    }

    /** 余额不足的监听器 */
    public interface InsufficientBalanceListener {
        /** V币余额不足回调*/
        void onInsufficientBalance();
    }
}
