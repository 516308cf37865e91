package com.lansator.bst.api;

import com.lansator.api.RawResponseParser;

/**
 * Parser for the services whose models carry the server's envelope themselves (code, errMsg,
 * Data): the whole body is read as the declared type, and the caller checks its code.
 */
public class ApiParamConfig extends RawResponseParser {
}
