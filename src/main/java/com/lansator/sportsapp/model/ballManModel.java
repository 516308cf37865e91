/*
 * Extends ABaseModel with a paged list of records and a flag for whether more items follow. Each
 * record holds the strings p and postion and a list of PlayListEntity.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class ballManModel extends ABaseModel {

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    private boolean hasNext;

    /**
     * Both list getters here return a new empty list while their field is null. Callers can loop
     * without null checks, but anything added to that temporary list is lost.
     */
    public List<DataEntity> getData() {
        return Data == null ? new ArrayList<DataEntity>() : Data;
    }

    public void setData(List<DataEntity> Data) {
        this.Data = Data;
    }

    private List<DataEntity> Data;

    public static class DataEntity {

        public String getP() {
            return p;
        }

        public void setP(String p) {
            this.p = p;
        }

        public String getPostion() {
            return postion;
        }

        public void setPostion(String postion) {
            this.postion = postion;
        }

        public List<PlayListEntity> getPlayList() {
            return playList == null ? new ArrayList<PlayListEntity>() : playList;
        }

        public void setPlayList(List<PlayListEntity> playList) {
            this.playList = playList;
        }

        private String p;
        private String postion;
        private List<PlayListEntity> playList;

    }
}
