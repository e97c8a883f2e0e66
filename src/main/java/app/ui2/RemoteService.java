/*
 * Marker interface adding nothing to Android's IInterface; BinderStubBase implements it.
 */
package app.ui2;

import android.os.IInterface;

public interface RemoteService extends IInterface {}
