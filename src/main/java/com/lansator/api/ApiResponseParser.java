/*
 * Unwraps the envelope only when the declared type does not model it, so both kinds of service
 * model can share one parser.
 */
package com.lansator.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

/**
 * Reads the server's envelope {"code", "Status", "Msg", "errMsg", "Data"} (the keys of ABaseModel):
 * a code other than 0 fails the request with an {@link ApiException2} carrying the server's message
 * (Msg, else errMsg); otherwise Data is read as the declared type, or the envelope itself when it has
 * no Data. A declared type that models the envelope (a code or Data field) gets the whole body, and
 * its caller reads the code.
 */
public class ApiResponseParser extends ResponseParser {

    @Override
    public Object parse(Gson gson, String body, Type type) {
        JsonElement root = new JsonParser().parse(body);
        // A JSON array or primitive body has no envelope and goes to Gson as it is; a String type
        // still gets the original body text.
        if (!root.isJsonObject() || isEnvelope(type)) {
            return type == String.class ? body : gson.fromJson(root, type);
        }
        JsonObject envelope = root.getAsJsonObject();
        // A missing or JSON-null code counts as 0, which is success.
        int code = intMember(envelope, "code");
        if (code != 0) {
            String msg = stringMember(envelope, "Msg");
            if (TextUtils.isEmpty(msg)) {
                msg = stringMember(envelope, "errMsg");
            }
            // Thrown from inside conversion, so the request fails instead of yielding data; a
            // missing Status also becomes 0.
            throw new ApiException2(code, intMember(envelope, "Status"), msg);
        }
        JsonElement data = envelope.has("Data") ? envelope.get("Data") : envelope;
        if (type == String.class) {
            // For a String type, a string Data gives its plain text, an object or array gives its
            // JSON text, and JSON null gives null; for example, Data "ok" yields ok without
            // quotes.
            return data.isJsonNull() ? null : data.isJsonPrimitive() ? data.getAsString() : data.toString();
        }
        return gson.fromJson(data, type);
    }

    private static boolean isEnvelope(Type type) {
        // Walks the raw class and then its superclasses, so an envelope field inherited from a
        // base model is found too.
        Class<?> c = TypeToken.get(type).getRawType();
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                SerializedName name = field.getAnnotation(SerializedName.class);
                // The JSON key decides, not the Java name: a field annotated
                // SerializedName("Data") matches whatever it is called.
                String key = name != null ? name.value() : field.getName();
                if (key.equals("code") || key.equals("Data")) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int intMember(JsonObject object, String name) {
        JsonElement e = object.get(name);
        // getAsInt throws when the value is not numeric.
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static String stringMember(JsonObject object, String name) {
        JsonElement e = object.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
