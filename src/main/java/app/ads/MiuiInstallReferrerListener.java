/*
 * Implements the apps referrer state listener from the imported referrer library, with an empty
 * body.
 */
package app.ads;

import com.miui.referrer.api.GetAppsReferrerStateListener;

public final class MiuiInstallReferrerListener implements GetAppsReferrerStateListener {
}
