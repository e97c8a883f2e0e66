/*
 * Collects the fields of an outgoing request and lazily builds its JSON body one parameter at a
 * time through putParam.
 */
package branch.sdk;

import android.content.Context;

import java.util.ArrayList;

import app.json.JsonException;

import app.json.JsonReader;

import app.settings3.ComposeUtils;

public final class RequestBuilder {
    public final Context appContext;
    public String campaign;
    public String channel;
    /**
     * The client singleton is captured when the builder is constructed, not when the request is
     * built.
     */
    public final BranchClient deviceInfo = BranchClient.getInstance();
    public String feature;
    public String linkUrl;
    public JsonReader requestJson;
    public String referrer;
    public int retryCount = 0;
    public ArrayList tags;

    public RequestBuilder(Context context) {
        // Keeping the application context rather than the caller's context stops the builder from
        // holding onto a short-lived component such as an activity.
        this.appContext = context.getApplicationContext();
    }

    public final void putParam(Object obj, String str) {
        try {
            // The JSON object is created on the first putParam call, so requestJson stays null
            // until at least one parameter is added.
            if (this.requestJson == null) {
                this.requestJson = new JsonReader();
            }
            this.requestJson.put(obj, str);
        } catch (JsonException e) {
            ComposeUtils.appendErrorMessage(e, new StringBuilder("Caught JSONException"));
        }
    }
}
