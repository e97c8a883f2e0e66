// Stand-in for the unserved play-services-recaptchabase ExecuteRequest: only what this app calls.
package com.google.android.gms.recaptchabase;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A token request: field 1 ({@link #a}) and field 2 ({@link #b}) as tagged strings. */
public class ExecuteRequest extends AbstractSafeParcelable {
    public String a;
    public String b;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, a, false);
        SafeParcelWriter.writeString(out, 2, b, false);
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
