/*
 * A dialog with three modes chosen by the type argument: entering an invite code, reading the
 * share rule, or announcing a received prize. newInstance packs the type and a text into
 * arguments; onActivityCreated sizes the window, then shows and fills only the matching section.
 * In invite-code mode the submit button sends the code through SharePromotionApi. A successful
 * response closes the dialog and, when a PrizeListener is set, passes it the prize.
 */
package com.lansator.bst.biz.share.promotion;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.model.share.CodeVerifyModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ScreenUtil;

public class UserSharePromotionDialog extends DialogFragment implements PromotionCallbacks.CodeVerifyCallback {

    private static final String ARG_RULE = "rule";
    private static final String ARG_TYPE = "type";

    /**
     * Values for the type argument; any other value makes no section visible here.
     */
    public static final int TYPE_INVITE_CODE = 0;
    public static final int TYPE_SHARE_RULE = 1;
    public static final int TYPE_SHARE_SUCCESS = 2;
    private String ruleText;
    @BindView(R.id.invitation_code_edit)
    EditText invitation_code_edit;
    @BindView(R.id.invitation_code_view)
    LinearLayout invitation_code_view;
    @BindView(R.id.share_info_view)
    LinearLayout share_info_view;
    @BindView(R.id.context_tv)
    TextView context_tv;
    @BindView(R.id.share_code_success)
    LinearLayout share_code_success;
    @BindView(R.id.success_info)
    TextView success_info;
    int currentType;

    SharePromotionApi invitationPresenter;

    /**
     * Receives the prize from a successful code verification, after the dialog has been dismissed.
     */
    public interface PrizeListener{
        void onPrizeReceived(int prize);
    }

    PrizeListener prizeListener;

    public void setPrizeListener(PrizeListener prizeListener) {
        this.prizeListener = prizeListener;
    }

    /**
     * The rule argument also carries the prize amount text in the success mode.
     */
    public static UserSharePromotionDialog newInstance(int type, String rule) {
        UserSharePromotionDialog promotion = new UserSharePromotionDialog();
        Bundle args = new Bundle();
        args.putString(ARG_RULE, rule);
        args.putInt(ARG_TYPE, type);
        promotion.setArguments(args);
        return promotion;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dailog_user_share_promotion, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupWindow();
        Bundle bundle = getArguments();
        // Without arguments the window is still sized, but no section is filled and the presenter
        // stays null.
        if (bundle == null) {
            return;
        }
        invitationPresenter = new SharePromotionApi();
        int type = bundle.getInt(ARG_TYPE);
        if (type == TYPE_INVITE_CODE) {
            invitation_code_view.setVisibility(View.VISIBLE);
        }else if (type == TYPE_SHARE_RULE) {
            share_info_view.setVisibility(View.VISIBLE);
            ruleText = bundle.getString(ARG_RULE);
            // The rule is still null when the share info has not been loaded yet
            if (ruleText != null) {
                ruleText = ruleText.replace("\\n", "\n");
            }
            context_tv.setText(ruleText);
        }else if (type == TYPE_SHARE_SUCCESS){
            share_code_success.setVisibility(View.VISIBLE);
            // In this mode the rule argument is the amount placed inside the fixed success
            // message.
            ruleText = bundle.getString(ARG_RULE);
            success_info.setText("你成功领取" + ruleText + "元现金卷！");
        }
    }

    /**
     * Sizes the dialog to 70% of screen width (for example 756 px on a 1080 px screen), with
     * content height, a transparent background and no decor padding; a touch outside cancels it.
     * This is skipped when the dialog has no window.
     */
    private void setupWindow() {
        if (getDialog().getWindow() == null) {
            return;
        }
        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.7f);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    @OnClick({R.id.post_code_tv,R.id.coles_tv,R.id.tip_coles_tv})
    public void OnClick(View view) {
        int id = view.getId();
        if (id == R.id.post_code_tv) {
            if(TextUtils.isEmpty(invitation_code_edit.getText().toString())) return;
            invitationPresenter.codeVerify(getActivity(),invitation_code_edit.getText().toString(),this);
        } else if (id == R.id.coles_tv) {
            dismiss();
        } else if (id == R.id.tip_coles_tv) {
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
    }

    @Override
    public void onResult(boolean isSuccess, String msg, CodeVerifyModel model) {
        if (isSuccess) {
            if (model == null) return;
            if (model.getData() == null) return;

            if (prizeListener != null) {
                dismiss();
                prizeListener.onPrizeReceived(model.getData().getPrize());
            }else {
                dismiss();
            }
        }
    }
}
