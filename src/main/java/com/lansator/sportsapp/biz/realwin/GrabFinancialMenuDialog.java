/*
 * Shows a confirmation dialog for buying a package, with its name, its price and what the current
 * user's balance would be after paying. The factory methods put price, id and optional name into
 * the arguments bundle, and onCreate reads them back; a dialog made only with the constructor
 * therefore has price 0 and a null id. The confirm button shows a loading dialog and sends the
 * request through AskPresenter, with this dialog as the callback. onGrabResult shows a toast with
 * the message, hides the loading dialog, tells the optional OnResultListener whether the code was
 * 200, and then closes the dialog.
 */
package com.lansator.sportsapp.biz.realwin;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.mvp.Contracts;
import com.lansator.sportsapp.account.AskPresenter;
import com.lansator.sportsapp.util.MessageUtils;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;

/**
 * Desction:抢购理财套餐 对话框
 */
public class GrabFinancialMenuDialog extends DialogFragment implements Contracts.GrabCallback {
    /**
     * Passed to the presenter as the tag of the request.
     */
    private static final String TAG = GrabFinancialMenuDialog.class.getCanonicalName();
    /**
     * The factory methods and onCreate share these argument keys; a key missing from the bundle
     * reads back as 0 or null.
     */
    private static final String KEY_GRAB_PRICE = "grab_price"; //抢购价格
    private static final String KEY_GROUP_ID = "group_id"; //套餐id
    private static final String KEY_GROUP_NAME = "group_name"; //套餐名称

    @BindView(R.id.content_tv)
    TextView contentTv;

    private AskPresenter presenter;
    private LoadingDialog2 loadingDialog;

    private double grabPrice;
    private String groupId;
    private String groupName;

    /**
     * No name is stored here, so groupName stays null and the text falls back to the fixed default
     * name.
     */
    public static GrabFinancialMenuDialog newInstance(double grabPrice, String groupId) {
        GrabFinancialMenuDialog fragment = new GrabFinancialMenuDialog();
        Bundle bundle = new Bundle();
        bundle.putDouble(KEY_GRAB_PRICE, grabPrice);
        bundle.putString(KEY_GROUP_ID, groupId);

        fragment.setArguments(bundle);
        return fragment;

    }

    public static GrabFinancialMenuDialog newInstanceWithName(double grabPrice, String groupId, String groupName) {
        GrabFinancialMenuDialog fragment = new GrabFinancialMenuDialog();
        Bundle bundle = new Bundle();
        bundle.putDouble(KEY_GRAB_PRICE, grabPrice);
        bundle.putString(KEY_GROUP_ID, groupId);
        bundle.putString(KEY_GROUP_NAME, groupName);

        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style is in place before the dialog window is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NotAnimation);

        Bundle args = getArguments();
        if (args != null) {
            grabPrice = args.getDouble(KEY_GRAB_PRICE);
            groupId = args.getString(KEY_GROUP_ID);
            groupName = args.getString(KEY_GROUP_NAME);

        }

        // One presenter and one loading dialog per fragment instance, reused on each confirm tap.
        presenter = new AskPresenter();

        loadingDialog = new LoadingDialog2();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_grab_financial_menu, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a current user the text view keeps whatever the layout gives it.
        if (AppState.currentUser != null) {
            // siteType 1 reads one account field and any other value reads the other; the parsed
            // balance then has the price taken off, e.g. 100 - 30 shows 70. The result may go
            // below zero, because here it is only displayed.
            double balance = NumberUtil.toDouble(AppConfig.siteType == 1 ? AppState.currentUser.getSportsAccount() : AppState.currentUser.getDfwAccount());
            balance -= grabPrice;
            // The format arguments go in the order name, price, remaining balance; Html.fromHtml
            // lets the string resource carry markup.
            contentTv.setText(Html.fromHtml(getString(R.string.financial_menu_grab, TextUtils.isEmpty(groupName) ? "球小虎净胜套餐" : groupName, NumberUtil.formatNumber(grabPrice) + "", NumberUtil.formatNumber(balance)+"")));
        }
    }

    @OnClick({R.id.cancel_tv, R.id.positive_tv})
    public void onClick(View view) {
        // The binding class routes clicks from both buttons to this method, so the view id decides
        // the action.
        int id = view.getId();
        if (id == R.id.cancel_tv) {
            dismiss();
        } else if (id == R.id.positive_tv) {
            requestGrab();
        }
    }

    private void requestGrab() {
        // Shown in the child fragment manager, so it belongs to this dialog; onGrabResult closes
        // it.
        loadingDialog.show(getChildFragmentManager(), null);

        presenter.grabFinancialMenu(getContext(), TAG, groupId, this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Window tuning runs here because the dialog and its window exist by this point.
        if (getDialog().getWindow() == null) {
            return;
        }

        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();

        layoutParams.dimAmount = 0.4f;
        getDialog().getWindow().setAttributes(layoutParams);

        // 触摸dialog之外的地方表现
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // 88% of the screen width, truncated to whole pixels, e.g. 1080 * 0.88 = 950.4 gives 950.
        int width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.88f);
        getDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onGrabResult(int requestCode, ABaseModel result) {
        // MessageUtils picks the text to show, with the two given strings as success and failure
        // fallbacks.
        String msg = MessageUtils.getResultMessage(result, "抢购成功", "抢购失败");

        // The dialog may have left its screen while the request ran (closed, or rebuilt on a
        // turned phone), so the toast does not rest on its context.
        ToastUtil.getInstance(MyApplication.appContext).showToast(msg);

        // Allows state loss because the result can arrive after the screen has saved its state.
        loadingDialog.dismissAllowingStateLoss();

        if (resultListener != null) {
            // Success means exactly code 200; any other code reports false.
            resultListener.onResult(requestCode == 200);
        }

        // The listener is notified before the dialog closes, also when the screen has saved its
        // state. A dialog that already left its screen has nothing to close.
        if (isAdded()) dismissAllowingStateLoss();
    }

    /**
     * Not kept in the arguments bundle, so a dialog rebuilt by the system has no listener until
     * setResultListener is called again.
     */
    private OnResultListener resultListener;

    public void setResultListener(OnResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public interface OnResultListener {
        void onResult(boolean success);
    }
}
