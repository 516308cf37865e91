/*
 * Result of verifying an invite code. It extends ABaseModel and nests the payload in Data, whose
 * prize is an int.
 */
package com.lansator.bst.model.share;

import com.lansator.sportsapp.model.ABaseModel;

/**
 * 验证邀请码的结果; prize is the reward received.
 */
public class CodeVerifyModel extends ABaseModel {

    /**
     * Kept with a capital D. getData may return null when no payload is set.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private int prize;

        public int getPrize() {
            return prize;
        }
    }
}
