/*
 * Mutable holder for a Message string and an int Code, with a getter and setter for each.
 */
package com.lansator.bst.model.account;

public class RegisterVerifyCode {
    private String Message;
    /**
     * Stays 0 until setCode is called or a value is read in.
     */
    private int Code;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }
}
