package com.lansator.sportsapp.util;

import android.text.TextUtils;

import com.lansator.sportsapp.model.ABaseModel;

/**
 * http请求返回的消息提醒工具类
 */
public class MessageUtils {

    /**
     * 根据model的返回码来选择返回的信息（更配合后台的状态码了）
     *
     * @param model   model
     * @param succMsg 成功消息
     * @param errMsg  错误信息
     * @return
     */
    public static String getResultMessage(ABaseModel model, String succMsg, String errMsg) {
        // Code 0 means success. A non-empty server message wins over succMsg. A null model always
        // yields errMsg.
        if (model != null && model.getCode() == 0){
            return TextUtils.isEmpty(model.getActualMsg()) ? succMsg : model.getActualMsg();
        } else if (model != null && !TextUtils.isEmpty(model.getActualMsg())){
            return model.getActualMsg();
        } else{
            return errMsg;
        }
    }

    /**
     * initFlag为true时返回primaryMsg，primaryMsg为空则返回fallbackMsg；否则返回sourceMsg
     *
     * @param initFlag    是初始状态
     * @param primaryMsg  优先使用的提示
     * @param fallbackMsg primaryMsg为空时使用的提示
     * @param sourceMsg   一般状态的提示
     * @return
     */
    public static String pickString(boolean initFlag, String primaryMsg, String fallbackMsg, String sourceMsg) {
        if (initFlag) {
            return TextUtils.isEmpty(primaryMsg) ? fallbackMsg : primaryMsg;
        } else{
            return sourceMsg;
        }
    }
}
