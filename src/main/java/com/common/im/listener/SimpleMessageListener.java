/*
 * Receives incoming message batches, command message batches and single message changes. All three
 * are ignored unless a subclass overrides the matching method.
 */
package com.common.im.listener;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * EMMessageListener whose callbacks do nothing; subclasses override the events they need.
 */
public class SimpleMessageListener implements EMMessageListener {

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
    }
}
