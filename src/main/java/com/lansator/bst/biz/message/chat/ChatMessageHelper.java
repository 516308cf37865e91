/*
 * Builds the outgoing chat payload: a SendMsgData that holds a MessageData, which in turn holds an
 * ExtData, all stamped with the signed-in user's id, name and avatar. Callers chain the with*
 * setters, and the last content setter called decides the showType (text 0, image 1, audio 2,
 * product 3). They then call build, which adds a timestamp in seconds and a message id. build
 * returns the same mutable SendMsgData every time, so calling it again rewrites the timestamp and
 * id on that same object.
 */
package com.lansator.bst.biz.message.chat;

import android.content.Context;

import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.model.socket.PushNewProduct;
import com.lansator.sportsapp.model.socket.SendMsgData;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.util.SystemUtils;

public class ChatMessageHelper {
    /**
     * Type value that ChatPresenter2 puts on every message it builds through newMessageBuilder.
     */
    public static final String DEFAULT_TYPE = "0";

    public static class MessageBuilder {

        private SendMsgData sendData;
        private ExtData extData;
        private MessageData messageData;
        private User currentUser;
        private String groupId;
        private boolean isGroup;

        /**
         * The current user is read once here, and the three objects are linked so that later
         * setters and build all write into the one tree that build returns.
         */
        public MessageBuilder(Context context) {
            currentUser = UserManager.getInstance().getUser(context);
            extData = new ExtData();
            messageData = new MessageData();
            sendData = new SendMsgData();

            sendData.setMessageData(messageData);
            sendData.setUid(currentUser.getUserId());
            sendData.setVersion(SystemUtils.getVersionName(context));

            messageData.setExtData(extData);
            messageData.setUid(currentUser.getUserId());

            extData.setNickname(currentUser.getNickName());
            extData.setAvatar(currentUser.getIcon());
        }

        public MessageBuilder withGroupId(String id) {
            this.groupId = id;
            return this;
        }

        public MessageBuilder withRole(int role) {
            extData.setRole(role);
            return this;
        }

        public MessageBuilder withImage(String imageUrl) {
            extData.setImgUrl(imageUrl);
            extData.setShowType(1);
            return this;
        }

        public MessageBuilder withText(String text) {
            messageData.setMsg(text);
            extData.setMsg(text);
            // Text is stored on both MessageData and ExtData, and showType 0 replaces any image,
            // audio or product type set earlier on this builder.
            extData.setShowType(0);
            return this;
        }

        public MessageBuilder withType(String type) {
            sendData.setType(type);
            return this;
        }

        public MessageBuilder withGroup(boolean isGroup) {
            this.isGroup = isGroup;
            return this;
        }

        public MessageBuilder withProduct(PushNewProduct product) {
            extData.setShowType(3);
            extData.setProduct(product);
            return this;
        }

        public MessageBuilder withAudio(String audioUrl) {
            extData.setShowType(2);
            extData.setAudioUrl(audioUrl);
            return this;
        }

        /**
         * The group id is set on the message and send data only when withGroup(true) was given.
         * With false, as the presenter uses, groupId still feeds the message id but is never set
         * as groupid.
         */
        public SendMsgData build() {
            fillIdentity();
            fillExtData();

            if (isGroup) {
                messageData.setGroupid(groupId);
                sendData.setGroupid(groupId);
            }

            return sendData;
        }

        private void fillIdentity() {
            messageData.setFromuser(currentUser.getNickName());
            if (isGroup) {
                messageData.setGroupid(groupId);
            }
            // Seconds, not milliseconds: 12345678 ms gives 12345, so any interval compared against
            // these timestamps is in seconds.
            long time = System.currentTimeMillis() / 1000;
            messageData.setTimestamp(String.valueOf(time));

            // The id joins M, AppState.sortMode, user id, groupId, the seconds value and a random
            // suffix with dashes. A null groupId becomes the text null through Java string
            // concatenation. The suffix is what separates two sends by the same user within the
            // same second.
            String msgId = "M-" + AppState.sortMode + "-" + currentUser.getUserId() + "-" + groupId + "-" + String.valueOf(time) + "-" + SpanUtil.randomSuffix();
            messageData.setMsg_id(msgId);
        }

        private void fillExtData() {
            ExtData extData = this.extData;
            // uid is set on ExtData only here, not in the constructor; avatar and nickname are
            // re-read from the same user object.
            extData.setUid(currentUser.getUserId());
            extData.setAvatar(currentUser.getIcon());
            extData.setNickname(currentUser.getNickName());

        }
    }
}
