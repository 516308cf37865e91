/*
 * Screen for changing the account password. On confirm it validates the old, new and repeated new
 * password fields, then calls AccountRepository.updatePassword with this activity as the
 * UpdatePasswordCallback. The forget link opens ForgetPasswordActivity instead. onResult shows a
 * success message and closes the screen, or shows the server's error message.
 */
package com.lansator.bst.biz.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.api.account.AccountCallbacks;
import com.lansator.bst.api.account.AccountRepository;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.usercenter.ForgetPasswordActivity;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.TopBarHelper;

public class EditPassWordActivity extends BaseActivity implements AccountCallbacks.UpdatePasswordCallback {

    @BindView(R.id.edit_password_tool_bar)
    Toolbar mToolBar;

    @BindView(R.id.edit_old_pass)
    EditText edit_old_pass;

    @BindView(R.id.edit_new_pass)
    EditText edit_new_pass;

    @BindView(R.id.edit_again_new_pass)
    EditText edit_again_new_pass;

    TopBarHelper toolbarHelper;

    AccountRepository passwordApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_edit_password);
        // Binding must follow setContentView because the bound views are looked up in the inflated
        // layout. TopBarHelper on the next line needs mToolBar to be set already.
        ButterKnife.bind(this);
        toolbarHelper = new TopBarHelper(this, mToolBar, true);
        toolbarHelper.setTitleText("修改密码");

        passwordApi = new AccountRepository();

    }

    @OnClick({R.id.determine_tv, R.id.forget_tv})
    public void OnClick(View view) {
        int id = view.getId();
        if (id == R.id.forget_tv) {
            startActivity(new Intent(EditPassWordActivity.this, ForgetPasswordActivity.class));
        } else if (id == R.id.determine_tv) {
            // Checks run in order, and each failing check shows a toast and returns. Only the
            // first problem is reported, and no request is sent.
            if (TextUtils.isEmpty(edit_old_pass.getText().toString())) {
                ToastUtil.with(EditPassWordActivity.this).show("原始密码");
                return;
            }

            if (TextUtils.isEmpty(edit_new_pass.getText().toString())) {
                ToastUtil.with(EditPassWordActivity.this).show("新密码不能为空");
                return;
            }

            if (TextUtils.isEmpty(edit_again_new_pass.getText().toString())) {
                ToastUtil.with(EditPassWordActivity.this).show("请再次输入新密码不能为空");
                return;
            }

            // Both new fields must be 6 to 20 characters inclusive: a 5-character password is
            // rejected here, and a 20-character one passes. Length is checked before equality, so
            // a matching but too-short pair still gets the length message.
            if (edit_new_pass.getText().toString().length() < 6
                    || edit_new_pass.getText().toString().length() > 20
                    || edit_again_new_pass.getText().toString().length() < 6
                    || edit_again_new_pass.getText().toString().length() > 20) {
                ToastUtil.with(EditPassWordActivity.this).show("密码必须为6~20个字符!");
                return;
            }

            if (!edit_new_pass.getText().toString().equals(edit_again_new_pass.getText().toString())) {
                ToastUtil.with(EditPassWordActivity.this).show("两次输入密码不一致!");
                return;
            }

            // The old password is only required to be non-empty, not length-checked. The activity
            // is passed both as context and as the result callback.
            passwordApi.updatePassword(this, edit_old_pass.getText().toString(), edit_new_pass.getText().toString(), this);
        }
    }

    @Override
    public void onResult(boolean value, BaseModel body) {
       if(value){
           ToastUtil.with(EditPassWordActivity.this).show("密码修改成功");
           finish();
       }else{
            // A failure with a null body shows no message; the screen stays open either way.
            if(body!=null){
                ToastUtil.with(EditPassWordActivity.this).show(body.getErrMsg());
            }
       }

    }
}
