/*
 * Static-only holder whose init does nothing and whose checkPublish ignores all six arguments and
 * returns null. Every caller must treat null as the normal answer and must not dereference it.
 */
package com.selvalio.live.internal.service;

import com.selvalio.live.internal.model.PublishResult;

import java.util.List;

/**
 * Stand-in for the streaming vendor's publish-check service (not part of this program): no
 * server answers, so every check returns null and the session goes on as it does when the
 * check cannot be made.
 */
public final class PublishApi {

    private PublishApi() {
    }

    public static void init() {
    }

    public static PublishResult checkPublish(String streamName, String action, List streamNames,
                                             String sdkVersion, String utc, String signature) {
        return null;
    }
}
