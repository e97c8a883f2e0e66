// Stand-in for the vendor SDK, written for this project.
package com.seltatix.PunchhSDK.Services;

import com.seltatix.NomNomCoreSDK.Core.Sdk;
import com.seltatix.PunchhSDK.Utils.PunchhConstants;
import com.seltatix.PunchhSDK.Utils.PunchhException;

/** Read receipts of inbox messages and notifications. */
public class ReadStatusService {
    public static void markAsRead(String accessToken, long[] messageIds, long[] notificationIds, PunchhConstants.ReadSource source) throws PunchhException {
        com.google.gson.JsonObject body = new com.google.gson.JsonObject();
        body.add("messageIds", com.seltatix.NomNomCoreSDK.Core.Sdk.GSON.toJsonTree(messageIds));
        body.add("notificationIds", com.seltatix.NomNomCoreSDK.Core.Sdk.GSON.toJsonTree(notificationIds));
        body.addProperty("source", source.value);
        Sdk.loyalty("POST", "/api/read_status", body, accessToken);
    }
}
