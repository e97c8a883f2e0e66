package androidx.compose.foundation.layout;

/** IntrinsicSize. */
public final class f1_2 {
    public static final IntrinsicSize Min = IntrinsicSize.Min;
    public static final IntrinsicSize Max = IntrinsicSize.Max;

    private f1_2() {
    }
}
