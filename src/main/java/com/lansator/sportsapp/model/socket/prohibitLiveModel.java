/*
 * Socket model whose payload is a DataEntity holding a string fuid and an int mute value, each set
 * and read directly.
 */
package com.lansator.sportsapp.model.socket;

public class prohibitLiveModel extends SocketBaseModel {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public static class DataEntity {

        private String fuid;
        /**
         * Stays 0 until set. No range is enforced on it.
         */
        private int mute;

        public String getFuid() {
            return fuid;
        }

        public void setFuid(String fuid) {
            this.fuid = fuid;
        }

        public int getMute() {
            return mute;
        }

        public void setMute(int mute) {
            this.mute = mute;
        }
    }
}
