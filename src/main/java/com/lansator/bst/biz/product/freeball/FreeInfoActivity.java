/*
 * Shows the free trial voucher screen. On creation it asks FreeAreaLoader for the user's
 * FreeInfoModel, and the FreeInfoCallback onResult fills the top_view frame with one of three
 * inflated layouts. Status 0 shows an invitation-code form: its submit button sends the code
 * through SharePromotionApi, and its other button swaps in the user's own code with a share image.
 * Status 1 shows the already bound code with its expiry. The toolbar share action stays hidden
 * until a code layout appears, and a verified code, a finished share or back navigation all end in
 * returnToFreeArea.
 */
package com.lansator.bst.biz.product.freeball;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.share.ShareActivity;
import com.lansator.bst.biz.share.promotion.PromotionCallbacks;
import com.lansator.bst.biz.share.promotion.SharePromotionApi;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.share.CodeVerifyModel;
import com.lansator.bst.model.share.FreeInfoModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.core.ShareHelper;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.TopBarHelper;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.umeng.socialize.UMShareAPI;

/**
 * The activity is the listener for its own clicks, the info-load and code-verify results, and
 * share completion, so the two onResult overloads are told apart only by the type of their third
 * argument.
 */
public class FreeInfoActivity extends BaseActivity implements View.OnClickListener, FreeAreaCallbacks.FreeInfoCallback, PromotionCallbacks.CodeVerifyCallback, ShareHelper.ShareDoneListener {



    @BindView(R.id.free_info_tool_bar)
    Toolbar free_info_tool_bar;
    @BindView(R.id.top_view)
    FrameLayout top_view_FrameLayout;
    @BindView(R.id.code_text_view)
    TextView code_text_view;

    TopBarHelper toolBarHelper;

    FreeAreaLoader freeInfoLoader;
    SharePromotionApi codeVerifier;

    /**
     * Holds the latest successful load result and stays null until the first successful onResult;
     * the show-code and share clicks read it.
     */
    FreeInfoModel freeInfo;

    //没有受邀
    LinearLayout noCodeView;
    ViewHolder noCodeHolder;

    /**
     * Only assigned when the status 0 layout is inflated and null otherwise, which the
     * post_code_tv branch checks before reading the input.
     */
    EditText invitationCodeEdit;

    LinearLayout yesCodeView;
    ViewHolder yesCodeHolder;

