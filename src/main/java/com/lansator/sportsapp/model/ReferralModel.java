/*
 * Serializable holder for a list of Referral messages and a HasTimeOut flag that starts false.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReferralModel implements Serializable {
    private List<Referral> MsgList;
    private boolean HasTimeOut = false;

    public boolean isHasTimeOut() {
        return HasTimeOut;
    }

    public void setHasTimeOut(boolean value) {
        this.HasTimeOut = value;
    }

    /**
     * Returns a new empty list, which is not stored, when MsgList is null.
     */
    public List<Referral> getMsgList() {
        return MsgList == null ? new ArrayList<Referral>() : MsgList;
    }

    public void setMsgList(List<Referral> value) {
        this.MsgList = value;
    }
}
