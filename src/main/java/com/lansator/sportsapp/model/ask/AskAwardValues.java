package com.lansator.sportsapp.model.ask;

import com.lansator.sportsapp.model.ABaseModel;

/**
 * 约问打赏金额选项
 */
public class AskAwardValues extends ABaseModel {
    private String data;

    public String getData() {
        return data;
    }

    public static class ValuesEntity {
        private String label;
        private String value;
        private String id;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public String getId() {
            return id;
        }
    }
}
