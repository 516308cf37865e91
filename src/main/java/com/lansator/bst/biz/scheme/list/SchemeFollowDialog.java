/*
 * Lets a user pick a multiplier and a share count for one scheme and submit a joint purchase.
 * newInstance puts the scheme id and a per-share price, parsed to int, into the arguments, and
 * onCreate reads them back. The multiplier buttons set the step used by the add and less buttons,
 * and updateNumbers shows the count and count times price. Submitting sends the count and the
 * user's nickname through SchemeServerApi.jointBuy, then opens a BuySuccessDialog or shows the
 * error text, depending on the response code.
 */
package com.lansator.bst.biz.scheme.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.scheme.SchemeServerApi;
import com.lansator.bst.biz.scheme.list.detail.BuySuccessDialog;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ToastUtil;

public class SchemeFollowDialog extends BaseDialogFragment {
    /**
     * These keys are shared by newInstance, which writes them, and onCreate, which reads them.
     */
    public static final String ARG_ID = "id", ARG_PRICE = "price";

    private String schemeId;
    /**
     * Replaced in onCreate, which also falls back to 2 if the price argument is missing.
     */
    private int price = 2;

    /**
     * The step added or removed per tap; it starts at 1, the same as the multiplier button
     * selected in onActivityCreated.
     */
    private int multiple = 1;//倍率
    /**
     * Starts at 1 and is changed only by increase and decrease.
     */
    private int count = 1;//认购注数

    @BindView(R.id.magnification_tv)
    TextView mMagnificationTv;
    @BindView(R.id.magnification_two_tv)
    TextView mMagnificationTwoTv;
    @BindView(R.id.magnification_three_tv)
    TextView mMagnificationThreeTv;
    @BindView(R.id.magnification_four_tv)
    TextView mMagnificationFourTv;
    @BindView(R.id.all_number_tv)
    TextView mAllNumberTv;
    @BindView(R.id.less_tv)
    ImageView mLessTv;
    @BindView(R.id.add_tv)
    ImageView mAddTv;
    @BindView(R.id.update_number_tv)
    TextView mUpdateNumberTv;
    @BindView(R.id.all_number_left_tv)
    TextView mAllNumberLeftTv;
    @BindView(R.id.bug_view)
    LinearLayout mBugView;
    @BindView(R.id.joint_buy_tv)
    TextView mJointBuyTv;

    Unbinder unbinder;
    private SchemeServerApi serverApi;

    public static SchemeFollowDialog newInstance(String schemeId, String price) {
        Bundle args = new Bundle();
        args.putString(SchemeFollowDialog.ARG_ID, schemeId);
        // The price comes in as a string and is stored as an int, so the dialog always does
        // integer math on it.
        args.putInt(SchemeFollowDialog.ARG_PRICE, NumberUtil.toInt(price));

        SchemeFollowDialog fragment = new SchemeFollowDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Expects the dialog to be built through newInstance; without setArguments, getArguments()
        // returns null.
        schemeId = getArguments().getString(ARG_ID);
        price = getArguments().getInt(ARG_PRICE, 2);

        serverApi = new SchemeServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The feature has to be requested before any content is added to the dialog window.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_scheme_follow_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Set once the views are bound, so the first multiplier button shows as selected to match
        // the starting multiple of 1.
        mMagnificationTv.setSelected(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.magnification_tv, R.id.magnification_two_tv, R.id.magnification_three_tv, R.id.magnification_four_tv,
            R.id.less_tv, R.id.add_tv, R.id.joint_buy_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.magnification_tv) {// 1倍
            multiple = 1;
            selectMagnification(view);
        } else if (id == R.id.magnification_two_tv) {// 10倍
            multiple = 10;
            selectMagnification(view);
        } else if (id == R.id.magnification_three_tv) {// 50倍
            multiple = 50;
            selectMagnification(view);
        } else if (id == R.id.magnification_four_tv) {// 100倍
            multiple = 100;
            selectMagnification(view);
        } else if (id == R.id.less_tv) {
            decrease();
        } else if (id == R.id.add_tv) {
            increase();
        } else if (id == R.id.joint_buy_tv) {
            submitJointBuy();
        }
    }

    /**
     * 选择倍率
     */
    private void selectMagnification(View view) {
        mMagnificationTv.setSelected(false);
        mMagnificationTwoTv.setSelected(false);
        mMagnificationThreeTv.setSelected(false);
        mMagnificationFourTv.setSelected(false);
        // The other three are cleared first, so only the tapped multiplier shows as selected.
        view.setSelected(true);
    }

    /**
     * 减少
     */
    private void decrease() {
        // Returns without change when count is already 0 or less; otherwise it subtracts the
        // current step.
        if (count <= 0) {
            return;
        }
        count -= multiple;
        updateNumbers();
    }

    /**
     * 增加
     */
    private void increase() {
        // Example: with count 1, multiple 50 and price 2, one tap gives count 51 and a total of
        // 102.
        count += multiple;
        updateNumbers();
    }

    /**
     * 更新注数和金额
     */
    private void updateNumbers() {
        // The total is computed fresh from the current count on every change, not kept in a field.
        int allPrice = count * price;
        mUpdateNumberTv.setText(String.valueOf(count));
        mAllNumberTv.setText(String.valueOf(allPrice));
    }

    /**
     * 提交认购
     */
    private void submitJointBuy() {
        // A count of 0 or less is refused before any request is sent.
        if (count <= 0) {
            ToastUtil.getInstance(getContext()).show("认购份数必须大于0");
            return;
        }
        // Relies on a logged-in user; the list fragment checks login before it opens this dialog.
        final String nickName = UserManager.getInstance().getUser(getContext()).getNickName();
        final String buyCount = String.valueOf(count);
        serverApi.jointBuy(schemeId, buyCount, nickName, new ApiCallback<ABaseModel>() {
            @Override
            public void onResult(ApiRequestResponse2<ABaseModel> response) {
                if (response.hasException()) {
                    ToastUtil.getInstance(getContext()).show(response.getErrorMessage());
                } else {
                    ABaseModel model = response.getData();
                    // Code 0 opens the success dialog with type 1. Code 2 shows the error text and
                    // then opens it with type 2. Any other code shows only the error text.
                    if (model.getCode() == 0) {
                        showBuySuccess(1, buyCount);
                    } else {
                        ToastUtil.getInstance(getContext()).show(model.getErrMsg());
                        if (model.getCode() == 2) {
                            showBuySuccess(2, buyCount);
                        }
                    }
                }
            }
        });
    }

    /**
     * 购买后的提示
     */
    private void showBuySuccess(int type, String buyCount) {
        BuySuccessDialog dialog = BuySuccessDialog.newInstance(type, buyCount);
        // Added through the child fragment manager with commitAllowingStateLoss, so a reply that
        // comes after the state has been saved does not throw.
        getChildFragmentManager().beginTransaction().add(dialog, "dialog").commitAllowingStateLoss();
    }
}
