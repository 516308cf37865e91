/*
 * Mutable bean of three strings, Name, Img and MemberId, with no defaults or checks, so getters
 * return null until set. TjListModel keeps a list of these.
 */
package com.lansator.sportsapp.model.realtime;

public class TjListInfoModel {
    private String Name;
    private String Img;
    private String MemberId;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }
}
