/*
 * Holds an id and a roll_message string, and both are read and written only through their getter
 * and setter pairs.
 */
package com.lansator.sportsapp.model.dklive;

public class DKActRollMessage {

    private String id;
    private String roll_message;

    public String getId() {
           return id;
         }

    public void setId(String id) {
           this.id = id;
         }

    public String getRoll_message() {
           return roll_message;
         }

    public void setRoll_message(String roll_message) {
           this.roll_message = roll_message;
         }

}
