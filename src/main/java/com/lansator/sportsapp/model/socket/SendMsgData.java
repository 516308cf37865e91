/*
 * A message payload built mostly through setters: uid, fuid and type can be written but not read
 * here, while groupid and messageData can be both read and written.
 */
package com.lansator.sportsapp.model.socket;

/**
 * 发出或收到的一条 IM 消息：发送者、接收者、群组、消息类型和消息内容。
 */
public class SendMsgData extends SocketBaseData {
    private String uid;
    private String fuid;
    private String groupid;
    private String type;
    private MessageData messageData;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setFuid(String fuid) {
        this.fuid = fuid;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public MessageData getMessageData() {
        return messageData;
    }

    /**
     * Stores the reference it is given without copying, so later edits to that MessageData object
     * show through this message.
     */
    public void setMessageData(MessageData messageData) {
        this.messageData = messageData;
    }
}
