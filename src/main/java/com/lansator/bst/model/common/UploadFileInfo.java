/*
 * Holds one uploaded file's address. It has no setter, so url stays null unless filled by
 * reflection.
 */
package com.lansator.bst.model.common;

/**
 * 上传文件的结果: 文件的地址
 */
public class UploadFileInfo {

    private String url;

    public String getUrl() {
        return url;
    }
}
