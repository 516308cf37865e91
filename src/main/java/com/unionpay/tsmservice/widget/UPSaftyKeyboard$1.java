/*
 * Routes Handler messages for the keyboard to its listeners: what 0 fires the show listener, 1
 * fires the hide listener and then a keyboard step, and 2 reports an editor change carried in
 * arg1. Each listener is skipped when null.
 */
package com.unionpay.tsmservice.widget;

import android.os.Handler;
import android.os.Message;

final class UPSaftyKeyboard$1 implements Handler.Callback {
    final UPSaftyKeyboard keyboard;

    UPSaftyKeyboard$1(UPSaftyKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch(message.what) {
            case 0:
                if (keyboard.showListener != null) {
                    keyboard.showListener.onShow();
                    break;
                }
                break;
            case 1:
                if (keyboard.hideListener != null) {
                    keyboard.hideListener.onHide();
                }
                // Runs even when no hide listener is set.
                UPSaftyKeyboard.access$7500(keyboard);
                break;
            case 2:
                if (keyboard.editorChangeListener != null) {
                    // currentEditor only changes when a listener is registered; otherwise arg1 is
                    // dropped.
                    keyboard.currentEditor = message.arg1;
                    keyboard.editorChangeListener.onEditorChanged(keyboard.currentEditor);
                    break;
                }
                break;
            default:
                // Returning false lets the Handler's own handleMessage process unknown codes.
                return false;
        }
        return true;
    }
}
