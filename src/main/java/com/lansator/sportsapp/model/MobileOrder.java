/*
 * Collects the fields of one order request. These are the member, cart ids, order number, address,
 * shipping and shipping-payment choices, points-payment flag, order type, and product, referral
 * and payment ids. Each accessor reads or writes its field directly, with no checks. Apart from
 * USERACCOUNT starting as false, any field left unset stays null or 0.
 */
package com.lansator.sportsapp.model;

public class MobileOrder {
    private String FMEMBERID;       // MEMBER_ID
    /**
     * A single string; how several ids are joined inside it is not fixed here.
     */
    private String CARTIDS;         // 商品ID集合
    /**
     * The order number is a long, while ADDRESSID and the type fields are int.
     */
    private long ORDERID;       // 订单号
    private int ADDRESSID;      // 地址号
    private int FSHIPPINGTYPE;  // 配送方式
    private int FSHIPPINGPAYTYPE;   // 配送费支付方式
    /**
     * Defaults to false, and its getter uses the get prefix rather than is.
     */
    private boolean USERACCOUNT = false;   // 积分支付
    private int TYPE;   // 1:预售 2:无货商品
    private String NodeId;
    private String ProductId;
    private String ReferralId;
    private String MemberName;
    /**
     * MARK and App hold their codes as strings, so compare them as the text "0" or "1", not as
     * numbers.
     */
    private String MARK; //产品类型 0:买球 1:红人礼包 2:竞彩规则
    /**
     * PayId and PayType are free strings, with no fixed set of values here.
     */
    private String PayId;
    private String PayType;
    private String App;//是否APP下订单 0:否 1:是

    public String getPayId() {
        return PayId;
    }

    public void setPayId(String payId) {
        PayId = payId;
    }

    public long getORDERID() {
        return ORDERID;
    }

    public void setORDERID(long ORDERID) {
        this.ORDERID = ORDERID;
    }

    public String getCARTIDS() {
        return CARTIDS;
    }

    public void setCARTIDS(String CARTIDS) {
        this.CARTIDS = CARTIDS;
    }

    public String getFMEMBERID() {
        return FMEMBERID;
    }

    public void setFMEMBERID(String FMEMBERID) {
        this.FMEMBERID = FMEMBERID;
    }

    public int getADDRESSID() {
        return ADDRESSID;
    }

    public void setADDRESSID(int ADDRESSID) {
        this.ADDRESSID = ADDRESSID;
    }

    public int getFSHIPPINGTYPE() {
        return FSHIPPINGTYPE;
    }

    public void setFSHIPPINGTYPE(int FSHIPPINGTYPE) {
        this.FSHIPPINGTYPE = FSHIPPINGTYPE;
    }

    public int getFSHIPPINGPAYTYPE() {
        return FSHIPPINGPAYTYPE;
    }

    public void setFSHIPPINGPAYTYPE(int FSHIPPINGPAYTYPE) {
        this.FSHIPPINGPAYTYPE = FSHIPPINGPAYTYPE;
    }

    public boolean getUSERACCOUNT() {
        return USERACCOUNT;
    }

    public void setUSERACCOUNT(boolean USERACCOUNT) {
        this.USERACCOUNT = USERACCOUNT;
    }

    public int getTYPE() {
        return TYPE;
    }

    public void setTYPE(int TYPE) {
        this.TYPE = TYPE;
    }

    public String getNodeId() {
        return NodeId;
    }

    public void setNodeId(String nodeId) {
        NodeId = nodeId;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public String getReferralId() {
        return ReferralId;
    }

    public void setReferralId(String referralId) {
        ReferralId = referralId;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
    }

    public String getMARK() {
        return MARK;
    }

    public void setMARK(String MARK) {
        this.MARK = MARK;
    }
    public String getPayType() {
        return PayType;
    }

    public void setPayType(String PayType) {
        this.PayType = PayType;
    }

    public String getApp() {
        return App;
    }

    public void setApp(String App) {
        this.App = App;
    }
}
