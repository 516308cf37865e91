/*
 * Carries an app version plus a patch flag, version and URL; all four fields are non-null strings
 * at construction unless a null appVersion is passed in.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;

public class PatchInfo implements Serializable{

    private String appVersion = "";  //app版本
    private String hasPatch   = "";  //是否有补丁
    private String patchVersion = "";   //版本号
    private String patchUrl = "";   //补丁地址

    public PatchInfo(String appVersion){
        this.appVersion = appVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public boolean hasPatch() {
        // Only the exact string "1" counts; the default value, "0" or " 1" all give false.
        return hasPatch.equals("1");
    }

    public String getPatchUrl() {
        return patchUrl;
    }

    public String getPatchVersion() {
        return patchVersion;
    }
}
