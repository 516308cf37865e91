/*
 * Holds a match line-up response as Gson-style beans. The wrapper keeps one DataBean, which
 * carries both formations, a forecast int, the home and away players as nested lists, and two
 * lists of HomeAway pairs. HomeAway and the nested lists both refer to the same Player type, and a
 * Player may carry a Substitutes object. Fields without @SerializedName bind to JSON keys spelled
 * exactly like the field, so the capitalised names are part of the wire format.
 */
package com.lansator.sportsapp.model.score;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

public class MatchLineUp extends ABaseModel {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private String aformation;
        /**
         * The keys aplayers and hplayers are bound to awayTeam and homeTeam, so the Java names can
         * change while the annotations must keep the wire names; each side is a list of player
         * lists, nested as the payload sends it.
         */
        @SerializedName("aplayers")
        private List<List<Player>> awayTeam;
        private int forecast;
        private String hformation;
        @SerializedName("hplayers")
        private List<List<Player>> homeTeam;
        /**
         * players_3 fills mainTeam and players_0 fills subTeam; both hold HomeAway pairs rather
         * than one list per side.
         */
        @SerializedName("players_3")
        private List<HomeAway> mainTeam;
        @SerializedName("players_0")
        private List<HomeAway> subTeam;

        public String getHformation() {
            return hformation;
        }

        public void setHformation(String hformation) {
            this.hformation = hformation;
        }

        public String getAformation() {
            return aformation;
        }

        public void setAformation(String aformation) {
            this.aformation = aformation;
        }

        public int getForecast() {
            return forecast;
        }

        public void setForecast(int forecast) {
            this.forecast = forecast;
        }

        public List<List<Player>> getHomeTeam() {
            return homeTeam;
        }

        public void setHomeTeam(List<List<Player>> homeTeam) {
            this.homeTeam = homeTeam;
        }

        public List<List<Player>> getAwayTeam() {
            return awayTeam;
        }

        public void setAwayTeam(List<List<Player>> awayTeam) {
            this.awayTeam = awayTeam;
        }

        public List<HomeAway> getMainTeam() {
            return mainTeam;
        }

        public void setMainTeam(List<HomeAway> mainTeam) {
            this.mainTeam = mainTeam;
        }

        public List<HomeAway> getSubTeam() {
            return subTeam;
        }

        public void setSubTeam(List<HomeAway> subTeam) {
            this.subTeam = subTeam;
        }
    }

    /**
     * Pairs one home Player with one away Player, read from the keys home and away; either side
     * stays null when its key is absent.
     */
    public static class HomeAway {

        public Player getHome() {
            return home;
        }

        public void setHome(Player Home) {
            this.home = Home;
        }

        public Player getAway() {
            return away;
        }

        public void setAway(Player Away) {
            this.away = Away;
        }

        private Player home;
        private Player away;
    }

    /**
     * Fields bind by their own spelling (Id, Name, ShitNo, Pos, Status, gold, substitutes,
     * teamType), except Posdesc. Pos and Status are ints, so a missing key leaves 0, while missing
     * string fields stay null.
     */
    public static class Player {
        private String Id;
        private String Name;
        private String ShitNo;
        private int Pos;

        public String getPosdesc() {
            return Posdesc;
        }

        public void setPosdesc(String posdesc) {
            Posdesc = posdesc;
        }

        /**
         * Reads the key PosDesc; without the annotation the parser would look for Posdesc, and
         * this field would stay null.
         */
        @SerializedName("PosDesc")
        private String Posdesc;
        private int Status;
        private String gold;
        /**
         * Nested substitution object for this player; it is null when the key is absent, so
         * callers must check it before reading.
         */
        private Substitutes substitutes;
        private int teamType;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getShitNo() {
            return ShitNo;
        }

        public void setShitNo(String ShitNo) {
            this.ShitNo = ShitNo;
        }

        public int getPos() {
            return Pos;
        }

        public void setPos(int Pos) {
            this.Pos = Pos;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public Substitutes getSubstitutes() {
            return substitutes;
        }

        public void setSubstitutes(Substitutes substitutes) {
            this.substitutes = substitutes;
        }

        public int getTeamType() {
            return teamType;
        }

        public void setTeamType(int teamType) {
            this.teamType = teamType;
        }
    }

    /**
     * Bound from the keys upid, upname and upshirtno; each stays null if the object lacks that
     * key.
     */
    public static class Substitutes {
        private String upid;
        private String upname;
        private String upshirtno;

        public String getUpshirtno() {
            return upshirtno;
        }

        public void setUpshirtno(String upshirtno) {
            this.upshirtno = upshirtno;
        }

        public String getUpid() {
            return upid;
        }

        public void setUpid(String upid) {
            this.upid = upid;
        }

        public String getUpname() {
            return upname;
        }

        public void setUpname(String upname) {
            this.upname = upname;
        }
    }
}
