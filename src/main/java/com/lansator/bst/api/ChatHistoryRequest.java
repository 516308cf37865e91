package com.lansator.bst.api;

import com.lansator.api.ApiResponseParser;

/**
 * Parser of the chat history call: checks the envelope's code and reads its Data.
 */
public class ChatHistoryRequest extends ApiResponseParser {
}