    //已绑定
    LinearLayout bindCodeView;
    ViewHolder bindCodeHolder;

    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_rree_info);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        initViews();
    }


    private void initViews() {
        toolBarHelper = new TopBarHelper(this, free_info_tool_bar, true);
        toolBarHelper.setTitleText("领取免费体验劵");
        toolBarHelper.addImageAction(R.drawable.icon_chat_room_share, R.id.share_invitation_share, this);
        // The share action is added hidden and only showInviteCode or showBindCode make it
        // visible, once there is a code to share.
        toolBarHelper.setViewVisibility(R.id.share_invitation_share, View.GONE);
        codeVerifier = new SharePromotionApi();
        freeInfoLoader = new FreeAreaLoader();
        freeInfoLoader.loadFreeInfo(this, this);
    }

    @Override
    @OnClick({R.id.free_view, R.id.share_view})
    public void onClick(View v) {
        // Handles the two ButterKnife-bound views (free_view, share_view) and views wired by hand:
        // the toolbar share action, free_image_view from the own-code layout, and show_user_code
        // and post_code_tv from the entry form.
        switch (v.getId()) {
            case R.id.share_invitation_share:
            case R.id.free_image_view:
                if (freeInfo.getShare() == null) return;
                FreeInfoModel.ShareBean shareBean = freeInfo.getShare();
                // Builds the share sheet from the server-provided title, description, image and
                // URL, and registers this activity so onDone runs after a share.
                ShareFragment shareFragment = ShareFragment.newInstanceWithType(3, shareBean.getTitle(), shareBean.getDesc(), shareBean.getImg(), shareBean.getUrl());
                shareFragment.setShareResultListener(this);
                shareFragment.show(getSupportFragmentManager(), "shareFragment");
                break;
            case R.id.free_view:
                StatisticsManager.recordDefault(this, "10913", "免费专区-领取免费体验券-点击免费专区");
                startActivity(new Intent(this, FreeAreaActivity.class));
                break;
            case R.id.share_view:
                StatisticsManager.recordDefault(this, "10914", "免费专区-领取免费体验券-点击共享推介");
                startActivity(new Intent(this, ShareActivity.class));
                break;
            case R.id.show_user_code:
                if (freeInfo == null) return;
                showInviteCode(freeInfo);
                break;
            case R.id.post_code_tv:
                if (invitationCodeEdit == null) return;
                StatisticsManager.recordDefault(this, "10912", "绑定邀请码");
                String code=invitationCodeEdit.getText().toString();
                // Empty input only shows a toast and sends nothing; otherwise the progress dialog
                // stays up until the CodeVerifyCallback onResult dismisses it.
                if(!TextUtils.isEmpty(code)){
                    loadingDialog.showProgress();
                    codeVerifier.codeVerify(this,code,this);
                }else{
                    ToastUtil.getInstance(this).showToast("验证码不能为空~");
                }
                break;
        }
    }


    @Override
    public void onResult(boolean success, String message, FreeInfoModel freeInfoModel){
        if(success){
            freeInfo = freeInfoModel;
            // Only statuses 0 and 1 change the layout; any other status leaves the frame untouched
            // and the share action hidden.
            if (freeInfoModel.getStatus() == 0) {
                //没有受邀
                code_text_view.setTextColor(Color.parseColor("#349AFF"));
                // Clearing the frame first keeps exactly one code layout in it at a time.
                top_view_FrameLayout.removeAllViews();
                noCodeView = (LinearLayout) View.inflate(this, R.layout.free_info_no_code_view, null);
                noCodeHolder = new ViewHolder(this, noCodeView);
                invitationCodeEdit=(EditText) noCodeHolder.getView(R.id.invitation_code_edit);
                top_view_FrameLayout.addView(noCodeView);
                noCodeHolder.setOnClickListener(R.id.show_user_code, this).setOnClickListener(R.id.post_code_tv, this);
            } else if (freeInfoModel.getStatus() == 1) {
                //已绑定
                showBindCode(freeInfoModel);
            }
        }
    }
    /**
     * Replaces the entry form with the user's own code and makes free_image_view open the share
     * sheet; reached from the show_user_code button.
     */
    private void showInviteCode(FreeInfoModel freeInfoModel) {
        StatisticsManager.recordDefault(this, "10911", "免费专区-领取免费体验券-点击立即生成邀请码");
        code_text_view.setTextColor(Color.parseColor("#FF8A41"));
        top_view_FrameLayout.removeAllViews();
        yesCodeView = (LinearLayout) View.inflate(this, R.layout.free_info_yes_code_view, null);
        yesCodeHolder = new ViewHolder(this, yesCodeView);
        top_view_FrameLayout.addView(yesCodeView);
        yesCodeHolder.setText(R.id.yes_code_tv, freeInfoModel.getCode())
                .setOnClickListener(R.id.free_image_view, this);
        toolBarHelper.setViewVisibility(R.id.share_invitation_share, View.VISIBLE);
    }

    private void showBindCode(FreeInfoModel freeInfoModel) {
        //已绑定
        code_text_view.setTextColor(Color.parseColor("#349AFF"));
        top_view_FrameLayout.removeAllViews();
        bindCodeView = (LinearLayout) View.inflate(this, R.layout.free_info_yes_bind_code_view, null);
        bindCodeHolder = new ViewHolder(this, bindCodeView);
        top_view_FrameLayout.addView(bindCodeView);
        bindCodeHolder.setText(R.id.yes_bind_code_tv, freeInfoModel.getCode())
                .setText(R.id.valid_tv, "有效期至 " + freeInfoModel.getValid());
        toolBarHelper.setViewVisibility(R.id.share_invitation_share, View.VISIBLE);
    }

    @Override
    public void onResult(boolean success, String message, CodeVerifyModel data) {
        loadingDialog.dismissProgress();
        if(success){
            if(data==null)return;
            if(data.getData()==null)return;
            if(data.getCode()==0){
                returnToFreeArea();
            }else{
                ToastUtil.getInstance(this).showToast(data.getErrMsg());
            }
        }else{
            ToastUtil.getInstance(this).showToast(data != null ? data.getErrMsg() : message);
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity through the default back handling, and then
        // returnToFreeArea still starts FreeAreaActivity and calls finish.
        super.onBackPressed();
        returnToFreeArea();
    }

    private void returnToFreeArea() {
        Intent intent = new Intent(this, FreeAreaActivity.class);
        // 清空Activity栈顶的所有Activity
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results coming back from external share apps to the Umeng share SDK, which uses
        // them to complete a share.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDone() {
        StatisticsManager.recordDefault(this, "10916", "免费专区-领取免费体验券-成功分享");
        returnToFreeArea();
    }
}
