/*
 * Callback interface that receives a Bundle together with an accompanying string.
 */
package app.callbacks4;

import android.os.Bundle;

public interface KeyedBundleListener {
    void onKeyedBundleReceived(Bundle bundle, String str);
}
