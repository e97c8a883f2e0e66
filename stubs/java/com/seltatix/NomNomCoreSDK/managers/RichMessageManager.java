// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.managers;

import com.seltatix.NomNomCoreSDK.Core.Loyalty;
import com.seltatix.NomNomCoreSDK.Core.Sdk;
import com.seltatix.PunchhSDK.Utils.PunchhException;
import com.seltatix.NomNomCoreSDK.Models.RichMessage;
import java.util.List;

/** The inbox. */
public class RichMessageManager {
    private static final RichMessageManager INSTANCE = new RichMessageManager();

    protected RichMessageManager() {
    }

    public static RichMessageManager getInstance() {
        return INSTANCE;
    }

    public List<RichMessage> getRichMessages(Enum<?> source) throws PunchhException {
        return Loyalty.messages(Sdk.cached(source));
    }
}
