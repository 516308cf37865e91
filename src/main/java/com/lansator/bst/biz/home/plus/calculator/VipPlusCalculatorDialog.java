/*
 * Shows a dialog summarizing the user's VIP Plus savings. onCreate prepares the status wrapper and
 * the API, onCreateView inflates the wrapped layout, onStart narrows the window, and
 * onActivityCreated sets up the savings list before fetching calculator data. A successful fetch
 * fills the user header and, when present, the calculator section, whose texts depend on whether
 * the user already has Plus. A failure shows an error view that can be retried through onRetry.
 * The go button closes the dialog for Plus users and otherwise opens the purchase screen.
 */
package com.lansator.bst.biz.home.plus.calculator;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.product.vip.VIPAreaApi;
import com.lansator.bst.image.DividerFactory;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.biz.home.plus.buy.VipPlusBuyActivity;
import com.lansator.bst.model.home.plus.VipPlusCalculatorInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.CircleImageView;

public class VipPlusCalculatorDialog extends BaseDialogFragment implements StatusLayoutManager.OnRetryListener {
    @BindView(R.id.avatar_iv)
    CircleImageView mAvatarIv;
    @BindView(R.id.hello_tv)
    TextView        mHelloTv;
    @BindView(R.id.start_tv)
    TextView        mStartTv;
    @BindView(R.id.consume_tv)
    TextView        mConsumeTv;
    @BindView(R.id.consume_ll)
    LinearLayout    mConsumeLl;
    @BindView(R.id.save_tv)
    TextView        mSaveTv;
    @BindView(R.id.save_ll)
    LinearLayout    mSaveLl;
    @BindView(R.id.save_rv)
    RecyclerView    mSaveRv;
    @BindView(R.id.go_btn)
    TextView        mGoBtn;
    @BindView(R.id.save_title_tv)
    TextView        mSaveTitleTv;

    private StatusLayoutManager         stateView;
    private VIPAreaApi                  vipApi;
    /**
     * Stays null until a load succeeds; the go button treats null the same as a non-Plus user.
     */
    private VipPlusCalculatorInfo       calculatorInfo;
    private DiffDelegateAdapter         saveAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOutsideCancelable(false);

        stateView = new StatusLayoutManager.Builder(getContext()).build();
        stateView.setOnRetryListener(this);

        vipApi = new VIPAreaApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature must be requested before content is added, which is why it is done
        // here, before the view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = stateView.wrapLayoutDefault(R.layout.fragment_vip_plus_calculator);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        Window dialogWindow = getDialog().getWindow();
        // Without a window or a context, the default dialog width is kept.
        if (dialogWindow == null || getContext() == null) {
            return;
        }
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // For example, on a 1080px-wide screen at density 3, the width is about 1080 − 156 =
        // 924px.
        p.width = ScreenUtil.getScreenWidth(getContext()) - AbViewUtil.dip2px(getContext(), 52.0F);
        dialogWindow.setAttributes(p);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The views are already bound at this point, so the list can be configured before the data
        // load starts.
        mSaveRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mSaveRv.addItemDecoration(DividerFactory.createDefault(getContext()));
        saveAdapter = new DiffDelegateAdapter(false, null);
        saveAdapter.delegatesManager.addDelegate(new VipPlusSaveItemDelegate());
        mSaveRv.setAdapter(saveAdapter);

        loadCalculator();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        vipApi.disposeAll();
    }

    @OnClick({R.id.go_btn, R.id.close_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                dismissAllowingStateLoss();
                break;
            case R.id.go_btn:
                // A null calculatorInfo (load pending or failed) counts as non-Plus; that path
                // opens the buy screen and leaves the dialog showing.
                if (calculatorInfo != null && calculatorInfo.isPlus()) {
                    dismissAllowingStateLoss();
                } else {
                    startActivity(new Intent(getContext(), VipPlusBuyActivity.class));
                }
                break;
        }
    }

    @Override
    public void onRetry() {
        loadCalculator();
    }

    private void loadCalculator() {
        vipApi.fetchPlusCalculator(new ApiCallback<VipPlusCalculatorInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<VipPlusCalculatorInfo> response) {
                // On failure, the error view's retry calls loadCalculator again through onRetry.
                if (response.hasException()) {
                    stateView.showErrorDefault();
                } else {
                    stateView.showContent();
                    calculatorInfo = response.getData();

                    refreshView();
                }
            }
        });
    }

    private void refreshView() {
        // The user header is refreshed on every successful load, even when the calculator section
        // is absent.
        User user = UserManager.getInstance().getUser(getContext());
        ImageLoader.loadImage(user.getIcon(), mAvatarIv, R.drawable.bg_default_header_small);
        mHelloTv.setText(String.format("HI, %s", user.getNickName()));

        VipPlusCalculatorInfo.CalculatorEntity calculator = calculatorInfo.getCalculator();
        // A null calculator leaves that whole section as it appears in the layout.
        if (calculator != null) {
            mStartTv.setText(calculator.getStartTime());

            if (calculatorInfo.isPlus()) {
                mConsumeLl.setVisibility(View.VISIBLE);
                mConsumeTv.setText(calculator.getConsume());

                // Only the Plus branch sets this title; for non-Plus users, the layout's own text
                // remains.
                mSaveTitleTv.setText("优惠特权已为您节省");

                mGoBtn.setText("继续逛逛");
            } else {
                mConsumeLl.setVisibility(View.GONE);

                mGoBtn.setText("立即购买优惠特权");
            }

            mSaveTv.setText(calculator.getSave());

            // Replaces the savings rows with those of the latest response.
            saveAdapter.replaceItems(calculator.getSaveItem());
        }
    }
}
