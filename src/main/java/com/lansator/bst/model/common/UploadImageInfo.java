/*
 * Holds an upload result: an AllowGet value as int, an ImgUrl string, and a Message and Code.
 */
package com.lansator.bst.model.common;

/**
 * Description : 图片上传信息
 */

public class UploadImageInfo {

    private int AllowGet;
    private String ImgUrl;
    /**
     * Message and Code are public fields as well as having getters.
     */
    public String Message;
    public int Code;

    public int getAllowGet() {
        return AllowGet;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public String getMessage() {
        return Message;
    }

    public int getCode() {
        return Code;
    }
}
