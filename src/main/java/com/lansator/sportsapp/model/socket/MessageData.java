/*
 * Wraps one chat message: sender and group ids, a raw String timestamp, type codes, text, an
 * ExtData payload, like state and a view type. getTimestamp turns the stored text into a long, and
 * getExtData never returns null. ViewType starts at TYPE_NORMAL, so setViewType is needed only to
 * pick TYPE_ME, TYPE_EXPERT or TYPE_ADMIN.
 */
package com.lansator.sportsapp.model.socket;

import com.lansator.sportsapp.widget.datewidget.DateFormatter;

import java.io.Serializable;

public class MessageData implements Serializable{



    /**
     * These view-type codes, 17 to 20, are ints held in ViewType and are separate from the String
     * type field; this class never compares the two.
     */
    public static final int TYPE_NORMAL=17;

    public static final int TYPE_ME=18;

    public static final int TYPE_EXPERT=19;

    public static final int TYPE_ADMIN=20;


    private String uid;                     //发送发ID
    private String timestamp;             //发送时间
    private String fromuser;                // user_id
    private String msgid;                // 消息id
    private String groupid;              // 群聊id
    private String type;                // 消息类型 1单聊 2.呼唤 3.发红包 4.点赞 5.普通消息
    private String chat_type;           //图片消息 还是文字消息 还是语音消息
    /**
     * msg and id start as "", so their getters return "" rather than null unless a setter passes
     * null.
     */
    private String msg ="";                 //消息内容

    private ExtData ExtData;            //消息拓展内容

    private int like;

    private String id = "";

    private boolean isLike;

    private int ViewType = TYPE_NORMAL;


    public String getUid() {
        return uid;
    }
    public void setUid(String uid) {
        this.uid = uid;
    }


    /**
     * Parses timestamp as a long when DateFormatter.isNumeric accepts it, and returns 0L
     * otherwise. For example, "1234" gives 1234L, and any text isNumeric rejects gives 0L, so a 0
     * result can mean a missing or bad time as well as a real zero.
     */
    public long getTimestamp() {
        if(DateFormatter.isNumeric(timestamp)){
            return Long.valueOf(timestamp);
        }else{
            return 0L;
        }
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getFromuser() {
        return fromuser;
    }

    public void setFromuser(String fromuser) {
        this.fromuser = fromuser;
    }

    /**
     * The accessor names use msg_id while the field is msgid; both refer to the same value.
     */
    public String getMsg_id() {
        return msgid;
    }

    public void setMsg_id(String msg_id) {
        this.msgid = msg_id;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChat_type() {
        return chat_type;
    }

    public void setChat_type(String chat_type) {
        this.chat_type = chat_type;
    }



    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    /**
     * Returns a new, empty ExtData when none is stored. That object is not kept, so setters called
     * on it are lost, and each call makes another one.
     */
    public ExtData getExtData() {
        return ExtData == null ? new ExtData() :ExtData;
    }

    public void setExtData(ExtData extData) {
        ExtData = extData;
    }


    public int getLike() {
        return like;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isLike() {
        return isLike;
    }

    /**
     * setLike sets the int behind getLike, while setIsLike sets the boolean behind isLike; the two
     * fields are independent.
     */
    public void setLike(int like) {
        this.like = like;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }


    @Override
    public String toString() {
        return "MessageData{" +
                "timestamp='" + timestamp + '\'' +
                ", fromuser='" + fromuser + '\'' +
                ", msgid='" + msgid + '\'' +
                ", groupid='" + groupid + '\'' +
                ", type='" + type + '\'' +
                ", chat_type='" + chat_type + '\'' +
                ", msg='" + msg + '\'' +
                ", ExtData=" + ExtData +
                ", like=" + like +
                ", id='" + id + '\'' +
                ", isLike=" + isLike +
                '}';
    }


    public int getViewType() {
        return ViewType;
    }

    public void setViewType(int viewType) {
        ViewType = viewType;
    }


}
