/*
 * Maps the status inherited from ABaseModel to a login message string resource id.
 */
package com.lansator.sportsapp.model;

import com.lansator.bstapplib.R;

public class LoginResult extends ABaseModel {

    private User Data;


    /**
     * Returns an R.string id, not text. Codes -6 and -7 share login_tip6, and 1 plus every
     * unlisted code, such as -5 or 2, fall to login_tip1.
     */
    public int getStatusResult() {
        switch (getStatus()) {
            case 1:
                return R.string.login_tip1;
            case 0:
                return R.string.login_tip0;
            case -1:
                return R.string.login_tip2;
            case -2:
                return R.string.login_tip3;
            case -3:
                return R.string.login_tip4;
            case -4:
                return R.string.login_tip5;
            case -6:
                return R.string.login_tip6;
            case -7:
                return R.string.login_tip6;
            default:
                return R.string.login_tip1;
        }
    }


    public User getData() {
        return Data;
    }

    public void setData(User Data) {
        this.Data = Data;
    }
}
