/*
 * Models a history response whose payload pairs a GradeEntity named times with a his list of
 * WinCurMessagesEntity items.
 */
package com.lansator.sportsapp.model.recommend;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

public class RecommendJinYuManTangHisResult extends ABaseModel {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public static class DataEntity {
        private GradeEntity times;

        private List<WinCurMessagesEntity> his;

        public GradeEntity getTimes() {
            return times;
        }

        public void setTimes(GradeEntity times) {
            this.times = times;
        }

        /**
         * Unlike the list getters in RecommendBkInfo and RecommendFilterModel, this returns the
         * field as stored, so a missing list comes back null.
         */
        public List<WinCurMessagesEntity> getHis() {
            return his;
        }

        public void setHis(List<WinCurMessagesEntity> his) {
            this.his = his;
        }
    }
}
