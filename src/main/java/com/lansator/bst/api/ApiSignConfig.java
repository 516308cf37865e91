package com.lansator.bst.api;

import com.lansator.api.ApiResponseParser;

/**
 * Parser for the services that declare only the data: the envelope's code is checked and its Data
 * is read as the declared type.
 */
public class ApiSignConfig extends ApiResponseParser {
}
