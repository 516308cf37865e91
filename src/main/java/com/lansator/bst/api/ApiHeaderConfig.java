package com.lansator.bst.api;

import com.lansator.api.ApiResponseParser;

/**
 * Parser that checks the envelope's code and reads its Data, like ApiSignConfig.
 */
public class ApiHeaderConfig extends ApiResponseParser {

    /**
     * Result of a claim or submit call; only whether it succeeded matters.
     */
    public static class ClaimResult {
    }
}
