package app.ui2;

/**
 * TextUnitKt (androidx.compose.ui.unit, 1.11.2) merged statics, on packed TextUnit values: b = getSp(Double),
 * c = getSp(Int). A packed TextUnit holds its type in the high 32 bits (1 = Sp) and the float bits in the low ones.
 */
public final class qa_2 {
    private static final long UNIT_SP = 1L << 32;

    private qa_2() {
    }

    /** value.sp for a double. */
    public static long b(double value) {
        return pack((float) value);
    }

    /** value.sp for an int. */
    public static long c(int value) {
        return pack((float) value);
    }

    private static long pack(float value) {
        return UNIT_SP | (((long) Float.floatToRawIntBits(value)) & 0xFFFFFFFFL);
    }
}
