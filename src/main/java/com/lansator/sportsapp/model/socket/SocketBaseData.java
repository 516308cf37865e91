/*
 * Serializable base that carries a device code and a version string.
 */
package com.lansator.sportsapp.model.socket;

import com.lansator.sportsapp.core.AppState;

import java.io.Serializable;

public class SocketBaseData implements Serializable{

    /**
     * Copied from AppState.sortMode when each instance is built. Later changes to sortMode do not
     * reach existing objects.
     */
    private int            device         = AppState.sortMode;
    private String         version        = "";

    public void setDevice(int device) {
        this.device = device;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getDevice() {
        return device;
    }

    public String getVersion() {
        return version;
    }
}
