/*
 * Shows a ranking dialog only after its data has loaded. showDialog puts up a loading dialog and
 * requests the rank. onBallRankResult closes the loader and, when the code is 200, the body is
 * non-null and its data says to show, displays this fragment through the stored FragmentManager.
 * Once the view exists, bindData fills in the counts, the task texts and the week and month rank
 * badges from the kept data, picks a message from the two ranks and hides the reward section when
 * neither signing nor a task is offered. Both task rows open the same sign-in screen.
 */
package com.lansator.sportsapp.biz.bstpage.redpkgpool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.biz.sign.NewSignActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.api.ApiCallbacks;
import com.lansator.sportsapp.account.PayHelper;
import com.lansator.sportsapp.model.redpkgpool.BallRank;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.BallRankImageView;
import com.lansator.sportsapp.widget.LoadingDialog2;

public class BallRankDialog extends DialogFragment implements ApiCallbacks.OnBallRankListener {
    private static final String TAG = BallRankDialog.class.getCanonicalName();
    /**
     * Created lazily in showDialog, so loadData must not run before showDialog has been called.
     */
    private PayHelper ballRankRequester;
    private LoadingDialog2 loadingDialog;
    @BindView(R.id.win_person_number_tv)
    TextView winPersonNumberTv;
    @BindView(R.id.yesterday_profit_tv)
    TextView yesterdayProfitTv;
    @BindView(R.id.week_range_tv)
    BallRankImageView weekRangeTv;
    @BindView(R.id.month_rank_tv)
    BallRankImageView monthRankTv;
    @BindView(R.id.msg_tv)
    TextView msgTv;
    @BindView(R.id.divider_line)
    View dividerLine;
    @BindView(R.id.reward_title_tv)
    TextView rewardTitleTv;
    @BindView(R.id.sign_task_tv)
    TextView signTaskTv;
    @BindView(R.id.sign_task_fl)
    FrameLayout signTaskFl;
    @BindView(R.id.day_task_tv)
    TextView dayTaskTv;
    @BindView(R.id.day_task_fl)
    FrameLayout dayTaskFl;
    /**
     * Set by onBallRankResult before show is called, and read by bindData once the view exists;
     * while it is null, bindData leaves the inflated layout untouched.
     */
    private BallRank.DataBean dataBean;

    /**
     * Kept from showDialog so the result callback can show this dialog on the same manager; if it
     * is null, the result is dropped without showing anything.
     */
    private FragmentManager fragmentManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NotAnimation);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_ball_rank, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindData();
    }

    /**
     * Entry point for callers: only the loading dialog is shown here, and the request's callback
     * decides whether this dialog appears at all.
     */
    public void showDialog(Context context, FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2();
        }
        if (ballRankRequester == null)
            ballRankRequester = new PayHelper();

        loadingDialog.show(fragmentManager, null);
        loadData(context);
    }

    private void loadData(Context context) {
        ballRankRequester.requestBallRank(context, TAG, this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a window there is nothing to style, so dimming, outside-touch cancel and sizing
        // are all skipped.
        if (getDialog().getWindow() == null) return;

        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.dimAmount = 0.4f;
        getDialog().getWindow().setAttributes(lp);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // The width is 88% of the screen width, cut down to an int: on a 1080 px screen, 1080 *
        // 0.88 = 950.4 gives 950.
        int width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.88F);
        getDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onBallRankResult(int code, @Nullable BallRank ballRank) {
        // The loader is closed on every result, success or failure, before the checks below.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (code != 200 || ballRank == null)
            return;
        dataBean = ballRank.getData();
        // The server can ask for the dialog to stay hidden; the data is then kept but nothing is
        // shown.
        if (!dataBean.isShow())
            return;
        if (fragmentManager != null)
            show(fragmentManager, null);
    }

    private void bindData() {
        if (dataBean == null)
            return;
        winPersonNumberTv.setText(dataBean.getProfitCount());
        yesterdayProfitTv.setText(dataBean.getYesterday());
        signTaskTv.setText(dataBean.getSignText());
        dayTaskTv.setText(dataBean.getTaskText());

        int weekRank = NumberUtil.parseInt(dataBean.getWeekRank());
        // getGradeIcons returns {icon, color}, while setRank takes the color first, then the rank,
        // then the icon, hence the swapped indexes.
        int weekIconResId[] = getGradeIcons(weekRank);
        weekRangeTv.setRank(weekIconResId[1], weekRank, weekIconResId[0]);

        int monthRank = NumberUtil.parseInt(dataBean.getMonthRank());
        int monthIconResId[] = getGradeIcons(monthRank);
        monthRankTv.setRank(monthIconResId[1], monthRank, monthIconResId[0]);

        // Both ranks must be 10 or less for the praise message, so a week rank of 3 with a month
        // rank of 12 gets the encouragement text; a value of 0 or below also passes this test.
        if (weekRank <= 10 && monthRank <= 10)
            msgTv.setText("哎哟!不错哦!继续保持可拿现金大奖!");
        else
            msgTv.setText("再努力一下下，就能拿丰厚大奖励了!");

        boolean canSign = dataBean.isCanSign();
        boolean hasTask = dataBean.isHasTask();
        // With neither signing nor a task, the divider and reward title go as well; otherwise each
        // row follows its own flag and the header stays visible.
        if (!canSign && !hasTask) {
            dividerLine.setVisibility(View.GONE);
            rewardTitleTv.setVisibility(View.GONE);
            signTaskFl.setVisibility(View.GONE);
            dayTaskFl.setVisibility(View.GONE);
        } else {
            signTaskFl.setVisibility(canSign ? View.VISIBLE : View.GONE);
            dayTaskFl.setVisibility(hasTask ? View.VISIBLE : View.GONE);
            dividerLine.setVisibility(View.VISIBLE);
            rewardTitleTv.setVisibility(View.VISIBLE);
        }
    }

    // 根据排名返回 {图标资源, 文字颜色资源}
    private int[] getGradeIcons(int rank) {
        // Ranks 1 to 3 get their own icon and 4 to 10 share the fourth icon, all with the
        // highlight color, so rank 7 gives {icon4, ball_rank_color}; anything else, such as 11 or
        // 0, gets icon 0 and the primary text color.
        switch (rank) {
            case 1:
                return new int[]{R.drawable.ball_rank_grade_icon1, R.color.ball_rank_color};
            case 2:
                return new int[]{R.drawable.ball_rank_grade_icon2, R.color.ball_rank_color};
            case 3:
                return new int[]{R.drawable.ball_rank_grade_icon3, R.color.ball_rank_color};
            default:
                break;
        }

        if (rank > 3 && rank <= 10)
            return new int[]{R.drawable.ball_rank_grade_icon4, R.color.ball_rank_color};
        return new int[]{0, R.color.primary_text_color};
    }

    @OnClick({R.id.sign_task_fl, R.id.day_task_fl, R.id.close_iv})
    public void onClick(View view) {
        int id = view.getId();
        // The sign row and the daily task row both start the same activity, and the dialog stays
        // open behind it.
        if (id == R.id.sign_task_fl || id == R.id.day_task_fl) {
            startActivity(new Intent(getContext(), NewSignActivity.class));
        } else if (id == R.id.close_iv) {
            dismiss();
        }
    }
}
