/*
 * Plain holder of the server's yes/no answer and its message, plus a static helper that hashes the
 * three check inputs joined with no separator.
 */
package com.selvalio.live.internal.model;

import com.selvalio.common.util.Md5;

/**
 * The publish server's answer to a publish check.
 */
public final class PublishResult {

    public boolean allowed;
    public String message;

    /**
     * Signature of a publish check: MD5 over stream name, app key and UTC seconds.
     */
    public static String sign(String streamName, String appKey, String utc) {
        return Md5.getMD5ofStr(streamName + appKey + utc);
    }
}
