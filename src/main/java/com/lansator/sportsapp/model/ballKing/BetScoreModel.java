/*
 * Models a list of id/value/valid entries whose raw string fields are converted on read; a null
 * Data list reads as an immutable empty list.
 */
package com.lansator.sportsapp.model.ballKing;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.widget.datewidget.DateFormatter;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class BetScoreModel extends ABaseModel implements Serializable {

    private List<DataEntity> Data;

    public List<DataEntity> getData() {
        return null==Data?Collections.EMPTY_LIST:Data;
    }


    public static class DataEntity {

        private String id="";
        private String val="";
        private String valid="";

        public String getId() {
            return id;
        }

        /**
         * Returns 0 when val fails DateFormatter.isNumeric, so the default "" gives 0 while "15"
         * gives 15.
         */
        public int getVal() {
            if (DateFormatter.isNumeric(val))
                return Integer.valueOf(val);
            return 0;
        }

        /**
         * True only for the exact string "true"; "TRUE", "1" or the default "" all read as false.
         */
        public boolean getValid() {
            return "true".equals(valid);
        }

    }
}
