package json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object as the app reads it: org.json's JSONObject with nested objects handed back as
 * JsonReader too.
 */
public class JsonReader extends JSONObject {

    public JsonReader() {
        super();
    }

    public JsonReader(String json) throws JSONException {
        super(json);
    }

    /** The nested object under name; throws when it is missing or not an object. */
    public JsonReader getObject(String name) throws JSONException {
        return new JsonReader(getJSONObject(name).toString());
    }

    /** The nested object under name, or null. */
    public JsonReader optObject(String name) {
        JSONObject value = optJSONObject(name);
        if (value == null) {
            return null;
        }
        try {
            return new JsonReader(value.toString());
        } catch (JSONException e) {
            return null;
        }
    }
}
