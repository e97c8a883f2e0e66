/*
 * Callback interface that receives a single Bundle through onBundleReceived.
 */
package app.callbacks4;

import android.os.Bundle;

public interface BundleListener {
    void onBundleReceived(Bundle bundle);
}
