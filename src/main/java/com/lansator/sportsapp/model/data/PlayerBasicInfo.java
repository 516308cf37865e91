/*
 * Models a player's basic profile found under Data: identity, body measures, nationality, birth
 * date, position, shirt number, current team and a list of past transfers. There are no setters,
 * so values are filled by whatever deserializes the response, and every class here is Serializable
 * so the whole tree can be passed as one object. String fields start as empty strings, so getters
 * return "" rather than null unless a null is assigned.
 */
package com.lansator.sportsapp.model.data;

import com.lansator.sportsapp.core.DateUtil;
import com.lansator.sportsapp.model.ABaseModel;

import java.io.Serializable;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class PlayerBasicInfo extends ABaseModel implements Serializable {

    private DataEntity Data; // 基础数据

    public DataEntity getData() {
        return Data;
    }

    public static class TransferInfo implements Serializable{
        private String transferTime = "";       //转会时间
        private String teamId = "";             //球队id
        private String teamName = "";           //球队名
        private String teamImg = "";            //球队Logo


        public String getTransferTime() {
            return transferTime;
        }

        public String getTeamId() {
            return teamId;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getTeamImg() {
            return teamImg;
        }
    }

    public static class DataEntity implements Serializable {
        private String playerId = "";         //球员id
        private String playerName = "";       //球员名字
        private String playerImg = "";        //球员头像
        private String age = "";              //年龄
        private String height = "";           //身高
        private String weight = "";           //体重
        private String nationality = "";      //国籍
        /**
         * Unlike the string fields, birth has no default and is exposed only as formatted text
         * through getBirth.
         */
        private Date birth;             //生日
        private String p = "";                //位置
        private String postion = "";          //场上位置
        /**
         * Declared as Object, so it holds whatever type is assigned and starts as an empty String;
         * callers must check the type before using it.
         */
        private Object no = "";                  //号码
        private String teamId = "";           //球队id
        private String teamName = "";         //球队名
        private String teamImg = "";          //球队Logo
        private List<TransferInfo> transferList;  //转会列表

        public String getPlayerId() {
            return playerId;
        }

        public String getPlayerName() {
            return playerName;
        }

        public String getPlayerImg() {
            return playerImg;
        }

        public String getAge() {
            return age;
        }

        public String getHeight() {
            return height;
        }

        public String getWeight() {
            return weight;
        }

        public String getNationality() {
            return nationality;
        }

        public String getBirth() {
            // A null birth yields "" rather than reaching DateUtil.format with the yyyy-MM-dd
            // pattern.
            return birth != null ? DateUtil.format("yyyy-MM-dd", birth) : "";
        }

        public String getP() {
            return p;
        }

        public String getPostion() {
            return postion;
        }

        public Object getNo() {
            return no;
        }

        public String getTeamId() {
            return teamId;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getTeamImg() {
            return teamImg;
        }

        public List<TransferInfo> getTransferList() {
            // A missing list becomes Collections.emptyList(), which is immutable, so callers can
            // iterate without a null check but must not add to the result.
            return transferList == null ? Collections.emptyList() : transferList;
        }
    }
}
