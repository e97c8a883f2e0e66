/*
 * Holds shared defaults: two int constants set to zero, and one f_2 built from
 * ComposableLambdaSwitch(4), the number -148532315 and false.
 */
package activity;

import app.favoritelocation.ComposableLambdaSwitch;

import app.network.f_2;

public abstract class PreferencesDefaults {
    public static final int defaultIndex = 0;
    public static final int defaultOffset = 0;
    public static final f_2 composableLambda =
            new f_2(new ComposableLambdaSwitch(4), -148532315, false);
}
