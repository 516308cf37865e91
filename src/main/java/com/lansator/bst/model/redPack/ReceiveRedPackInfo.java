/*
 * Result of receiving a red pack; it carries only the message string.
 */
package com.lansator.bst.model.redPack;

/**
 * 领取红包的结果; msg is shown to the user.
 */
public class ReceiveRedPackInfo {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
