package com.lansator.sportsapp.model.socket;

import com.lansator.sportsapp.model.ABaseModel;

/**
 * socket 响应的公共部分 (code, msg); the payload is in the subclasses.
 */
public class SocketBaseModel extends ABaseModel {
}
