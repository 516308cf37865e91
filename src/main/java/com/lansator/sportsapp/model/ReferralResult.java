/*
 * Holds MessageId, the ViewTjResultMessage text and state, a BstProductInfoItem QueueMessage, an
 * IsConfirm flag and a Price string.
 */
package com.lansator.sportsapp.model;

public class ReferralResult {
    /**
     * MessageId and Price have getters but no setters. They stay null unless something assigns the
     * fields without going through a method of this class.
     */
    private String MessageId;
    private String ViewTjResultMessage; //是否跳转至推荐详情的消息
    private int ViewTjResultState; //是否跳转至推荐详情的状态
    private BstProductInfoItem QueueMessage; //确认支付的返回数据
    private boolean IsConfirm; //是否需要输入确认支付 true需要 false不需要
    private String Price; //当前价格

    public String getMessageId() {
        return MessageId;
    }

    public int getViewTjResultState() {
        return ViewTjResultState;
    }

    public void setViewTjResultState(int viewTjResultState) {
        ViewTjResultState = viewTjResultState;
    }

    public String getViewTjResultMessage() {
        return ViewTjResultMessage;
    }

    public void setViewTjResultMessage(String viewTjResultMessage) {
        ViewTjResultMessage = viewTjResultMessage;
    }


    /**
     * Named getIsConfirm rather than isIsConfirm. It returns false until setIsConfirm runs.
     */
    public boolean getIsConfirm() {
        return IsConfirm;
    }

    public void setIsConfirm(boolean value) {
        this.IsConfirm = value;
    }

    public BstProductInfoItem getQueueMessage() {
        return QueueMessage;
    }

    public void setQueueMessage(BstProductInfoItem value) {
        this.QueueMessage = value;
    }

    public String getPrice() {
        return Price;
    }
}
