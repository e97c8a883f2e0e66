/*
 * Defines the callback that receives the JSON result and an ApplicationInfo once a request
 * completes.
 */
package branch.sdk;

import app.json.JsonReader;

import app.info.ApplicationInfo;

public interface RequestCallback {
    void onRequestComplete(JsonReader jsonReader, ApplicationInfo applicationInfo);
}
