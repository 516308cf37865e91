/*
 * Presents the reward flow as a dialog that hosts two child fragments in one container:
 * RewardFragment first, then RewardResultFragment after a confirm tap. Both children are created
 * in onCreate and receive their click listeners in onActivityCreated. They are swapped in through
 * a FragmentSwitcher on the child fragment manager. The host learns the outcome only through
 * OnRewardActionListener, set with setRewardListener.
 */
package com.lansator.sportsapp.biz.bstpage.redpkgpool;

import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.FragmentSwitcher;
import com.lansator.sportsapp.util.ScreenUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RewardDialog extends DialogFragment {

    /**
     * Source retention means these annotations only feed lint checks on the int arguments and do
     * not exist at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({REWARD_POS_1, REWARD_POS_2, REWARD_POS_3, REWARD_POS_4})
    public @interface RewardPos {

    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ACTION_CANCEL, ACTION_CONFIRM})
    public @interface Action{

    }

    public static final int REWARD_POS_1 = 1;

    public static final int REWARD_POS_2 = 2;

    public static final int REWARD_POS_3 = 3;

    public static final int REWARD_POS_4 = 4;

    /**
     * The action values overlap the REWARD_POS values numerically; the two sets are unrelated.
     */
    public static final int ACTION_CANCEL = 1;

    public static final int ACTION_CONFIRM = 2;

    public static final String REWARD_POS_KEY = "key_reward_pos";

    public interface OnRewardActionListener {
        void onRewardAction(@Action int action);
    }

    private RewardFragment rewardFragment;

    private FragmentSwitcher fragmentSwitcher;

    private RewardResultFragment resultFragment;

    private OnRewardActionListener actionListener;

    /**
     * Read from the arguments in onCreate and passed on to RewardFragment; it stays 0 if no
     * arguments were set.
     */
    private int rewardPos;

    public static RewardDialog newInstance(@RewardPos int rewardPos) {
        Bundle args = new Bundle();
        args.putInt(REWARD_POS_KEY, rewardPos);
        RewardDialog fragment = new RewardDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NotAnimation);
        Bundle arguments = getArguments();
        if (arguments != null) {
            rewardPos = arguments.getInt(REWARD_POS_KEY);
        }
        fragmentSwitcher = new FragmentSwitcher(getChildFragmentManager());
        rewardFragment = RewardFragment.newInstance(rewardPos);
        resultFragment = new RewardResultFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_red_pool_reward, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a window nothing is styled or wired, and neither child fragment is shown.
        if (getDialog().getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams= getDialog().getWindow().getAttributes();
        layoutParams.dimAmount = 0.4f;
        getDialog().getWindow().setAttributes(layoutParams);
        // Touching outside dismisses the dialog without calling the listener, so the host receives
        // neither action.
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The dialog is 88% of the screen width: 1080 px gives 950 px after the int cast.
        int w=(int)(ScreenUtil.getScreenWidth(getContext())*0.88f);
        getDialog().getWindow().setLayout(w,WindowManager.LayoutParams.WRAP_CONTENT);

        rewardFragment.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                // Confirm reports to the host first and then swaps in the result page; the dialog
                // stays open until the result page's positive tap.
                if (id == R.id.positive_tv) {//确定
                    if (actionListener != null) {
                        actionListener.onRewardAction(ACTION_CONFIRM);
                    }
                    showFragment(resultFragment);
                } else if (id == R.id.cancel_tv) {//取消
                    if (actionListener != null) {
                        actionListener.onRewardAction(ACTION_CANCEL);
                    }
                    dismiss();
                }
            }
        });

        resultFragment.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.positive_tv) {//确定
                    dismiss();
                }
            }
        });

        // The reward page is added last, after both listeners are in place.
        showFragment(rewardFragment);
    }

    private void showFragment(Fragment fragment) {
        fragmentSwitcher.addFragment(R.id.fragment_container, fragment, false, null);
    }

    public void setRewardListener(OnRewardActionListener actionListener) {
        this.actionListener = actionListener;
    }
}
