/*
 * Shows a reward-amount picker and sends the chosen reward. onViewCreated sets the title and
 * prompt from rewardPos, then asks PayHelper to load the amounts. onRewardAmountLoaded builds a
 * three-column grid and sets the button mode from the first amount. The positive button either
 * submits the selected amount through PayHelper.reward or opens the top-up web view, depending on
 * the state last set by updateButtons. The host learns the outcome through setClickListener:
 * cancel forwards the cancel view and a successful reward forwards positiveTv, so the host can
 * tell them apart by view id.
 */
package com.lansator.sportsapp.biz.bstpage.redpkgpool;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.R;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;
import com.lansator.sportsapp.biz.ask.AskHelper;
import com.lansator.sportsapp.biz.bstpage.redpkgpool.adapter.RedPoolRewardAdapter;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.redpkgpool.RedPoolRewardAmount;
import com.lansator.sportsapp.mvp.ApiCallbacks;
import com.lansator.sportsapp.account.PayHelper;
import com.lansator.sportsapp.util.MessageUtils;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;

/**
 * 打赏
 */
public class RewardFragment extends LazyLoadFragment implements ApiCallbacks.RewardAmountView, ApiCallbacks.RewardResultView {
    /**
     * Request tag passed to both PayHelper calls.
     */
    private static final String fragmentTag = RewardFragment.class.getCanonicalName();

