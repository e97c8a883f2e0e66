package app.ui2;

public abstract class PackedFloatMath {
    // Adds a packed int pair to a packed float pair; each pair keeps its first value in the high 32 bits.
    public static final long addFloatPair(long packedFloats, long packedInts) {
        float x = Float.intBitsToFloat(((int)(packedFloats >> 0x20))) + (int)(packedInts >> 0x20);
        float y = Float.intBitsToFloat(((int)(packedFloats & 0xFFFFFFFFL))) + (int)(packedInts & 0xFFFFFFFFL);
        // The mask stops y's sign extension from overwriting x in the high half; -1.0f has bits
        // 0xBF800000.
        return ((long)Float.floatToRawIntBits(x)) << 0x20 | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    // Rounds both halves of a packed float pair into a packed int pair.
    public static final long roundFloatPair(long packedFloats) {
        int x = Math.round(Float.intBitsToFloat(((int)(packedFloats >> 0x20))));
        // Math.round maps NaN to 0 and clamps out-of-range values to Integer.MIN_VALUE or
        // Integer.MAX_VALUE.
        return (Math.round(Float.intBitsToFloat(((int)(packedFloats & 0xFFFFFFFFL)))) & 0xFFFFFFFFL) | ((long)x) << 0x20;
    }
}
