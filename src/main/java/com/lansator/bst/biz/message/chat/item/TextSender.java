package com.lansator.bst.biz.message.chat.item;

/**
 * 文字发送者
 */
public interface TextSender {

    /**
     * 发送文本信息
     * @param text String
     */
    void sendText(String text);
}
