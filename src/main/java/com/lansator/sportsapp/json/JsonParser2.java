/*
 * Contract for turning JSON text into an object of a given reflective Type.
 */
package com.lansator.sportsapp.json;

import java.lang.reflect.Type;

/**
 * Json 解析接口
 */
public interface JsonParser2
{
    public abstract <T> T parse(String data, Type type)
            throws Exception;
}
