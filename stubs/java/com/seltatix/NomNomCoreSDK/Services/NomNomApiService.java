// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Services;

import android.content.Context;
import com.seltatix.NomNomCoreSDK.Core.Sdk;

/** The content and configuration API; served by the ordering server here. */
public class NomNomApiService {

    public static String baseUrl;

    public static void init(Context context, String url, boolean debug) {
        Sdk.setContext(context);
        baseUrl = url;
    }
}
