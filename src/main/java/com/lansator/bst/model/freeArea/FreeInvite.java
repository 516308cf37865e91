/*
 * Holds three read-only values: a status code, a count and a page address.
 */
package com.lansator.bst.model.freeArea;

/**
 * 免费体验邀请: status 1 shows how many free tips are left today (count); url is the invite page.
 */
public class FreeInvite {

    private int status;
    /**
     * Defaults to 0 when absent, which looks the same as a real zero.
     */
    private int count;
    private String url;

    public int getStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }

    public String getUrl() {
        return url;
    }
}
