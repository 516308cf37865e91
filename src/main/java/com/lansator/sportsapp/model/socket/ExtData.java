/*
 * Carries the extra fields of one chat message: sender details, sign, kind and showType codes,
 * media links, red-packet texts, score, team names and several nested objects. The int constants
 * name the values that role, sign, kind and showType can take. The class never compares against
 * them, so pairing a code with the fields it needs is up to callers. Many fields have getters
 * only, so only reflective mapping or Java deserialization can fill them, while the rest also have
 * setters. getBgcolor is the one getter with a fallback, and toString prints only part of the
 * state.
 */
package com.lansator.sportsapp.model.socket;

import android.text.TextUtils;

import com.lansator.bst.model.message.ChatNewsInfo;
import com.lansator.bst.model.message.ChatPayDiscountInfo;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.product.QuickWinListInfo;

import java.io.Serializable;

public class ExtData implements Serializable{

    /**
     * role defaults to 0, so an ExtData whose role was never set reads as ROLE_NOMAL.
     */
    public static final int ROLE_NOMAL=0;               // 普通成员

    public static final int ROLE_EXPERT=1;              // 专家


    //普通文本消息
    public static final int SIGN_NORMAL_TEXT = 0;

    /**
     * sign defaults to 0, so a message whose sign was never set matches SIGN_NORMAL_TEXT rather
     * than either room code.
     */
    public static final int SIGN_DK_CHAT_ROOM = 51;

    public static final int SIGN_DK_MAIN_ROOM = 50;
    //推流通知  1开播 2关播
    public static final int SIGN_DK_PUSH = 52;



    /**
     * KIND_ values are meant for kind, which defaults to 0, a value no constant uses, so a message
     * without a kind matches none of them.
     */
    public static final int KIND_RED_PACKET =1;     //红包
    public static final int KIND_MATCH_SCORE=2;     //比分
    public static final int KIND_RED_COUNT =3;      //红人数同步
    public static final int KIND_RECOMMEND_RED =4;  //推荐红人跟单
    public static final int KIND_RECOMMEND_RED_COUNT  =5;  //推荐红人跟单数据同步

    public static final int KIND_GUESS_QUESTION  =7;  //竞猜问题
    public static final int KIND_MARQUEE  =8;  //跑马灯 文本消息
    public static final int KIND_PROP =9;           //道具
    public static final int KIND_USER_JOIN =10;     //用户进入群聊
    public static final int KIND_NEW_TJ =11;        //有新分享
    public static final int KIND_LOVE =12;          //有新点赞

    public static final int KIND_EXPERT_ONLINE=13;          //专家上线
    public static final int KIND_EXPERT_OFFLINE=14;          //专家下线

    /**
     * SHOW_TYPE_ values are meant for showType, whose default of -1 matches none of them. Since 0
     * already means SHOW_TYPE_TEXT, the -1 keeps an unset show type apart from plain text.
     */
    public static final int SHOW_TYPE_TEXT =0;              //文本
    public static final int SHOW_TYPE_IMG =1;               //大图
    public static final int SHOW_TYPE_AUDIO =2;             //音频
    public static final int SHOW_TYPE_PRODUCT =3;           //指定产品
    public static final int SHOW_TYPE_VIDEO =4;             //视频
    public static final int SHOW_TYPE_AUTO =5;              //自动回复
    public static final int SHOW_TYPE_EXPERT =6;              //专家上下线
    public static final int SHOW_TYPE_WIKI =7;              //wiki
    public static final int SHOW_TYPE_TJ =8;                //推荐
    public static final int SHOW_TYPE_PKG =9;                 //比分直播圈套餐推荐
    public static final int SHOW_TYPE_RECHARGE =10;         //自定义跳转钻石充值界面


    public static final int SHOW_TYPE_NEWS =11;         //资讯




    /**
     * Declared before SHOW_TYPE_SYSTEM but numbered after it; only the values 12 and 13 matter,
     * not the order of declaration.
     */
    public static final int SHOW_TYPE_TJ_13 =13;         //新的推荐详情
    public static final int SHOW_TYPE_SYSTEM =12;         //系统消息


    /**
     * Background codes are Strings rather than ints, and getBgcolor maps a missing or empty
     * bgcolor to BG_COLOR_WHITE.
     */
    public static final String BG_COLOR_WHITE ="0";             //背景白色
    public static final String BG_COLOR_BLUE ="1";              //背景蓝色
    public static final String BG_COLOR_GREEN ="2";             //背景绿色
    public static final String BG_COLOR_RED ="3";               //背景红色
    public static final String BG_COLOR_YELLOW ="4";            //背景黄色




