/*
 * Keeps two groups of strings. title and icon belong to the entry itself, while the four share_
 * fields hold what is passed on when sharing. All are returned as stored and may be null.
 */
package com.lansator.bst.model.product;

/**
 * 推介详情的分享: 分享内容 (share_*) and the entry's own title and icon
 */
public class ShareMode {

    private String title;
    private String icon;
    private String share_title;
    private String share_desc;
    private String share_img;
    private String share_url;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public String getShare_img() {
        return share_img;
    }

    public String getShare_url() {
        return share_url;
    }
}
