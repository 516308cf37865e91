/*
 * Holds an update response: an AllowGet int, an image URL, a message and a code. Message and Code
 * are public, so they can be changed directly as well as through their setters, while AllowGet and
 * ImgUrl are reachable only through accessors.
 */
package com.lansator.sportsapp.model;

public class Update {

    private int AllowGet;

    private String ImgUrl;

    public String Message;

    public int Code;

    public int getAllowGet() {
        return AllowGet;
    }

    public void setAllowGet(int AllowGet) {
        this.AllowGet = AllowGet;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }
}
