/*
 * Holds five strings for one entry, set once through the constructor and read through getters,
 * though same-package code can still assign the package-private fields. Serializable lets it pass
 * through Java serialization.
 */
package com.lansator.sportsapp.model.dataActuary;

import java.io.Serializable;

public class DataActuayInfoModel implements Serializable {
    String time;
    String name;
    String vS;
    String matchrid;
    String type;

    public DataActuayInfoModel(String time, String name, String vS,String matchrid,String type) {
        this.time = time;
        this.name = name;
        this.vS = vS;
        this.matchrid = matchrid;
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public String getName() {
        return name;
    }

    public String getvS() {
        return vS;
    }

    public String getMatchrid() {
        return matchrid;
    }

    public String getType() {
        return type;
    }
}
