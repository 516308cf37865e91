/*
 * Registration screen that checks the username, password and confirmation on the device, then
 * posts an encrypted account string to the register endpoint. The button's RegisterClickListener
 * leads to submitRegister, which stops at the first failed check. It shows that field's red error
 * text and moves focus there. Only when every check passes is the request built, together with
 * channel, source and version, and handed to RegisterResponseHandler.
 */
package com.lansator.sportsapp.app.usercenter;

import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.EditText;

import com.ab.http.AbRequestParams;
import com.ab.util.AbStrUtil;
import com.lansator.R;
import com.lansator.sportsapp.app.AbstractActivity;
import com.lansator.sportsapp.core.AESCoder;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConstants;
import com.lansator.sportsapp.core.AppUtils;
import com.lansator.sportsapp.core.CryptoException;

public class RegisterActivity extends AbstractActivity
{
  private EditText etUsername;

  private EditText etPassword;

  private EditText etConfirmPassword;

  private Button   btnRegister;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_register);
    setTitle(R.string.register);
    initViews();
    initData();
  }

  private void initViews() {
    etUsername = (EditText) findViewById(R.id.et_username);
    etPassword = (EditText) findViewById(R.id.et_password);
    etConfirmPassword = (EditText) findViewById(R.id.et_qrpassword);
    btnRegister = (Button) findViewById(R.id.btn_register);
    btnRegister.setOnClickListener(new RegisterClickListener(this));
  }

  private void initData() {
  }

  /**
   * Checks run in this order: trimmed username of 2 to 20 characters, username of letters and
   * digits only, password of 6 to 20 characters, and confirmation equal to the password. Password
   * length is measured untrimmed but the value sent is trimmed, so " abc12 " passes at 7
   * characters and is sent as "abc12".
   */
  final void submitRegister() {
    if (etUsername.getText().toString().trim().length() >= 2 &&
        etUsername.getText().toString().trim().length() <= 20) {
      if (!AbStrUtil.isNumberLetter(etUsername.getText().toString().trim())) {
        etUsername
            .setError(Html.fromHtml("<font color='#FF0000'>" + getResources().getString(R.string
                .registerusername_hint) + "</font>"));
        etUsername.requestFocus();
      } else if (etPassword.getText().toString
          ().length() >= 6 && etPassword.getText().toString().length() <= 20) {
        if (!etConfirmPassword.getText().toString().equals(etPassword.getText().toString())) {
          etConfirmPassword
              .setError(Html.fromHtml(
                  "<font color='#FF0000'>" + getResources().getString(R.string
                      .registerpasswords) + "</font>"));
          etConfirmPassword.requestFocus();
        } else {
          String registerUrl = ApiUrls.REGISTER_URL;
          // The string holds comma-separated fields: username, password, three empty fields, then
          // the node id, e.g. "tom,secret1,,,,5" for node 5.
          String info =
              etUsername.getText().toString().trim() + "," + etPassword.getText().toString().trim
                  () + ",,,," +
                  AppConstants.getNodeId();
          try {
            // The whole comma string is encrypted with the key returned by AESCoder.decryptCNew()
            // and travels as the single info parameter.
            info = AESCoder.encrypt(info, AESCoder.decryptCNew());
          } catch (CryptoException e) {
            e.printStackTrace();
          }
          AbRequestParams params = new AbRequestParams();
          params.put("info", info);
          params.put("channel", AppUtils.getChannel(RegisterActivity.this));
          // source packs two values, the app source and the device serial, separated by a comma.
          params.put("source", AppConstants.APP_SOURCE + "," + AppUtils.getSerial(this));
          params.put("code", "");
          params.put("version", AppUtils.getVersionName(RegisterActivity.this));
          httpUtil.post(registerUrl, params, new RegisterResponseHandler(RegisterActivity.this));
        }
      } else {
        etPassword.setError(Html.fromHtml(
            "<font color='#FF0000'>" + getResources().getString(R.string.registerpassword) +
                "</font>"));
        etPassword.requestFocus();
      }
    } else {
      etUsername.setError(Html.fromHtml(
          "<font color='#FF0000'>" + getResources().getString(R.string.registerusername) +
              "</font>"));
      etUsername.requestFocus();
    }
  }
}
