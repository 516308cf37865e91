/*
 * Models a paged list of followed experts. ExpertAttentionModel wraps one DataEntity, which holds
 * the rows as ListEntity items plus a HasNext flag for whether another page exists. No setters are
 * present, so these fields are filled other than through ordinary method calls.
 */
package com.lansator.sportsapp.model.attention;

import com.lansator.sportsapp.model.ABaseModel;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class ExpertAttentionModel extends ABaseModel implements Serializable {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public static class DataEntity implements Serializable{

        private List<ListEntity> list;
        private boolean HasNext;

        public boolean isHasNext() {
            return HasNext;
        }

        public List<ListEntity> getList() {
            // A null list comes back as the shared immutable Collections.EMPTY_LIST, so loops need
            // no null check, but adding to the result throws.
            return null==list?Collections.EMPTY_LIST:list;
        }


    }

    public static class ListEntity {

        private String expertId="";
        private String expertName="";
        private String expertHeadImg="";
        private String newTjCount="";
        private String desc;

        public String getDesc() {
            return desc;
        }

        public String getExpertId() {
            return expertId;
        }

        public String getExpertName() {
            return expertName;
        }

        public String getExpertHeadImg() {
            return expertHeadImg;
        }



        public String getNewTjCount() {
            return newTjCount;
        }

    }
}
