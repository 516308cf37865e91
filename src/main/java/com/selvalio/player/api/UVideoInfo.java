/*
 * Read-only view of a query answer: its fields have getters but no setters. The list, definition
 * and DRM getters return the stored references, which may be null.
 */
package com.selvalio.player.api;

import java.util.List;

/**
 * The cloud's answer to a video query: return code, domain, definitions and DRM data.
 */
public class UVideoInfo {

    private int retCode;
    private String msg;
    private String domain;
    private List<UVideoDefinition> videoDefinitions;
    private UVideoDefinition defaultDefinition;
    private UVideoDrmInfo drmData;

    public int getRetCode() {
        return retCode;
    }

    public String getMsg() {
        return msg;
    }

    public String getDomain() {
        return domain;
    }

    public List<UVideoDefinition> getVideoDefinitions() {
        return videoDefinitions;
    }

    public UVideoDefinition getDefaultDefinition() {
        return defaultDefinition;
    }

    public UVideoDrmInfo getDrmData() {
        return drmData;
    }

    /** the query succeeded and named the video's domain */
    public boolean isLoadSuccess() {
        // Example: retCode 0 with a null domain counts as a failure, and so does any non-zero
        // code, even when a domain is present.
        return retCode == 0 && domain != null;
    }
}
