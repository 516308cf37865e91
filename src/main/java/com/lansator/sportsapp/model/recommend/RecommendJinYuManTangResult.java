/*
 * Models a response whose payload holds the current GradeEntity, a list of WinCurMessagesEntity
 * messages and a his list of further GradeEntity records.
 */
package com.lansator.sportsapp.model.recommend;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

public class RecommendJinYuManTangResult extends ABaseModel {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public static class DataEntity {
        private GradeEntity cur;

        private List<WinCurMessagesEntity> messages;

        private List<GradeEntity> his;

        /**
         * None of these getters substitute a default, so callers must handle a null cur, messages
         * or his themselves.
         */
        public GradeEntity getCur() {
            return cur;
        }

        public void setCur(GradeEntity cur) {
            this.cur = cur;
        }

        public List<WinCurMessagesEntity> getMessages() {
            return messages;
        }

        public void setMessages(List<WinCurMessagesEntity> messages) {
            this.messages = messages;
        }

        public List<GradeEntity> getHis() {
            return his;
        }

        public void setHis(List<GradeEntity> his) {
            this.his = his;
        }

    }
}
