package com.lansator.bst.model.message;

/**
 * Answer of the unread-count request; nothing reads its content yet.
 */
public class NewMsgCountInfo {
}
