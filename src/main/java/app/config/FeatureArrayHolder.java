/*
 * Supplies a fixed Feature array through the l_2 interface, and stores an int mode next to it at
 * construction.
 */
package app.config;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.l_2;

public final class FeatureArrayHolder implements l_2 {
    public final int mode;
    public final Feature[] features;

    /**
     * Returns the stored array whatever the mode is. Each branch first reads AuthResult.FEATURES,
     * which makes that class initialize, before it returns.
     */
    @Override
    public final Feature[] a() {
        int mode = this.mode;
        Feature[] featureArr = this.features;
        switch (mode) {
            case 0:
                {
                    Feature[] sharedFeatures = AuthResult.FEATURES;
                    return featureArr;
                }
            default:
                {
                    Feature[] sharedFeatures = AuthResult.FEATURES;
                    return featureArr;
                }
        }
    }

    public FeatureArrayHolder(Feature[] featureArr, int i) {
        this.mode = i;
        this.features = featureArr;
    }
}
