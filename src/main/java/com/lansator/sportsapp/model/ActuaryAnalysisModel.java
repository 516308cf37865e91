/*
 * A response holder whose Data wraps one page of actuary matches with purchase state. No field has
 * a setter.
 */
package com.lansator.sportsapp.model;

import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyInfo;

import java.util.List;

/**
 * 精算分析: 比赛列表和购买信息
 */
public class ActuaryAnalysisModel extends ABaseModel {

    private DataBeanX Data;

    public DataBeanX getData() {
        return Data;
    }

    public static class DataBeanX {

        /**
         * Exposed through isIsBuy, next to the hasNext paging flag.
         */
        private boolean isBuy;
        private boolean hasNext;
        private List<MatchActuaryModel> data;
        private DataActuaryBuyInfo buyAll;
        private DataActuaryBuyInfo buyInfo;

        public boolean isIsBuy() {
            return isBuy;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        public List<MatchActuaryModel> getData() {
            return data;
        }

        public DataActuaryBuyInfo getBuyAll() {
            return buyAll;
        }

        /**
         * Returns buyInfo, while getBuyAll returns the separate buyAll entry. Do not mix up the
         * two.
         */
        public DataActuaryBuyInfo getDataActuaryBuyInfo() {
            return buyInfo;
        }
    }
}
