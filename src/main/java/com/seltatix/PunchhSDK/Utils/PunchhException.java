/*
 * Exception whose message is rebuilt from server error text, carrying an error code and an
 * optional sub code (zero when the two-argument constructor is used). Both constructors run the
 * raw text through extractMessage before it reaches Exception, so getMessage returns the flattened
 * text.
 */
package com.seltatix.PunchhSDK.Utils;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import timber.log.Timber;

public class PunchhException extends Exception {
    public int errorCode;
    public int subCode;

    public PunchhException(String message, int errorCode) {
        super(extractMessage(message));
        this.errorCode = errorCode;
    }

    public PunchhException(String message, int errorCode, int subCode) {
        super(extractMessage(message));
        this.errorCode = errorCode;
        this.subCode = subCode;
    }

    // Turns a JSON object or array of error messages into newline-separated text
    private static String extractMessage(String source) {
        // If the text parses as a JSON object or array, its messages are joined with newlines and
        // the trailing newline is dropped; for example {"email":["is taken","is invalid"]} becomes
        // "is taken\nis invalid". Any other value, or a parse failure, leaves the text unchanged,
        // and failures are only logged.
        try {
            Object json = new JSONTokener(source).nextValue();
            String errorMessage = "";
            if (json instanceof JSONObject) {
                JSONObject jsonObject = new JSONObject(source);
                errorMessage = extractJsonMessage(jsonObject);
            } else if (json instanceof JSONArray) {
                JSONArray jsonArray = new JSONArray(source);
                for (int i = 0; i < jsonArray.length(); i++) {
                    errorMessage = errorMessage + jsonArray.getString(i) + "\n";
                }
            }
            if (!errorMessage.isEmpty()) {
                source = errorMessage.subSequence(0, errorMessage.length() - 1).toString();
            } else if (json instanceof JSONObject || json instanceof JSONArray) {
                source = errorMessage;
            }
        } catch (Exception ex) {
            Timber.e(ex);
        }
        return source;
    }

    /**
     * Walks the keys in iterator order: array values add one line per element, other values add
     * their toString plus a newline, so the result ends in a newline unless the object is empty.
     * Nested objects show up as their JSON text.
     */
    private static String extractJsonMessage(JSONObject jsonObject) throws JSONException {
        Iterator x = jsonObject.keys();
        String msg = "";
        JSONArray jsonArray;
        while (x.hasNext()) {
            String key = (String) x.next();
            Object value = jsonObject.get(key);
            if (value instanceof JSONArray) {
                jsonArray = (JSONArray) value;
                for (int i = 0; i < jsonArray.length(); i++) {
                    msg = msg + jsonArray.getString(i) + "\n";
                }
            } else {
                msg = msg + value.toString() + "\n";
            }
        }
        return msg;
    }
}