    private int role;                       //角色 0. 普通成员 1.专家
    private String chatLevel;               //用户等级
    private int sign=0;                     // 消息类型
    private String uid;                     // user_id
    private String level;                   // vip 等级
    private String nickname;                // 用户昵称
    /**
     * Starts at 0 and changes only through setLeft_time or mapping; nothing in this class counts
     * it down.
     */
    private int left_time = 0;              //结束时间倒计时

    private String number;


    /**
     * The f-prefixed fields are kept separate from uid, nickname and avatar, and each of the six
     * has its own getter and setter.
     */
    private String favatar;          //转播发送人头像
    private String fnickname;          //转播发送人昵称
    private String fuid;          //转播发送人id


    private String teamIndex;               // postId

    /**
     * Held as a String, so the codes in the trailing comment must be compared as text, for example
     * "1" rather than 1.
     */
    private String type;                   // 1 判定语音 2 图片消息 0文本消息 3 转播 4 测试已阅消息

    private String avatar;                  // 用户头像
    private String signid;
    private String msg;

    private String imgUrl;           //动画图


    private int showType = -1;
    private String headImgUrl;                  //半身像
    private String mediaName;                 //音频文件名字
    private String textUrl;                 //文本路径
    /**
     * Starts at 1, not 0, so an ExtData built without a num reports one.
     */
    private int num = 1;


    private String content;                 //推送消息内容

    /**
     * redDesc1 through redDesc4 have getters but no setters, so only reflective mapping or Java
     * deserialization can fill them.
     */
    private String redDesc1;                //红包提示 1
    private String redDesc2;                //红包提示 2
    private String redDesc3;                //红包提示 3
    private String redDesc4;
    //推荐跳转
    private String activityUrl;             //推荐跳转链接
    private String textLink;                //跳转文本链接
    private String imgLink;                 //跳转图片链接

    //推荐
    private String magicName;                //推荐名称
    private String magicDes;                 //推荐描述
    private String magicPic;                 //推荐图片
    private int privilege;
    private String models;

    private String title; 									//推送标题  推荐
    private String videoUrl;

    /**
     * Read through getBgcolor, which never returns null or an empty string.
     */
    private String bgcolor;                                         // 背景颜色

    /**
     * question, product, user, tj, pkg, payDiscount, news, obj and fastReply are nested objects
     * that stay null when absent. Their getters return them unchanged, so callers must null-check
     * before reading inside them.
     */
    private QuestionData question;                                  //竞猜问题

    /**
     * product is the only nested object with a setter, setProduct; the other nested objects have
     * getters only.
     */
    private PushNewProduct product;
    private String total;
    private int sex;                                                //性别

    private PushVisitorUser user;


    private String teamname;  //战队名字

    private String boxid;           //群聊id
    private String otherbox;           //目标用户所属群聊id

    /**
     * score, redid, kind, ateam, hteam, total and number have getters only; score and number are
     * kept as text, not parsed.
     */
    private String score;
    private String redid;
    private int kind=0;
    private String ateam;
    private String hteam;

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public TjListItem getTj() {
        return tj;
    }

    private TjListItem tj;

    public QuickWinListInfo.GroupItem getPkg() {
        return pkg;
    }

    private QuickWinListInfo.GroupItem pkg;

    public ChatPayDiscountInfo getPayDiscount() {
        return payDiscount;
    }

    private ChatPayDiscountInfo payDiscount;

    public ChatNewsInfo getNews() {
        return news;
    }

    private ChatNewsInfo news;

    /**
     * Returns the nested AutoMsgObject as is. Its own list getters guard against null, but this
     * getter does not, so a message without obj yields null here.
     */
    public AutoMsgObject getObj() {
        return obj;
    }

    private AutoMsgObject obj;

    public MessageDataFastReply getFastReply() {
        return fastReply;
    }

    private MessageDataFastReply fastReply;

    public String getChatLevel() {
        return chatLevel;
    }

    public void setChatLevel(String chatLevel) {
        this.chatLevel = chatLevel;
    }

    public int getLeft_time() {
        return left_time;
    }

    public void setLeft_time(int left_time) {
        this.left_time = left_time;
    }

    public String getRedDesc1() {
        return redDesc1;
    }

    public String getRedDesc2() {
        return redDesc2;
    }

    public String getRedDesc3() {
        return redDesc3;
    }

    public String getRedDesc4() {
        return redDesc4;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getTotal() {
        return total;
    }

    public String getNumber() {
        return number;
    }

    public String getHteam() {
        return hteam;
    }

    public String getAteam() {
        return ateam;
    }

    public String getScore() {
        return score;
    }

    public int getKind() {
        return kind;
    }
    public String getRedid() {
        return redid;
    }

    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content = content;
    }

