// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.managers;

import com.seltatix.NomNomCoreSDK.Core.Ordering;
import com.seltatix.NomNomCoreSDK.Core.Sdk;
import com.seltatix.NomNomCoreSDK.Errors.NomNomException;

/** Texts of the app from the content document. */
public class ContentManager {
    private static final ContentManager INSTANCE = new ContentManager();

    protected ContentManager() {
    }

    public static ContentManager getInstance() {
        return INSTANCE;
    }

    /** The app texts; getPointsInfo is the points explanation. */
    public static class AppContent {
        private final String pointsInfo;

        public AppContent(String pointsInfo) {
            this.pointsInfo = pointsInfo;
        }

        public String getPointsInfo() {
            return pointsInfo;
        }
    }

    public AppContent getAppContent(Enum<?> source) throws NomNomException {
        com.google.gson.JsonObject doc = Ordering.document("content", Sdk.cached(source));
        return new AppContent(doc.has("pointsInfo") ? doc.get("pointsInfo").getAsString() : "");
    }
}
