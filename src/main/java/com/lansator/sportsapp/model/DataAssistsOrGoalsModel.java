/*
 * Declares nested DataEntity and ListEntity types that have no fields.
 */
package com.lansator.sportsapp.model;

/**
 * 助攻 / 射手榜
 */
public class DataAssistsOrGoalsModel extends ABaseModel {

    public static class DataEntity {

        public static class ListEntity {
        }
    }
}
