/*
 * Implements the install referrer state listener from the imported referrer library, with an empty
 * body.
 */
package app.ads;

import com.samsung.android.sdk.sinstallreferrer.api.InstallReferrerStateListener;

public final class SamsungInstallReferrerListener implements InstallReferrerStateListener {
}
