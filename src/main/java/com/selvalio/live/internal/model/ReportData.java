/*
 * Mutable field bag that the caller fills and hands to ReportSender.send, which passes its
 * toString to L.d.
 */
package com.selvalio.live.internal.model;

/**
 * One event report of a streaming session.
 */
public final class ReportData {
    public String domain;
    public String sessionId;
    public String packageName;
    public String nonce;
    public String sdkVersion;
    public String deviceId;
    public String environment;
    public int reportType;
    public String timestamp;
    public int source;
    public int network;
    public String message;
    public int eventCode;
    public String detailA;
    public String detailB;
    public long bytesSent;
    public long bytesReceived;

    @Override
    public String toString() {
        // Only six fields are printed; the byte counters, details, message, nonce and the other
        // codes do not appear.
        return "ReportData{eventCode=" + eventCode + ", sessionId=" + sessionId + ", domain=" + domain
                + ", packageName=" + packageName + ", deviceId=" + deviceId + ", timestamp=" + timestamp + '}';
    }
}
