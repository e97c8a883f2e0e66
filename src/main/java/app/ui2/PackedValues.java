/*
 * Packs two ints into a long, first in the high half. Converts each half to its float's raw bits.
 * packInts(1, -1) gives 0x00000001FFFFFFFF.
 */
package app.ui2;

import app.di.Provider;

public abstract class PackedValues {
    public static Provider sharedProvider;

    public static final long packInts(int i, int i2) {
        return (i2 & 4294967295L) | ((long) i << 32);
    }

    public static final long toRawFloatBits(long j) {
        return ((((long) Float.floatToRawIntBits((int) (j >> 32))) << 32) & -4294967296L) | (((long) Float.floatToRawIntBits((int) (j & 4294967295L))) & 4294967295L);
    }
}