    public String getBoxid() {
        return boxid;
    }

    public void setBoxid(String boxid) {
        this.boxid = boxid;
    }

    public String getOtherbox() {
        return otherbox;
    }

    public void setOtherbox(String otherbox) {
        this.otherbox = otherbox;
    }

    public String getTeamname() {
        return teamname;
    }

    public void setTeamname(String teamname) {
        this.teamname = teamname;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    /**
     * Backed by the audioUrl field declared just below, which is kept apart from mediaName with
     * its own accessors.
     */
    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    private String audioUrl;


    public String getTextUrl() {
        return textUrl;
    }

    public void setTextUrl(String textUrl) {
        this.textUrl = textUrl;
    }

    public String getTextLink() {
        return textLink;
    }

    public void setTextLink(String textLink) {
        this.textLink = textLink;
    }

    public String getImgLink() {
        return imgLink;
    }

    public void setImgLink(String imgLink) {
        this.imgLink = imgLink;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getMagicName() {
        return magicName;
    }

    public void setMagicName(String magicName) {
        this.magicName = magicName;
    }

    public String getMagicDes() {
        return magicDes;
    }

    public void setMagicDes(String magicDes) {
        this.magicDes = magicDes;
    }

    public String getMagicPic() {
        return magicPic;
    }

    public void setMagicPic(String magicPic) {
        this.magicPic = magicPic;
    }

    public int getPrivilege() {
        return privilege;
    }

    public void setPrivilege(int privilege) {
        this.privilege = privilege;
    }

    public String getModels() {
        return models;
    }

    public void setModels(String models) {
        this.models = models;
    }

    /**
     * Returns 1 until a value is set, because of the field's initializer.
     */
    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTeamIndex() {
        return teamIndex;
    }

    public void setTeamIndex(String teamIndex) {
        this.teamIndex = teamIndex;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSignid() {
        return signid;
    }

    public void setSignid(String signid) {
        this.signid = signid;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getFuid() {
        return fuid;
    }

    public void setFuid(String fuid) {
        this.fuid = fuid;
    }

    public String getFnickname() {
        return fnickname;
    }

    public void setFnickname(String fnickname) {
        this.fnickname = fnickname;
    }

    public String getFavatar() {
        return favatar;
    }

    public void setFavatar(String favatar) {
        this.favatar = favatar;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Maps null and "" to BG_COLOR_WHITE, so every read yields a String. Any other value, even one
     * matching no BG_COLOR_ constant, comes back as stored. For example, "3" returns "3"
     * (BG_COLOR_RED), while "" returns "0".
     */
    public String getBgcolor() {
        return TextUtils.isEmpty(bgcolor) ? BG_COLOR_WHITE : bgcolor;
    }

    /**
     * Stores the value unchecked, null and empty included; the white fallback is applied only when
     * the value is read.
     */
    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }

    public QuestionData getQuestion() {
        return question;
    }

    public PushNewProduct getProduct() {
        return product;
    }

    public PushVisitorUser getUser() {
        return user;
    }




    public void setProduct(PushNewProduct product) {
        this.product = product;
    }

    /**
     * Prints sign, uid, level, nickname, teamIndex, type, avatar, signid, msg, the three
     * forwarding-sender fields, showType, headImgUrl, mediaName, num, models, privilege, sex and
     * the three magic fields. Role, kind, content, bgcolor and every nested object are left out,
     * so a log line from it does not show them.
     */
    @Override
    public String toString() {
        // Reads the fields directly rather than through getters, so null Strings print as the text
        // null and bgcolor gets no white fallback.
        return "ExtData{" +
                "sign=" + sign +
                ", uid='" + uid + '\'' +
                ", level='" + level + '\'' +
                ", nickname='" + nickname + '\'' +
                ", teamIndex='" + teamIndex + '\'' +
                ", type='" + type + '\'' +
                ", avatar='" + avatar + '\'' +
                ", signid='" + signid + '\'' +
                ", msg='" + msg + '\'' +
                ", fuid='" + fuid + '\'' +
                ", fnickname='" + fnickname + '\'' +
                ", favatar='" + favatar + '\'' +
                ", showType=" + showType +
                ", headImgUrl='" + headImgUrl + '\'' +
                ", mediaName='" + mediaName + '\'' +
                ", num=" + num +
                ", models='" + models + '\'' +
                ", privilege=" + privilege +
                ", sex=" + sex +
                ", magicPic='" + magicPic + '\'' +
                ", magicDes='" + magicDes + '\'' +
                ", magicName='" + magicName + '\'' +
                '}';
    }
}
