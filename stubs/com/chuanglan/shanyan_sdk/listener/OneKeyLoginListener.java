// Stand-in for the Shanyan one-key login SDK's listener: the sign-in result (code 1000 is success).
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {

    void getPhoneCode(int code, String result);
}
