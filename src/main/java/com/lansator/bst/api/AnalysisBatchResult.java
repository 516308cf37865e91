package com.lansator.bst.api;

/**
 * Answer of the statistics upload and the chat room commands; callers only look at success.
 */
public class AnalysisBatchResult {
}
