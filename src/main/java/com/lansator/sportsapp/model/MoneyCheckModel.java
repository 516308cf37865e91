/*
 * Models a page of account ledger entries: a status, a message, a next-page flag and a list of
 * DataEntity records. Each record has an entry id, member id, business date, description, amount,
 * transaction type and status. Each entry keeps a text form of its date in time. setFDATE
 * refreshes that text, getTime fills it lazily while it is still null, and setTime can replace it
 * with any string.
 */
package com.lansator.sportsapp.model;

import android.text.format.DateFormat;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MoneyCheckModel {
    private List<DataEntity> Data;

    private int Status;
    private String Msg;
    private boolean HasNext;

    public List<DataEntity> getData() {
        // A missing list is returned as a new empty ArrayList, so adding to that returned list
        // does not change the model.
        return Data == null ? new ArrayList<com.lansator.sportsapp.model.MoneyCheckModel.DataEntity>() : Data;
    }

    public void setData(List<DataEntity> Data) {
        this.Data = Data;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public boolean getHasNext() {
        return HasNext;
    }

    public void setHasNext(boolean HasNext) {
        this.HasNext = HasNext;
    }

    /**
     * A non-static inner class, so creating one with new needs an enclosing MoneyCheckModel
     * instance, as in model.new DataEntity().
     */
    public class DataEntity {

        
        /**
         * 会员账户流水编号(资金流水单号) Int4	FID
         */
        private int FID;

        
        /**
         * 会员编号 Int4	FMEMBERID
         */
        private int FMEMBERID;

        
        /**
         * 业务时间 Date	FDATE
         * 【不为空】	系统日期
         */
        private Date FDATE;
        
        
        /**
         * Cached text of FDATE in "yyyy-MM-dd HH:mm:ss" form, using the device time zone.
         */
        private String time;
        
        /**
         * 账户流水描述 VARCHAR(50)	FDESC
         */
        private String FDESC;

        
        /**
         * 资金金额[单笔]（红）Decimal(18,2)	FMONEY
         */
        private String FMONEY;

        
        /**
         * 交易类型ID Int4	FTYPE
         * 1	全新积分赠送（内部）
         * 2	积分换金币（消耗）
         * 3	购买商品（消耗）
         * 4	获得奖励（增加）
         * 5	分享获得积分（增加）
         * 6	签到获得积分（增加）
         * 7	购买商品返利（增加）
         * 8	关键字打赏 9预售订单返还（增加）
         * 10	砸金蛋
         * 11	幸运抽奖
         * 12	购买服务
         * 13	服务抽取积分
         * 14	完善资料赠送积分
         * 17	获得炫彩补偿金
         * 18	分享积分/金币
         * 19   手机充值话费
         * 20	完善资料赠送金币
         * 23	购买服务赠送金币
         * 24	购买服务
         * 25	购买服务返佣（增加）
         * 26	积分转金币
         * 27	购买商品返还金币
         * 28	用户提现（消费）
         * 29	转入积分（增加）
         * 30	转出积分（消费）
         * 31-44	内部用
         * 49：积分抵现
         */
        private int FTYPE;

        
        /**
         * 交易状态ID Int4	FSTATUS
         * 【不为空】	0	进行
         */
        private int FSTATUS;

        public int getFID() {
            return FID;
        }

        public void setFID(int FID) {
            this.FID = FID;
        }

        public int getFMEMBERID() {
            return FMEMBERID;
        }

        public void setFMEMBERID(int FMEMBERID) {
            this.FMEMBERID = FMEMBERID;
        }

        public Date getFDATE() {
            return FDATE;
        }

        public void setFDATE(Date FDATE) {
            this.FDATE = FDATE;
            // A null date leaves time unchanged, so its earlier text stays in place.
            if(FDATE != null){
                this.time = android.text.format.DateFormat.format("yyyy-MM-dd HH:mm:ss", FDATE).toString();
            }
        }

        
        public String getTime() {

                // Formats only when time is still null and a date exists. Otherwise the cached
                // text is returned, so a string set through setTime takes precedence over the
                // date.
                if(time == null && FDATE != null){
                    time = android.text.format.DateFormat.format("yyyy-MM-dd HH:mm:ss", FDATE).toString();
                }
                return time;
            }

        public void setTime(String time) {
            this.time = time;
        }

        public String getFDESC() {
            return FDESC;
        }

        public void setFDESC(String FDESC) {
            this.FDESC = FDESC;
        }

        public String getFMONEY() {
            // The amount is kept as text and not parsed; callers that need arithmetic must parse
            // it themselves.
            return FMONEY;
        }

        public void setFMONEY(String FMONEY) {
            this.FMONEY = FMONEY;
        }

        public int getFTYPE() {
            return FTYPE;
        }

        public void setFTYPE(int FTYPE) {
            this.FTYPE = FTYPE;
        }

        public int getFSTATUS() {
            return FSTATUS;
        }

        public void setFSTATUS(int FSTATUS) {
            this.FSTATUS = FSTATUS;
        }
    }
}
