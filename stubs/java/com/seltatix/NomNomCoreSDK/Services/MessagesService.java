// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Services;

import com.seltatix.PunchhSDK.Providers.PunchhMessagesProvider;

/** Where inbox calls go. */
public class MessagesService {
    protected static PunchhMessagesProvider provider;

    public static void setProvider(PunchhMessagesProvider p) {
        provider = p;
    }
}
