/*
 * Mutable record of five boolean flags, each false by default, plus a holder reference that starts
 * as null.
 */
package app.serialization;

import com.google.android.gms.common.api.internal.c0_2;

public final class ResultFlags {
    public boolean flagA;
    public boolean flagB;
    public boolean flagC;
    public boolean flagD;
    public boolean flagE;
    public c0_2 holder;
}
