/*
 * Server address and event names for SocketClient. _REQ names are emitted and _RESP names are
 * listened for, except BROADCAST_MESSAGE_REQ and SET_MUTE_REQ, which are server pushes that
 * SocketClient listens for.
 */
package com.lansator.sportsapp.chat;

/**
 * socket 相关常量
 */

public interface SocketConstants {



    String SERVER_URL = "http://im.sports-chat.example:3000";

    String BROADCAST_MESSAGE_REQ = "BL_BROAD_MESSAGE_REQ"; //订阅广播返回
    String SET_MUTE_REQ = "BL_SET_MUTE_REQ"; //设置禁言返回


    //连接，登录服务
    String LOGIN_REQ = "BL_LOGIN_REQ";
    String LOGIN_RESP = "BL_LOGIN_RESP";



    String JOIN_ROOM_REQ = "BL_JOIN_ROOM_REQ";
    String JOIN_ROOM_RESP = "BL_JOIN_ROOM_RESP";


    String LEAVE_ROOM_REQ = "BL_LEAVE_ROOM_REQ";


    //加载聊天消息
    String LOAD_GROUP_MESSAGE_REQ = "BL_LOAD_GROUPMESSAGE_REQ";
    String LOAD_GROUP_MESSAGE_RESP = "BL_LOAD_GROUPMESSAGE_RESP";

    //发送聊天消息
    String SEND_GROUP_MESSAGE_REQ = "BL_SEND_GROUPMESSAGE_REQ";
    String SEND_GROUP_MESSAGE_RESP = "BL_SEND_GROUPMESSAGE_RESP";


    //查询在线人数
    String LOAD_GROUP_COUNT_REQ = "BL_LOAD_GROUPCOUNT_REQ";
    String LOAD_GROUP_COUNT_RESP = "BL_LOAD_GROUPCOUNT_RESP";

}
