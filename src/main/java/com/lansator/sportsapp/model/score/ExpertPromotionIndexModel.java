/*
 * Wraps a response with its own Status, code, Msg and errMsg fields and a DataBean holding two
 * lists, one of ExpertListData and one of ConsultModel.QuestionsEntity. These are the same two
 * element types that ExpertPromotionModel's constructors accept, so either list's elements can be
 * wrapped there.
 */
package com.lansator.sportsapp.model.score;

import com.lansator.sportsapp.model.ExpertListData;
import com.lansator.sportsapp.model.myquestion.ConsultModel;

import java.util.List;

public class ExpertPromotionIndexModel {

    /**
     * Status and code are two separate ints, both 0 until set; nothing here keeps them consistent.
     */
    private int Status;
    private int code;
    private String Msg;
    private String errMsg;
    private DataBean Data;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        /**
         * Both lists are returned by reference and are null until set, so an absent list and an
         * empty list are different states for callers.
         */
        private List<ExpertListData> productList;

        private List<ConsultModel.QuestionsEntity> qaList;

        public List<ExpertListData> getProductList() {
            return productList;
        }

        public void setProductList(List<ExpertListData> productList) {
            this.productList = productList;
        }

        public List<ConsultModel.QuestionsEntity> getQaList() {
            return qaList;
        }

        public void setQaList(List<ConsultModel.QuestionsEntity> qaList) {
            this.qaList = qaList;
        }
    }
}