    /**
     * Argument key that newInstance writes and onCreate reads back.
     */
    public static final String rewardPosKey = "key_reward_pos";

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.msg_tv)
    TextView msgTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.positive_tv)
    TextView positiveTv;

    @BindColor(R.color.orange_timeselect)
    int colorOrange;
    @BindColor(R.color.red1)
    int colorRed;

    private PayHelper presenter;
    private RedPoolRewardAdapter adapter;
    private LoadingDialog2 loadingDialog;

    /**
     * Reward type from the arguments. It picks the title text, picks the unit ("V" for 1, "元"
     * otherwise) and is sent to the server as a string. It stays 0 when there are no arguments.
     */
    private int rewardPos;

    private View.OnClickListener clickListener;

    /**
     * 打赏类型，1、2 为打赏红包，3 为申请结果
     */
    private static final int rewardTypeOne = 1;
    private static final int rewardTypeTwo = 2;

    /**
     * 1：有足够余额，点击“打赏”
     * 2：没有足够余额，点击“充值”
     */
    private int state;

    /**
     * The type goes into the arguments Bundle rather than a field, so onCreate can read it again
     * when the framework re-creates the fragment.
     */
    public static RewardFragment newInstance(int rewardPos) {
        RewardFragment fragment = new RewardFragment();
        Bundle args = new Bundle();
        args.putInt(rewardPosKey, rewardPos);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            rewardPos = args.getInt(rewardPosKey);
        }
        // Both are created here because onViewCreated calls presenter right away and submitReward
        // shows the dialog.
        presenter = new PayHelper();
        loadingDialog = new LoadingDialog2();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.lansator.bstapplib.R.layout.fragment_red_pool_reward, container, false);
        // Binding has to happen before onViewCreated touches titleTv and contentTv.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // For example, rewardPos 2 gives the red-packet reward title, 3 gives the
        // withdrawal-success text, and any other value keeps the layout's default text.
        switch (rewardPos) {
            case rewardTypeOne:
            case rewardTypeTwo:
                titleTv.setText("打赏红包");
                contentTv.setText("请选择打赏金额");
                break;
            case 3:
                titleTv.setText("申请结果");
                contentTv.setText("恭喜大神提现成功!\n给其它人打赏个红包鼓励一下吧!");
                break;
            default:
                break;
        }
        // Runs each time the view is created; the reply arrives in onRewardAmountLoaded.
        presenter.loadRewardAmount(getContext(), fragmentTag, this);
    }

    @OnClick({R.id.cancel_tv, R.id.positive_tv})
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.lansator.bstapplib.R.id.cancel_tv) {
            if (clickListener != null)
                clickListener.onClick(view);
        } else if (id == com.lansator.bstapplib.R.id.positive_tv) {
            // state stays 0 until updateButtons runs, so taps before the amounts load match
            // neither case and are ignored.
            switch (state) {
                case 1:
                    submitReward();
                    break;
                case 2:
                    AskHelper.openPayWebView(getContext());
                    break;
            }
        }
    }

    /**
     * Uses the sports account balance when AppConfig.siteType is 1, otherwise the Dfw account.
     * Returns false with no logged-in user. The balance must be strictly greater, so a balance of
     * 10 against an amount of 10 gives 0 and returns false. A non-numeric balance string makes
     * parseDouble throw NumberFormatException.
     */
    private boolean hasEnoughBalance(double money) {
        return AppState.currentUser != null &&
                Double.parseDouble(AppConfig.siteType == 1 ? AppState.currentUser.getSportsAccount() : AppState.currentUser.getDfwAccount()) - money > 0;
    }

    /**
     * Stores the mode that onClick switches on. Mode 1 clears the message and shows an orange
     * reward button. Mode 2 shows a shortage message (V-coin wording for type 1, balance wording
     * otherwise) and a red top-up button. Any other value only stores the state.
     */
    private void updateButtons(int state) {
        this.state = state;
        switch (state) {
            case 1:
                msgTv.setText("");
                positiveTv.setText("打赏");
                positiveTv.setTextColor(colorOrange);
                break;
            case 2:
                msgTv.setText(rewardPos == rewardTypeOne ? "您的V币不足" : "您的余额不足");
                positiveTv.setText("去充值");
                positiveTv.setTextColor(colorRed);
                break;
        }
    }

    /**
     * Checks the balance against the chosen amount again at submit time. If it is now short, the
     * method switches to top-up mode and sends nothing. It does nothing at all before the amounts
     * have loaded.
     */
    private void submitReward() {
        if (adapter != null) {
            int position = adapter.getSelectedPosition();
            if (position == -1) {
                ToastUtil.with(getContext()).show("请选择打赏金额");
            } else {
                RedPoolRewardAmount.DataEntity entity = adapter.getItem(position);
                boolean hasEnoughBalance = hasEnoughBalance(entity.getMoney());
                updateButtons(hasEnoughBalance ? 1 : 2);
                if (hasEnoughBalance) {
                    loadingDialog.show(getChildFragmentManager(), null);
                    // Ids are turned into strings by appending "". The dialog shown above is
                    // dismissed in onRewardResult.
                    presenter.reward(getContext(), fragmentTag, entity.getId() + "", rewardPos + "", this);
                }
            }
        }
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onRewardAmountLoaded(int code, @Nullable RedPoolRewardAmount model) {
        // On a non-200 code or a null model, no adapter is set and state stays 0, so the positive
        // button does nothing.
        if (code == 200 && model != null) {
            String unit = rewardPos == rewardTypeOne ? "V" : "元";
            adapter = new RedPoolRewardAdapter(getContext(), unit);
            adapter.setPageData(1, model.getData());
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            // Tapping an item stores its adapter position as the selection, which redraws every
            // row.
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener<RedPoolRewardAdapter.RedPoolRewardVH, RedPoolRewardAmount.DataEntity>() {
                @Override
                public void onItemClick(View view, RedPoolRewardAdapter.RedPoolRewardVH holder, BaseRecyclerAdapter<RedPoolRewardAdapter.RedPoolRewardVH, RedPoolRewardAmount.DataEntity> adapter) {
                    ((RedPoolRewardAdapter) adapter).setSelectedPosition(holder.getAdapterPosition());
                }
            });
            recyclerView.setAdapter(adapter);

            // Only the first amount decides the mode. For example, with a balance of 5 and a first
            // amount of 10, the fragment starts in top-up mode (2).
            if (!model.getData().isEmpty()) {
                RedPoolRewardAmount.DataEntity entity = model.getData().get(0);
                boolean hasEnoughBalance = hasEnoughBalance(entity.getMoney());
                updateButtons(hasEnoughBalance ? 1 : 2);
            }
        }
    }

    @Override
    public void onRewardResult(int code, @Nullable ABaseModel model) {
        // Dismissed for every result code, before the code is checked.
        loadingDialog.dismiss();
        if (code == 200) {
            if (clickListener != null)
                clickListener.onClick(positiveTv);
        } else {
            // No toast appears on success; the host is notified through clickListener instead.
            String errMsg = MessageUtils.getResultMessage(model, "打赏成功", "打赏失败");
            ToastUtil.with(getContext()).show(errMsg);
        }
    }
}
