package com.lansator.bst.api;

import com.lansator.api.ApiResponseParser;

/**
 * Parser that checks the envelope's code and reads its Data, like ApiSignConfig.
 */
public class ApiHeaders extends ApiResponseParser {
}
