/*
 * Declares an empty public class with no fields or methods.
 */
package com.lansator.bst.biz.message.chat;

public class MessageChatMarker {
}
