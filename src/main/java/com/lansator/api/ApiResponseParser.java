package com.lansator.api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

/**
 * Reads the envelope {"code", "status", "msg", "data"}: a code other than 0 fails the request with
 * an {@link ApiException2} carrying the server's message; otherwise the data is read as the
 * declared type. An envelope without data is itself read as the declared type.
 */
public class ApiResponseParser extends ResponseParser {

    @Override
    public Object parse(Gson gson, String body, Type type) {
        JsonElement root = new JsonParser().parse(body);
        if (!root.isJsonObject()) {
            return type == String.class ? body : gson.fromJson(root, type);
        }
        JsonObject envelope = root.getAsJsonObject();
        int code = intMember(envelope, "code");
        if (code != 0) {
            String msg = envelope.has("msg") ? stringMember(envelope, "msg") : stringMember(envelope, "message");
            throw new ApiException2(code, intMember(envelope, "status"), msg);
        }
        JsonElement data = envelope.has("data") ? envelope.get("data") : envelope;
        if (type == String.class) {
            return data.isJsonNull() ? null : data.isJsonPrimitive() ? data.getAsString() : data.toString();
        }
        return gson.fromJson(data, type);
    }

    private static int intMember(JsonObject object, String name) {
        JsonElement e = object.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static String stringMember(JsonObject object, String name) {
        JsonElement e = object.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
