/*
 * Inherits ApiResponseParser's parsing unchanged, so envelopes are unwrapped; the nested
 * AttentionResult holds a single message.
 */
package com.lansator.bst.api;

import com.lansator.api.ApiResponseParser;

/**
 * Parser that checks the envelope's code and reads its Data, like ApiSignConfig; also holds the
 * result model of attention and guess calls.
 */
public class AnalysisModels extends ApiResponseParser {

    public static class AttentionResult {
        /**
         * Filled by Gson from the key message; it stays null when the key is absent.
         */
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
