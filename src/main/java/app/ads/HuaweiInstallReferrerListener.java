/*
 * Implements the install referrer state listener from the imported referrer library, with an empty
 * body.
 */
package app.ads;

import com.huawei.hms.ads.installreferrer.api.InstallReferrerStateListener;

public final class HuaweiInstallReferrerListener implements InstallReferrerStateListener {
}
