/*
 * Socket model that adds a payload typed as Object, so readers must check its type and cast it.
 */
package com.lansator.sportsapp.model.socket;

/**
 * Description:socket 公共类
 */


public class SocketCommonModel extends SocketBaseModel {

    private Object Data;

    public void setData(Object Data) {
        this.Data = Data;
    }

    public Object getData() {
        return Data;
    }
}
