/*
 * Holds a decoded odds-trend payload and flattens it into one list of view items for display. The
 * outer object only carries a DataEntity. DataEntity keeps paging and purchase flags, a price, two
 * DataActuaryBuyInfo values and the list of OddsTrendTableData records. getShowList walks that
 * list and, for each record, emits a header, one item per trend row, a handicap item and an empty
 * spacer, each tagged with a TYPE_ constant that tells a list view which layout to use.
 */
package com.lansator.sportsapp.model.dataActuary;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.ArrayList;
import java.util.List;

public class OddsTrendInfo extends ABaseModel {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public static class DataEntity {

        private boolean isBuy;
        private boolean hasData;
        private boolean hasNext;
        private String price;
        private List<OddsTrendTableData> data;
        private DataActuaryBuyInfo buyAll;
        private DataActuaryBuyInfo buyInfo;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public boolean isHasData() {
            return hasData;
        }

        public void setHasData(boolean hasData) {
            this.hasData = hasData;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        public boolean isBuy() {
            return isBuy;
        }

        public void setBuy(boolean buy) {
            isBuy = buy;
        }

        /**
         * When data is null this returns a fresh empty list on every call, so callers can iterate
         * without a null check, but anything they add to that list is not kept.
         */
        public List<OddsTrendTableData> getData() {
            return data==null?new ArrayList<OddsTrendTableData>():data;
        }

        public void setData(List<OddsTrendTableData> data) {
            this.data = data;
        }

        public DataActuaryBuyInfo getBuyInfo() {
            return buyInfo;
        }

        public DataActuaryBuyInfo getBuyAll() {
            return buyAll;
        }

        public void setBuyInfo(DataActuaryBuyInfo buyInfo) {
            this.buyInfo = buyInfo;
        }

        /**
         * 获取拉平多层级后的数据
         *
         * @return 拉平后列表
         */
        public List<OddsTrendTableData> getShowList() {
            // Each record adds getRowCount() + 3 entries; e.g. two records with row counts 3 and 0
            // give 4 + 2 + 3 = 9 entries.
            List<OddsTrendTableData> res = new ArrayList<>();
            for (int i = 0; i < getData().size(); i++) {
                OddsTrendTableData mLevel1 = getData().get(i);
                // Each record gets one new StatusInfo, shared by its header and all of its row
                // items, so flipping isHost through any of them changes what the whole block sees;
                // the handicap and spacer items get none.
                OddsTrendTableData.StatusInfo statusInfo = new OddsTrendTableData.StatusInfo();
                mLevel1.setStatusInfo(statusInfo);
                // The header is the stored record itself, not a copy, so every call overwrites
                // that record's StatusInfo and view type.
                mLevel1.setViewType(OddsTrendTableData.TYPE_HEADER);
                res.add(mLevel1);

                for (int j = 0; j < mLevel1.getRowCount(); j++) {
                    OddsTrendTableData mLevel2 = new OddsTrendTableData();

                    OddsTrendTableData.TableItem tableItem = new OddsTrendTableData.TableItem();
                    // j restarts at 0 under each header, so the index is the row's position within
                    // its own record's block.
                    tableItem.setIndex(j);
                    mLevel2.setViewType(OddsTrendTableData.TYPE_TABLE_ROW);
                    mLevel2.setTableItem(tableItem);
                    mLevel2.setStatusInfo(statusInfo);

                    // Each list is checked against j because the three lists can differ in length;
                    // a list with no entry at j leaves its pan list unset, and the TableItem
                    // getter then returns an empty list. The lists are applied in H, A, C order,
                    // so the last one that has row j supplies the name.
                    if (mLevel1.getHTrendList().size()>j){
                        tableItem.setName(mLevel1.getHTrendList().get(j).getName());
                        tableItem.sethPanList(mLevel1.getHTrendList().get(j).getPanList());
                    }

                    if (mLevel1.getATrendList().size()>j){
                        tableItem.setName(mLevel1.getATrendList().get(j).getName());
                        tableItem.setaPanList(mLevel1.getATrendList().get(j).getPanList());
                    }

                    if (mLevel1.getCTrendList().size()>j){
                        tableItem.setName(mLevel1.getCTrendList().get(j).getName());
                        tableItem.setcPanList(mLevel1.getCTrendList().get(j).getPanList());
                    }
                    res.add(mLevel2);
                }

                OddsTrendTableData mLevel3 = new OddsTrendTableData();
                mLevel3.setFirstHp(mLevel1.getFirstHp());
                mLevel3.setFirstCp(mLevel1.getFirstCp());
                mLevel3.setFirstAp(mLevel1.getFirstAp());
                // The Tx getters build and cache the status text on mLevel1 if it was not already
                // set, so the header and the handicap item end up holding the same CharSequence
                // objects.
                mLevel3.setHpTx(mLevel1.getHpTx());
                mLevel3.setCpTx(mLevel1.getCpTx());
                mLevel3.setApTx(mLevel1.getApTx());
                mLevel3.setHp(mLevel1.getHp());
                mLevel3.setCp(mLevel1.getCp());
                mLevel3.setAp(mLevel1.getAp());
                mLevel3.setHasc(mLevel1.getHasc());
                mLevel3.setCasc(mLevel1.getCasc());
                mLevel3.setAasc(mLevel1.getAasc());
                mLevel3.setViewType(OddsTrendTableData.TYPE_HANDICAP);
                res.add(mLevel3);
                // The spacer carries nothing but its view type.
                OddsTrendTableData mLevel4 = new OddsTrendTableData();
                mLevel4.setViewType(OddsTrendTableData.TYPE_EMPTY);
                res.add(mLevel4);
            }
            return res;
        }
    }

}
