// Stand-in for the unserved play-services-recaptchabase ExecuteResult: only what this app calls.
package com.google.android.gms.recaptchabase;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A token result: the token ({@link #a}) as tagged field 1. */
public class ExecuteResult extends AbstractSafeParcelable {
    public String a;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, a, false);
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
