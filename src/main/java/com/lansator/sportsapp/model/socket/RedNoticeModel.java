/*
 * Pairs an action name with a SendMsgData payload; the constructor sets both, and the setters may
 * replace either one later.
 */
package com.lansator.sportsapp.model.socket;

import java.io.Serializable;

public class RedNoticeModel implements Serializable {

    /**
     * The three action constants are plain Strings, and nothing checks that mAction is one of
     * them, so compare with equals.
     */
    public static final String POOL_ACTION="redPoolAction";

    public static final String TJ_RED_ACTION="redTjAction";

    public static final String NEW_TJ_ACTION="newTjAction";


    private String mAction;

    private SendMsgData mSendMsgData;

    public RedNoticeModel(String aAction, SendMsgData aSendMsgData){
        mAction =aAction;
        mSendMsgData=aSendMsgData;
    }


    public String getAction() {
        return mAction;
    }

    public void setAction(String action) {
        mAction = action;
    }

    public SendMsgData getSendMsgData() {
        return mSendMsgData;
    }

    public void setSendMsgData(SendMsgData sendMsgData) {
        mSendMsgData = sendMsgData;
    }
}
