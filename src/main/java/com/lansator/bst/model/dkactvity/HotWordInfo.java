/*
 * Plain holder for one hot-word entry with four string fields; no setter or constructor assigns
 * them, so each getter returns null unless the fields are written from outside the class.
 */
package com.lansator.bst.model.dkactvity;

public class HotWordInfo {

    private String id;
    private String content;
    private String seq;
    private String status;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getSeq() {
        return seq;
    }

    public String getStatus() {
        return status;
    }
}
