/*
 * Models a grouped chat room list and flattens it into one sequence for a list with several view
 * types. Each group becomes a header entry, then its rooms, then a footer entry, tagged with
 * viewType 0, 1 and 2. getChatRoomList reads the groups from getData() and each group's rooms from
 * DataEntity.getList(); both fall back to new empty lists on null. Header entries carry the
 * group's name and icon in typeName and typeIcon.
 */
package com.lansator.sportsapp.model.dklive;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * des:dkLive列表
 */

public class DkChatListInfo extends ABaseModel {

    private List<DataEntity> Data;

    /**
     * Never returns null; the fallback is a new empty list that is not stored.
     */
    public List<DataEntity> getData() {
        return Data == null ? new ArrayList<DataEntity>() : Data;
    }

    /**
     * Example: two groups holding 3 and 0 rooms give 0,1,1,1,2,0,2, which is seven entries, so an
     * empty group still shows a header and a footer. Room objects from the source list are
     * retagged in place rather than copied, while header and footer entries are created anew on
     * each call.
     */
    public List<ChatRoomInfo> getChatRoomList(){
        List<ChatRoomInfo> result = new ArrayList<>();
        for (DkChatListInfo.DataEntity da : getData()) {
            ChatRoomInfo title = new ChatRoomInfo();
            title.setViewType(0);
            title.setTypeIcon(da.getIcon());
            title.setTypeName(da.getName());
            result.add(title);

            for (ChatRoomInfo chatRoomInfo : da.getList()) {
                chatRoomInfo.setViewType(1);
                result.add(chatRoomInfo);
            }

            ChatRoomInfo chatRoomInfo = new ChatRoomInfo();
            chatRoomInfo.setViewType(2);
            result.add(chatRoomInfo);
        }
        return result;
    }

    public static class DataEntity {
        private String name;
        private String icon;
        private List<ChatRoomInfo> list;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public List<ChatRoomInfo> getList() {
            return list == null ? new ArrayList<ChatRoomInfo>() : list;
        }



    }



    public static class ChatRoomInfo {

        private String id ;
        private String title;
        private String summary;
        private String smallCover;
        private String bigCover;
        private String showType;
        private String visitCount;
        private String liveStatus;
        private String type;
        private String chatRoom;
        private String liveId;
        /**
         * hasConnect and hasGraphicLive are strings here, unlike the boolean hasConnect in
         * ChatRoomDetail.
         */
        private String hasConnect;
        private String hasGraphicLive;

        private String typeName;
        private String typeIcon;

        /**
         * Set only by getChatRoomList(); a room that never passes through it keeps the default 0,
         * which is the header value.
         */
        private int viewType;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getSmallCover() {
            return smallCover;
        }

        public String getBigCover() {
            return bigCover;
        }

        public String getShowType() {
            return showType;
        }

        public String getVisitCount() {
            return visitCount;
        }

        public String getLiveStatus() {
            return liveStatus;
        }

        public String getType() {
            return type;
        }

        public String getChatRoom() {
            return chatRoom;
        }

        public String getLiveId() {
            return liveId;
        }

        public String getHasConnect() {
            return hasConnect;
        }

        public String getHasGraphicLive() {
            return hasGraphicLive;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getTypeIcon() {
            return typeIcon;
        }

        /**
         *
         * @return 0，头部
         *         1，详细列表
         *         2，尾部
         */
        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public void setTypeIcon(String typeIcon) {
            this.typeIcon = typeIcon;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
